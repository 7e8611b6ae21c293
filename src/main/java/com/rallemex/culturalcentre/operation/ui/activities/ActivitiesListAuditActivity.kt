/*
 * Shows a list of ActivitiesEntity items passed in through the intent, with refreshing turned off.
 * Tapping an item opens its details, and tapping its avatar opens the image full screen.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.operation.adapter.ActivitiesListAuditAdapter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Describe: 审核中的活动列表
 */
class ActivitiesListAuditActivity : AbstractBaseActivity(){
  override fun setLayoutId(): Int {
    return R.layout.layout_view_refresh_content
  }

  lateinit var arrayList: ArrayList<ActivitiesEntity>
  /**
   * Built when the activity is constructed; it only gets its data once, in initView.
   */
  var mAdaptre = ActivitiesListAuditAdapter()
  companion object {
    // Intent key under which callers must put the parcelable list of ActivitiesEntity.
    const val LIST = "list"
  }

  override fun initView() {
    // A missing extra falls back to an empty list rather than leaving the lateinit field unset.
    arrayList = intent.getParcelableArrayListExtra<ActivitiesEntity>(LIST)?: arrayListOf()
    barToWhite()

    findViewById<TextView>(R.id.txt_bar_title).text = "审核中的活动"

    // The data comes only from the intent, so the pull-to-refresh gesture is disabled.
    findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).isEnabled = false
    initRecyclerView(this,findViewById<RecyclerView>(R.id.rec_content),mAdaptre)
    mAdaptre.onItemChildClickListener  =this

    // The adapter's list is replaced in place, and notifyDataSetChanged then redraws every row.
    mAdaptre.data.run {
      clear()
      addAll(arrayList)
    }
    mAdaptre.notifyDataSetChanged()
  }

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    super.onItemChildClick(adapter, view, position)
    val bean = mAdaptre.data[position] as ActivitiesEntity
    if (view?.id ==  R.id.all_adapter_view) {
      // Passes the id and a type of "2" when objects is 0 and "1" otherwise, e.g. objects = 3
      // gives type "1".
      startActivity(this,ActivitiesDetailsActivity::class.java,arrayOf("id","type"), arrayOf(bean.id.toString(),if(bean.objects==0){2.toString()}else{1.toString()}))
    }else if (view?.id ==  com.rallemex.culturalcentreofnanming.R.id.iv_user_head) {
      // Opens a one-element image list at index 0, holding the head image URL after
      // StringUtils.checkMidiaUrl.
      BigPictureActivity.startActivity(this,0,arrayListOf(StringUtils.checkMidiaUrl(bean.head_img)))
    }
  }



}
