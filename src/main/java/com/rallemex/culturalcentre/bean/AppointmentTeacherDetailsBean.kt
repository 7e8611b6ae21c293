/*
 * Response model nesting a teacher record, its make_time list and make_info under one data object.
 */
package com.rallemex.culturalcentre.bean

class AppointmentTeacherDetailsBean : CommonData(){
    var data: DataBeanX? = null

    class DataBeanX {


        var make_time: List<MakeTimeEntity>? = null

        var make_info: MakeInfoEntity? = null

        var data: AppointmentTeacherEntity? = null
    }
}
