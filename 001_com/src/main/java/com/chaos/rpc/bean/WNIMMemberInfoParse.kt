/*
 * Collapses a flat list of group chat members into one object that holds one member slot for each
 * of four roles (user, rider, merchant, customer) plus the total member count. The companion's
 * parseFromList is the only builder shown: it scans the list once, sorts each entry into a slot by
 * its role string, and passes the gathered values to the primary constructor. The customer fields
 * and memberSize are declared var, so they can still change after construction, while the other
 * fields are fixed.
 */
package com.chaos.rpc.bean

/**
 * 群聊成员信息
 * @property memberSize Int 成员总数
 * @property nicknameUser String? 群聊昵称
 * @property roleUser String? 角色身份
 * @property operatorNoUser String? MID,操作人的账号ID标识
 * @property nicknameRider String? 群聊昵称
 * @property roleRider String? 角色身份
 * @property operatorNoRider String? MID,操作人的账号ID标识
 * @property nicknameCustomer String? 群聊昵称
 * @property roleCustomer String? 角色身份
 * @property operatorNoCustomer String? MID,操作人的账号ID标识
 * @property nicknameMerchant String? 群聊昵称
 * @property roleMerchant String? 角色身份
 * @property operatorNoMerchant String? MID,操作人的账号ID标识
 * @constructor
 */
data class WNIMMemberInfoParse(
    //=============================================User==============================================
    val operatorNoUser: String?,
    val nicknameUser: String?, val avatarUser: String?,
    val roleUser: String?,
    //=============================================Rider=============================================
    val operatorNoRider: String?,
    val nicknameRider: String?, val avatarRider: String?,
    val roleRider: String?,
    //============================================Merchant===========================================
    val operatorNoMerchant: String?,
    val nicknameMerchant: String?, val avatarMerchant: String?,
    val roleMerchant: String?,
    //=============================================Customer==========================================
    var operatorNoCustomer: String?,
    var nicknameCustomer: String?, var avatarCustomer: String?,
    var roleCustomer: String?,
    //================================================================================================
    var memberSize: Int = 0
) {
    companion object {
        /**
         * Builds the grouped view in one pass over the list. For example, a list of [RIDER a,
         * ADMIN b, RIDER c] gives rider fields taken from c, null user, merchant and customer
         * slots, and memberSize 3.
         */
        fun parseFromList(list: List<WNIMMemberInfo>): WNIMMemberInfoParse {
            // Every slot starts as null, so a role that does not appear in the list stays null in
            // the result, and an empty list yields all nulls.
            var operatorNoUser: String? = null
            var nicknameUser: String? = null
            var avatarUser: String? = null
            var roleUser: String? = null

            var operatorNoRider: String? = null
            var nicknameRider: String? = null
            var avatarRider: String? = null
            var roleRider: String? = null

            var operatorNoMerchant: String? = null
            var nicknameMerchant: String? = null
            var avatarMerchant: String? = null
            var roleMerchant: String? = null

            var operatorNoCustomer: String? = null
            var nicknameCustomer: String? = null
            var avatarCustomer: String? = null
            var roleCustomer: String? = null
            for (item in list) {
                // Destructuring is positional: it takes WNIMMemberInfo's first four components in
                // order, so reordering that class's properties would silently swap these values.
                val (operatorNo, nickname, avatar, role) = item
                // Only these four exact, case-sensitive role strings are kept; other roles,
                // including a null role, match no branch and are dropped. A later entry with the
                // same role overwrites an earlier one, so the last one wins.
                when (role) {
                    "YUMNOW_USER" -> {
                        operatorNoUser = operatorNo
                        nicknameUser = nickname
                        avatarUser = avatar
                        // Once set, the role field always holds the matched literal, so a non-null
                        // role here also marks the slot as filled.
                        roleUser = role
                    }
                    "YUMNOW_RIDER" -> {
                        operatorNoRider = operatorNo
                        nicknameRider = nickname
                        avatarRider = avatar
                        roleRider = role
                    }
                    "YUMNOW_MERCHANT" -> {
                        operatorNoMerchant = operatorNo
                        nicknameMerchant = nickname
                        avatarMerchant = avatar
                        roleMerchant = role
                    }
                    "CUSTOMER" -> {
                        operatorNoCustomer = operatorNo
                        nicknameCustomer = nickname
                        avatarCustomer = avatar
                        roleCustomer = role
                    }
                }
            }
            // memberSize is list.size, so it counts every entry, including unmatched roles and
            // duplicates, not just the filled slots.
            return WNIMMemberInfoParse(
                operatorNoUser,
                nicknameUser, avatarUser,
                roleUser,
                operatorNoRider,
                nicknameRider, avatarRider,
                roleRider,
                operatorNoMerchant,
                nicknameMerchant, avatarMerchant,
                roleMerchant,
                operatorNoCustomer,
                nicknameCustomer, avatarCustomer,
                roleCustomer,
                memberSize = list.size
            )
        }

    }
}
