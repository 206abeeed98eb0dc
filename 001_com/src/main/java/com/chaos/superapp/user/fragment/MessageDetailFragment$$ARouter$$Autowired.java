/*
 * When ARouter injects a MessageDetailFragment, copies the "time", "title" and "content" strings
 * from its arguments bundle into the matching fields.
 */
package com.chaos.superapp.user.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageDetailFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MessageDetailFragment target = (MessageDetailFragment) object;
        // getArguments() must be non-null here, or injection throws; a missing key yields null.
        target.time = target.getArguments().getString("time");
        target.titleStr = target.getArguments().getString("title");
        target.content = target.getArguments().getString("content");
    }
}
