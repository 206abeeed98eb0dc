package com.chaos.superapp.user.fragment

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the route argument "businessLine" into [MessageSystemFragment.bL]; ARouter finds this class by name.
 * Absent, the field keeps its value.
 */
class `MessageSystemFragment$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val substitute = target as MessageSystemFragment
        val args = substitute.arguments ?: return
        substitute.bL = args.getString("businessLine", substitute.bL)
    }
}
