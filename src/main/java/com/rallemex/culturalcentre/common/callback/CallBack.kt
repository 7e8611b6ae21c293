/*
 * Single-method callback with no arguments, usable as a Kotlin lambda.
 */
package com.rallemex.culturalcentre.common.callback

fun interface CallBack{
    fun back()
}
