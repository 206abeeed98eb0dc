/*
 * Copies route arguments into a SearchDeliveryFragment: login_path goes to param, pageLabel to
 * page and activityNo to topicNo.
 */
package com.chaos.superapp.home.fragment.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchDeliveryFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
    
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        
        var substitute: SearchDeliveryFragment = target as SearchDeliveryFragment;
        // The target's arguments must be set before inject runs or the !! throws; a missing key
        // leaves the field null.
        substitute.param = substitute.arguments!!.getString("login_path");
        substitute.page = substitute.arguments!!.getString("pageLabel");
        substitute.topicNo = substitute.arguments!!.getString("activityNo");
        
    }
}
