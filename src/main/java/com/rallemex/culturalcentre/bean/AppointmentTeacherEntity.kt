package com.rallemex.culturalcentre.bean

class AppointmentTeacherEntity  {
    /**
     * id : 2
     * username : 专业教师3
     * sex : 男
     * birth : 2019-10-01
     * labeiname : 音乐疗愈课程、心理辅导课程
     * educationid : 硕士研究生
     * intro : 残念
     * stadium_name : string
     * reason : string
     * state : 0
     * tel : string
     * is_collect: 0
     */
    var id: Int = 0
    var head_img: String? = null
    var username: String? = null
    var sex: String? = null
    var birth: String? = null
    var labeiname: String? = null
    var educationid: String? = null
    var intro: String? = null
    var stadium_name: String? = null
    var reason: String? = null
    /**
     * Declared Boolean although the sample above shows 0 for state; state and is_collect both
     * start as false.
     */
    var state: Boolean = false
    var tel: String? = null
    var is_collect: Boolean = false
}
