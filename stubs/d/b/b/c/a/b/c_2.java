// Stand-in for the Play Store's in-app update listener for install state changes.
package d.b.b.c.a.b;

public interface c_2 {
	void a(State state);

	interface State {
		/** Install status: 11 downloaded, 4 installed. */
		int c();
	}
}
