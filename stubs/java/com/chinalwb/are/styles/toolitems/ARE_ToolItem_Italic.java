// Stand-in for the rich-text editor library's ARE_ToolItem_Italic (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.chinalwb.are.AREditText;

/** Toggles italics on the selection. */
public class ARE_ToolItem_Italic extends ARE_ToolItem {

    public ARE_ToolItem_Italic() {
        super("I");
    }

    @Override
    protected void apply(AREditText editor) {
        toggleSpan(editor, StyleSpan.class, span -> span.getStyle() == Typeface.ITALIC, () -> new StyleSpan(Typeface.ITALIC));
    }
}
