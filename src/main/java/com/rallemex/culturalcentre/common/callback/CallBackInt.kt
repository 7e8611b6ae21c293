/*
 * Single-method callback that receives a nullable Int, usable as a lambda.
 */
package com.rallemex.culturalcentre.common.callback

fun interface CallBackInt {

	fun back(i: Int?)

}
