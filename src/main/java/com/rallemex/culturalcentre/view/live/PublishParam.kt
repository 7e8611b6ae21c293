package com.rallemex.culturalcentre.view.live

/**
 * Parameters of a live push session, filled by LiveingActivity before BaseLiveActivity.initVideo.
 */
class PublishParam {
    /**
     * The push (RTMP) address the stream goes to; null when the screen was opened without one.
     */
    var pushUrl: String? = null
}
