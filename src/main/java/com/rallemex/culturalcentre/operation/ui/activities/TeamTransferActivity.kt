/*
 * Lists team members and lets the current user hand the leader role to one of them. getData asks
 * the presenter for the member list. groupUserDetail flattens the letter-grouped response into the
 * list adapter. Tapping an item child opens a confirmation dialog that calls transferRegimental.
 * On a successful reply, the screen returns RESULT_OK and closes.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.app.Activity
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamUserListBean
import com.rallemex.culturalcentre.bean.UserBeanEntity
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.TeamUserListAdapter
import com.rallemex.culturalcentre.operation.presenter.TeamTransferPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

/**
 * 计划团队转让界面
 */
class TeamTransferActivity : BaseListActivity<UserBeanEntity, TeamTransferPresenter>(), ViewInterface.TeamTransferActivityView {

    override fun getAdapter(): BaseQuickAdapter<UserBeanEntity, BaseViewHolder> = TeamUserListAdapter()

    override fun getTitleTxt(): String? = "转让团长"

    override fun getTopColorAccent(): Boolean = false

    override fun colorloadMore(): Boolean = false

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val userBeanEntity = (mAdapter.data[position]) as UserBeanEntity
        // An entry whose token equals the current user's id is ignored, and no dialog opens.
        if (userBeanEntity.token == mUserHelper.userId){
            return
        }
        CommonDialog(this, "您确定要转让团长吗？转移后不可修改。",
                object : CallBack {
                    override fun back() {
                        // The tapped member's token is the second argument. A null token is sent
                        // as an empty string.
                        mPresenter.transferRegimental(mUserHelper.userId, userBeanEntity.token?:"")
                    }
                }).show()
    }

    /**
     * The second argument is always empty here.
     */
    override fun getData() = mPresenter.groupUserDetail(mUserHelper.userId, "")

    override fun groupUserDetail(t: TeamUserListBean) {
        if (checkData(t, true)) {
            val list = ArrayList<UserBeanEntity>()
            // Members arrive grouped by first letter. Each entity is stamped with its group's
            // letter and appended in order, so a null group list or user list adds nothing. For
            // example, groups A:[x] and B:[y, z] become [x, y, z].
            t.data?.group_user_info?.forEach { bean ->
                bean.user?.forEach { entity ->
                    entity.first_letter = bean.first_letter
                    list.add(entity)
                }
            }

            // The flattened list, not t.data, is what reaches the adapter.
            checkData(findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), mAdapter, t, list)
        }
    }

    override fun transferRegimental(t: CommonData) {
        // Passing false here and true above changes how checkData treats the response.
        if (checkData(t, false)) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

}
