/*
 * Response model whose data holds the full teacher list plus a separate notice list. Notice
 * entries carry only id, head_img, username and make_num, not full teacher records.
 */
package com.rallemex.culturalcentre.bean

class AppointmentTeacherListBean : CommonData() {
    /**
     * data : {"list":[{"id":0,"head_img":"string","username":"string","sex":"string","birth":"string","labeiname":"string","educationid":"string","intro":"string","stadium_name":"string","reason":"string","state":true,"tel":"string"}],"notice":[{"id":0,"head_img":"string","username":"string","make_num":0}]}
     * code : 1
     * msg : string
     */
    var data: DataBean? = null


    class DataBean {
        var list: List<AppointmentTeacherEntity>? = null
        var notice: List<NoticeBean>? = null

        class NoticeBean {
            /**
             * id : 0
             * head_img : string
             * username : string
             * make_num : 0
             */
            var id: Int = 0
            var head_img: String? = null
            var username: String? = null
            /**
             * Nullable, unlike id, so an unset make_num stays null instead of defaulting to 0.
             */
            var make_num:Int? = null
        }
    }
}
