/*
 * Shows an HTML fragment in a WebView styled by the app's asset stylesheet and opens tapped images
 * in BigPictureActivity. initDataView configures settings and installs a client that, on each page
 * finish, copies the title, scales images, attaches click handlers and remeasures. It also
 * installs a chrome client that drives the progress bar, then loads the HTML. The injected click
 * handler calls JavaScriptInterface, which finds the tapped src in an image list parsed from the
 * same HTML. onDestroy blanks, detaches and destroys the WebView before the base teardown.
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

abstract class BaseWebViewTextActivity<T : BasePresenter<*, *>> : BaseActivity<T>() {

    var mWebView: WebView? = null


    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    protected fun initDataView(txt: String, title: TextView?, web_view: WebView, myProgressBar: ProgressBar?) {

        mWebView = web_view
        val settings = mWebView?.settings
        settings?.javaScriptEnabled = true

        settings?.setSupportMultipleWindows(true)
        settings?.allowFileAccess = true
        settings?.builtInZoomControls = false
        settings?.pluginState = WebSettings.PluginState.ON
        settings?.blockNetworkImage = false
        settings?.domStorageEnabled = true
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                title?.text = view?.title ?: ""

                // These inject script into the loaded DOM, so they must run after the page
                // finishes; they run again on every finish.
                imgReset()
                addImageClickListener()
                setViewViewHeight(view)
            }
        }
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {

                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any lower value shows it at that progress.
                if (newProgress != 100) {
                    myProgressBar?.visibility = View.VISIBLE
                    myProgressBar?.progress = newProgress
                } else {
                    myProgressBar?.visibility = View.GONE
                }
            }
        }
        mWebView?.loadDataWithBaseURL("file:///android_asset/", "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" + txt, "text/html", "utf-8", null)


        // The list comes from the raw HTML, not the rendered DOM, so openImage finds an index only
        // when a rendered src equals one of these strings.
        val list = StringUtils.returnImageUrlsFromHtml(txt)
        // 添加点击图片放大支持
        web_view.addJavascriptInterface(JavaScriptInterface(list), "imageListener")
    }

    /**
     * 重新测量高度
     *
     * @param view
     */
    private fun setViewViewHeight(view: WebView?) {
        // Measuring with UNSPECIFIED and size 0 lets the WebView take its full content size
        // instead of a parent-imposed limit.
        val w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED)
        view?.measure(w, h)
    }

    /**
     * 监听图片点击
     */
    private fun addImageClickListener() {

        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        mWebView?.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick=function()  " + "    {  " + "        window.imageListener.openImage(this.src);  " + "    }  " + "}" + "})()")
    }

    /**
     * 适应图片大小
     */
    private fun imgReset() {
        mWebView?.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()")

    }

    private inner class JavaScriptInterface(internal var imgUris: ArrayList<String>?) {
        @JavascriptInterface
        fun openImage(img: String) {
            // Stays 0 when src is not in the list; with duplicates the last match wins, e.g. list
            // [a, b, a] and src a gives 2.
            var index = 0
            imgUris?.forEachIndexed { i, s ->
                if (img == s) {

                    index = i
                }
            }
            // With no list, the viewer gets just the tapped image, at index 0.
            BigPictureActivity.startActivity(this@BaseWebViewTextActivity, index, imgUris
                    ?: arrayListOf(img))
        }
    }

    override fun onDestroy() {
        // Loading empty content first stops the current page before history is cleared, the view
        // is removed from its parent and destroyed.
        mWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)

        mWebView?.clearHistory()
        (mWebView?.parent as? ViewGroup)?.removeView(mWebView)
        mWebView?.destroy()
        super.onDestroy()
    }
}
