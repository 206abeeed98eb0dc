/* Stand-in for the analytics SDK's trigger names (see TraceData). */
package standin.analytics;

public final class TriggerInfo {
    public static final String ORDERCONFIRMPAGEDELIVERYICONCLICK = "OrderConfirmPageDeliveryIconClick";

    private TriggerInfo() {
    }
}
