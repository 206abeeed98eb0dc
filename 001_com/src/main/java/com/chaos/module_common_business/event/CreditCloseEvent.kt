package com.chaos.module_common_business.event

import com.chaos.module_common_business.model.CashBusinessBean

/**
 * description: 申请完贷款  通知 cash list(商户列表)页 关掉页面
 */
data class CreditCloseEvent(var bean: CashBusinessBean)
