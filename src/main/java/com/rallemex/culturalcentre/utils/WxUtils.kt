/*
 * Shares a web page link to WeChat through the API object held by MyApplication. share first
 * checks that WeChat is installed and only shows a toast if it is not. Otherwise it wraps the URL,
 * title and description in a WXMediaMessage and attaches a 150 by 150 PNG thumbnail of the app
 * icon, made by bmpToByteArray. It then sends the message in a SendMessageToWX.Req with a
 * time-based transaction id. If getWxApi returns null, isWeixinAvilible reports false and nothing
 * is sent.
 */
package com.rallemex.culturalcentre.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.GetApplication
import com.rallemex.culturalcentre.common.MyApplication
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

object WxUtils {

    /**
     * 检测微信是否安装
     */
    fun isWeixinAvilible(): Boolean = (GetApplication.getContext() as MyApplication).getWxApi()?.isWXAppInstalled == true

    /**
     * 微信分享
     */
    fun share(
        context: Activity,
        url: String,//链接
        title: String,//标题
        description: String,//简介
        type: Int//1分享给好友，其他分享到朋友圈
    ) {
        if (isWeixinAvilible()) {
            //创建一个WXWebpageObject对象
            val webPage = WXWebpageObject()
            //设置要分享的网址
            webPage.webpageUrl = url
            //用WXWebpageObject对象初始化一个WXMediaMessage对象
            val msg = WXMediaMessage(webPage)
            msg.title = title
            msg.description = description
            // This scaled copy is passed to bmpToByteArray with needRecycle true, so it is
            // recycled there and must not be used after that call.
            val bitmapLogo = Bitmap.createScaledBitmap(ViewUtils.getBitmap(context, R.mipmap.app_icon), 150, 150, true)
            //设置缩略图
            msg.thumbData = bmpToByteArray(bitmapLogo, true)
            //构造一个Req
            val req = SendMessageToWX.Req()
            //transaction字段用于唯一标识一个请求
            req.transaction = buildTransactionNormal("webpage")
            req.message = msg
            // Only 1 sends to a single chat; every other value, including 0 or a negative number,
            // posts to the timeline.
            if (type == 1) {
                //表示发送给朋友
                req.scene = SendMessageToWX.Req.WXSceneSession
            } else {
                //表示发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            }
            //调用api接口发送数据到微信
            (context.application as MyApplication).getWxApi()?.sendReq(req)
        } else {
            RxToast.info("未安装微信")
        }
    }

    private fun buildTransactionNormal(type: String?): String {
        // The type is followed by the millisecond clock, so "webpage" with clock 1234 gives
        // "webpage1234", and a null type gives "1234" alone. Two calls in the same millisecond get
        // the same id.
        return type?.plus(System.currentTimeMillis()) ?: System.currentTimeMillis().toString()
    }

    //把Bitmap转化为字节数组
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            // Recycling comes after compress because the pixels are needed for encoding; a caller
            // that passes true must not touch bmp afterwards.
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

}
