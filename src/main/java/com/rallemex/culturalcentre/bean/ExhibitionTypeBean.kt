/*
 * Response wrapper whose data is a nullable list of entries, each holding only a year string.
 */
package com.rallemex.culturalcentre.bean

class ExhibitionTypeBean : CommonData() {
    var data: List<DataBean>? = null

    class DataBean {
        var year: String? = null
    }
}
