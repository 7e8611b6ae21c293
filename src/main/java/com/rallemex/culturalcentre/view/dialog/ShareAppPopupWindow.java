/*
 * Share popup shown at the bottom of the activity window. The layout is inflated here, and four
 * views are wired to one click handler. Two of them report a fixed index to the listener, and a
 * click on any of the four closes the popup.
 */
package com.rallemex.culturalcentre.view.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.rallemex.culturalcentre.R;
import com.rallemex.culturalcentre.utils.RxViewUtils;
import com.rallemex.culturalcentre.view.popwindow.BasePopupWindow;

public class ShareAppPopupWindow extends BasePopupWindow {

    private Activity mActivity;
    /**
     * Can be null; clicks are then just dismissed without notifying anyone.
     */
    private OnClickPopupWindow mOnClickListener;

    public ShareAppPopupWindow(Activity activity) {
        super(activity, true, true, true, false, android.R.style.Animation_InputMethod);
        mActivity = activity;
    }

    @Override
    protected View getPopupContentView(Activity activity) {
        View view = mInflater.inflate(R.layout.view_share_app_popup, null);
        // Routes clicks on these four ids to onViewClicked through RxViewUtils.throttleFirstClick.
        RxViewUtils.throttleFirstClick(view, this::onViewClicked, new int[]{R.id.rb_weixin, R.id.rb_friends, R.id.rb_wb, R.id.txt_cancel});
        return view;

    }

    public interface OnClickPopupWindow {
        void onClickItemListener(int position);
    }

    public void setOnClickListener(OnClickPopupWindow onClickListener) {
        mOnClickListener = onClickListener;
    }

    private void onViewClicked(View view) {
        // Only rb_weixin (index 1) and rb_friends (index 2) reach the listener; the other two ids
        // go straight to dismiss.
        switch (view.getId()) {
            case R.id.rb_weixin: {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickItemListener(1);
                }
            }
            break;
            case R.id.rb_friends: {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickItemListener(2);
                }
            }
            break;
        }
        dismiss();
    }

    public void show() {
        // Returns early if already shown, so repeated calls never stack a second showAtLocation.
        if (isShowing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

}
