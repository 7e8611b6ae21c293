/*
 * Plain holder for an id, a name and an img string.
 */
package com.rallemex.culturalcentre.bean

class HotEntity {
    var id: Int = 0
    var name: String? = null
    var img: String? = null
}
