// Stand-in for the Play Store's in-app update service's factory (AppUpdateManagerFactory).
package d.b.b.c.a.a;

import android.content.Context;

public class c_2 {
	public static b a(Context context) {
		return new b();
	}
}
