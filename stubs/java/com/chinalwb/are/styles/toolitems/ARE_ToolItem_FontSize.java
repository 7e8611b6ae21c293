// Stand-in for the rich-text editor library's ARE_ToolItem_FontSize (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.text.style.RelativeSizeSpan;

import com.chinalwb.are.AREditText;

/** Toggles large text (1.5 times) on the selection. */
public class ARE_ToolItem_FontSize extends ARE_ToolItem {

    public ARE_ToolItem_FontSize() {
        super("字号");
    }

    @Override
    protected void apply(AREditText editor) {
        toggleSpan(editor, RelativeSizeSpan.class, span -> true, () -> new RelativeSizeSpan(1.5f));
    }
}
