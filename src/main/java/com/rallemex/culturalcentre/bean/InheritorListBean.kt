/*
 * Response wrapper whose data is a nullable list of InheritorEntity records.
 */
package com.rallemex.culturalcentre.bean

class InheritorListBean : CommonData() {
    var data: List<InheritorEntity>? = null
}
