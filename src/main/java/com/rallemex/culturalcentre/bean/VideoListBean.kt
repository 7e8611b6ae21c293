/*
 * Adds a list of VideoEntity items, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

//视频列表
class VideoListBean  : CommonData() {
    var data: List<VideoEntity>? = null
}
