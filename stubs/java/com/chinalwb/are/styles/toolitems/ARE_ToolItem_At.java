// Stand-in for the rich-text editor library's ARE_ToolItem_At (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolitems;

import com.chinalwb.are.AREditText;

/** Types "@" at the cursor (in place of the selection). */
public class ARE_ToolItem_At extends ARE_ToolItem {

    public ARE_ToolItem_At() {
        super("@");
    }

    @Override
    protected void apply(AREditText editor) {
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.max(0, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        editor.getText().replace(start, end, "@");
    }
}
