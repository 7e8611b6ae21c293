/*
 * Splits venue data into a hot list and a full list of AppointmentClassEntity items.
 */
package com.rallemex.culturalcentre.bean

class AppointmentClassListBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var hot: List<HotEntity>? = null
        var list: List<AppointmentClassEntity>? = null
    }


}
