/*
 * Response wrapper whose data is a single nullable OnlineGameWorksEntity.
 */
package com.rallemex.culturalcentre.bean

class OnlineGameWorksDetailsBean : CommonData() {
    var data: OnlineGameWorksEntity? = null
}
