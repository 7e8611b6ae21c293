/*
 * A mutable popup row that takes its constructor arguments as plain parameters and copies them
 * into the properties in the init block, so the property defaults are always overwritten.
 */
package com.rallemex.culturalcentre.bean

class ListAllSelectPopupEntity(id: Int, txt: String, isCheck: Boolean, key: String, type: Int) {
    var id: Int = 0
    var txt: String = ""
    var isCheck: Boolean= false
    var key: String= TITLE
    var type: Int= 0

    init {
        this.id = id
        this.txt = txt
        this.isCheck = isCheck
        this.key = key
        this.type = type
    }
    /**
     * Delegates with zero, empty text, unchecked and the TITLE key, so a no-argument instance
     * matches the property defaults.
     */
    constructor() : this(0, "", false, TITLE, 0) {

    }

    companion object {
        const val TITLE= "title"
        const val CONTENT= "content"
    }

}
