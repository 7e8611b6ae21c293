package com.rallemex.culturalcentre.operation.ui.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallemex.culturalcentre.bean.PushMessageEntity;
import com.rallemex.culturalcentre.rx.RxBus;
import com.rallemex.culturalcentre.rx.RxMessageConstants;

import cn.jpush.android.api.JPushInterface;

/**
 * Receives the push SDK's broadcasts: a tapped notification opens its target (the extras carry a
 * PushMessageEntity: type and node, as MessageToUtils reads them); a custom message is the
 * server's notice that the account logged in elsewhere, which MainActivity handles as a logout.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(extra)) {
                PushMessageEntity entity = new Gson().fromJson(extra, PushMessageEntity.class);
                MessageToUtils.startActivity(context, entity.getType(), entity.getNode());
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            RxBus.getDefault().post(RxMessageConstants.LOGIN_AGAIN);
        }
    }
}
