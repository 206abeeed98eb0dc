/*
 * Holds one GroupManager created when the class loads, returned by getInstance; the private
 * constructor blocks other instances.
 */
package top.maxim.im.bmxmanager;

public class GroupManager extends BaseManager {

    private static final String TAG = "GroupManager";
    private static final GroupManager sInstance = new GroupManager();

    public static GroupManager getInstance() {

        return sInstance;
    }

    private GroupManager() {
    }
}
