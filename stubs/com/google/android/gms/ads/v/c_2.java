// Stand-in for the ad service's listener for the end of initialisation.
package com.google.android.gms.ads.v;

public interface c_2 {
	void a(b initializationStatus);
}
