// Stand-in for the rich-text editor library's ARE_ToolItem_Bold (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.chinalwb.are.AREditText;

/** Toggles bold on the selection. */
public class ARE_ToolItem_Bold extends ARE_ToolItem {

    public ARE_ToolItem_Bold() {
        super("B");
    }

    @Override
    protected void apply(AREditText editor) {
        toggleSpan(editor, StyleSpan.class, span -> span.getStyle() == Typeface.BOLD, () -> new StyleSpan(Typeface.BOLD));
    }
}
