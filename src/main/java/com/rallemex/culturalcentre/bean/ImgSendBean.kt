/*
 * Response wrapper carrying an img string and a thumb_img string in data.
 */
package com.rallemex.culturalcentre.bean

class ImgSendBean : CommonData() {
    var data: ContentBean? = null

    class ContentBean {
        var img: String? = null
        var thumb_img: String? = null
    }

}
