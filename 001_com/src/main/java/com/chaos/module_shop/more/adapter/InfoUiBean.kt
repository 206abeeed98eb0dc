/*
 * Row model for InfoAdapter, holding the label text, icon resource id, click type, and gap and
 * line flags.
 */
package com.chaos.module_shop.more.adapter

data class InfoUiBean(var nameRes: String = "",
                      var iconLeft: Int = 0,
                      var clickType: Int = 0,
                      var bottomGap: Boolean = false,
                      var bottomLine: Boolean = false)
