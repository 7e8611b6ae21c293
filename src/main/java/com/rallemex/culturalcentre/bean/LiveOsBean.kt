/*
 * Wraps a CommonData response whose nullable data is a single LivePushEntity of stream addresses.
 */
package com.rallemex.culturalcentre.bean

class LiveOsBean : CommonData(){

    var data: LivePushEntity? = null

}
