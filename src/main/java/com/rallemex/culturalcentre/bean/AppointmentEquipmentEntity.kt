/*
 * One equipment item's fields, used as the details payload and as entries of
 * AppointmentEquipmentLiseBean's list. Unlike the venue entity, it has an integer number.
 */
package com.rallemex.culturalcentre.bean

class AppointmentEquipmentEntity {
    var id: Int = 0
    var is_collect: Boolean = false
    var tel_username: String? = null
    var tel: String? = null
    var address: String? = null
    var number: Int = 0
    var reason: String? = null
    var img: String? = null
    var intro: String? = null
    var name: String? = null
    var state: Boolean = false //0 过期，1正常，
    var stadium_name: String? = null
}
