// Stand-in for the rich-text editor library's tool items (com.chinalwb.are): the common base of the ARE_ToolItem_* classes this app creates.
package com.chinalwb.are.styles.toolitems;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault;

/**
 * One toolbar button. A click applies the item's style to the selection of the toolbar's editor.
 * Helpers: toggle a character style over the selection, set the alignment of the selected
 * paragraphs, and toggle a prefix on each selected line.
 */
public abstract class ARE_ToolItem {

    interface SpanMatcher<S> {
        boolean matches(S span);
    }

    interface SpanFactory {
        Object create();
    }

    private final String label;
    private ARE_ToolbarDefault toolbar;

    protected ARE_ToolItem(String label) {
        this.label = label;
    }

    /** Called by ARE_ToolbarDefault.addToolbarItem. */
    public void setToolbar(ARE_ToolbarDefault toolbar) {
        this.toolbar = toolbar;
    }

    /** The button shown in the toolbar. */
    public View getView(Context context) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        button.setPadding(padding, 0, padding, 0);
        button.setClickable(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AREditText editor = toolbar != null ? toolbar.getEditText() : null;
                if (editor != null) {
                    apply(editor);
                }
            }
        });
        return button;
    }

    protected abstract void apply(AREditText editor);

    /**
     * Removes the style from the selection when part of it already has the style, otherwise adds
     * it to the whole selection. An empty selection is left alone.
     */
    static <S> void toggleSpan(AREditText editor, Class<S> type, SpanMatcher<S> matcher, SpanFactory factory) {
        Editable text = editor.getText();
        int start = Math.min(editor.getSelectionStart(), editor.getSelectionEnd());
        int end = Math.max(editor.getSelectionStart(), editor.getSelectionEnd());
        if (start < 0 || start == end) {
            return;
        }
        boolean found = false;
        for (S span : text.getSpans(start, end, type)) {
            if (!matcher.matches(span)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            found = true;
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(factory.create(), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(factory.create(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (!found) {
            text.setSpan(factory.create(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Gives the paragraphs touched by the selection the alignment, replacing their old one. */
    static void align(AREditText editor, android.text.Layout.Alignment alignment) {
        Editable text = editor.getText();
        int[] bounds = paragraphBounds(editor);
        for (AlignmentSpan span : text.getSpans(bounds[0], bounds[1], AlignmentSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanStart >= bounds[0] && spanEnd <= bounds[1]) {
                text.removeSpan(span);
            }
        }
        if (bounds[0] < bounds[1]) {
            text.setSpan(new AlignmentSpan.Standard(alignment), bounds[0], bounds[1], Spanned.SPAN_PARAGRAPH);
        }
    }

    /** Puts the prefix before each selected line (numbered when numbered), or takes it off again. */
    static void togglePrefix(AREditText editor, String bullet, boolean numbered) {
        Editable text = editor.getText();
        int[] bounds = paragraphBounds(editor);
        java.util.List<Integer> lineStarts = new java.util.ArrayList<>();
        int lineStart = bounds[0];
        while (true) {
            lineStarts.add(lineStart);
            int newline = text.toString().indexOf('\n', lineStart);
            if (newline < 0 || newline + 1 >= bounds[1]) {
                break;
            }
            lineStart = newline + 1;
        }
        boolean remove = lineStarts.size() > 0 && startsWithPrefix(text, lineStarts.get(0), bullet, numbered, 1) > 0;
        for (int i = lineStarts.size() - 1; i >= 0; i--) {
            int at = lineStarts.get(i);
            if (remove) {
                int length = startsWithPrefix(text, at, bullet, numbered, i + 1);
                if (length > 0) {
                    text.delete(at, at + length);
                }
            } else {
                text.insert(at, numbered ? (i + 1) + ". " : bullet);
            }
        }
    }

    private static int startsWithPrefix(Editable text, int at, String bullet, boolean numbered, int number) {
        String prefix = numbered ? number + ". " : bullet;
        String rest = text.subSequence(at, text.length()).toString();
        return rest.startsWith(prefix) ? prefix.length() : 0;
    }

    /** Start of the first and end (after its newline) of the last paragraph touched by the selection. */
    private static int[] paragraphBounds(AREditText editor) {
        String text = editor.getText().toString();
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.max(0, Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        int paragraphStart = start == 0 ? 0 : text.lastIndexOf('\n', start - 1) + 1;
        int newline = text.indexOf('\n', end > start ? end - 1 : end);
        int paragraphEnd = newline < 0 ? text.length() : newline + 1;
        return new int[]{paragraphStart, paragraphEnd};
    }
}
