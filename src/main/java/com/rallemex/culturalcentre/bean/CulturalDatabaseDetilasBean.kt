/*
 * Response model wrapping one CulturalDatabaseEntity under data, the detail counterpart to the
 * list response.
 */
package com.rallemex.culturalcentre.bean

class CulturalDatabaseDetilasBean : CommonData() {
    /**
     * data : {"id":2,"title":"字解放散发斯蒂芬","author":"发斯蒂芬","intro":"abc","audio":[],"stadium_name":"温馨小家","browse_num":18,"type_name":"知识","create_time":"2019-10-11 16:11:52"}
     * code : 1
     * msg : string
     */
    var data: CulturalDatabaseEntity? = null


}
