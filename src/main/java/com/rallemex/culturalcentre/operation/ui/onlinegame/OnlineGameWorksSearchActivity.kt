/*
 * Takes a search term and returns it to the calling screen under the "DATA" extra with RESULT_OK,
 * then closes. Both the button and the keyboard's search action go through setContent, and empty
 * input shakes the field and keeps the screen open.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import kotlinx.android.synthetic.main.activity_online_game_works_search.*

class OnlineGameWorksSearchActivity : AbstractBaseActivity() {

    override fun initView() {
        barToWhite()
        //搜索
        RxViewUtils.throttleFirstClick(radio_ok) {
            setContent()
        }
        // Returns true only for the search action, so the event is consumed only then.
        txt_bar_title?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setContent()
                true
            } else {
                false
            }
        }

    }

    private fun setContent() {
        val key = txt_bar_title.text.toString()
        // The text is not trimmed, so input made only of spaces is still sent as a search term.
        if (key.isEmpty()) {
            AnimUtils.setShake(*arrayOf(txt_bar_title))
        } else {
            val intent = Intent()
            intent.putExtra("DATA", key)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    override fun setLayoutId(): Int = R.layout.activity_online_game_works_search
}
