/*
 * Shows one venue as a page: it reads a BranchDetailsEntity from the fragment arguments, fills the
 * title, address, type label and image, and makes the whole card open the venue details screen.
 * Nothing is bound when the arguments lack the entity.
 */
package com.rallemex.culturalcentre.operation.ui.venues

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseFragment
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.rallemex.culturalcentre.utils.Glide.GlideRoundedCornersTransform
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter

class VenuesInfoFragment : AbstractBaseFragment() {
    /**
     * Stays null when there are no arguments or nothing is stored under ViewPagerAdapter.KEY.
     */
    var data : BranchDetailsEntity? = null

    override fun initView() {
        val args: Bundle? = arguments
        data = args?.getParcelable(ViewPagerAdapter.KEY)
        data?.let {
            // The view!! calls need initView to run after the fragment's view exists, or they
            // throw.
            view!!.findViewById<TextView>(R.id.tv_title).text = it.name
            view!!.findViewById<TextView>(R.id.tv_address).text = it.address
            // Head venue vs. branch venue label
            if(it.is_head){
                // The head flag picks the label text and its background icon together.
                view!!.findViewById<TextView>(R.id.tv_type_name).text = "总馆"
                view!!.findViewById<TextView>(R.id.tv_type_name).setBackgroundResource(R.mipmap.icon_all_venues)
            } else {
                view!!.findViewById<TextView>(R.id.tv_type_name).text = "分馆"
                view!!.findViewById<TextView>(R.id.tv_type_name).setBackgroundResource(R.mipmap.icon_venues)
            }
            // The image URL goes through StringUtils.checkMidiaUrl before loading, with the BOTTOM
            // corner type.
            GlideUtils.loadImageCircleCropRectangle(activity, StringUtils.checkMidiaUrl(it.img),view!!.findViewById<ImageView>(R.id.image_view),
                GlideRoundedCornersTransform.CornerType.BOTTOM)
            // The whole layout is the click target, passed through throttleFirstClick; the click
            // sends the venue id as a string under the "LIBID" key.
            RxViewUtils.throttleFirstClick(view!!.findViewById<ConstraintLayout>(R.id.all_view), RxViewUtils.RxViewOnClickListener { _ ->
                startActivity(activity,VenuesDetailsWebViewTextActivity::class.java, arrayOf("LIBID"),arrayOf(it.id.toString()))
            })
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_venuse
    }
}
