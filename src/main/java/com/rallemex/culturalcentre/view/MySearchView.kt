/*
 * A search bar that inflates its layout into itself, takes an optional background and hint from
 * XML attributes, and passes the typed text to callBack when the keyboard's search action or the
 * delete button is used. The callback gets the raw text, while getText returns it with leading and
 * trailing whitespace removed. Only the constructors that take attributes run init, so with the
 * others txtView stays null and setText cannot be used.
 */
package com.rallemex.culturalcentre.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.utils.IMEUtils
import com.zhy.autolayout.AutoRelativeLayout

/**
 * 类的描述:
 * 1.自定义的SearchView
 * 2.设置searchView背景
 */
class MySearchView : AutoRelativeLayout {
    var txtView: EditText? = null
        private set//文本
    var callBack: CallBackAny? = null//回调

    /**
     * Trims both ends by hand: it moves startIndex forward past whitespace, then moves endIndex
     * back past whitespace, e.g. "  ab " gives start 2, end 3 and returns "ab".
     */
    fun getText(): String {
        val s = txtView?.text.toString()
        var startIndex = 0 //去掉字符串开头的多余空格
        var endIndex = s.length - 1 //去除字符串结尾的多余空格
        var isCode = false
        while (startIndex <= endIndex) {
            //先检查开头的字符，遇到非空白字符后再检查结尾的字符
            val index = if (isCode == false) startIndex else endIndex
            // Any char up to the space code counts as blank, so control characters such as tabs
            // and newlines are trimmed too.
            val match = s[index] <= ' '
            if (isCode == false) {
                if (match ==false) {
                    isCode = true
                } else {
                    startIndex += 1
                }
            } else {
                if (match ==false) {
                    break
                } else {
                    endIndex -= 1
                }
            }
        }
        // For all-blank text startIndex passes endIndex, e.g. "  " ends at start 2, end 1, giving
        // an empty result; empty input skips the loop and yields "" as well.
        return s.subSequence(startIndex, endIndex + 1).toString() //截取去除首尾空白后的部分
    }

    fun setText(text: String) {
        txtView!!.setText(text)
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    private fun init(context: Context, attrs: AttributeSet, defStyle: Int) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.search_view, this, true)
        val arr = context.obtainStyledAttributes(attrs, R.styleable.MySearchView)
        // Index 0 of the MySearchView styleable is the background; -1 marks it unset, and the
        // layout's own background is then kept.
        val backgroundResource = arr.getResourceId(0, -1)
        val rlSearch = inflate.findViewById<View>(R.id.rl_search)
        if (backgroundResource != -1) {
            rlSearch.setBackgroundResource(backgroundResource)
        }
        // Index 1 is the hint; it is applied only when non-empty.
        val txtHint = arr.getString(1)
        arr.recycle()
        txtView = inflate.findViewById(com.rallemex.culturalcentreofnanming.R.id.edit_search)
        if (!TextUtils.isEmpty(txtHint) && txtView != null) {
            txtView!!.hint = txtHint
        }
        // Closes the keyboard and reports the current untrimmed text.
        inflate.findViewById<View>(R.id.delete).setOnClickListener {
            //隐藏键盘,并回调当前文本
            IMEUtils.hideSoftInput(txtView)
            callBack?.back(txtView?.text.toString())
        }
        setOnSearchClick()
    }
    //搜索方法,通过软键盘的搜索键实现搜索功能
    private fun setOnSearchClick() {
        if (txtView != null) {
            (txtView as EditText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Only the search action is consumed; other actions return false so the
                    // default editor handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (callBack != null) {
                            callBack!!.back(txtView?.text.toString())
                        }
                        IMEUtils.hideSoftInput(txtView)
                        return true
                    }
                    return false
                }
            })
        }
    }
}
