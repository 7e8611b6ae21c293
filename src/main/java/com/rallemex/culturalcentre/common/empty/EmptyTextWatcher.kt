package com.rallemex.culturalcentre.common.empty

import android.text.Editable
import android.text.TextWatcher

/**
 * Open base whose callbacks do nothing, so a watcher overrides only the ones it needs.
 */
open class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
