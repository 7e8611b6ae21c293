// Stand-in for the rich-text editor library's AREditText (com.chinalwb.are): only the members this app calls.
package com.chinalwb.are;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

/**
 * An EditText whose styled text goes in and out as HTML (android.text.Html). The toolbar given to
 * setToolbar applies its styles to this editor's selection.
 */
public class AREditText extends EditText {

    public AREditText(Context context) {
        super(context);
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AREditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToolbar(ARE_ToolbarDefault toolbar) {
        toolbar.setEditText(this);
    }

    /** Replaces the content with the given HTML; null or empty clears it. */
    @SuppressWarnings("deprecation")
    public void fromHtml(String html) {
        if (html == null || html.isEmpty()) {
            setText("");
            return;
        }
        Spanned spanned = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(html);
        // Html ends the last paragraph with a newline, which getHtml would hand back as one more line.
        int end = spanned.length();
        while (end > 0 && spanned.charAt(end - 1) == '\n') {
            end--;
        }
        setText(spanned.subSequence(0, end));
        setSelection(getText().length());
    }

    /** The content as HTML, one paragraph per line; "" when empty. */
    @SuppressWarnings("deprecation")
    public String getHtml() {
        if (getText().length() == 0) {
            return "";
        }
        return Build.VERSION.SDK_INT >= 24
                ? Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                : Html.toHtml(getText());
    }
}
