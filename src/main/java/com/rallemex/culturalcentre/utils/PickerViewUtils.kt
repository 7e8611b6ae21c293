/*
 * Builds option pickers attached to the activity's decor view. Each has the first option
 * preselected, 18-size text, the accent colour for dividers and a fixed cancel label. One overload
 * fills a single list and the other fills three linked lists. Both return the picker without
 * showing it, so the caller shows it, and the listener receives the chosen positions.
 */
package com.rallemex.culturalcentre.utils

import android.app.Activity
import android.view.ViewGroup

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.rallemex.culturalcentre.R

object PickerViewUtils {

    /**
     * View的构建方式
     */
    fun createOptionsPickerView(
        activity: Activity,
        arrayList: ArrayList<String>,
        listener: OnOptionsSelectListener
    ): OptionsPickerView<String> {
        val pvOptions = OptionsPickerBuilder(activity, listener)
            .setSelectOptions(0)
            .setContentTextSize(18)
            .setDividerColor(activity.resources.getColor(R.color.colorAccent))
            .setCancelText("取消")
            .setDecorView(activity.window?.decorView as ViewGroup).build<String>()
        pvOptions.setPicker(arrayList)
        return pvOptions
    }

    /**
     * View的构建方式
     */
    fun createOptionsPickerView(
        activity: Activity,
        arrayList: ArrayList<String>,
        arrayList2: ArrayList<ArrayList<String>>,
        arrayList3: ArrayList<ArrayList<ArrayList<String>>>,
        listener: OnOptionsSelectListener
    ): OptionsPickerView<String> {
        val pvOptions = OptionsPickerBuilder(activity, listener)
            .setSelectOptions(0, 0, 0)
            .setContentTextSize(18)
            .setDividerColor(activity.resources.getColor(R.color.colorAccent))
            .setCancelText("取消")
            .setDecorView(activity.window?.decorView as ViewGroup).build<String>()
        // arrayList2[i] holds the second-level entries under arrayList[i], and arrayList3[i][j]
        // holds the third-level entries under arrayList2[i][j], so the outer sizes must line up.
        pvOptions.setPicker(arrayList, arrayList2, arrayList3)
        return pvOptions
    }
}
