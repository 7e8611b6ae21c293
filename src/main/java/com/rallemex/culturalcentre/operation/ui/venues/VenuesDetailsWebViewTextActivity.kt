/*
 * Shows the details of one branch. init reads the branch id from the intent and calls refresh,
 * which asks the presenter for the details. The presenter answers through getBranchDetails, which
 * fills the header views, the section list and the intro text, and keeps the entity in data for
 * the click handlers. The image, toggle, call and map views are registered through RxViewUtils,
 * and their clicks arrive in onClick. Request errors arrive in fail.
 */
package com.rallemex.culturalcentre.operation.ui.venues

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.BranchDetailsBean
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VenuesDetailsSectionAdapter
import com.rallemex.culturalcentre.operation.presenter.VenuesDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.popwindow.SelectMapPopupWindow
import kotlinx.android.synthetic.main.activity_venues_details_acitivity.*

class VenuesDetailsWebViewTextActivity : BaseWebViewTextActivity<VenuesDetailsPresenter>(), ViewInterface.VenuesDetailsActivityView {

    companion object {
        /**
         * Intent extra key under which callers pass the branch id that init reads.
         */
        const val LIBID = "LIBID"
    }

    // Assigned in init before refresh() runs; refresh reads it, so calling refresh earlier would
    // throw Kotlin's uninitialized-property exception.
    lateinit var libId: String
    // Holds the last entity received and stays null until a response passes checkData, so the
    // click handlers use safe calls and do nothing or pass nulls before then.
    var data : BranchDetailsEntity? = null
    // One adapter instance is kept so each new response replaces its contents instead of building
    // a new adapter.
    var mAdapter = VenuesDetailsSectionAdapter()

    override fun init() {
        barToTransparent()
        initStatusBar(this, img_btn_back)
        libId = intent.getStringExtra(LIBID)

        setKongClick()
        refresh()

        RxViewUtils.throttleFirstClick(this, image_view, tv_content_scroll, rl_call, rl_map)
        initRecyclerView(mContext, rec_content, mAdapter)
        // With nested scrolling off, the list does not take nested scroll events itself.
        rec_content.isNestedScrollingEnabled = false
    }

    override fun getBranchDetails(t: BranchDetailsBean) {
        // Only a response that passes checkData updates the screen; otherwise data keeps its
        // previous value.
        if (checkData(t, true)) {
            data = t.data
            data?.let {
                GlideUtils.loadImage(mContext,
                    StringUtils.checkMidiaUrl(it.img), image_view)
                tv_lib_name.text = it.name
                tv_address.text = it.address
                tv_open_time.text = it.dispark_time
                // Example: tel_username "Desk" and tel "123" give "Desk:123"; a null or empty
                // username gives just "123".
                val name = if(!it.tel_username.isNullOrEmpty()) "${it.tel_username}:" else ""
                tv_user_name.text = name + it.tel
                // A null section list becomes null here, which hides both the heading and the
                // list.
                initRecyclerView(it.section?.toMutableList())
                initWebView(it)
            }
        }
    }

    private fun initWebView(it : BranchDetailsEntity) {
        // A placeholder text replaces a null or empty intro; the elvis operator only satisfies the
        // nullable type.
        val str = if (it.intro.isNullOrEmpty()) "暂无简介" else it.intro ?: ""
        initDataView(str, null, tv_content, null)
        // With no intro, the toggle is hidden at once and no delayed check is scheduled.
        if(it.intro.isNullOrEmpty()) tv_content_scroll.visibility = View.GONE
        else {
            // Wait for the web view to lay out before deciding whether the expand toggle is needed
            tv_content.postDelayed({
                // Runs 1500 ms after posting; the toggle is shown only if tv_content reports
                // isAuto at that moment.
                if(tv_content.isAuto) tv_content_scroll.visibility = View.VISIBLE
                else tv_content_scroll.visibility = View.GONE
            },1500)
        }
    }

    private fun initRecyclerView(data: MutableList<BranchDetailsEntity.SectionBean>?) {
        if(data == null || data.isEmpty()) {
            txt_bumen.visibility = View.GONE
            rec_content.visibility = View.GONE
        }else {
            txt_bumen.visibility = View.VISIBLE
            rec_content.visibility = View.VISIBLE
            // Clearing before addAll makes a refresh replace the sections rather than append to
            // them.
            mAdapter.data.clear()
            mAdapter.data.addAll(data)
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun refresh() {
        super.refresh()
        // Each refresh sends a new request, and the result arrives later in getBranchDetails or
        // fail.
        mPresenter.getBranchDetails(libId)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.tv_content_scroll -> {
                // If the toggle shows the first label, the height is set to contentHeights and the
                // label switches. Any other label sets the height back to 60 dp and restores the
                // first label.
                if (tv_content_scroll.text == "展开全部"){
                    tv_content.layoutParams.height = tv_content.contentHeights
                    tv_content_scroll.text = "收起"
                }else{
                    tv_content.layoutParams.height = ScreenUtils.dpToPxInt(60F)
                    tv_content_scroll.text = "展开全部"
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.image_view -> {
                data?.let {
                    // Opens the viewer on a one-item list at index 0.
                    BigPictureActivity.startActivity(mContext,0, arrayListOf(StringUtils.checkMidiaUrl(it.img)))
                }
            }
            // Address and coordinates are null if no details have loaded yet.
            com.rallemex.culturalcentreofnanming.R.id.rl_map -> SelectMapPopupWindow(this, data?.address, data?.lat, data?.lon).show()
            com.rallemex.culturalcentreofnanming.R.id.rl_call -> toTelephone(data?.tel)
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // Passes whether code equals 0 as the last argument to showFailText.
        showFailText(null, e, code == 0)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_venues_details_acitivity
}
