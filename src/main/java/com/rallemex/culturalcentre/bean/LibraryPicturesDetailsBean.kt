/*
 * Holds a picture-gallery detail response: the CommonData base plus a nullable data block giving a
 * title, a count and a nullable list of images.
 */
package com.rallemex.culturalcentre.bean

class LibraryPicturesDetailsBean :CommonData(){

    var data: DataBean? = null

    class DataBean {

        var title: String? = null
        var count = 0
        var img: List<ImgBean>? = null

        class ImgBean {

            var id = 0
            var thumb_img: String? = null
            var img: String? = null
            /**
             * Width and height are nullable Ints, so a missing dimension stays null instead of
             * becoming 0.
             */
            var width: Int? = null
            var height: Int? = null
        }
    }
}
