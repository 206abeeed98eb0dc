/*
 * Lists the seller, buyer and ordinary-user roles, each built with a human-readable label string.
 */
package com.chaos.module_supper.events

enum class RoleType(role:String) {
    seller("卖家"),
    buyers("买家"),
    ordinary_user("普通用户")
}
