/*
 * Share contract implemented by DataModelShareImp; IShareListener reports the outcome as start,
 * success, error with a message, or cancel.
 */
package com.hd.webcontainer.datamodel;

import android.app.Activity;

import com.hd.webcontainer.model.ShareBean;

public interface IDataShare {

    void share(Activity context, ShareBean shareBean, IShareListener iShareListener);

    interface IShareListener{

        void onStart();

        void onSuc();

        void onError(String message);

        void onCancel();
    }
}
