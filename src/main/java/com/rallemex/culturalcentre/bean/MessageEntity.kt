/*
 * A mutable notification record in which type is the only nullable Int, while id, com_id and
 * objects default to 0.
 */
package com.rallemex.culturalcentre.bean

class MessageEntity {

    var id: Int = 0
    var type: Int? = null
    var com_id: Int = 0
    var title: String? = null
    var intro: String? = null
    var is_look: Boolean = false
    var create_time: String? = null
    var img: String? = null
    var objects: Int = 0
    var com_name: String? = null
}
