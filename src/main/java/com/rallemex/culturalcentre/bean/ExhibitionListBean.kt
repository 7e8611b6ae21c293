/*
 * Response wrapper holding a nullable list of exhibitions, each adding one img string.
 */
package com.rallemex.culturalcentre.bean

class ExhibitionListBean : CommonData() {
    var data: List<ExhibitionEntity>? = null

    class ExhibitionEntity: com.rallemex.culturalcentre.bean.ExhibitionEntity(){
        var img: String? = null
    }
}
