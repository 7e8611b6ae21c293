/*
 * Like AppointmentClassListBean, but data is a flat venue list with no hot entries.
 */
package com.rallemex.culturalcentre.bean

class AppointmentClassListSearchBean : CommonData() {
    var data: List<AppointmentClassEntity>? = null
}
