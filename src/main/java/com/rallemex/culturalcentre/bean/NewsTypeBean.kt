/*
 * Response wrapper listing news categories, each a nullable name with an id defaulting to 0.
 */
package com.rallemex.culturalcentre.bean

/**
 * 新闻分类bean
 */
class NewsTypeBean : CommonData() {

    var data: MutableList<DataBean?>? = null

    class DataBean {

        var type_name: String? = null
        var type_id: Int = 0
    }
}
