/*
 * Groups recommended stores under an area name; only the name has a default.
 */
package com.chaos.superapp.home.model

data class RecommendBean(var recommendAreaName:String="",var recommendStores:List<RecommendStores>,var moreLink:String){

}
