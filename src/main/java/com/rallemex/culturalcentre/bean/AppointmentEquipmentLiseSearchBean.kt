/*
 * Response model whose data field carries a list of AppointmentEquipmentEntity.
 */
package com.rallemex.culturalcentre.bean

class AppointmentEquipmentLiseSearchBean : CommonData() {
    var data: List<AppointmentEquipmentEntity>? = null
}
