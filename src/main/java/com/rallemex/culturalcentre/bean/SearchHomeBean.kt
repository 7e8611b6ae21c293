/*
 * Adds a single string payload, null until assigned, to the CommonData fields.
 */
package com.rallemex.culturalcentre.bean

class SearchHomeBean : CommonData() {
    var data: String? = null
}
