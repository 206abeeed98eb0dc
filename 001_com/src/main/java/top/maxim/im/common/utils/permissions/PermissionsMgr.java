/*
 * requestPermissionsIfNecessaryForResult splits the requested permissions into those already held
 * and those missing. If nothing is missing, or the activity cannot host support fragments, it
 * answers at once and reports the missing ones as denied without asking. Otherwise it hands both
 * lists and the callback to a new RequestFragment. The fragment asks in onStart and, in
 * onRequestPermissionsResult, joins the already-held permissions with the user's grants before
 * calling back, then removes itself. Each callback fires only for a non-empty list, so a caller
 * may get one call, both, or, for an empty request, neither.
 */
package top.maxim.im.common.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests of the IM screens. Permissions already held are reported granted at
 * once; the others are asked for through a hidden fragment added to the activity, which receives
 * the answer, so the activity need not forward onRequestPermissionsResult.
 */
public class PermissionsMgr {

    private static final String FRAGMENT_TAG = "im_permissions";
    private static final PermissionsMgr sInstance = new PermissionsMgr();

    public static PermissionsMgr getInstance() {
        return sInstance;
    }

    private PermissionsMgr() {
    }

    public boolean hasPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED; any other status counts as missing.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false at the first missing permission; an empty argument list yields true.
     */
    public boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            (hasPermission(activity, permission) ? granted : missing).add(permission);
        }
        // Without a FragmentActivity there is no support FragmentManager to host the fragment.
        // Missing permissions are then reported as denied without any prompt.
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
            if (action != null) {
                if (!granted.isEmpty()) {
                    action.onGranted(granted);
                }
                if (!missing.isEmpty()) {
                    action.onDenied(missing);
                }
            }
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        // These are plain fields set on this instance, not fragment arguments, so they exist only
        // as long as this object does.
        fragment.mPermissions = missing.toArray(new String[0]);
        fragment.mAlreadyGranted = granted;
        fragment.mAction = action;
        // commitAllowingStateLoss lets the request go ahead even after the activity has saved its
        // state. The fragment has no view, so it is added by tag alone.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Asks for the permissions once it is attached and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        /**
         * Results that arrive with any other request code are ignored.
         */
        private static final int REQUEST_CODE = 0x1e5;
        String[] mPermissions;
        List<String> mAlreadyGranted;
        PermissionsResultAction mAction;

        @Override
        public void onStart() {
            super.onStart();
            // onStart runs again each time the screen returns to the foreground. Clearing
            // mPermissions makes the request happen only once per fragment.
            if (mPermissions != null) {
                requestPermissions(mPermissions, REQUEST_CODE);
                mPermissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The result starts from a copy of the permissions held before asking, so onGranted
            // lists both kinds without changing mAlreadyGranted.
            List<String> granted = new ArrayList<>(mAlreadyGranted == null ? new ArrayList<>() : mAlreadyGranted);
            List<String> denied = new ArrayList<>();
            // An interrupted request can deliver short or empty arrays, and any index without a
            // result counts as denied. For example, two permissions with results [GRANTED] give
            // one granted and one denied.
            for (int i = 0; i < permissions.length; i++) {
                (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            if (mAction != null) {
                if (!granted.isEmpty()) {
                    mAction.onGranted(granted);
                }
                if (!denied.isEmpty()) {
                    mAction.onDenied(denied);
                }
            }
            // Each request adds a fresh fragment, and removing it after answering ensures one
            // fragment answers only once.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
