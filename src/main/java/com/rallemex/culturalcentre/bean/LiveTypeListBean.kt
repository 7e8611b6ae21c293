/*
 * Groups LiveEntity lists by type, so that each DataBeanX pairs a type_id and type_name with its
 * own nullable list of entries.
 */
package com.rallemex.culturalcentre.bean

class LiveTypeListBean :CommonData(){

    var data: List<DataBeanX>? = null

    class DataBeanX {

        var type_id: Int = 0
        var type_name: String? = null
        var data: List<LiveEntity>? = null

    }
}
