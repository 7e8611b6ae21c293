/*
 * Wraps a list of the user's activities, each an ActivitiesEntity extended with a state code and
 * split date parts.
 */
package com.rallemex.culturalcentre.bean

class MyActivitiesListBean: CommonData()  {
    var data: List<DataBean>? = null

    class DataBean: ActivitiesEntity()  {
        var week: String? = null //周二
        /* state	int	活动状态（0:待开始，1:进行中，2:已结束） */
        var state = 0
        var year: String? = null
        var month: String? = null
        var day: String? = null
    }
}
