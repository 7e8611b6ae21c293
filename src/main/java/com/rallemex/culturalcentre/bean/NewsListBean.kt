/*
 * Response wrapper whose data is a nullable list of nullable news items.
 */
package com.rallemex.culturalcentre.bean

class NewsListBean : CommonData() {

    var data: List<NewsEntity?>? = null


}
