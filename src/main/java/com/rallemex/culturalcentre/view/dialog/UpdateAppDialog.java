/*
 * Update dialog built on CommonDialog that shows a title, a content text and yes, no and copy
 * buttons. All three buttons send their clicks to this onClick. Copy first fires copyCallBack, and
 * every click is then passed on to CommonDialog.onClick.
 */
package com.rallemex.culturalcentre.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rallemex.culturalcentre.R;
import com.rallemex.culturalcentre.common.callback.CallBack;

import org.jetbrains.annotations.Nullable;

public class UpdateAppDialog extends CommonDialog implements View.OnClickListener {


    private String title;
    private String content;
    /**
     * Public and set directly by callers; when it is null, a copy click only reaches
     * super.onClick.
     */
    public CallBack copyCallBack;


    @Override
    public void onClick(@Nullable View v) {
        switch (v.getId()) {
            case R.id.radio_copy:
                if (copyCallBack != null) {
                    copyCallBack.back();
                }
                break;
        }
        // Runs after the switch for each click, including copy, so copyCallBack always fires
        // before the parent's handling.
        super.onClick(v);
    }

    public UpdateAppDialog(Context context, String title, String content, CallBack callBack) {

        // Content is passed to the parent and also kept here, because this onCreate sets the text
        // itself.
        super(context, content, callBack);
        this.title = title;
        this.content = content;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so this layout is the one shown; each id looked up below
        // must exist in it, or findViewById returns null and the calls that follow throw.
        setContentView(R.layout.update_app_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        TextView txtTitle = findViewById(R.id.txt_update_app);
        TextView txtContent = findViewById(R.id.txt_common_dialog);
        RadioButton radioYes = findViewById(R.id.radio_dialog_yes);
        RadioButton radioNo = findViewById(R.id.radio_dialog_no);
        View radioCopy = findViewById(R.id.radio_copy);


        txtTitle.setText(title);
        txtContent.setText(content);
        radioYes.setOnClickListener(this);
        radioNo.setOnClickListener(this);
        radioCopy.setOnClickListener(this);


    }
}
