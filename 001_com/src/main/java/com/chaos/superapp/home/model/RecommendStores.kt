/*
 * One recommended store; storeName is a LanguageBean with no default, so callers must always pass
 * it.
 */
package com.chaos.superapp.home.model

import com.chaos.module_common_business.model.LanguageBean

data class RecommendStores(var logo:String="",
                           var photo:String="",
                           var storeName: LanguageBean,
                           var storeNo:String=""

){

}
