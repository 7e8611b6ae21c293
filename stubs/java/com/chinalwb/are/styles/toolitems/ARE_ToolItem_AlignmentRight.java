// Stand-in for the rich-text editor library's ARE_ToolItem_AlignmentRight (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;

import com.chinalwb.are.AREditText;

/** Aligns the selected paragraphs to the end. */
public class ARE_ToolItem_AlignmentRight extends ARE_ToolItem {

    public ARE_ToolItem_AlignmentRight() {
        super("右");
    }

    @Override
    protected void apply(AREditText editor) {
        align(editor, Layout.Alignment.ALIGN_OPPOSITE);
    }
}
