// Stand-in for the Play Store's in-app update manager. There is no store here, so every check
// answers that no update is available (m() 1, j() 0) and no update flow can start.
package d.b.b.c.a.a;

import android.app.Activity;
import android.content.IntentSender;

public class b {
	/** Registers the listener for install state changes; none come without a store. */
	public void a(d.b.b.c.a.b.c_2 listener) {
	}

	/** Unregisters it. */
	public void b(d.b.b.c.a.b.c_2 listener) {
	}

	/** The task that hands over the update info. */
	public Task b() {
		return new Task();
	}

	/** Starts the update flow of the given type. */
	public void a(Info info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("No store to start the update flow");
	}

	/** Completes a downloaded update; none is downloaded here. */
	public void a() {
	}

	public interface OnSuccess {
		void a(Info info);
	}

	public static class Task {
		public void a(OnSuccess onSuccess) {
			onSuccess.a(new Info());
		}
	}

	public static class Info {
		/** Update availability: 1 not available. */
		public int m() {
			return 1;
		}

		/** Whether an update of the given type is allowed. */
		public boolean a(int type) {
			return false;
		}

		/** Install status: 0 unknown. */
		public int j() {
			return 0;
		}
	}
}
