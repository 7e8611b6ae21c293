/*
 * Wraps a list of the user's teacher bookings, each giving the teacher's name, sex, education and
 * tag, the slot and date parts, and a status code.
 */
package com.rallemex.culturalcentre.bean

class MyAppointmentTeacherBean : CommonData() {
    var data: List<DataBean>? = null

    class DataBean {
        var create_time //创建时间
                : String? = null
        var day: String? = null
        var educationid //学历
                : String? = null
        var id = 0 //预约id
        var labeiname //标签
                : String? = null
        var make_time //预约时间
                : String? = null
        var month: String? = null
        var remark //备注
                : String? = null
        var sex //性别
                : String? = null
        var stadium_name: String? = null
        var stage //教师预约时间段
                : String? = null
        /**
         * Same four codes as the classroom and equipment bookings; the default 0 makes an unset
         * status read as pending.
         */
        var status //状态（0:待生效，1:预约成功，2:已取消，3:已过期）
                = 0
        var username: String? = null
        var week: String? = null
        var year: String? = null
    }
}
