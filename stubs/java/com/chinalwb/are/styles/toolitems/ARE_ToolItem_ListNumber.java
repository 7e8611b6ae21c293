// Stand-in for the rich-text editor library's ARE_ToolItem_ListNumber (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

/** Numbers the selected lines ("1. ", "2. " ...), or takes the numbers off again. */
public class ARE_ToolItem_ListNumber extends ARE_ToolItem {

    public ARE_ToolItem_ListNumber() {
        super("1.");
    }

    @Override
    protected void apply(AREditText editor) {
        togglePrefix(editor, null, true);
    }
}
