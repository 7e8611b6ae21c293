/*
 * Response wrapper listing categories, each with a nullable name and with id and node defaulting
 * to 0.
 */
package com.rallemex.culturalcentre.bean

/**
 * 线上活动分类bean
 */
class OnlineTypeBean : CommonData() {

    var data: MutableList<DataBean?>? = null

    class DataBean {

        var name: String? = null
        var id: Int = 0
        var node: Int = 0
    }
}
