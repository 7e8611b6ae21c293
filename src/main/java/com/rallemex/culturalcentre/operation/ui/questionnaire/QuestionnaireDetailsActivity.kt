/*
 * Shows one questionnaire fetched by id, splits its problems into pages of ten, and submits the
 * chosen answers. surveyDetail fills problems and the page map, then setPage copies the current
 * page into the adapter. The previous and next buttons move page and call setPage again. Whenever
 * the adapter invokes its callback, the answered count is recomputed. The submit button encodes
 * each problem's tagged answers and sends them through the presenter; a successful reply finishes
 * with RESULT_OK.
 */
package com.rallemex.culturalcentre.operation.ui.questionnaire

import android.app.Activity
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.QuestionnaireDetailsBean
import com.rallemex.culturalcentre.bean.QuestionnaireEntity.ProblemBean
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.QuestionnaireDetailsAdapter
import com.rallemex.culturalcentre.operation.presenter.QuestionnaireDetailsPresenter
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_questionnaire_details.*

class QuestionnaireDetailsActivity : BaseActivity<QuestionnaireDetailsPresenter>(), ViewInterface.QuestionnaireDetailsActivityView {

    // Read from the ID extra in init, falling back to an empty string; it is used for both the
    // detail and submit requests.
    lateinit var id: String

    // 页码
    var page: Int = 0

    // 问题
    var problems: ArrayList<ProblemBean>? = null

    // 问题分页
    val map = mutableMapOf<Int, ArrayList<ProblemBean>>()

    // 答案适配器
    var mAdapter = QuestionnaireDetailsAdapter(object : CallBack {
        // Counts problems with at least one tagged answer, e.g. 2 of 3 answered shows "2/3" with
        // progress 2.
        override fun back() {
            problems?.let {
                var num = 0
                for (proBean in it) {
                    proBean.answers?.let {
                        for (ansBean in it) {
                            // Stops at the first tagged answer so a multi-answer problem still
                            // counts once.
                            if (ansBean.tag) {
                                num++
                                break
                            }
                        }
                    }
                }
                progressbar.progress = num
                tv_pro.text = "$num/${it.size}"

                // Passes whether every problem is answered to ViewUtils.setGone for the submit
                // button.
                ViewUtils.setGone(num == it.size, radio_ok)
            }

        }
    })

    // Leaves the screen only when checkData accepts the response, so the list can refresh on
    // RESULT_OK.
    override fun surveyAddAnswer(t: CommonData) {
        if (checkData(t, false)) {
            RxToast.success("提交成功，感谢你的参与")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun surveyDetail(t: QuestionnaireDetailsBean) {
        if (checkData(t, true)) {
            // The progress bar max is set to the problem count, matching the count the callback
            // reports.
            problems = t?.data?.problem as ArrayList<ProblemBean>?
            tv_pro.text = "0/${problems?.size}"
            progressbar.max = problems?.size ?: 0
            var index = 0
            problems?.forEach {
                // Integer division groups problems by ten, e.g. 25 problems give pages 0 (0–9), 1
                // (10–19) and 2 (20–24).
                val num = index / 10
                if (map.containsKey(num)) {
                    map[num]?.add(it)
                } else {
                    map[num] = arrayListOf(it)
                }
                index++
            }
            setPage()
        }
    }

    // Replaces the adapter contents with the current page and passes the page number to the
    // adapter; a missing page leaves the list unchanged.
    private fun setPage() {
        map[page]?.apply {
            mAdapter.data.clear()
            mAdapter.data.addAll(this)
            mAdapter.page = page
            mAdapter.notifyDataSetChanged()
        }
        previous_page.isEnabled = page != 0
        // On the last key, map.size - 1, next is disabled, e.g. page 2 of 3 pages.
        next_page.isEnabled = page != map.size - 1
    }

    override fun init() {
        id = intent.getStringExtra(ID) ?: ""
        barToWhite()

        txt_bar_title.text = mPowerHelper.getModularName("survey")


        initRecyclerView(this, rec_content, mAdapter)
        rec_content.isNestedScrollingEnabled = false
        setKongClick()
        refresh()
        // The three buttons are routed to onClick through throttled clicks.
        RxViewUtils.throttleFirstClick(this, previous_page, next_page, radio_ok)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            //上一页
            com.rallemex.culturalcentreofnanming.R.id.previous_page -> {
                // Paging is ignored until problems have loaded; the button enabled states keep
                // page within the map keys.
                problems?.let {
                    page--
                    setPage()
                }
            }
            //下一页
            com.rallemex.culturalcentreofnanming.R.id.next_page -> {
                problems?.let {
                    page++
                    setPage()
                }
            }
            //提交
            com.rallemex.culturalcentreofnanming.R.id.radio_ok -> {
                // Builds "proId.ansId,ansId|proId.", e.g. problem 7 with answers 3 and 5 tagged
                // and problem 8 with none gives "7.3,5|8.".
                var data = ""
                problems?.forEach {
                    data += "${it.pro_id}."
                    val proBean = it
                    proBean.answers?.forEach {
                        if (it.tag) {
                            data += "${it.ans_id},"
                        }
                    }
                    // Drops the trailing comma after this problem's last answer; a problem with no
                    // tagged answer keeps only its "id." prefix.
                    if (data.endsWith(",")) {
                        data = data.substring(0, data.length - 1)
                    }
                    data += "|"
                }
                // Drops the separator left after the final problem.
                if (data.endsWith("|")) {
                    data = data.substring(0, data.length - 1)
                }
                mPresenter.surveyAddAnswer(id, mUserHelper.userId, data)
            }
        }
    }

    // Reloads the questionnaire for the current user; the result arrives in surveyDetail or fail.
    override fun refresh() {
        super.refresh()
        mPresenter.surveyDetail(id, mUserHelper.userId)
    }


    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
            .builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_questionnaire_details

    // A code of 0 is passed to showFailText as its third argument.
    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    companion object {
        const val ID = "id"
    }
}
