/*
 * Base response holding the nullable code and msg fields that subclasses share.
 */
package com.rallemex.culturalcentre.bean

open class CommonData {
    var code :Int? = null
    var msg:String? = null
}
