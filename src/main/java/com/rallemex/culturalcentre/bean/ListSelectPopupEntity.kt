/*
 * A popup row whose three constructor parameters are themselves mutable properties.
 */
package com.rallemex.culturalcentre.bean

class ListSelectPopupEntity(var id: Int, var txt: String, var boolean: Boolean)
