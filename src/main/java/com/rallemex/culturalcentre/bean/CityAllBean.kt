/*
 * Response model for the region tree: data lists top-level CityAllEntity nodes, each holding child
 * nodes.
 */
package com.rallemex.culturalcentre.bean

class CityAllBean : CommonData() {
    /**
     * data : [{"id":0,"name":"string","pid":0,"level":0,"first_letter":"string","child":[{"id":0,"name":"string","pid":0,"level":0,"first_letter":"string"}]}]
     * code : 1
     * msg : string
     */
    var data: List<CityAllEntity>? = null
}
