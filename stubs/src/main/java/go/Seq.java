// Stand-in for the gomobile runtime class go.Seq, which ships inside the IM core's AAR (not served).
// It keeps the reference counts of the Java objects handed to the native side; the native library itself is
// loaded only where it is present.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
	/** An object that lives on the native side, named by its reference number. */
	public interface Proxy {
		int incRefnum();
	}

	private static final Map<Integer, Object> refs = new HashMap<>();
	private static final Map<Integer, Integer> counts = new HashMap<>();

	static {
		try {
			System.loadLibrary("gojni");
		} catch (UnsatisfiedLinkError e) {
			// no native IM core on this machine: the bound classes still load
		}
	}

	private Seq() {}

	/** Loads this class, and with it the native library where there is one. */
	public static void touch() {}

	public static synchronized void trackGoRef(int refnum, Object obj) {
		refs.put(refnum, obj);
		counts.merge(refnum, 0, Integer::sum);
	}

	public static synchronized void incGoRef(int refnum, Object obj) {
		refs.put(refnum, obj);
		counts.merge(refnum, 1, Integer::sum);
	}
}
