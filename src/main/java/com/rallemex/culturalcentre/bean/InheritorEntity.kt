/*
 * Plain holder for one inheritor record: id, title, personal details, image, intro, creation time,
 * like and browse counts and the is_like flag.
 */
package com.rallemex.culturalcentre.bean

class InheritorEntity {
    var id: String? = null
    var title: String? = null
    var username: String? = null
    var img: String? = null
    var create_time: String? = null
    var like_num: Int = 0
    var belong: String? = null
    var browse_num: Int = 0
    var is_like: Boolean = false
    var sex: String? = null
    var address: String? = null
    var ethnic: String? = null
    var times: String? = null
    var user_intro: String? = null
}
