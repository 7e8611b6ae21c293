/*
 * Describes one live broadcast by combining its display fields with a nested push_info of stream
 * addresses, a list of recorded video files and a list of recommended VideoEntity items.
 */
package com.rallemex.culturalcentre.bean

class LiveEntity{

    var id: Int = 0
    var img: String? = null
    var title: String? = null
    var size: String? = null
    var stadium_name: String? = null
    var type_id = 0
    var total_time: String? = null

    var create_time: String? = null
    var browse_num: Int = 0
    var intro: String? = null
    var push_info: LivePushEntity? = null
    var video_list: List<VideoListBean>? = null
    var username: String? = null
    var recom: List<VideoEntity>? =null

    /**
     * A single recorded file, given by its duration, address and size as nullable strings.
     */
    class VideoListBean{

        var duration_time: String? =null
        var video_addr: String? =null
        var size: String? =null

    }

}
