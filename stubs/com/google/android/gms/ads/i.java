// Stand-in for the ad service's interstitial ad. A load reports d() (loaded) later on the main
// looper, as the real service calls back; b() (show) reports e() (opened). No ad is drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
	private b listener = new b();

	public i(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(d_2 request) {
		new Handler(Looper.getMainLooper()).post(() -> listener.d());
	}

	public void a(b listener) {
		this.listener = listener;
	}

	public void b() {
		listener.e();
	}
}
