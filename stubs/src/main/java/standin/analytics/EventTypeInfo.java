/* Stand-in for the analytics SDK's event types (see TraceData). */
package standin.analytics;

public final class EventTypeInfo {
    public static final String CLICK = "click";

    private EventTypeInfo() {
    }
}
