/*
 * A mutable reservation record holding the time, stage, headcount, status code and change details,
 * in which only id, number and status are non-null.
 */
package com.rallemex.culturalcentre.bean

/**
 * 预约信息
 */
class MakeInfoEntity {

    var id: Int = 0
    var make_time: String? = null
    var stage: String? = null
    var remark: String? = null
    var number: Int = 0
    var status: Int = 0
    var create_time: String? = null
    var change_time: String? = null
    var reason: String? = null
}
