/*
 * Response wrapper whose data is a mutable, nullable list of OnlineGameEntity items.
 */
package com.rallemex.culturalcentre.bean

class OnlineGameListBean : CommonData() {
    var data: MutableList<OnlineGameEntity?>? = null
}
