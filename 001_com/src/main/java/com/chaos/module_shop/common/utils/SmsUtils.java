package com.chaos.module_shop.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chaos.lib_common.utils.PhoneUtils;
import com.chaos.lib_common.utils.ToastUtil;
import com.chaos.module_shop.R;

/**
 * Opens the system SMS composer for a number with optional prefilled text; it does not send
 * anything itself. Numbers that fail isGlobalPhoneNumber are ignored with no feedback, and devices
 * with no phone radio get a toast instead.
 */
public class SmsUtils {
    public static void sendSMS(Context context, String phoneNum, String content) {
        if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNum)) {
            // 检查设备类型
            TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            // PHONE_TYPE_NONE means the device has no telephony radio, so no composer is started.
            if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                ToastUtil.INSTANCE.showToast(R.string.insufficient_permissions);
            } else {
                //跳转到系统的发短信的界面，而不是系统的后台发短信
                //1.调用系统发短信界面意图
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + PhoneUtils.callNumFilter(phoneNum)));
                // content must be non-null because isEmpty is called on it; an empty string leaves
                // out sms_body, so the composer opens blank.
                if (!content.isEmpty()) {
                    //2.设置短信内容
                    intent.putExtra("sms_body", content);
                }
                //3.开启程序
                ActivityUtils.startActivity(intent);
            }
        }

    }
}
