// Stand-in for the rich-text editor library's ARE_ToolItem_AlignmentCenter (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import android.text.Layout;

import com.chinalwb.are.AREditText;

/** Centres the selected paragraphs. */
public class ARE_ToolItem_AlignmentCenter extends ARE_ToolItem {

    public ARE_ToolItem_AlignmentCenter() {
        super("中");
    }

    @Override
    protected void apply(AREditText editor) {
        align(editor, Layout.Alignment.ALIGN_CENTER);
    }
}
