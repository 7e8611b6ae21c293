/*
 * Response wrapper extending CommonData that carries one InheritorEntity in data.
 */
package com.rallemex.culturalcentre.bean

class InheritorDetailsBean : CommonData() {
    var data: InheritorEntity? = null
}
