/* Stand-in for the analytics SDK's page names (see TraceData). */
package standin.analytics;

public final class PageNameInfo {
    public static final String ORDERCONFIRMPAGE = "OrderConfirmPage";

    private PageNameInfo() {
    }
}
