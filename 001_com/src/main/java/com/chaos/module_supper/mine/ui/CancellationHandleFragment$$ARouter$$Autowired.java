/*
 * Fills the fragment's cancellationReason and otherReason fields from its arguments bundle when
 * inject is given the fragment, so the values passed in when the screen was opened are there for
 * the submit request it later sends.
 */
package com.chaos.module_supper.mine.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CancellationHandleFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CancellationHandleFragment substitute = (CancellationHandleFragment)target;
        substitute.cancellationReason =
                substitute.getArguments().getString("cancellationReason");
        substitute.otherReason = substitute.getArguments().getString("otherReason");
    }
}
