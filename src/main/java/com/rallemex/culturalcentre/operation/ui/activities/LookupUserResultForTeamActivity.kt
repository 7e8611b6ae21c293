/*
 * Searches for a user by the content string passed in the intent, shows the match and, once the
 * user confirms in a dialog, sends a group invitation for that match. init starts the search
 * through the presenter. groupSearchUser fills the name and account views and stores other_token.
 * The confirm dialog sends groupInvitation with the current user's id and that token. An accepted
 * invitation returns RESULT_OK and finishes, and errors arrive through fail.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamSearchUserBean
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.LookupUserForTeamPresenter
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog

/**
 * Description: 查询用户结果
 */
class LookupUserResultForTeamActivity : BaseActivity<LookupUserForTeamPresenter>(), ViewInterface.LookupUserResultForTeamActivityView {

    //token
    var other_token: String? = null

    companion object {
        const val CONTENT = "content"
    }

    override fun setLayoutId(): Int = R.layout.activity_lookup_user_result_for_team

    override fun init() {
        barToWhite()
        findViewById<RadioButton>(R.id.radio_ok).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.radio_ok).text = "确认"

        findViewById<TextView>(R.id.txt_bar_title).text = "添加新成员"

        // A missing extra becomes an empty string, so the search request is still sent.
        mPresenter.groupSearchUser(intent.getStringExtra(CONTENT) ?: "")

        //点击
        RxViewUtils.throttleFirstClick(findViewById<RadioButton>(R.id.radio_ok), RxViewUtils.RxViewOnClickListener {
            CommonDialog(this@LookupUserResultForTeamActivity, "你确定要添加成员吗？", object : CallBack {
                override fun back() {
                    // other_token stays null until a search response with data arrives. Confirming
                    // before then, or after a search that returned no data, sends nothing.
                    other_token?.let { token ->
                        mPresenter.groupInvitation(mUserHelper.userId, token)
                    }
                }
            }).show()
        })

    }

    override fun groupInvitation(t: CommonData) {
        // The screen closes only when checkData accepts the response; the caller then sees
        // RESULT_OK and also finishes.
        if (checkData(t, false)) {
            //返回关闭
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun groupSearchUser(t: TeamSearchUserBean) {
        if (checkData(t, true)) {
            //成功
            t.data?.let {
                findViewById<TextView>(R.id.tv_content).text = it.username
                findViewById<TextView>(R.id.tv_telephone).text = it.account
                other_token = it.other_token
            }
        }
    }

    //失败
    override fun fail(code: Int, e: Throwable) {
        // The third argument is true only when code is 0.
        showFailText(null, e, code == 0)
    }

    /**
     * Builds the Dagger component with this activity passed into CommonModule and injects this
     * instance.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

}
