/*
 * Holds three lists of ActivitiesEntity records, split into culture groups, culture activities and
 * volunteers; any list may be null.
 */
package com.rallemex.culturalcentre.bean

class MyCheckListBean : CommonData() {
    var data: DataBean? = null

    class DataBean {
        var activity_group //文化团体
                : List<ActivitiesEntity>? = null
        var activity_self //文化活动
                : List<ActivitiesEntity>? = null
        var volunteer //志愿者
                : List<ActivitiesEntity>? = null
    }
}
