/*
 * Stand-in for an analytics SDK's event record (not served by any registry): the order-confirm page fills one on a
 * click and hands it to collect(). Analytics are not rebuilt: collect() takes the event and sends nothing.
 */
package standin.analytics;

import android.content.Context;

public class TraceData {
    public String pageLabel;
    public String triggerLabel;
    public String entityLabel;
    public String eventWeight;
    public String eventType;
    public String mall;
    public String eventTargetId;

    public static void collect(TraceData data, Context context) {
    }
}
