/* Stand-in for the analytics SDK's element names (see TraceData). */
package standin.analytics;

public final class EntityInfo {
    public static final String ORDERCONFIRMPAGEDELIVERYICONCLICK = "OrderConfirmPageDeliveryIconClick";

    private EntityInfo() {
    }
}
