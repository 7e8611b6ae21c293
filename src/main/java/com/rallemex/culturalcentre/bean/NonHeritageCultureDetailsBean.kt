/*
 * Response wrapper whose data is a single nullable NonHeritageCultureEntity.
 */
package com.rallemex.culturalcentre.bean

class NonHeritageCultureDetailsBean : CommonData() {
    var data: NonHeritageCultureEntity? = null
}
