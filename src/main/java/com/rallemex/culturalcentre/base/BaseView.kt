/*
 * Callback through which presenters report a failure code and its cause.
 */
package com.rallemex.culturalcentre.base

interface BaseView{

    fun fail(code:Int,e : Throwable)
}
