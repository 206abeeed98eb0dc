/*
 * Bridges a share request to ShareHelper: the given ShareBean is copied into ShareHelper's own
 * bean and shared as a URL. Each of ShareHelper's four callbacks is passed unchanged to the
 * caller's listener.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import com.fenmemex.share.ShareHelper;
import com.hd.webcontainer.model.ShareBean;

public class DataModelShareImp implements IDataShare {

    /**
     * Created with the object; getShareHelper returns the same instance that share uses.
     */
    ShareHelper shareHelper=new ShareHelper();

    public ShareHelper getShareHelper() {
        return shareHelper;
    }

    @Override
    public void share(Activity context, ShareBean shareBean, IShareListener iShareListener) {
        // The page's link goes to Facebook; the listener must be non-null, since every callback
        // dereferences it.
        com.fenmemex.share.ShareBean link = new com.fenmemex.share.ShareBean();
        // Fields map across with renames: the link becomes the URL, desc becomes the description
        // and imgUrl becomes the thumbnail, so shareBean must be non-null.
        link.setUrl(shareBean.getLink());
        link.setTitle(shareBean.getTitle());
        link.setDescription(shareBean.getDesc());
        link.setThumbUrl(shareBean.getImgUrl());
        shareHelper.shareUrl(context, ShareHelper.Platform.FACEBOOK, link, new ShareHelper.CallBack() {
            @Override
            public void onStart() {
                iShareListener.onStart();
            }

            @Override
            public void onSuc() {
                iShareListener.onSuc();
            }

            @Override
            public void onError(String message) {
                iShareListener.onError(message);
            }

            @Override
            public void onCancel() {
                iShareListener.onCancel();
            }
        });
    }
}
