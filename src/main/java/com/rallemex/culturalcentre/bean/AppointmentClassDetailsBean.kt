/*
 * Wraps a venue's detail payload. DataBeanX groups the venue itself (AppointmentClassEntity) with
 * make_info and a list of make_time slots, matching the sample JSON in its comment.
 */
package com.rallemex.culturalcentre.bean

class AppointmentClassDetailsBean : CommonData() {
    var data: DataBeanX? = null

    class DataBeanX {
        /**
         * data : {"id":2,"is_collect":"true","equipment":"...","reason":"...","img":"/uploads/...png","intro":"...","name":"...","area":"5000平","stadium_name":"...","type":"羽毛球馆","accom_number":"30人"}
         * make_time : [{"time":"09:00-12:00","state":false},{"time":"14:00-17:00","state":false},{"time":"16:00-19:00","state":false}]
         * make_info : {"list":[{"state":false,"id":1,"txt":"...","surplus_number":null},{"state":false,"id":2,"txt":"...","surplus_number":2}],"max_chance":2}
         */
        var data: AppointmentClassEntity? = null
        var make_info: MakeInfoEntity? = null
        /**
         * In the sample, each slot pairs a time range string such as 09:00-12:00 with a state
         * flag.
         */
        var make_time: List<MakeTimeEntity>? = null
    }
}
