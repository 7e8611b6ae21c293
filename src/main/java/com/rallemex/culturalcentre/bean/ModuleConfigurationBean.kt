/*
 * Groups button configuration entries into three lists, up, below and search; any list may be
 * null.
 */
package com.rallemex.culturalcentre.bean

class ModuleConfigurationBean:CommonData() {
    var data:DataBean? = null
    class DataBean {
        var up_button: List<ModuleConfigurationEntity>? = null
        var below_button: List<ModuleConfigurationEntity>? = null
        var search_button: List<ModuleConfigurationEntity>? = null
    }
}
