/*
 * Shows a paged list of works for one contest, whose id comes from the fragment arguments, and
 * lets the user switch sort order, search, vote and open a work's details. getData sends the
 * contest id, sort, user id, search text and page to the presenter, and proList passes each reply
 * to the shared list helper, advancing page only when that helper returns true. refresh clears the
 * search text and reloads from page 1, while a result from the search screen sets the text and
 * reloads page 1 without clearing it. A successful vote updates the matching items in place
 * instead of reloading.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.app.Activity
import android.content.Intent
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.OnlineGameWorksEntity
import com.rallemex.culturalcentre.bean.OnlineGameWorksListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.OnlineGameWorksListAdapter
import com.rallemex.culturalcentre.operation.presenter.OnlineGameWorksPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_online_game_works_list.*

class OnlineGameWorksListFragment : BaseListFragment<OnlineGameWorksEntity, OnlineGameWorksPresenter>(), ViewInterface.OnlineGameWorksFragmentView {

    // The setter is exposed to JVM callers as setId rather than the default name derived from
    // id_2.
    @set:JvmName("setId")
    lateinit var id_2: String
    // Sort code sent to the presenter: 2 for the rb_news button and 1 for rb_rank, starting at 2.
    var sort = 2
    // Search text sent with each request; refresh resets it to empty.
    var content = ""


    override fun init() {
        // Without the argument the contest id falls back to an empty string.
        id_2 = arguments?.getString(ViewPagerAdapter.KEY) ?: ""
        mAdapter = getAdapter()
        //初始化列表
        initRecyclerView(rec_content, mAdapter, refresh_layout, colorloadMore(), 2)

        // sort is set before autoRefresh so that the reload uses the newly chosen order.
        rg.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_news -> {
                    sort = 2
                    refresh_layout.autoRefresh()
                }
                R.id.rb_rank -> {
                    sort = 1
                    refresh_layout.autoRefresh()
                }
            }

        }
        RxViewUtils.throttleFirstClick(search_button) {
            // Request code 0 is the one onActivityResult checks for.
            startActivity(this, OnlineGameWorksSearchActivity::class.java, 0)
        }

    }

    override fun getData() {
        mPresenter.proList(id_2, sort, mUserHelper.userId, content, page)
    }

    override fun proList(t: OnlineGameWorksListBean) {
        // Null entries are dropped before the items reach the adapter.
        if (getListReturn(mAdapter, refresh_layout, t, t.data?.filterNotNull(), page)) {
            page++
        }
    }

    override fun getAdapter(): OnlineGameWorksListAdapter =
            OnlineGameWorksListAdapter()

    override fun proVote(t: CommonData, i: Int) {
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "投票成功")
            // Every item whose id equals the voted id is marked voted and gets one more vote, so
            // no reload is needed.
            mAdapter.data.forEachIndexed { index, onlineGameWorksEntity ->
                if (onlineGameWorksEntity.id == i) {
                    onlineGameWorksEntity.is_vote = true
                    onlineGameWorksEntity.vote_num += 1
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val data = mAdapter.data[position]
        when (view.id) {
            R.id.is_vote -> {
                if (mUserHelper.isLoginOrPerfection(activity)) {
                    // Checks run in order: voting period first, then vote_state, then is_vote;
                    // only when all pass is the vote sent, tagged "android".
                    when {
                        !data.vote_time_state -> RxToast.info("不在投票期")

                        !data.vote_state -> RxToast.info("今日已投票了")
                        data.is_vote -> RxToast.info("今日已投票")
                        else -> mPresenter.proVote(data.id, mUserHelper.userId, "android")
                    }
                }
            }
            R.id.all_adapter_view -> {
                // The contest id and work id are passed as strings under con_id and pro_id.
                startActivity(mContext, OnlineGameWorksDetailsActivity::class.java, arrayOf("con_id", "pro_id"), arrayOf(id_2, data.id.toString()))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the search screen is handled; a null intent is ignored.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            data?.let {
                content = it.getStringExtra("DATA")
                // The page goes back to 1 so the search results start from the first page, and
                // content is kept, unlike in refresh.
                page = 1
                getData()
            }
        }
    }

    override fun setLayoutId(): Int =
            R.layout.fragment_online_game_works_list

    override fun refresh() {
        // Hides the empty view before the reload.
        lin_kong?.visibility = View.GONE
        page = 1
        content = ""
        getData()
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the component with this fragment as the view and injects its dependencies.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun rxBusBackLazyloading(data: RxMessageObject) {
        // A login change reloads the list because each request carries the user id.
        if (data.type == RxMessageConstants.LOGIN_CHANGE) {
            refresh_layout.autoRefresh()
        }
    }

}
