/*
 * Adds one UserBeanEntity from a search, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

//圈子用户搜索
class TeamSearchUserBean:CommonData() {
    var data: UserBeanEntity? = null
}
