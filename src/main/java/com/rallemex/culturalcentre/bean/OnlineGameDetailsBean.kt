/*
 * Response wrapper whose data is a single nullable OnlineGameEntity.
 */
package com.rallemex.culturalcentre.bean

class OnlineGameDetailsBean : CommonData() {
    var data:OnlineGameEntity? = null
}
