/*
 * Shows a loading dialog with a message. It cannot be closed by touching outside it, and the Back
 * key can notify a callback.
 */
package com.rallemex.culturalcentre.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.rallemex.culturalcentre.R;
import com.rallemex.culturalcentre.common.callback.CallBack;

public class LoadingDialog extends Dialog {

    private String message;
    private TextView textView;
    private CallBack callBack;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingStyle);
        this.message = message;
    }

    /**
     * The text is copied into the view only in onCreate, so a call made after the dialog has been
     * created does not change what is shown.
     */
    public void setMessage(String message){
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_loading);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        textView = findViewById(R.id.txt_message);
        textView.setText(message);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (callBack != null) {
                // The callback runs on key down for Back, before any cancel or dismiss takes
                // place.
                callBack.back();
            }

        }

        // Returns false for every key, so this method never marks an event as handled.
        return false;
    }

    public void setDismissListener(CallBack back) {
        this.callBack = back;
    }
}
