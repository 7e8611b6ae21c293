/*
 * Mirrors AppointmentClassDetailsBean for equipment. DataBeanX groups an
 * AppointmentEquipmentEntity with the same MakeInfoEntity and MakeTimeEntity types used for
 * venues.
 */
package com.rallemex.culturalcentre.bean

class AppointmentEquipmentDetailsBean : CommonData() {
    var data: DataBeanX? = null

    class DataBeanX {
        /**
         * data : {"id":2,"is_collect":"true","equipment":"...","number":25,"reason":"...","img":"/uploads/...png","intro":"...","name":"...","stadium_name":"..."}
         * make_info : {"list":[{"state":false,"id":1,"txt":"...","surplusNumber":null},{"state":false,"id":2,"txt":"...","surplusNumber":2}],"max_chance":2}
         * make_time : [{"time":"09:00-12:00","state":false},{"time":"14:00-17:00","state":false},{"time":"16:00-19:00","state":false}]
         */
        var data: AppointmentEquipmentEntity? = null
        var make_info: MakeInfoEntity? = null
        var make_time: List<MakeTimeEntity>? = null
    }
}
