/*
 * Holds one goods special detail as a Serializable value with mutable and read-only fields, where
 * the nullable trailing fields default to null when a constructor call omits them.
 */
package com.chaos.module_shop.main.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of an instance writes both lists, so it succeeds only when every SAdvBean
 * element in productSpecialAdvs is itself Serializable.
 */
data class GoodsSpecialDetailBean(var id: String,
                                  var name: String,
                                  var content: String,
                                  var advList: ArrayList<String>,
                                  val productSpecialAdvs: ArrayList<SAdvBean>,
                                  val isQuicklyAddToCart: String? = null,
                                  val shareUrl: String,
                                  val storeId: String? = null,
                                  val businessLine: Int?=null,
                                  var styleType: Int?=null,
                                  var showGrade: Int?=null
                                  ) : Serializable
