/*
 * Base for popup windows that dim the hosting activity's window while shown. Constructors chain
 * down to the six-argument one, which can build the content at once, then makes the popup
 * focusable and closable by an outside touch, with the given animation style. Subclasses supply
 * the content through getPopupContentView. Both show methods apply the stored alpha after showing,
 * and dismiss restores full opacity and clears the dim flag.
 */
package com.rallemex.culturalcentre.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

/**
 *  PopuWindow的基类
 */
public abstract class BasePopupWindow extends PopupWindow {
    /**
     * Alpha given to the activity window while the popup is shown, on a 0.0 to 1.0 scale.
     */
    protected static final float DEFAULT_ALPHA = 0.6f;
    protected LayoutInflater mInflater;
    protected Activity mActivity;
    private float alpha = DEFAULT_ALPHA;
    /**
     * When false, backgroundAlpha returns at once, so showing and dismissing leave the window
     * alpha unchanged.
     */
    private final boolean isShowBackAlpha;

    public BasePopupWindow(Activity activity, boolean isOpenAnim, boolean isShowBackAlpha,
                           boolean isFullWidth, boolean isFullHeight) {
        this(activity, isOpenAnim, isShowBackAlpha, isFullWidth, isFullHeight, android.R.style.Animation_InputMethod);
    }

    public BasePopupWindow(Activity activity, boolean isOpenAnim, boolean isShowBackAlpha,
                           boolean isFullWidth, boolean isFullHeight, int animResId) {
        super(activity);
        mActivity = activity;
        this.isShowBackAlpha = isShowBackAlpha;
        mInflater = LayoutInflater.from(activity);
        // This runs during construction, before subclass field initializers, so
        // getPopupContentView can rely only on its activity argument; when isOpenAnim is false no
        // content view is set here.
        if (isOpenAnim)
            inflate(isFullWidth, isFullHeight);
        setFocusable(true);// 设置PopupWindow可获得焦点
        // An outside touch closes the popup; older Android versions need a non-null background for
        // that.
        setBackgroundDrawable(new BitmapDrawable());// 设置PopupWindow的背景
        setOutsideTouchable(true);
        // 设置PopupWindow的动画
        setAnimationStyle(animResId);
    }

    public BasePopupWindow(Activity activity, boolean isFullWidth, boolean isFullHeight) {
        this(activity, true, true, isFullWidth, isFullHeight);
    }

    public BasePopupWindow(Activity activity) {
        // Defaults: content built at once, dimmed background, full width, measured height.
        this(activity, true, true, true, false);
    }

    protected abstract View getPopupContentView(Activity activity);

    /**
     * 设置背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        if (!isShowBackAlpha)
            return;
        // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added on each
        // call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        backgroundAlpha(mActivity, alpha);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(mActivity, alpha);
    }

    protected void inflaterContentView(Activity activity, boolean isFullWidth, boolean isFullHeight) {

        View contentView = getPopupContentView(activity);

        setContentView(contentView);
        // Measuring with UNSPECIFIED lets the content report its natural size, which is used for
        // any dimension not set to fill the parent.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 获取布局真实的宽高值
        int measuredWidth = contentView.getMeasuredWidth(); // 宽
        int measuredHeight = contentView.getMeasuredHeight(); // 高

        if (isFullWidth) {
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            setWidth(measuredWidth);
        }
        if (isFullHeight) {
            setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            setHeight(measuredHeight);
        }
    }

    protected void inflate(boolean fw, boolean fh) {
        inflaterContentView(mActivity, fw, fh);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Full opacity comes back first; if isShowBackAlpha is false that call does nothing, but
        // the dim flag is still cleared.
        backgroundAlpha(mActivity, 1f);
        mActivity.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
