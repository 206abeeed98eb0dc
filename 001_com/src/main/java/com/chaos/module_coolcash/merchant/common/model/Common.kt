package com.chaos.module_coolcash.merchant.common.model

/**
 * @Description:    merchant通用model类
 */
class Common {

}
