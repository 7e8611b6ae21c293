package com.rallemex.culturalcentre.bean

class CityAllEntity {
    /**
     * id : 0
     * name : string
     * pid : 0
     * level : 0
     * first_letter : string
     * child : [{"id":0,"name":"string","pid":0,"level":0,"first_letter":"string"}]
     */
    var id: Int = 0
    var name: String? = null
    var pid: Int = 0
    var level: Int = 0
    var first_letter: String? = null
    /**
     * Recursive: children use this same type; in the sample the innermost entries carry no child.
     */
    var child: List<CityAllEntity>? = null
}
