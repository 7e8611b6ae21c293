/*
 * Holds one user's account, image, initial letter and token strings, all null until set.
 */
package com.rallemex.culturalcentre.bean

class UserBeanEntity {
    var account: String? = null
    var head_img: String? = null
    var first_letter: String? = null
    var username: String? = null
    var token: String? = null
    var other_token: String? = null
    //是否自己
    var self: Int = 0
}
