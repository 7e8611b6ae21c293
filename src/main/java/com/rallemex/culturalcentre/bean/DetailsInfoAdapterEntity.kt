/*
 * Holds one row of display data: an image resource value, key and value text, and a flag with an
 * optional image and text for a button.
 */
package com.rallemex.culturalcentre.bean

class DetailsInfoAdapterEntity {
    var imageRes: Int = 0
    var key: String? = null
    var value: String? = null
    var isShowButton: Boolean = false
    var buttonImageRes: Int? = null
    var bottonTxt: String? = null

    /**
     * The empty constructor leaves every field at its default: zero, null or false.
     */
    constructor()
    constructor(imageRes: Int, key: String?, value: String?, isShowButton: Boolean, buttonImageRes: Int?, bottonTxt: String?) {
        this.imageRes = imageRes
        this.key = key
        this.value = value
        this.isShowButton = isShowButton
        this.buttonImageRes = buttonImageRes
        this.bottonTxt = bottonTxt
    }
}
