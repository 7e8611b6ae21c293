/*
 * Plain data holder for one entry: strings default to null, counts to 0 and is_like to false until
 * filled.
 */
package com.rallemex.culturalcentre.bean

class NonHeritageCultureEntity {

    var id:String? = null
    var title:String? = null
    var intro:String? = null
    var img:String? = null
    var belong:String? = null
    var create_time:String? = null
    var like_num:Int = 0
    var browse_num:Int = 0
    var is_like:Boolean = false   //是否给过点赞 true:给过 false:没给过
}
