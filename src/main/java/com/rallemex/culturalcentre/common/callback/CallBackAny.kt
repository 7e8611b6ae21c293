/*
 * Single-method callback that receives one nullable value of any type.
 */
package com.rallemex.culturalcentre.common.callback

fun interface CallBackAny {

	fun back(any: Any?)

}
