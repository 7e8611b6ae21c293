// Stand-in for the rich-text editor library's ARE_ToolItem_FontColor (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.text.style.ForegroundColorSpan;

import com.chinalwb.are.AREditText;

/** Toggles red text on the selection. */
public class ARE_ToolItem_FontColor extends ARE_ToolItem {

    public ARE_ToolItem_FontColor() {
        super("颜色");
    }

    @Override
    protected void apply(AREditText editor) {
        toggleSpan(editor, ForegroundColorSpan.class, span -> true, () -> new ForegroundColorSpan(0xFFE53935));
    }
}
