/* Stand-in for the analytics SDK's helper (see TraceData): an event id from the current time. */
package standin.analytics;

public final class CommUtil {
    private CommUtil() {
    }

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
