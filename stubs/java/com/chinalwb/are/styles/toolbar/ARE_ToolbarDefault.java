// Stand-in for the rich-text editor library's ARE_ToolbarDefault (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are.styles.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem;

/** A horizontally scrolling row of tool buttons, one per added tool item. */
public class ARE_ToolbarDefault extends HorizontalScrollView {

    private final LinearLayout row;
    private AREditText editText;

    public ARE_ToolbarDefault(Context context) {
        this(context, null);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARE_ToolbarDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolbarItem(ARE_ToolItem toolItem) {
        toolItem.setToolbar(this);
        row.addView(toolItem.getView(getContext()), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** Called by AREditText.setToolbar: the editor the tool items act on. */
    public void setEditText(AREditText editText) {
        this.editText = editText;
    }

    public AREditText getEditText() {
        return editText;
    }
}
