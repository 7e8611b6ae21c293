/*
 * Open banner item class whose constructors set either id, title and img only, or all five fields.
 */
package com.rallemex.culturalcentre.bean

open class BannerEntity {
    var id: Int = 0
    var title: String? = null
    var img: String? = null
    var node: Int = 0
    var link: String? = null

    constructor()

    /**
     * Leaves node at 0 and link null.
     */
    constructor(id: Int, title: String?, img: String?) {
        this.id = id
        this.title = title
        this.img = img
    }

    constructor(id: Int, title: String?, img: String?, node: Int, link: String?) {
        this.id = id
        this.title = title
        this.img = img
        this.node = node
        this.link = link
    }
}
