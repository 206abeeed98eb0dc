/*
 * Builds javascript: URLs for a web view and hands them out through one LiveData owned by the
 * instance. callbackInjection reads an asset script and posts it with a javascript: prefix.
 * setCallBack posts a call to window.webViewHost.__callback with an escaped id and URL-encoded
 * data. loadJs returns that same LiveData, so its observers receive both kinds of URL.
 */
package com.hd.webcontainer.datamodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.hd.webcontainer.BuildConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Jsbridge接,收js传递信息
 */

public class DataModelJs implements IDataModelJs {

    private static final String TAG = "DataModelJs";
    private static final boolean DEBUG = BuildConfig.IS_DEBUG;

    private MutableLiveData<String> mCallbackMutableLiveData = new MutableLiveData<String>();

    @Override
    public MutableLiveData<String> loadJs() {

        return mCallbackMutableLiveData;
    }

    @Override
    public MutableLiveData<String> callbackInjection(Context context) {
        String CallInjection = null;
        try {
            InputStream mInputStream = context.getAssets().open("JssdkCallbackInjection.txt");
            try {
                CallInjection = "javascript:" + getString(mInputStream);
            } finally {
                // The stream is closed even if reading throws.
                mInputStream.close();
            }

        } catch (IOException e) {
            // An open failure leaves the script null, so nothing is posted below.
            Log.e("devlog", "callbackInjection失败");
            e.printStackTrace();
        }
        if (CallInjection != null&&!"".equals(CallInjection)) {
            Log.e("devlog", "callbackInjection成功");
            mCallbackMutableLiveData.postValue(CallInjection);
        }
        return mCallbackMutableLiveData;
    }

    @Override
    public MutableLiveData<String> setCallBack(String callbackId, String data) {
        String CallBack = "";
        try {
            // The id goes inside single quotes after escaping; the data is URL-encoded as UTF-8
            // and placed unquoted as the second argument.
            CallBack = "javascript:window.webViewHost.__callback('" + escapeJsString(String.valueOf(callbackId))+"',"
                    + URLEncoder.encode(data, "utf-8") +")";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mCallbackMutableLiveData.postValue(CallBack);
        return mCallbackMutableLiveData;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }


    /**
     * Reads the stream as UTF-8 line by line and ends each line with a newline, so CRLF input
     * comes back with LF only; a read error returns what was read so far.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
