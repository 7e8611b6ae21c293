/*
 * Equipment counterpart of AppointmentClassListBean: hot entries plus the full equipment list.
 */
package com.rallemex.culturalcentre.bean

class AppointmentEquipmentLiseBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var hot: List<HotEntity>? = null
        var list: List<AppointmentEquipmentEntity>? = null
    }
}
