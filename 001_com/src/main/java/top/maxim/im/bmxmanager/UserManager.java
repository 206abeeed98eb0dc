/*
 * Holds one eagerly created UserManager, returned by getInstance; the private constructor blocks
 * other instances.
 */
package top.maxim.im.bmxmanager;

public class UserManager extends BaseManager {

    private static final String TAG = "UserManager";
    private static final UserManager sInstance = new UserManager();

    public static UserManager getInstance() {

        return sInstance;
    }

    private UserManager() {
    }
}
