/*
 * Plain holder for one essay: id, title, content, author name and image, creation time and browse
 * count.
 */
package com.rallemex.culturalcentre.bean

class EssayEntity {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var username: String? = null
    var head_img: String? = null
    var create_time: String? = null
    var browse_num: Int = 0
}
