/*
 * Lists the current user's questionnaires and opens one when an item child is clicked. The list
 * base class calls getData, and the result comes back through surveyList, where checkData fills
 * the adapter and the refresh layout. The details screen is started with request code 0. When it
 * returns RESULT_OK after a submission, the list refreshes itself automatically.
 */
package com.rallemex.culturalcentre.operation.ui.questionnaire

import android.app.Activity
import android.content.Intent
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.QuestionnaireEntity
import com.rallemex.culturalcentre.bean.QuestionnaireListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.QuestionnaireListAdapter
import com.rallemex.culturalcentre.operation.presenter.QuestionnaireListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class QuestionnaireListActivity : BaseListActivity<QuestionnaireEntity, QuestionnaireListPresenter>(),
    ViewInterface.QuestionnaireListActivityView {

    /**
     * The response and its data list go to checkData together with the refresh layout and adapter.
     */
    override fun surveyList(t: QuestionnaireListBean) {
        checkData(findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), mAdapter, t, t.data)
    }

    override fun getTitleTxt(): String {
        return mPowerHelper.getModularName("survey")
    }

    override fun getAdapter(): QuestionnaireListAdapter =
        QuestionnaireListAdapter()


    override fun getData() {
        mPresenter.surveyList(mUserHelper.userId)
    }

    /**
     * Both flags are returned to BaseListActivity as false.
     */
    override fun colorloadMore(): Boolean = false

    override fun getTopColorAccent(): Boolean = false

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // The "id" key matches QuestionnaireDetailsActivity.ID, which reads it in init. The
        // request code 0 is the one checked in onActivityResult.
        startActivity(
            this,
            QuestionnaireDetailsActivity::class.java,
            arrayOf("id"),
            arrayOf(mAdapter.data[position].id.toString()),
            0
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes only for request 0 with RESULT_OK, which the details screen sets after a
        // successful submit; backing out does nothing.
        if (requestCode == 0) {
            if (Activity.RESULT_OK == resultCode) {
                findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
            }
        }
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
            .builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }
}
