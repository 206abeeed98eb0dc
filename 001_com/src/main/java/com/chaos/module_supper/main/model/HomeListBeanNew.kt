/*
 * Home list section holding banners, whose adapter view type comes from location.
 */
package com.chaos.module_supper.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeListBeanNew(
    val location: String,
    val advertiseType: Int = 0,
    val sort: Int = 0,
    var itemTp: Int? = 0,
    var bannerList: List<HomeListBanner>
) : MultiItemEntity {


    /**
     * Locations "1" to "4" become the same number, e.g. "3" gives 3; other values keep the stored
     * itemTp, and null gives 0.
     */
    override fun getItemType(): Int {
        when (location) {
            "1" -> {
                itemTp = 1
            }
            "2" -> {
                itemTp = 2
            }
            "3" -> {
                itemTp = 3
            }
            "4" -> {
                itemTp = 4
            }
        }
        return itemTp ?: 0
    }



}
