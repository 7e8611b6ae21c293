/*
 * Shared constants for the app: small integer values, the "#%#" split token, the YES and NO flags,
 * response codes, and user-facing Chinese status and error messages. Each numbered error code
 * pairs with a message of the same name.
 */
package com.rallemex.culturalcentre.Constant

object Constant {
    /**
     * These three are plain val rather than const, so they are not compile-time constants and
     * cannot be used in annotations or const expressions.
     */
    val TAG = "android"
    const val EIGHT = 8
    const val SPLIT = "#%#"
     const val SEVEN = 7
    const val TEN = 10
    const val NEGATIVEONE = -1
    const val NO = "NO"
    const val FOUR = 4
    const val SIX = 6
    const val YES = "YES"
    const val FIVE = 5
    const val ONE = 1
    const val TWO = 2
    const val YOYOTIME = 700L
    const val THREES = 3
    const val ZERO = 0
    const val CANCEL_REQUEST = "请求已取消"
    const val LOADING = "加载中..."
    const val CODE_203 = 203
    const val SUCCESS= 200
    val KONG_CHAR = ' '
    val KEY = "YOUR_KEY"
    const val CODE_204=204
    const val PERMISSION_PHOTO = "该功能需要相机权限和读写存储卡权限，是否前去开启？"
    const val SOCKET_TIMEOUT_EXCEPTION = "网络请求超时"
    const val NODATA_EXCEPTION = "暂无数据"
    const val UN_KNOW_ERROR = "未知错误，请再试一次"
    const val CONNECT_EXCEPTION = "连接异常"
    const val JSON_PARSE_EXCEPTION = "Json格式转换异常"
    const val HTTP_EXCEPTION = "网络不可用，请确认网络是否开启"
    const val SUCCESS_TXT = "操作成功"
    const val SOCKET_EXCEPTION="网络请求超时"
    val WX_APP_ID="YOUR_WX_APP_ID"
    val WX_SECRET="YOUR_WX_SECRET"
    const val NODATA=202

    /**
     * SOCKET_TIMEOUT_EXCEPTION and SOCKET_EXCEPTION share the same message text but keep distinct
     * codes, 17 and 19.
     */
    const val SOCKET_TIMEOUT_EXCEPTION_CODE = 17

    const val UN_KNOW_ERROR_CODE = 16

    const val CONNECT_EXCEPTION_CODE = 18

    const val HTTP_EXCEPTION_CODE = 20

    const val JSON_PARSE_EXCEPTION_CODE = 21

    const val SOCKET_EXCEPTION_CODE=19
}
