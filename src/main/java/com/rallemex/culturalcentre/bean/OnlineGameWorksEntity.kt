/*
 * Plain data holder for one work, with its vote count and flags. Unlike OnlineGameEntity, it is
 * not Parcelable. node and state are nullable Ints, so a missing value stays null rather than
 * becoming 0.
 */
package com.rallemex.culturalcentre.bean

class OnlineGameWorksEntity {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var type_id: Int = 0
    var type_name: String? = null
    var voice: String? = null
    var voice_name: String? = null
    var author: String? = null
    var intro: String? = null
    var cover: String? = null
    var img: String? = null
    var vote_num: Int = 0
    var node: Int? = null
    var state: Int? = null
    var reason:String? = null
    var create_time: String? = null
    var serial_number:String? = null
    var vote_state:Boolean = false    //是否投过票 true：投过 false:没投过
    var vote_time_state:Boolean = false //是否在投稿时间内 true：在 false:不在
    var is_vote:Boolean = false  //是否可以投票
    var is_self:Boolean = false  //是否自己的作品 true：是  false:不是
    var pro_title:String? = null
    var user_id:String? = null


    /**
     * Maps state 1–5 to a review label. A null state or any other value, such as 0, yields "未知".
     */
    fun getStateTxt(): String {
        when (state) {
            1 -> return "已通过"
            2 -> return "未通过"
            3 -> return "审核中"
            4 -> return "已撤销"
            5 -> return "已删除"

        }
        return "未知"
    }


}
