// Stand-in for the rich-text editor library's ARE_ToolItem_ListBullet (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

/** Puts a bullet before each selected line, or takes it off again. */
public class ARE_ToolItem_ListBullet extends ARE_ToolItem {

    public ARE_ToolItem_ListBullet() {
        super("•");
    }

    @Override
    protected void apply(AREditText editor) {
        togglePrefix(editor, "• ", false);
    }
}
