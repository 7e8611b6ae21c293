/*
 * No-op PermissionView: doThing and onSetting do nothing, and onCancel shows a warning toast.
 * Subclasses override what they need.
 */
package com.rallemex.culturalcentre.common.empty

import com.rallemex.culturalcentre.common.callback.PermissionView
import com.rallemex.culturalcentre.utils.RxToast

open class EmptyPermissionView : PermissionView {
    override fun doThing() {

    }

    override fun onCancel() {
        RxToast.warning("无权限无法进行此操作")
    }

    override fun onSetting() {

    }


}
