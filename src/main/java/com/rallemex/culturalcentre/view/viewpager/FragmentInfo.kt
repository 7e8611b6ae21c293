/*
 * Pairs a fragment class with an optional title and either an info string or an arbitrary object.
 * Each constructor requires the fragment class and sets only the fields it takes, leaving the rest
 * null. No constructor sets both info and bean.
 */
package com.rallemex.culturalcentre.view.viewpager

class FragmentInfo {
    var fragment: Class<*>? = null
    var title: String? = null
    var info: String? = null
    /**
     * Set only by the two constructors that take an Any, so it is null whenever info was given.
     */
    var bean: Any? = null

    constructor(title: String, fragment: Class<*>, info: String) {
        this.fragment = fragment
        this.info = info
        this.title = title
    }

    constructor(title: String, fragment: Class<*>, any: Any) {
        this.fragment = fragment
        this.bean = any
        this.title = title
    }

    constructor(fragment: Class<*>, info: String) {
        this.fragment = fragment
        this.info = info
    }

    constructor(fragment: Class<*>, bean: Any) {
        this.fragment = fragment
        this.bean = bean
    }

    constructor(fragment: Class<*>) {
        this.fragment = fragment
    }

    constructor(title: String, fragment: Class<*>) {
        this.fragment = fragment
        this.title = title
    }
}
