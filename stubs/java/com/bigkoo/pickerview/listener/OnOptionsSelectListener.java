// Stand-in for Android-PickerView 4.x's OnOptionsSelectListener: only the member this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen index of each level (0 for a level that is not shown) when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
