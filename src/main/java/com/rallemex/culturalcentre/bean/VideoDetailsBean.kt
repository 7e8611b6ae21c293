/*
 * Adds video details to CommonData: one main VideoEntity, plus a series list and a separate
 * series_count.
 */
package com.rallemex.culturalcentre.bean

//视频详情
class VideoDetailsBean : CommonData() {

    var data: DataBean? = null

    class DataBean {
        var content: VideoEntity? = null
        var series_count = 0
        var series_list: List<VideoEntity>? = null
    }
}
