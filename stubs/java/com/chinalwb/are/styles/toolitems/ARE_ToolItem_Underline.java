// Stand-in for the rich-text editor library's ARE_ToolItem_Underline (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.text.style.UnderlineSpan;

import com.chinalwb.are.AREditText;

/** Toggles underlining on the selection. */
public class ARE_ToolItem_Underline extends ARE_ToolItem {

    public ARE_ToolItem_Underline() {
        super("U");
    }

    @Override
    protected void apply(AREditText editor) {
        toggleSpan(editor, UnderlineSpan.class, span -> true, () -> new UnderlineSpan());
    }
}
