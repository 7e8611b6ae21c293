/*
 * Response model whose data is a flat list of AppointmentTeacherEntity.
 */
package com.rallemex.culturalcentre.bean

class AppointmentTeacherSearchBean : CommonData() {
    var data: List<AppointmentTeacherEntity>? = null
}
