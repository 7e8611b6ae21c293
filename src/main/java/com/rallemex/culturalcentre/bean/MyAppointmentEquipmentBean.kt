/*
 * Wraps a list of the user's equipment bookings, each giving the venue, equipment name and
 * quantity, headcount, time slot and status code.
 */
package com.rallemex.culturalcentre.bean

class MyAppointmentEquipmentBean : CommonData() {
    var data: List<DataBean>? = null

    class DataBean {
        var address //位置
                : String? = null
        var create_time //创建时间
                : String? = null
        var day: String? = null
        var id = 0 //预约id
        var make_number //预约人数
                = 0
        var make_time //预约时间
                : String? = null
        var month: String? = null
        var name //设备名称
                : String? = null
        var number //设备数量
                = 0
        var remark: String? = null //预约人
        var stadium_name //名称
                : String? = null
        var stage: String? = null //时间段
        /**
         * Defaults to 0, the pending code, so an entry with no status set reads as pending.
         */
        var status //预约状态（0:待生效，1:预约成功，2:已取消，3:已过期）
                = 0
        var week: String? = null
        var year: String? = null
    }
}
