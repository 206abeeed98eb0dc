/*
 * Copies a ForgetPswFragment's navigation arguments into its fields. inject casts the target,
 * looks up the serialization service through the ARouter instance, and then reads each string
 * field under its argument key. The nested bundle comes from "login_bundle". The fragment's
 * arguments must already be set, because getArguments() is dereferenced for every field.
 */
package com.chaos.superapp.home.fragment.login;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPswFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ForgetPswFragment fragment = (ForgetPswFragment) target;
        fragment.param = fragment.getArguments().getString("fragment_param");
        fragment.thirdUserid = fragment.getArguments().getString("third_userid");
        fragment.thirdName = fragment.getArguments().getString("third_userName");
        fragment.thirdType = fragment.getArguments().getString("third_type");
        fragment.thirdToken = fragment.getArguments().getString("third_token");
        fragment.mSkipPath = fragment.getArguments().getString("login_skip_path");
        // The Parcelable stored under "login_bundle" is cast to Bundle, so any other Parcelable
        // type there fails the cast.
        fragment.loginBundle = (Bundle) fragment.getArguments().getParcelable("login_bundle");
        fragment.mPhone = fragment.getArguments().getString("phone_param");
    }
}
