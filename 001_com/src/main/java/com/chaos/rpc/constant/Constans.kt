/*
 * Groups string constants in nested objects: preference keys and the preference file name,
 * resource keys, HTTP error codes, a base URL, and route paths split into Home, Discover and User.
 * Preference reads SP_FILE_NAME to pick its SharedPreferences file.
 */
package com.chaos.rpc.constant

object Constans {

    object SP {
        /**
         * Changing this value points Preference at a different file, so values saved under the old
         * name are no longer read.
         */
        const val SP_FILE_NAME = "vipay_merchant_andorid_kotlin"
        const val LOGINBEAN = "loginBean"
        const val USER_BEAN = "userBean"
        const val DEVICEID = "deviceId"
        const val OPERATORNO = "operatorNo"
        const val LOGINNAME = "loginName"
        const val ACCESSTOKEN = "accessToken"
        const val REFRESHTOKEN = "refreshToken"

        const val ACCESSTOKENVIPAY = "accessTokenViPay"
        const val REFRESHTOKENVIPAY = "refreshTokenViPay"
        const val MERCHANTNO = "merchantNo"
        const val OPERATORTYPE = "operatorType"
        const val COOLCAH_BASEURL = "coolCashBaseUrl"
    }

    object ConstantResource {
        const val LOGIN_PATH = "login_path"
        const val BEFORE_LOGIN_SIGN = "beforeLoginSign"
    }

    /**
     * These codes are strings, not integers, so compare them against string status values.
     */
    object NET_ERROR {
        //未授权
        val UNAUTHORIZED = "401"

        //拒绝访问
        val FORBIDDEN = "403"

        // 资源未找到
        val NOT_FOUND = "404"

        // 请求超时
        val REQUEST_TIMEOUT = "408"

        // 内部服务器错误
        val INTERNAL_SERVER_ERROR = "500"

        // 服务不可用(因维护或超载)
        val SERVICE_UNAVAILABLE = "503"
    }

    object BASEURL {
        const val BASE_URL = "https://appgateway-sit.gateway.example/gateway_web/"
    }

    /**
     * Each path begins with its group's segment, such as /home/ for Home and /user/ for User.
     */
    object Router {
        object Home {
            const val F_MAIN = "/home/main"
            const val F_HOME = "/home/home"
            const val F_SEARCH = "/home/search"
            const val F_ADDRESS = "/home/address"
            const val F_WEB = "/home/web"
            const val F_Login = "/home/login"
        }

        object Discover {
            const val F_MAIN = "/discover/main"
            const val F_WEB = "/discover/web"
        }

        object User {
            const val F_MAIN = "/user/main"
            const val F_MESSAGE = "/user/message"
        }
    }
}
