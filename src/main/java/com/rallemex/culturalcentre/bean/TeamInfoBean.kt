/*
 * Adds one circle record to the CommonData fields, in which every field is nullable except id,
 * which defaults to 0.
 */
package com.rallemex.culturalcentre.bean

//我的圈子
class TeamInfoBean : CommonData() {


    var data: DataBean? = null

    class DataBean {

        var id = 0
        var account: String? = null
        var number: String? = null
        /**
         * A nullable Boolean, so it reads as null rather than false while unset.
         */
        var is_group: Boolean? = null
        var name: String? = null
        var sex: String? = null
        var username: String? = null
        var create_time: String? = null
    }
}
