/*
 * Holds the current user's profile: account, points, activity counters, status flags and a list of
 * review records, each a CheckBean with its own id, title, object type and status.
 */
package com.rallemex.culturalcentre.bean

class MineInfoBean:CommonData() {
    var data:DataBean?=null
    class DataBean {
        var account: String? = null
        var username: String? = null
        /**
         * username  身份证号
         * wx_nickname  微信昵称
         * head_img  头像
         */
        var wx_nickname: String? = null
        /**
         * Numeric counters start at 0 and booleans at false, so an unset value reads the same as a
         * real zero or no.
         */
        var score = 0
        var head_img: String? = null
        var is_approve = false
        var is_volun = false
        var act_num = 0
        var make_num = 0
        var collect_num = 0
        var today_sign = false
        var group_status = 0
        var check: List<CheckBean>? = null
        var volun_status = 0
        var is_live = false //是否是活体验证
        class CheckBean {
            var id = 0
            var title: String? = null
            var objects = 0 //0活动/1组织/2志愿者
            var head_img: String? = null
            var create_time: String? = null
            var change_time: String? = null
            var status = 0 //2审核中、1已退出、0未审核
        }
    }
}
