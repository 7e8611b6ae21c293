/*
 * One selectable option made of label text, two flags and an optional remaining count. The no-arg
 * constructor leaves both flags false and the text and count null.
 */
package com.rallemex.culturalcentre.bean

class AppointmentConfirmPopupEntity {
    var txt: String? = null
    var isMake: Boolean = false
    var isChecked: Boolean = false
    var surplus_number:Int?=null

    constructor()

    constructor(txt: String?, isMake: Boolean, isChecked: Boolean,surplus_number:Int?) {
        this.txt = txt
        this.isMake = isMake
        this.isChecked = isChecked
        this.surplus_number = surplus_number
    }
}
