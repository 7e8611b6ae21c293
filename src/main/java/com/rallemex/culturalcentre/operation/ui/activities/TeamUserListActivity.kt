/*
 * Shows a group's members as one flat list built from letter-grouped server data, with a floating
 * first-letter label that follows the top visible row. getData sends the user id and search text
 * to the presenter, which answers through groupUserDetail. That method flattens the groups,
 * records whether the current user is group head, and fills the list, title and letter label. A
 * group head can long-press a member and confirm removal; groupUserQuit then shows a toast and
 * reloads. Returning with RESULT_OK from the add or details screens also reloads, and a
 * group-change bus message carrying false closes the screen.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.TeamUserListBean
import com.rallemex.culturalcentre.bean.UserBeanEntity
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.TeamUserListAdapter
import com.rallemex.culturalcentre.operation.presenter.TeamUserListPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import kotlinx.android.synthetic.main.activity_team_user_list.*

/**
 * 备注：群组用户列表
 */
class TeamUserListActivity : BaseListActivity<UserBeanEntity, TeamUserListPresenter>(),
    ViewInterface.TeamUserListActivityView {

    override fun getAdapter(): TeamUserListAdapter {
        return TeamUserListAdapter()
    }

    override fun groupUserDetail(t: TeamUserListBean) {
        // Every result clears the search box. The next getData then sends an empty query unless
        // the user types again.
        search_view.setText("")
        val users = ArrayList<UserBeanEntity>()
        // Copies each group's first_letter onto its users so every row carries its own letter.
        // Null data, group lists or user lists add nothing. Example: group A with 2 users and
        // group B with 1 give 3 rows lettered A, A, B.
        t.data?.group_user_info?.forEach { bean ->
            bean.user?.forEach {
                it.first_letter = bean.first_letter
                users.add(it)
            }
        }
        //保存自己是否是群主
        isgroupHead = t.data?.group_head ?: false
        // The title, letter label and empty text are updated only when checkData accepts the
        // response.
        if (checkData(refresh_layout, mAdapter, t, users)) {
            //首字母由群组成员数据修改
            if (mAdapter.data.size > 0) {
                // Sets the label from the first row so it is correct before any scroll happens.
                tv_letter.text = mAdapter.data[0].first_letter
            }
            // Example: name "X" with 12 members shows "X(12人)". A null count shows 0.
            tv_team_name.text = "${t.data?.group_name}(${t.data?.group_user_num ?: 0}人)"
            if (users.isEmpty()) {
                showFailText(refresh_layout, Throwable("暂无数据"), true)
            }
        }
    }

    // Only a response that checkData accepts shows the toast and reloads. A null msg falls back to
    // "操作成功".
    override fun groupUserQuit(t: CommonData) {
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "操作成功")
            refresh_layout.autoRefresh()
        }
    }

    //新增成员与群组详情的点击事件
    override fun onClick(v: View?) {
        super.onClick(v)
        // Both screens are opened with request code 0, which onActivityResult matches to trigger a
        // refresh.
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.rl_add_user -> {
                startActivity(this, LookupUserForTeamActivity::class.java, 0)
            }
            com.rallemex.culturalcentreofnanming.R.id.radio_image -> {
                startActivity(this, TeamDetailsInfoActivity::class.java, 0)
            }
        }
    }

    override fun getData() {
        // The presenter replies through groupUserDetail, which also clears this search text.
        mPresenter.groupUserDetail(mUserHelper.userId, search_view.getText())
    }

    override fun init() {
        // The adapter must exist before initRecyclerView and the listeners below, since they all
        // use mAdapter.
        mAdapter = getAdapter()
        if (getTopColorAccent())
            barToAccent()
        else
            barToWhite()
        initRecyclerView(rec_content, mAdapter, refresh_layout, false)
        //群主长按移除群成员
        mAdapter.setOnItemChildLongClickListener { _, _, position ->
            val entityData = mAdapter.data[position]
            // Removal is offered only when the current user is group head and the row's self
            // equals 3. In every other case the press does nothing.
            if (isgroupHead && entityData.self == 3) {
                CommonDialog(this, "你确定要移除该团员吗？", object : CallBack {
                    override fun back() {
                        // A null token is sent as an empty string. The result arrives in
                        // groupUserQuit.
                        mPresenter.groupUserQuit(mUserHelper.userId, entityData.token ?: "", 1)
                    }
                }).show()
            }
            // The long press is reported as handled in every case, including when no dialog is
            // shown.
            true
        }

        //滚动时，悬浮显示的首字母和进行匹配
        val linearLayoutManager = rec_content.layoutManager as LinearLayoutManager
        // Relies on rec_content using a LinearLayoutManager, which the cast above requires. The
        // label updates on scroll-state changes, not on every scrolled pixel.
        rec_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Returns -1 when no row is visible. getOrNull then yields null and the label
                // keeps its old text.
                val position = linearLayoutManager.findFirstVisibleItemPosition()//获取RecyclerView顶部列号
                //匹配首字母
                mAdapter.data.getOrNull(position)?.let { tv_letter.text = it.first_letter }
            }
        })
        //搜索
        search_view.callBack = (object : CallBackAny {
            override fun back(any: Any?) {
                // Any String result reloads. The value itself is not used, because getData reads
                // the search box directly.
                if (any is String) {
                    getData()
                }
            }
        })
        //新增用户方按钮
        RxViewUtils.throttleFirstClick(this, rl_add_user, radio_image)
    }

    //返回时 刷新数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {//返回时 刷新数据
                // Only RESULT_OK refreshes. A cancelled return leaves the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    refresh_layout.autoRefresh()
                }
            }
        }
    }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if (data.type == RxMessageConstants.TEAM_CREATE_OR_DELETE) {//群组状态改变
            // Closes only on a Boolean false payload. True or non-Boolean payloads keep the screen
            // open.
            if (data.any is Boolean && data.any == false) {
                finish()
            }
        }
    }

    // Makes init choose barToAccent over barToWhite.
    override fun getTopColorAccent(): Boolean = true
    override fun getTitleTxt(): String? =
        ""
    override fun setLayoutId(): Int = R.layout.activity_team_user_list
    //自己是否是群主
    var isgroupHead = false
    // Builds the component with this activity as CommonModule's argument and injects this
    // activity's fields.
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }
}
