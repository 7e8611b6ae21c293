/*
 * Describes one news item and gives a multi-item list adapter its view type from the number of
 * image addresses in img.
 */
package com.rallemex.culturalcentre.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

open class NewsEntity() :  MultiItemEntity {
    var id = 0
    var title: String? = null
    var type_name: String? = null
    var browse_num = 0
    var create_time: String? = null
    var img_num = 0
    var is_stick = false

    /**
     * img  多图地址
     */
    var img: List<String>? = null
    var content: String? = null

    // 0: no images, 1: single image, 2: several images
    override fun getItemType(): Int {
        var type = 0
        // Copied to a local val because smart casts do not apply to the mutable img property.
        val imgList = img
        if (imgList != null && imgList.isNotEmpty()) {
            // One address gives 1, three give 2; img_num is never read.
            when (imgList.size) {
                1 -> {
                    type = 1
                }
                else -> {
                    type = 2
                }
            }
        }
        return type
    }

}
