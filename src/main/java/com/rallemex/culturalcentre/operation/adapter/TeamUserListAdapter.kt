/*
 * Binds team members to rows with a circular avatar, name and account. A letter header shows above
 * the first member of each first_letter group. Long presses on a row are registered for the owner
 * to handle.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.widget.ImageView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.UserBeanEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *团队成员列表
 */
class TeamUserListAdapter : BaseQuickAdapter<UserBeanEntity, BaseViewHolder>(R.layout.adapter_team_user_list) {
    override fun convert(helper: BaseViewHolder, item: UserBeanEntity?) {
        if (item != null) {
            GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(item.head_img), helper.getView<ImageView>(R.id.user_head))
            helper.setText(R.id.tv_user_name,item.username)
                    .setText(R.id.tv_telephone,item.account)
                    .setText(R.id.tv_letter,item.first_letter)
                    .setGone(R.id.tv_letter,helper.layoutPosition==0||data[helper.layoutPosition].first_letter!=data[helper.layoutPosition-1].first_letter)
                    .addOnLongClickListener(R.id.all_adapter_view)
        }
    }

}
