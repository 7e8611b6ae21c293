/*
 * One venue's fields, used as the details payload, as the list entries in AppointmentClassListBean
 * and as the data of AppointmentClassListSearchBean.
 */
package com.rallemex.culturalcentre.bean

class AppointmentClassEntity {
    var stadium_name:String?=null
    var id: Int = 0
    var is_collect: Boolean = false
    var tel_username: String? = null
    var tel: String? = null
    var address: String? = null
    var equipment: String? = null
    var reason: String? = null
    var img: String? = null
    var intro: String? = null
    var name: String? = null
    var area: String? = null
    var type: String? = null
    var accom_number: String? = null
    var state: Boolean = false //0 过期，1正常，
}
