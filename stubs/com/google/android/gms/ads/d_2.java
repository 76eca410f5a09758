// Stand-in for the ad service's ad request and its builder d_2.a.
package com.google.android.gms.ads;

public class d_2 {
	public static class a {
		public d_2 a() {
			return new d_2();
		}
	}
}
