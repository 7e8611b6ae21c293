/*
 * Response wrapper whose entries each pair a title and a con_id with a list of
 * OnlineGameWorksEntity.
 */
package com.rallemex.culturalcentre.bean

class OnlineGameMyWorksListBean : CommonData() {

    var data: MutableList<DataBean?>? = null

    class DataBean {

        var title: String? = null
        var con_id: Int = 0
        var production: MutableList<OnlineGameWorksEntity?>? = null
    }
}
