package com.rallemex.culturalcentre.bean

/**
 * Shared by list and detail responses; list entries in the sample lack img, audio and video, which
 * then stay null.
 */
class CulturalDatabaseEntity {
    /**
     * id : 2
     * title : 字解放散发斯蒂芬
     * author : 发斯蒂芬
     * intro : abc
     * audio : []
     * stadium_name : 温馨小家
     * browse_num : 18
     * type_name : 知识
     * create_time : 2019-10-11 16:11:52
     */
    var id: Int = 0
    var img: String? = null
    var title: String? = null
    var author: String? = null
    var intro: String? = null
    var stadium_name: String? = null
    var browse_num: Int = 0
    var type_name: String? = null
    var create_time: String? = null
    var audio: String? = null
    var video: String? = null
}
