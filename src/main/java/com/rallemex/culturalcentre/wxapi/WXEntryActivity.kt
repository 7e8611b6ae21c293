/*
 * Receives WeChat callbacks routed to this activity, acts only on authorization results, and
 * closes itself after each response. Both onCreate and onNewIntent hand the intent to the IWXAPI
 * handler, which calls back into onResp. For a successful SendAuth response, the returned code is
 * posted on RxBus under WX_LOGIN_SUCCESS. A toast reports success or failure either way.
 */
package com.rallemex.culturalcentre.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.RxToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        api?.handleIntent(intent, this)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one rather than the launch
        // intent.
        this.intent = intent
        api?.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp?) {
        when (resp) {
            is SendAuth.Resp -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The code is read only on ERR_OK; on failure nothing is posted to RxBus.
                    val code = resp.code
                    // 4: message type for a successful WeChat authorization
                    RxBus.getDefault().post(RxMessageObject(RxMessageConstants.WX_LOGIN_SUCCESS, code))
                    RxToast.success("微信授权成功!")
                } else {
                    RxToast.error("微信授权失败!")
                }
            }
        }
        // Runs for every response, including null and non-authorization types, so the activity
        // closes after each callback.
        finish()
    }

    override fun onReq(baseReq: BaseReq?) {

    }
}
