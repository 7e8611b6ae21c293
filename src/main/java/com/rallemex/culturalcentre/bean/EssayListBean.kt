/*
 * Response wrapper extending CommonData whose data is a nullable list of essays.
 */
package com.rallemex.culturalcentre.bean

class EssayListBean : CommonData() {
    var data: List<EssayEntity>? = null
}
