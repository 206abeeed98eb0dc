package top.maxim.im.common.provider;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Common actions the chat screens hand to the system.
 */
public class CommonProvider {

    /**
     * Opens this app's page in the system settings, where a permission refused for good can be
     * granted again.
     */
    public static void openAppPermission(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
