/*
 * Lets a web page pick a contact and get back its phone number. getContacts attaches a one-shot
 * observer to the activity-result LiveData and asks for READ_CONTACTS through RxPermissions. On
 * grant it launches the system contact picker with request code 0. The observer then reads the
 * picked row, queries phone numbers for that contact id and posts a result bean. Denials post a
 * bean with an empty params bean, and permissionCallback is told before the request starts and
 * after the answer arrives.
 */
package com.hd.webcontainer.datamodel;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fenmemex.app.android.commons.util.PermissionsUtil;
import com.hd.webcontainer.model.ActResultBean;
import com.hd.webcontainer.model.Contact;
import com.hd.webcontainer.model.JsBean;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;

public class DataModelContacts implements IDataModelContacts {

    /**
     * One LiveData per instance, returned by every call, so the results of successive calls land
     * on the same object.
     */
    private MutableLiveData<JsBean> mutableLiveData = new MutableLiveData<JsBean>();
    private RequestPermissionCallback permissionCallback;

    public DataModelContacts(RequestPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public MutableLiveData<JsBean> getContacts(MutableLiveData<ActResultBean> mutableLiveDataActResult, AppCompatActivity activity, JsBean jsBean) {

        // A new observer is added on every call and removed once it has handled its result; each
        // stays tied to the activity lifecycle.
        final ActResultBean staleResult = mutableLiveDataActResult.getValue();
        Observer onActReslutObserver = new Observer<ActResultBean>() {
            @Override
            public void onChanged(ActResultBean resultBean) {

                // Observing replays the LiveData's current value; comparing by identity against
                // the value captured before observe skips that old result, so only a new one is
                // handled.
                if (resultBean == staleResult) {
                    return;
                }
                JsBean.ParamsBean paramsBean = new JsBean.ParamsBean();

                // Only results for the picker's request code 0 are handled; any other result
                // leaves the observer attached for a later match.
                if (resultBean.getRequestCode() != 0) {
                    return;
                }
                // Removed once a code-0 result arrives, whatever its result code, so another pick
                // needs a new call.
                mutableLiveDataActResult.removeObserver(this);
                if (resultBean.getResultCode() == Activity.RESULT_OK) {
                    Intent data = resultBean.getData();
                    // With RESULT_OK but no data intent, nothing is posted and the page gets no
                    // reply.
                    if (data != null) {
                        Uri uri = data.getData();
                        ContentResolver resolver = activity.getContentResolver();
                        //选中一个联系人后，读取联系人信息
                        Cursor cursor = activity.managedQuery(uri, null, null, null, null);
                        cursor.moveToFirst();
                        String userName = "";
                        Cursor phones = null;
                        try {
                            // The picked row's display name and _ID are read, and the _ID is then
                            // used as the contact id for the phone lookup.
                            userName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String userId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));//取出id
                            phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{userId}, null);
                            Contact contact = new Contact();
                            contact.setUserName(userName);
                            // Each phone row overwrites the previous value, so the last number
                            // returned is the one sent.
                            while (phones.moveToNext()) {
                                contact.setPhone(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));//取出电话
                            }
                            ContactBean contactBean = new ContactBean();
                            contactBean.phoneNumber = contact.getPhone();
                            paramsBean.setCode("0");
                            paramsBean.setMsg(jsBean.getAction() + "::ok");
                            paramsBean.setData(contactBean);
                            jsBean.setParamsBean(paramsBean);
                            mutableLiveData.postValue(jsBean);

                        } catch (Exception e) {
                            paramsBean.setCode("404xxx");
                            paramsBean.setMsg(jsBean.getAction() + "::failed");
                            paramsBean.setData(null);
                            jsBean.setParamsBean(paramsBean);
                            mutableLiveData.postValue(jsBean);
                        } finally {
                            // Only the phone cursor is closed here; the picker cursor comes from
                            // managedQuery, which ties it to the activity.
                            if (phones != null) {
                                phones.close();
                            }
                        }

                    }
                } else {
                    // Any result code other than RESULT_OK, such as a back press in the picker,
                    // posts a canceled bean.
                    paramsBean.setCode("404xxx");
                    paramsBean.setMsg(jsBean.getAction() + "::canceled");
                    paramsBean.setData(null);
                    jsBean.setParamsBean(paramsBean);
                    mutableLiveData.postValue(jsBean);
                }
            }
        };
        // Bound to the activity lifecycle, so values arrive only while the activity is at least
        // started, and the observer is dropped when the activity is destroyed.
        mutableLiveDataActResult.observe(activity, onActReslutObserver);
        // The host's UI hook fires before the system permission dialog; result() below is its
        // counterpart once the answer arrives.
        activity.runOnUiThread(() ->
                {
                    if (permissionCallback != null) {
                        permissionCallback.request(Manifest.permission.READ_CONTACTS);
                    }
                }
        );
        RxPermissions rxPermission = new RxPermissions(activity);
        // requestEach emits one Permission for READ_CONTACTS; the subscription is not kept, so it
        // cannot be cancelled from here.
        rxPermission.requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        activity.runOnUiThread(() ->
                                {
                                    if (permissionCallback != null) {
                                        permissionCallback.result();
                                    }
                                }
                        );
                        if (permission.granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            // Launches the picker only if some activity handles ACTION_PICK;
                            // otherwise nothing starts and the observer stays waiting.
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivityForResult(intent, 0);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied but askable again: the observer is removed through
                            // runOnUiThread because LiveData requires removeObserver on the main
                            // thread, then an empty params bean is posted.
                            activity.runOnUiThread(() -> mutableLiveDataActResult.removeObserver(onActReslutObserver));
                            jsBean.setParamsBean(new JsBean.ParamsBean());
                            mutableLiveData.postValue(jsBean);
                        } else {
                            // Denied for good: the same cleanup runs, then the user is sent to the
                            // settings screen through PermissionsUtil.goToSet.
                            activity.runOnUiThread(() -> mutableLiveDataActResult.removeObserver(onActReslutObserver));
                            PermissionsUtil.goToSet(activity);
                            jsBean.setParamsBean(new JsBean.ParamsBean());
                            mutableLiveData.postValue(jsBean);
                        }
                    }
                });
        return mutableLiveData;
    }

    /**
     * Reply payload; phoneNumber starts empty and is filled from the Contact.
     */
    class ContactBean implements Serializable {
        String phoneNumber = "";
    }

}
