/*
 * Declares the group operations. Each takes the target GroupInfo and answers through an
 * IMCallback: single results as ResponseBean, lists as ResponseList.
 */
package com.fenmemex.im.manager;

import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.model.GroupInfo;
import com.fenmemex.im.model.ResponseBean;
import com.fenmemex.im.model.ResponseList;
import com.fenmemex.im.model.UserInfo;

/**
 * Group operations of the IM layer (im.manager.GroupManager implements them).
 */
public interface GroupManagerIF {

    void create(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback);

    void dismiss(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback);

    void quit(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback);

    void groupInfo(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback);

    void add(GroupInfo group, IMCallback<ResponseBean<GroupInfo>> callback);

    /**
     * Both list calls take pageSize and pageIndex, unlike the single-result calls above.
     */
    void groupList(int pageSize, int pageIndex, GroupInfo group, IMCallback<ResponseList<GroupInfo>> callback);

    void userList(int pageSize, int pageIndex, GroupInfo group, IMCallback<ResponseList<UserInfo>> callback);
}
