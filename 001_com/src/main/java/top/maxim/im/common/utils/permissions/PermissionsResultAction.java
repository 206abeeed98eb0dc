package top.maxim.im.common.utils.permissions;

import java.util.List;

/**
 * Result of a PermissionsMgr request: the granted and the denied permissions.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted(List<String> permissions);

    public abstract void onDenied(List<String> permissions);
}
