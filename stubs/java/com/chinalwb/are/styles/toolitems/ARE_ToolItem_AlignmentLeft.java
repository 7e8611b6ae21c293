// Stand-in for the rich-text editor library's ARE_ToolItem_AlignmentLeft (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;

import com.chinalwb.are.AREditText;

/** Aligns the selected paragraphs to the start. */
public class ARE_ToolItem_AlignmentLeft extends ARE_ToolItem {

    public ARE_ToolItem_AlignmentLeft() {
        super("左");
    }

    @Override
    protected void apply(AREditText editor) {
        align(editor, Layout.Alignment.ALIGN_NORMAL);
    }
}
