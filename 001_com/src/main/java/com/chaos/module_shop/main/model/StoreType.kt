package com.chaos.module_shop.main.model

//0:普通商家    1:线下自营店铺    2:平台自营    3:海外购
enum class StoreType {
    /**
     * Declaration order matches codes 0 to 3 above, so ordinal equals the code.
     */
    GENERAL, SELF, PLATFORM_SELF, OVERSEAS_SHOPPING
}
