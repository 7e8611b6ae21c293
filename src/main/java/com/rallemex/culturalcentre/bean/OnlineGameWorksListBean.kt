/*
 * Response wrapper whose data is a mutable, nullable list of OnlineGameWorksEntity items.
 */
package com.rallemex.culturalcentre.bean

class OnlineGameWorksListBean : CommonData() {
    var data: MutableList<OnlineGameWorksEntity?>? = null

}
