/*
 * Exhibition fields shared by the list and details responses: text details, counts, phone, like
 * flag and creation time.
 */
package com.rallemex.culturalcentre.bean

/**
 * Open so that each response can subclass it with its own img field, a String in the list and a
 * List of ImgEntity in the details.
 */
open class ExhibitionEntity {
    var id: String? = null
    var title: String? = null
    var author: String? = null
    var intro: String? = null
    var belong: String? = null
    var type_name: String? = null
    var img_num:Int = 0
    var like_num: Int = 0
    var browse_num: Int = 0
    var tel: String? = null
    var is_like:Boolean = false
    var create_time: String? = null
}
