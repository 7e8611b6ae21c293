/*
 * Shows the notice details of a contest from the entity that the details activity placed in the
 * fragment arguments under ViewPagerAdapter.KEY. The organiser fields fall back to a placeholder
 * label when they are null. The two periods are shown as start~end text, and the phone number is
 * set directly. Three WebViews show the rule, original and promise text, each replaced by a
 * placeholder when null. If the argument is absent, the view is left untouched.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.webkit.WebView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractWebViewTextFragment
import com.rallemex.culturalcentre.bean.OnlineGameEntity
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter

class OnlineGameDetailsInfoFragment : AbstractWebViewTextFragment() {
    var data: OnlineGameEntity?=null
    override fun initView() {
        data=arguments?.getParcelable(ViewPagerAdapter.KEY)
        data?.let {
            // view!! requires initView to run after the fragment's view exists, or it throws.
            view!!.findViewById<TextView>(R.id.tv_author).text=it.host_handle ?:"暂无"
            view!!.findViewById<TextView>(R.id.tv_unit).text=it.bear_handle ?:"暂无"
            view!!.findViewById<TextView>(R.id.contribute_time).text="${it.con_start_time}~${it.con_end_time}"
            view!!.findViewById<TextView>(R.id.voting_time).text="${it.vote_start_time}~${it.vote_end_time}"
            view!!.findViewById<TextView>(R.id.tv_telephone).text=it.tel

            // The rule text goes into web_view_3, original into web_view_1 and promise into
            // web_view_2, so the view ids do not follow the call order.
            initDataView(it.rule_content ?:"暂无内容",null,view!!.findViewById<WebView>(R.id.web_view_3),null)
            initDataView(it.original ?:"暂无内容",null,view!!.findViewById<WebView>(R.id.web_view_1),null)
            initDataView(it.promise ?:"暂无内容",null,view!!.findViewById<WebView>(R.id.web_view_2),null)
        }
    }

    override fun setLayoutId(): Int =R.layout.fragment_online_game_details_info

}
