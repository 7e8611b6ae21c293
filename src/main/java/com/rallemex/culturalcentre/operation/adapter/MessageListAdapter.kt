/*
 * Binds one message row with its creation time, title, intro and a read or unread label. It also
 * binds an optional company line and an optional image with its submit view, each shown only when
 * its source field is non-empty.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.widget.ImageView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.MessageEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MessageListAdapter : BaseQuickAdapter<MessageEntity, BaseViewHolder>(R.layout.adapter_message) {

    override fun convert(helper: BaseViewHolder, item: MessageEntity?) {
        if (item != null) {
            // The later tv_title setter takes effect, showing title or the fixed fallback label
            // when title is null or empty. setGone(id, flag) makes the view visible when flag is
            // true and GONE otherwise. So cl_content appears only with a non-empty com_name, and
            // iv_content and tv_submit appear only with a non-empty img.
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time, item.create_time)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, item.title)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, if (!item.title.isNullOrEmpty()) item.title else "系统消息")
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_content, item.intro)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_type, if (item.is_look) "已读" else "未读")
                    .setGone(com.rallemex.culturalcentreofnanming.R.id.cl_content, !item.com_name.isNullOrEmpty())
                    .addOnClickListener(R.id.all_adapter_view)
                    .setGone(R.id.iv_content, !item.img.isNullOrEmpty())
                    .setGone(R.id.tv_submit, !item.img.isNullOrEmpty())
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_content_info, item.com_name)

            // The image load runs even when img is empty and iv_content is hidden; the URL is
            // passed through checkMidiaUrl first.
            GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl(item.img), helper.getView<ImageView>(R.id.iv_content))
        }
    }
}
