/*
 * Gives every loader built on it a shared server-error handler, set up in init before any subclass
 * body runs. The callback turns certain error codes into EventBus events that other parts of the
 * app can subscribe to, and a separate code list is handed to setExceptionInterceptorCodeList.
 */
package com.chaos.module_common_business.model

import com.chaos.module_common_business.event.LoginOutEvent
import com.chaos.module_common_business.event.MerchantOperateErrorEvent
import com.chaos.module_common_business.event.TYPE
import com.chaos.net_utils.scheduler.CustException
import com.chaos.rpc.BaseLoader
import com.chaos.rpc.ExceptionRetryCatch
import org.greenrobot.eventbus.EventBus

open class CommonLoader : BaseLoader() {
    init {
       catchException(object : ExceptionRetryCatch.ExceptionCallBack{
           override fun onException(bean: CustException) {
               when(bean.code){
                   "G1016","O2052","O2053","U5010"->{
                       // Any of these four codes posts a system logout event carrying the server
                       // message.
                       EventBus.getDefault().post(LoginOutEvent(TYPE.SYSTEM_LOGINOUT, bean.msg,"supper"))
                   }
                   /**
                    * notify listeners of a merchant operation error
                    * */
                   "M3034"->{
                       EventBus.getDefault().post(MerchantOperateErrorEvent(bean.code,bean.msg))
                   }
                   else->{ }
               }
           }
       })

        // Only G1016 and M3034 go in this list; the other three logout codes are left out.
        val interceptorCodeList = ArrayList<String>()
        interceptorCodeList.add("G1016")
        interceptorCodeList.add("M3034")
        setExceptionInterceptorCodeList(interceptorCodeList)
    }
}
