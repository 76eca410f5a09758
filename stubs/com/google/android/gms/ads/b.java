// Stand-in for the ad service's listener: closed a(), failed a(int), left app c(), loaded d(),
// opened e(), clicked r().
package com.google.android.gms.ads;

public class b {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void c() {
	}

	public void d() {
	}

	public void e() {
	}

	public void r() {
	}
}
