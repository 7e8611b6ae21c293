/*
 * Helpers that show, hide, toggle or query the soft keyboard through the InputMethodManager system
 * service. Each method looks up the service itself, keeps no state, and does nothing or returns
 * false when the service is unavailable. The Activity overloads act on the activity's currently
 * focused view and return false when no view has focus.
 */
package com.rallemex.culturalcentre.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

@TargetApi(3)
public class IMEUtils {

	/**
	 * @param showFlags
	 *            e.g. InputMethodManager.SHOW_IMPLICIT or
	 *            SHOW_FORCED
	 */
	public static void toggleSoftInput(Context context, int showFlags) {
		InputMethodManager manager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (manager == null) {
			return;
		}
		// HIDE_NOT_ALWAYS lets a toggle hide a keyboard that was shown implicitly, but not one
		// opened with SHOW_FORCED.
		manager.toggleSoftInput(showFlags, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 
	 * @see InputMethodManager#SHOW_FORCED
	 */
	public static boolean showSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly. The result is false
		// when the service is missing or refuses the request.
		return imm != null
				&& imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 获取當前焦點，彈出輸入法
	 */
	public static boolean showSoftInput(Activity mActivity) {
		View tmp = mActivity.getCurrentFocus();
		if (tmp == null) {
			return false;
		}
		InputMethodManager imm = (InputMethodManager) tmp.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm != null
				&& imm.showSoftInput(tmp, InputMethodManager.SHOW_FORCED);
	}

	public static boolean hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm != null
				&& imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 获取當前焦點，隱藏輸入法
	 */
	public static boolean hideSoftInput(Activity mActivity) {
		View tmp = mActivity.getCurrentFocus();
		if (tmp == null) {
			return false;
		}
		InputMethodManager imm = (InputMethodManager) mActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The focused view is read again here for its token; it matches tmp unless focus moved in
		// between.
		return imm != null
				&& imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
				.getWindowToken(), 0);
	}

	public static boolean isActive(Context c) {
		InputMethodManager imm = (InputMethodManager) c.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// isActive() with no argument checks whether any view is active in the input method, not
		// one particular view.
		return imm != null && imm.isActive();
	}
}
