/*
 * Response wrapper extending CommonData that carries one exhibition in data.
 */
package com.rallemex.culturalcentre.bean

class ExhibitionDetailsBean : CommonData() {
    var data: ExhibitionEntity? = null

    /**
     * Shadows the package-level ExhibitionEntity and adds a list of ImgEntity images.
     */
    class ExhibitionEntity : com.rallemex.culturalcentre.bean.ExhibitionEntity() {
        var img: List<ImgEntity>? = null
    }

}
