package com.rallemex.culturalcentre.bean

class WxToken : CommonData() {

    /**
     * access_token	接口调用凭证
     * expires_in	access_token接口调用凭证超时时间，单位（秒）
     * refresh_token	用户刷新access_token
     * openid	授权用户唯一标识
     * scope	用户授权的作用域，使用逗号（,）分隔
     * unionid	只有在用户将公众号绑定到微信开放平台账号后，才会出现该字段。
     * errcode	错误码
     * errmsg	错误信息
     */

    var access_token: String? = null
    /**
     * Lifetime of access_token in seconds; stays 0 until set.
     */
    var expires_in: Int = 0
    var refresh_token: String? = null
    var openid: String? = null
    var scope: String? = null
    var unionid: String? = null
    /**
     * Check errcode and errmsg before trusting access_token, since they share this object.
     */
    var errcode: String? = null
    var errmsg: String? = null
}
