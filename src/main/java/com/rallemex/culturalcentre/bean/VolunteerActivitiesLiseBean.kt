/*
 * Adds a list of ActivitiesEntity items, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

class VolunteerActivitiesLiseBean : CommonData() {
    var data: List<ActivitiesEntity>? = null

}
