/*
 * Holds the activity list payload: banner items plus a list of activities.
 */
package com.rallemex.culturalcentre.bean

class ActivitiesListBean : CommonData() {
    var data: DataBean? = null


    class DataBean {
        var banner: List<BannerEntity>? = null
        var data: List<ActivitiesEntity>? = null

    }


}
