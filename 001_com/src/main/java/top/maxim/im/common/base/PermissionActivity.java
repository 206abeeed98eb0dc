package top.maxim.im.common.base;

import androidx.appcompat.app.AppCompatActivity;

import top.maxim.im.common.utils.permissions.PermissionsMgr;

/**
 * An activity whose presenters ask it whether the app holds permissions before they open the camera, the gallery,
 * the map or the recorder.
 */
public class PermissionActivity extends AppCompatActivity {

    /** True when every one of the permissions is granted. */
    public boolean hasPermission(String... permissions) {
        return PermissionsMgr.getInstance().hasAllPermissions(this, permissions);
    }
}
