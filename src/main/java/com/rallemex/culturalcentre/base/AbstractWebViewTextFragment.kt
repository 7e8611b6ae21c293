/*
 * Shows an HTML fragment in a WebView, with a stylesheet loaded from assets. Once the page
 * finishes, injected scripts size images to the view and route image clicks through a JavaScript
 * bridge to BigPictureActivity. The bridge opens at the clicked image's position in the list of
 * URLs extracted from the same HTML. Subclasses call initDataView once they have a WebView.
 * onDestroy then tears the same WebView down through the shared mWebView field.
 */
package com.rallemex.culturalcentre.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.StringUtils

abstract class AbstractWebViewTextFragment : AbstractBaseFragment() {
    var mWebView: WebView? = null

    /**
     * Both the script helpers and onDestroy reach the view through mWebView, so this must run
     * before either of them.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    protected fun initDataView(txt: String, title: TextView?, web_view: WebView, myProgressBar: ProgressBar?) {
        mWebView = web_view
        mWebView?.settings?.apply {
            //允许执行JS
            javaScriptEnabled = true
            //支持多窗口
            setSupportMultipleWindows(true)
            //设置是否允许访问文件数据
            allowFileAccess = false
            // File access stays off, but relative links such as style.css still resolve because
            // the content is loaded with the android_asset base URL below.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            setBuiltInZoomControls(false)
            setPluginState(WebSettings.PluginState.ON)
            setBlockNetworkImage(false)
            setDomStorageEnabled(true)
        }
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A page without a title sets an empty string, not null.
                title?.text = view?.title?:""
                // Both scripts only touch img elements present when loading finishes; images
                // inserted later get neither the width limit nor a click handler.
                imgReset()
                addImageClickListener()
                // Measuring with UNSPECIFIED in both directions lets the view compute its full
                // content size, but no layout parameters are changed here.
                setViewViewHeight(view)
            }
        }
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    //gone the progress bar
                    myProgressBar?.visibility = View.GONE
                } else {
                    myProgressBar?.visibility = View.VISIBLE
                    //show the progress
                    myProgressBar?.progress = newProgress
                }
            }
        }
        //文件夹一定要存储在assets下面
        mWebView?.loadDataWithBaseURL("file:///android_asset/", "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" + txt, "text/html", "utf-8", null)
        val imgUrls = StringUtils.returnImageUrlsFromHtml(txt)
        // The alias must match window.imageListener in the script from addImageClickListener, or
        // clicks call nothing.
        web_view.addJavascriptInterface(JavaScriptInterface(imgUrls), "imageListener")// 这里的别名需要和js中调用的一样
    }

    /**
     * 测量webview
     *
     * @param view
     */
    private fun setViewViewHeight(view: WebView?) {
        val width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        view?.measure(width, height)
    }

    /**
     * 定义js需要调用的方法
     */
    private inner class JavaScriptInterface(
            internal var imgUris: ArrayList<String>?) {
        @JavascriptInterface//注解不能少，否则js不能调用
        fun openImage(img: String) {//点击调用
            // 取最后一个匹配的位置，未找到时为0
            var index = 0
            imgUris?.forEachIndexed { i, uri ->
                if (img == uri) {
                    index = i
                }
            }
            // Matching uses exact string equality with the src the page reports; for example, URLs
            // [a, b, a] and a click on a give index 2. With no extracted list, the viewer opens a
            // one-item list holding the clicked src at index 0.
            BigPictureActivity.startActivity(activity, index, imgUris?:arrayListOf(img))
        }
    }

    /**
     * 添加点击图片的js
     */
    private fun addImageClickListener() {

        mWebView?.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()     " +
                " {          window.imageListener.openImage(this.src); " +
                "     }  }" +
                "})()")
    }

    /**
     * 限制图片宽度
     */
    private fun imgReset() {
        // A max width of 100% with automatic height shrinks wide images to the view width while
        // keeping their aspect ratio.
        mWebView?.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i]; " + "     " + " img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()")
    }

    override fun onDestroy() {
        // Loading empty content and clearing history happen before the view is detached from its
        // parent, and destroy runs last, after detachment.
        mWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        mWebView?.clearHistory()

        (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
        mWebView?.destroy()
        super.onDestroy()
    }
}
