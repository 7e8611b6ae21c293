/*
 * Adds a list of VolunteerStyleEntity items, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

//志愿风采列表
class VolunteerStyleListBean : CommonData() {
    var data: List<VolunteerStyleEntity>? = null

}
