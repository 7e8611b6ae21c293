/*
 * Shows a web page or an HTML fragment in a WebView and keeps the bar title in step with it.
 * Callers use startActivity, which puts the url and an optional title into the Intent. initView
 * sets up the WebView, installs a client and then chooses how to load the url extra. The client's
 * error and page-finished callbacks share the isError flag, and onDestroy empties and detaches the
 * WebView before destroying it.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.utils.RxToast
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * WebView 加载 页面
 */
class WebViewActivity : AbstractBaseActivity() {

    // Set by onReceivedError, then read and cleared by onPageFinished, so an error carries over
    // from the failing request to the end of that load.
    private var isError = false

    companion object {

        /**
         * 直接打开一个 WebViewActivity {@link WebViewActivity}
         */
        fun startActivity(context: Context?, url: String?, title: String?) {
            // A null context starts nothing. The url extra is always put, even when null, but the
            // title is put only when non-empty, so an empty title reads back as null.
            if (context != null) {
                val intent = Intent()
                intent.putExtra("url", url)
                if (!title.isNullOrEmpty()) {
                    intent.putExtra("title", title)
                }
                intent.setClass(context, WebViewActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initView() {
        barToWhite()
        val webSettings = web_view.settings
        webSettings.setSupportZoom(false)
        webSettings.useWideViewPort = true//自适应屏幕
        webSettings.loadWithOverviewMode = true
        webSettings.defaultTextEncodingName = "utf-8"//设置编码格式
        webSettings.loadsImagesAutomatically = true//设置自动加载图片
        webSettings.supportMultipleWindows()
        web_view.requestFocusFromTouch()
        webSettings.allowFileAccess = false    //不允许访问本地文件数据（assets 资源不受影响）
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptEnabled = true    //支持js
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)  //提高渲染的优先级
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
        var title = intent.getStringExtra("title")
        // An empty title means the bar shows the page's own title instead of a fixed one.
        title = title ?: ""
        web_view.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The page's title read at start can differ from the one at finish, so the bar is
                // set in both callbacks.
                if (title.isEmpty()) {
                    txt_bar_title.text = view?.title ?: ""
                } else {
                    txt_bar_title.text = title
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (title.isEmpty()) {
                    txt_bar_title.text = view?.title ?: ""
                } else {
                    txt_bar_title.text = title
                }
                // Shows the failure toast once and clears the flag so that a later load does not
                // repeat it.
                if (isError) {
                    RxToast.info("加载失败")
                    isError = false
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                isError = true
            }
        }

        var url: String? = intent.getStringExtra("url")
        url = url ?: ""
        // Any value starting with http, https included, is loaded as a URL. Anything else, an
        // empty string included, is treated as HTML markup.
        if (url.startsWith("http")) {
            web_view.loadUrl(url)
        } else {
            //定义一个style 让让 webview 里面的结构自适应宽度
            val baseurl = "file:///android_asset/"
            val css = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
            // The stylesheet link is put before the markup, and its relative href resolves against
            // the assets base, so style.css is read from the app's assets.
            web_view.loadDataWithBaseURL(baseurl, css + url, "text/html", "utf-8", null)
        }
    }


    override fun onDestroy() {
        if (web_view != null) {
            // The page is blanked, the history cleared and the view removed from its parent before
            // destroy(). All of this runs before super.onDestroy().
            web_view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            web_view.clearHistory()
            val parent = web_view.parent as ViewGroup
            parent.removeView(web_view)
            web_view.destroy()
        }
        super.onDestroy()
    }
}
