/*
 * Holds one process-wide volatile foreground flag, written on lifecycle start and stop and
 * readable from any thread.
 */
package im.manager;

public class AppForegroundState {
    private static volatile boolean isForeground = false;

    private AppForegroundState() {}

    public static boolean isForeground() {
        return isForeground;
    }

    static void setForeground(boolean foreground) {
        isForeground = foreground;
    }
}
