/*
 * Response wrapper listing entries with id, title, intro and creation time.
 */
package com.rallemex.culturalcentre.bean

class IntegralListBean : CommonData() {
    var data: List<DataBean>? = null

    class DataBean {
        var id: Int = 0
        var title: String? = null
        /**
         * score is held as a String, not a number.
         */
        var score: String? = null
        var intro: String? = null
        var create_time: String? = null
    }
}
