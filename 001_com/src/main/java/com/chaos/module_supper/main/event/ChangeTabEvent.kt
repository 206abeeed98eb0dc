package com.chaos.module_supper.main.event

/**
 * 切换tab
 */
class ChangeTabEvent
