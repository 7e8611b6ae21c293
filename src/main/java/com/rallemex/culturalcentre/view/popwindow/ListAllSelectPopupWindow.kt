/*
 * Shows a drop-down popup with a three-column grid of filter options, where "title" rows head
 * groups of "content" rows. notifyDataSetChanged loads the rows into the adapter and rebuilds
 * datas, which holds the same row objects split into groups. Taps on content rows, the reset
 * button and the submit button change each row's isCheck through datas, then refresh the adapter.
 * Submit sends the checked ids to callBack and closes the popup.
 */
package com.rallemex.culturalcentre.view.popwindow

import android.app.Activity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.ListAllSelectPopupEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.operation.adapter.SelectAllAdapter
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class ListAllSelectPopupWindow(activity: Activity?,var views:View,var callBack: CallBackAny?) : BasePopupWindow(activity,true,true,true,false,R.style.from_top_to_bottom),UiFun,
    BaseQuickAdapter.OnItemChildClickListener, RxViewUtils.RxViewOnClickListener{
    private var view: View? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Only acts when a callBack is set and the tapped row is "content". It checks that row and
     * unchecks every other row of the same type, in every group, so each type keeps one choice.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (null!=callBack){
            var info = selectAdapter?.data?.get(position)
            if (null!=info&&info.key=="content"){
                datas.forEach {
                    it.forEach {
                        if (it.type==info?.type){
                            // Example: tapping id 5 of type 2 sets isCheck on the type-2 row with
                            // id 5 and clears the other type-2 rows.
                            it.isCheck = it.id==info?.id
                        }
                    }
                }
                selectAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_reset->{
                datas.forEach {
                    it.forEach {
                        // Reset checks the row whose id is 0 in each group and unchecks all
                        // others.
                        it.isCheck = it.id==0
                    }
                }
                selectAdapter?.notifyDataSetChanged()
            }
            R.id.tv_submit->{
                // Collects checked ids group by group in list order, so submit can send several
                // ids.
                var list = arrayListOf<Int>()
                datas.forEach {
                    it.forEach {
                        if (it.isCheck){
                            list.add(it.id)
                        }
                    }
                }
                callBack?.back(list)
                dismiss()
            }
        }
    }
    private var selectAdapter: SelectAllAdapter? = null
    override fun getPopupContentView(activity: Activity): View? {
        view = mInflater.inflate(R.layout.view_select_list_all, null)
        mRecyclerView = view?.findViewById(com.rallemex.culturalcentreofnanming.R.id.rec_content)
        RxViewUtils.throttleFirstClick(view, this, R.id.tv_reset,R.id.tv_submit)
        // The adapter and grid are built only on the first inflate, so a later call keeps the
        // existing adapter.
        if (null==selectAdapter){
            selectAdapter = SelectAllAdapter()
            initRecyclerView(mActivity,mRecyclerView,selectAdapter,3)?.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // Title rows take all 3 spans, so each group begins on a new line.
                    return if (selectAdapter?.data?.get(position)?.key=="title") 3 else 1
                }

            }
        }
        return view
    }
    fun show(){
        if (isShowing){
            return
        }
        // The child-click listener is attached on each show, once the adapter exists.
        selectAdapter?.setOnItemChildClickListener(this)
        showAsDropDown(views,0,0,Gravity.BOTTOM)
    }
    var datas = arrayListOf<ArrayList<ListAllSelectPopupEntity>>()
    fun notifyDataSetChanged(array:ArrayList<ListAllSelectPopupEntity>){
        selectAdapter?.data?.clear()
        selectAdapter?.data?.addAll(array)
        selectAdapter?.notifyDataSetChanged()
        datas.clear()
        // each "title" starts a new group; "content" items join the latest group
        selectAdapter?.data?.forEach {
            if (it.key=="title"){
                datas.add(arrayListOf())
            }
            if (it.key=="content"){
                datas[datas.size-1].add(it)
            }
        }
    }
}
