// Stand-in for the ad service's entry point (MobileAds), which no registry here serves: there is
// no ad network, so initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
	public static void a(Context context, com.google.android.gms.ads.v.c_2 listener) {
		listener.a(new com.google.android.gms.ads.v.b());
	}
}
