/*
 * Holds the stream endpoints for one channel, meaning a push address and RTMP, HLS and HTTP pull
 * addresses, along with a state flag and identifiers.
 */
package com.rallemex.culturalcentre.bean

class LivePushEntity{

    var rtmpPullUrl: String? = null
    var pushUrl: String? = null
    var hlsPullUrl: String? = null
    var httpPullUrl: String? = null
    var state: Boolean = false
    var name: String? = null
    var id: Int = 0
    var cid: String? = null

}
