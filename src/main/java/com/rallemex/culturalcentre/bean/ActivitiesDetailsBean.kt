/*
 * Extends CommonData with one nullable ActivitiesEntity as its data.
 */
package com.rallemex.culturalcentre.bean

class ActivitiesDetailsBean : CommonData() {
    var data: ActivitiesEntity? = null

}
