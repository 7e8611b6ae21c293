/*
 * Adds one VolunteerStyleEntity, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

//志愿风采详情
class VolunteerStyleDetailsBean : CommonData() {
    var data: VolunteerStyleEntity? = null
}
