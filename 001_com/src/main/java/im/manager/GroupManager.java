/*
 * Implements every group operation of the interface with an empty body. No request is sent and no
 * callback is ever invoked, so a caller waiting on its callback receives nothing.
 */
package im.manager;

import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.manager.GroupManagerIF;
import com.fenmemex.im.model.GroupInfo;
import com.fenmemex.im.model.ResponseBean;
import com.fenmemex.im.model.ResponseList;
import com.fenmemex.im.model.UserInfo;

/**
 * Holds no state, so every instance behaves the same.
 */
public class GroupManager implements GroupManagerIF {
    /**
     * 创建群组
     */
    @Override
    public void create(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback) {

    }

    /**
     * 解散群组
     */
    @Override
    public void dismiss(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback) {

    }

    /**
     * 退出群组
     */
    @Override
    public void quit(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback) {

    }

    /**
     * 群组详细
     */
    @Override
    public void groupInfo(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback) {

    }

    /**
     * Returns at once without touching the group or the callback.
     */
    @Override
    public void add(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback) {

    }


    /**
     * 群组管理列表
     */
    @Override
    public void groupList(
            int pageSize,
            int pageIndex,
            GroupInfo group, IMCallback<ResponseList<GroupInfo>> callback) {

    }


    /**
     * 群成员列表
     */
    @Override
    public void userList(
            int pageSize,
            int pageIndex,
            GroupInfo group, IMCallback<ResponseList<UserInfo>> callback) {

    }
}
