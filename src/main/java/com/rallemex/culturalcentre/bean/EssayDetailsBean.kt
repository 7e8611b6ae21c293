/*
 * Response wrapper extending CommonData that carries one nullable essay in data.
 */
package com.rallemex.culturalcentre.bean

class EssayDetailsBean : CommonData() {
    var data: EssayEntity? = null
}
