/*
 * Wraps a CommonData response whose data is a nullable list of LiveEntity items.
 */
package com.rallemex.culturalcentre.bean

class LiveListBean :CommonData(){

    var data: List<LiveEntity>? = null

}
