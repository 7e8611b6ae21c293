/*
 * Wraps a single news item, reusing NewsEntity as its data.
 */
package com.rallemex.culturalcentre.bean

class NewsDetailsBean: CommonData() {
    var data: NewsEntity? = null
}
