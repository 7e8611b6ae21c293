/*
 * Wraps a CommonData response whose nullable data holds a single LiveEntity.
 */
package com.rallemex.culturalcentre.bean

class LiveDetailsBean :CommonData(){

    var data: LiveEntity? = null

}
