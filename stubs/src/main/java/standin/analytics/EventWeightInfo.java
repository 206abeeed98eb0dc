/* Stand-in for the analytics SDK's event weights (see TraceData). */
package standin.analytics;

public final class EventWeightInfo {
    public static final String ORDERCONFIRMPAGEDELIVERYICONCLICK = "1";

    private EventWeightInfo() {
    }
}
