/*
 * Volunteer home screen with two tabs, a sign-up activity list and a style list. Its title comes
 * from the power helper's "volunteer" module name, and its top-right button changes label with the
 * user's volunteer status. A VOLUNTEER_CHANGE bus message reapplies the label and click handling.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import kotlinx.android.synthetic.main.activity_volunteer_activities_home.*

class VolunteerActivitiesHomeActivity : AbstractBaseActivity() {
    override fun initView() {
        barToAccent()
        txt_bar_title.text = mPowerHelper.getModularName("volunteer")
        radio_ok.visibility= View.VISIBLE
        upRadioOkButton()
        initViewPager(this, view_pager, tab_layout, arrayListOf(
                FragmentInfo("志愿者报名", VolunteerActivitiesListFragment::class.java),
                FragmentInfo("志愿者风采", VolunteerStyleListFragment::class.java)
        ))
    }

    //更新加入按钮文字
    private fun upRadioOkButton() {
        // A volunteer value of 1 shows "我的志愿者" and any other value shows "加入". Both labels open
        // the same join screen.
        if (mUserHelper.volunteer==1){
            radio_ok.text="我的志愿者"
        }else{
            radio_ok.text="加入"
        }
        RxViewUtils.throttleFirstClick(
            radio_ok,
                object : RxViewUtils.RxViewOnClickListener {
                    override fun onClick(v: View?) {
                        // The join screen opens only when isLoginOrPerfection returns true for
                        // this activity.
                        if (mUserHelper.isLoginOrPerfection(this@VolunteerActivitiesHomeActivity)){
                            startActivity(this@VolunteerActivitiesHomeActivity,
                                    JoinVolunteerActivity::class.java)
                        }
                    }
                }
        )
    }




    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if (data.type == RxMessageConstants.VOLUNTEER_CHANGE) {//志愿者状态改变
            upRadioOkButton()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_volunteer_activities_home
    }
}
