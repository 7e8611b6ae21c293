/*
 * Shows a paged list of bookable equipment under a banner of "hot" items, and opens a details
 * screen when a slide or list item is clicked. refresh and onLoadMoreRequested ask the presenter
 * for a page, and the reply arrives in equipmentList or fail. The page field is shared between
 * them: refresh resets it to 1, and equipmentList advances it only when getListReturn reports
 * success. A LIBRARY_CHANGE message restarts loading from page 1.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.AppointmentEquipmentEntity
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseBean
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.AppointmentEquipmentListAdapter
import com.rallemex.culturalcentre.operation.presenter.AppointmentEquipmentPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil
import com.rallemex.culturalcentre.utils.banner.BannerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_appointment_equipment.*

class AppointmentEquipmentFragment : BaseFragment<AppointmentEquipmentPresenter>(), ViewInterface.AppointmentEquipmentFragmentView {

    // equipmentList feeds pages into this adapter, and onItemChildClick reads items back from it
    // by position.
    val mAdapter = AppointmentEquipmentListAdapter()
    // The next page to request.
    var page = 1

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a CommonModule bound to this
        // fragment, then injects into this fragment.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_appointment_equipment
    }

    override fun init() {
        initRecyclerView(rec_content, mAdapter, refresh_layout, true, 2)
        SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil.setBar(bar_layout, refresh_layout, rec_content)

        rec_content.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    // Each item gets a 15 px top gap. Items at even layout positions also get a 15
                    // px right gap and odd ones a 15 px left gap, so position 0 gets right 15 and
                    // position 1 gets left 15. A null parent takes the else branch.
                    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                        outRect?.top = 15
                        if (parent?.getChildLayoutPosition(view) != null && parent.getChildLayoutPosition(view) % 2 == 0) {
                            outRect?.right = 15
                        } else {
                            outRect?.left = 15
                        }
                    }
                }
        )

    }

    override fun equipmentList(t: AppointmentEquipmentLiseBean) {
        // The banner is only rebuilt for the first page, and later pages leave it alone.
        if (page == 1) {
            if (t.code == 200) {
                // Each hot item becomes a BannerEntity of id, name and image. A null or empty hot
                // list, or any code other than 200, hides the banner.
                if (t.data?.hot != null && t.data?.hot?.isNotEmpty() == true) {
                    banner.visibility = View.VISIBLE
                    val bannerList = arrayListOf<BannerEntity>()
                    t.data?.hot?.forEach {
                        bannerList.add(BannerEntity(it.id, it.name, it.img))
                    }
                    BannerUtils.startActivity(
                            mContext,
                            banner,
                            bannerList,
                            true,
                            0F,
                            true,
                            object : CallBackAny {
                                // A clicked slide opens the details screen with its id passed as
                                // the "id" extra.
                                override fun back(any: Any?) {
                                    if (any is BannerEntity) {
                                        startActivity(activity, AppointmentEquipmentDetailsActivity::class.java, arrayOf("id"), arrayOf(any.id.toString()))
                                    }
                                }
                            }
                    )
                } else {
                    banner.visibility = View.GONE
                }
            } else {
                banner.visibility = View.GONE
            }
        }

        // After page 1 loads with a true result, page becomes 2, so the next load-more asks for
        // page 2. A false result leaves page as it is, and the same page is requested again.
        if (getListReturn(
                        mAdapter,
                        refresh_layout,
                        t,
                        t.data?.list,
                        page
                )) {
            page++
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // The last argument is true only when the failure code is 0.
        showFailText(refresh_layout, e, code == 0)
    }

    override fun refresh() {
        super.refresh()
        // page is reset before the request so the reply is handled as a first page, which also
        // rebuilds the banner.
        page = 1
        mPresenter.equipmentList(
                mPowerHelper.libraryId,
                page
        )
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        mPresenter.equipmentList(
                mPowerHelper.libraryId,
                page
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // This cast throws if an item is not an AppointmentEquipmentEntity.
        val item = mAdapter.data[position] as AppointmentEquipmentEntity
        startActivity(activity, AppointmentEquipmentDetailsActivity::class.java, arrayOf("id"), arrayOf(item.id.toString()))
    }

    override fun rxBusBackLazyloading(data: RxMessageObject) {
        if (data.type == RxMessageConstants.LIBRARY_CHANGE) {
            refresh()
        }
    }


}
