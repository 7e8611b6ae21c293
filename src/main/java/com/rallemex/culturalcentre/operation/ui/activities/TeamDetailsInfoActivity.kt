/*
 * Shows the current user's team profile and lets them edit, dissolve or leave the team. refresh
 * asks the presenter for the details, and groupDetail fills the views, caches the bean in data and
 * picks the button labels from is_group. The delete button confirms first, then calls
 * groupUserQuit with mode 1 or 2. The groupUserQuit callback then closes the page, asks a second
 * confirmation on code 204, or shows an error. A RESULT_OK return from the edit screen reloads the
 * data and passes RESULT_OK back to this page's caller.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamInfoBean
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.TeamDetailsInfoPresenter
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_team_details_info.*

/**
 * Description:团队资料页面
 */
class TeamDetailsInfoActivity : BaseActivity<TeamDetailsInfoPresenter>(), ViewInterface.TeamDetailsInfoActivityView {

    // Stays null until groupDetail succeeds; both click handlers read it, so taps before loading
    // do nothing.
    var data: TeamInfoBean.DataBean? = null

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_team_details_info
    }

    // Views are filled only when checkData accepts the response and data is non-null; otherwise
    // the previous contents stay.
    override fun groupDetail(t: TeamInfoBean) {
        if (checkData(t, true)) {
            t.data?.let {
                data = it
                tv_content.text = it.name
                tv_create_time.text = it.create_time
                tv_team_number.text = it.number
                tv_user_name.text = it.username
                tv_sex.text = it.sex
                tv_txt_telephone.text = it.account
                // A null is_group falls to the leave label, yet the delete handler acts only on an
                // explicit true or false, so such a tap shows no dialog.
                if (it.is_group == true) {
                    radio_ok.text = "修改"
                    // Only this branch makes the edit button visible; otherwise it keeps its
                    // layout visibility.
                    radio_ok.visibility = View.VISIBLE
                    tv_delete.text = "解散团队"
                } else {
                    tv_delete.text = "退出团队"
                }
            }
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // Code 0 is the case passed to showFailText as its flag.
        showFailText(null, e, code == 0)
    }

    override fun refresh() {
        super.refresh()
        // Details are requested by the current user's id, not by a team id.
        mPresenter.groupDetail(mUserHelper.userId)
    }

    override fun groupUserQuit(t: CommonData) {
        when {
            t.code == 200 -> {
                RxToast.success(t.msg?:"操作成功")
                // Notifies RxBus subscribers that a team was removed or left before this page
                // closes.
                RxBus.getDefault().post(RxMessageObject(RxMessageConstants.TEAM_CREATE_OR_DELETE, false))
                finish()
            }
            // 204: the team still has activities with open registration
            t.code == 204 -> CommonDialog(this, "检测到团队有正在报名的活动，确定要解散吗？", object : CallBack {
                override fun back() {
                    // Runs only after the user confirms a second time on code 204.
                    mPresenter.groupMandatoryQuit(mUserHelper.userId)
                }
            }).show()
            else -> RxToast.error(t.msg?:"操作失败")
        }
    }

    override fun init() {
        barToWhite()
        txt_bar_title.text = "团队资料"
        setKongClick()
        refresh()
        RxViewUtils.throttleFirstClick(radio_ok, RxViewUtils.RxViewOnClickListener {
            data?.let {
                // Request code 0 is the one onActivityResult checks to reload after an edit.
                startActivity(this, CreateOrChangeTeamActivity::class.java, arrayOf("id", "teamname"),
                        arrayOf(it.id.toString(), data?.name?:""), 0)
            }
        })
        RxViewUtils.throttleFirstClick(tv_delete, RxViewUtils.RxViewOnClickListener {
            if(data?.is_group == true){
                CommonDialog(this, "你确定要解散团队吗？该操作不可恢复", object : CallBack {
                    override fun back() {
                        // The same user id fills both id arguments; mode 1 dissolves here, while
                        // mode 2 below leaves.
                        mPresenter.groupUserQuit(mUserHelper.userId, mUserHelper.userId, 1)
                    }
                }).show()
            }else if(data?.is_group == false){
                CommonDialog(this, "你确定要退出团队吗？该操作不可恢复", object : CallBack {
                    override fun back() {
                        mPresenter.groupUserQuit(mUserHelper.userId, mUserHelper.userId, 2)
                    }
                }).show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled edit leaves the page unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            refresh()
        }
    }
}
