/*
 * Response wrapper whose data is a mutable, nullable list of NonHeritageCultureEntity items.
 */
package com.rallemex.culturalcentre.bean

class NonHeritageCultureListBean : CommonData() {
    var data: MutableList<NonHeritageCultureEntity?>? = null
}
