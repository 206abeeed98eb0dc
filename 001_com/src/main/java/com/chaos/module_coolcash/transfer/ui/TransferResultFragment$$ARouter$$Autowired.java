/*
 * Copies a TransferResultFragment's route arguments into its fields when ARouter calls inject: the
 * chao_home flag and the trade_no, trade_type and transfer_type strings. The fragment must already
 * have an arguments Bundle, because getArguments is dereferenced without a check.
 */
package com.chaos.module_coolcash.transfer.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferResultFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TransferResultFragment substitute = (TransferResultFragment) target;
        // A missing key gives false here and null for each of the strings below.
        substitute.chaoHome = substitute.getArguments().getBoolean("chao_home");
        substitute.tradeNo = substitute.getArguments().getString("trade_no");
        substitute.tradeType = substitute.getArguments().getString("trade_type");
        substitute.transferType = substitute.getArguments().getString("transfer_type");
    }
}
