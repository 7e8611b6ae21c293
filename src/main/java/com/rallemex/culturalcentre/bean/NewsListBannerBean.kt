/*
 * Response wrapper whose data carries a banner list and a news list, both nullable.
 */
package com.rallemex.culturalcentre.bean

/**
 * 新闻资讯头部数据
 */
class NewsListBannerBean : CommonData() {

    var data: DataBeanX? = null

    class DataBeanX {

        var banner: List<BannerEntity?>? = null
        var data: List<NewsEntity?>? = null
    }

}
