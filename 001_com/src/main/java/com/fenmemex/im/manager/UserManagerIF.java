/*
 * Declares the friend and user operations. Each takes a UserInfo naming the user concerned and
 * answers through an IMCallback: ResponseBean for one user, ResponseList for lists.
 */
package com.fenmemex.im.manager;

import com.fenmemex.im.callback.IMCallback;
import com.fenmemex.im.model.ResponseBean;
import com.fenmemex.im.model.ResponseList;
import com.fenmemex.im.model.UserInfo;

/**
 * Friend and user operations of the IM layer (im.manager.UserManager implements them).
 */
public interface UserManagerIF {

    void add(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback);

    void apply(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback);

    void reject(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback);

    void isExit(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback);

    /**
     * The only paged call here; search returns a list without paging arguments.
     */
    void friendList(int pageSize, int pageIndex, UserInfo userInfo, IMCallback<ResponseList<UserInfo>> callback);

    void delete(UserInfo userInfo, IMCallback<ResponseBean<UserInfo>> callback);

    void search(UserInfo userInfo, IMCallback<ResponseList<UserInfo>> callback);
}
