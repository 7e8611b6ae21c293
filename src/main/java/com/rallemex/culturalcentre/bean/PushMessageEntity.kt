package com.rallemex.culturalcentre.bean

/**
 * 通知跳转
 */
class PushMessageEntity {

    /**
     * 跳转类型
     */
    var type: Int = 0
    /**
     * 跳转详情的id
     */
    var node: String = ""
}
