/*
 * A plain mutable record for one gallery item, in which every field except id is a nullable String
 * that defaults to null.
 */
package com.rallemex.culturalcentre.bean

class LibraryPicturesEntity{

    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var create_time: String? = null
    var img: String? = null
    var thumb_img: String? = null

}
