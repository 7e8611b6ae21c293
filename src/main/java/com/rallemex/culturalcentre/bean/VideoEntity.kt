/*
 * Describes one video, with ids and counts defaulting to 0 and every text field, including
 * total_time, size and videos, kept as a nullable string.
 */
package com.rallemex.culturalcentre.bean

class VideoEntity {
    var id = 0

    var stadium_name: String? = null
    var title: String? = null
    var img: String? = null
    var total_time: String? = null
    var browse_num = 0
    var intro: String? = null
    var size: String? = null
    var videos: String? = null
    var type_id = 0
    var create_time: String? = null
    var node = 0
}
