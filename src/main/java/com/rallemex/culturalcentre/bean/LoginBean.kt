/*
 * A login response wrapper whose nullable data carries the account, the token and the profile
 * fields.
 */
package com.rallemex.culturalcentre.bean

class LoginBean :CommonData(){

    var data: DataBean? = null

    class DataBean{
        var account: String? = null
        var token: String? = null
        var alias: String? = null

        var id_card: String? = null
        var username: String? = null
        var way: String? = null
        var head_img: String? = null
        /**
         * volun_status is a non-null Int that defaults to 0, and perfection is a Boolean that
         * defaults to false.
         */
        var volun_status: Int = 0
        var perfection: Boolean = false
        var wx_nickname: String? = null

    }

}
