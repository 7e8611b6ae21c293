/*
 * Adds version-update data to CommonData: a name, a version string, a list of content lines and a
 * list of named links.
 */
package com.rallemex.culturalcentre.bean

//版本更新
class VersionBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var content: List<String>? = null
        var info: List<InfoBean>? = null
        var is_coercion: Int = 0
        var name: String? = null
        var version: String? = null

        class InfoBean {
            var name: String? = null
            var link: String? = null
        }
    }
}
