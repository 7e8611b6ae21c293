/*
 * Response model whose data is a list of CulturalDatabaseEntity, the same entity the detail
 * response wraps singly.
 */
package com.rallemex.culturalcentre.bean

class CulturalDatabaseListBean : CommonData() {
    /**
     * data : [{"id":2,"title":"aaa","author":"uoquitnv","create_time":"2019-9-21 10:01:23","intro":"asibfkkfa发送方式发送","type_name":"document"}]
     * code : 1
     * msg : string
     */
    var data: List<CulturalDatabaseEntity>? = null

}
