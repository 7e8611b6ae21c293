package com.rallemex.culturalcentre.bean

class CheckUserInfoBean : CommonData() {
    /**
     * data : {"is_past":true,"is_lost":false,"is_authen":false}
     * code : 1
     * msg : string
     */

    var data: DataBean? = null

    /**
     * Three independent status flags, each false until set.
     */
    class DataBean {
        /**
         * is_past : true
         * is_lost : false
         * is_authen : false
         */

        var is_past: Boolean = false
        var is_lost: Boolean = false
        var is_authen: Boolean = false
    }
}
