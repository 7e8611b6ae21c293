// Stand-in for Android-PickerView 4.x's OptionsPickerView: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * A bottom panel over a dimmed screen with up to three linked wheels (NumberPickers): the second
 * level lists the children of the first level's choice, the third those of the second. "Confirm"
 * reports the chosen indexes to the listener and closes; "cancel" or a tap outside just closes.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int contentTextSize;
    private final int dividerColor;
    private final String cancelText;
    private final ViewGroup decorView;
    private int option1;
    private int option2;
    private int option3;

    private List<T> items1 = Collections.emptyList();
    private List<? extends List<T>> items2;
    private List<? extends List<? extends List<T>>> items3;

    private FrameLayout overlay;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int option1, int option2,
                             int option3, int contentTextSize, int dividerColor, String cancelText,
                             ViewGroup decorView) {
        this.context = context;
        this.listener = listener;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.contentTextSize = contentTextSize;
        this.dividerColor = dividerColor;
        this.cancelText = cancelText;
        this.decorView = decorView;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked levels: options2Items.get(i) lists the children of options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        items1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        if (overlay != null) {
            return;
        }
        ViewGroup parent = decorView;
        if (parent == null) {
            Activity activity = findActivity(context);
            if (activity == null) {
                throw new IllegalStateException("OptionsPickerView needs a decor view or an Activity context");
            }
            parent = (ViewGroup) activity.getWindow().getDecorView();
        }
        overlay = buildOverlay();
        parent.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * In this stub dismiss is private, so only the cancel button, the confirm button or a tap on
     * the dimmed area closes the picker. In the library dismiss is public, and callers can also
     * close the picker from code.
     */
    private void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    private FrameLayout buildOverlay() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(44)));
        TextView cancel = headerButton(cancelText, Gravity.START | Gravity.CENTER_VERTICAL);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = headerButton("确定", Gravity.END | Gravity.CENTER_VERTICAL);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(v);
            }
        });
        header.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        header.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        panel.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(1)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        wheel1 = newWheel(wheels);
        wheel2 = items2 != null ? newWheel(wheels) : null;
        wheel3 = items2 != null && items3 != null ? newWheel(wheels) : null;

        fill(wheel1, items1, option1);
        if (wheel1 != null) {
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillLevel2(0);
                    fillLevel3(0);
                }
            });
        }
        if (wheel2 != null) {
            fillLevel2(option2);
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillLevel3(0);
                }
            });
        }
        if (wheel3 != null) {
            fillLevel3(option3);
        }
        return root;
    }

    private void confirm(View v) {
        option1 = value(wheel1);
        option2 = value(wheel2);
        option3 = value(wheel3);
        dismiss();
        if (listener != null) {
            listener.onOptionsSelect(option1, option2, option3, v);
        }
    }

    private void fillLevel2(int selected) {
        if (wheel2 == null) {
            return;
        }
        fill(wheel2, childAt(items2, value(wheel1)), selected);
    }

    private void fillLevel3(int selected) {
        if (wheel3 == null) {
            return;
        }
        List<? extends List<T>> byLevel2 = childAt(items3, value(wheel1));
        fill(wheel3, childAt(byLevel2, value(wheel2)), selected);
    }

    private static <E> E childAt(List<? extends E> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private static int value(NumberPicker wheel) {
        return wheel == null || wheel.getVisibility() != View.VISIBLE ? 0 : wheel.getValue();
    }

    private void fill(NumberPicker wheel, List<?> items, int selected) {
        wheel.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.INVISIBLE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item == null ? "" : item.toString();
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        wheel.setVisibility(View.VISIBLE);
    }

    private NumberPicker newWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 this stub ignores the content text size, because NumberPicker.setTextSize
        // only exists from API 29, so the wheels keep the platform's default size there. The
        // library draws its own wheels and applies the size on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView headerButton(String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(gravity);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF057DFF);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
