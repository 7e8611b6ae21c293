package com.rallemex.culturalcentre.bean

class WxUserInfo {

    /**
     * openid	普通用户的标识，对当前开发者帐号唯一
     * nickname	普通用户昵称
     * sex	普通用户性别，1 为男性，2 为女性
     * province	普通用户个人资料填写的省份
     * city	普通用户个人资料填写的城市
     * country	国家，如中国为 CN
     * headimgurl	用户头像，最后一个数值代表正方形头像大小（有 0、46、64、96、132 数值可选，0 代表 640*640 正方形头像），用户没有头像时该项为空
     * privilege	用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）
     * unionid	用户统一标识。针对一个微信开放平台账号下的应用，同一用户的 unionid 是唯一的。
     * errcode	错误码
     * errmsg	错误信息
     */

    var openid: String? = null
    var nickname: String? = null
    /**
     * 1 is male and 2 female, per the note above; 0 means unset.
     */
    var sex: Int = 0
    var province: String? = null
    var city: String? = null
    var country: String? = null
    var headimgurl: String? = null
    var unionid: String? = null
    /**
     * These are val with a null initializer, so Kotlin code can never assign them.
     */
    val errcode: String? = null
    val errmsg: String? = null
    var privilege: List<String>? = null
}
