/*
 * Base fragment for screens that load server data into a list. It inflates the layout given by
 * setLayoutId, and onViewCreated sets up the context, the permission helper, the RxBus
 * subscription and the loading dialog before handing off to initView. Responses go through
 * checkData or getListReturn. These stop the refresh spinner, switch between the recycler
 * (rec_content) and the empty layout (lin_kong), and fill the adapter when the code is 200. Thrown
 * errors go through showFailText instead. Bus messages reach rxBusBack on the main thread until
 * onDestroy.
 */
package com.rallemex.culturalcentre.base

import com.rallemex.culturalcentre.Constant.Constant
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.common.callback.PermissionView
import com.rallemex.culturalcentre.http.exception.BaseException
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.dialog.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Subclasses supply the layout id and initView. The click, item child click and load-more
 * callbacks do nothing here, so a subclass overrides whichever ones it relies on.
 */
abstract class AbstractBaseFragment : RxFragment(), UiFun, RxViewUtils.RxViewOnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var myApplication: MyApplication
    var mContext: Context? = null
    private lateinit var rxPermissions: RxPermissions
    protected var mUserHelper = UserHelper()
    protected var mPowerHelper = PowerHelper()
    protected var mLoadingDialog: LoadingDialog? = null
    protected var mView: View? = null
    /**
     * Changed only by setUserVisibleHint. Because the default is false, a fragment that never gets
     * a hint raises no toasts from checkData or getListReturn.
     */
    var isVisibleToUser = false
    /**
     * Kept so the subscription can be disposed before re-registering and in onDestroy.
     */
    private var rxBusDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(setLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if there is no activity or its application is not a MyApplication.
        myApplication = activity?.application as MyApplication
        mContext = activity
        rxPermissions = RxPermissions.getInstance(activity)
        // Runs each time a view is created; registerRxBus disposes the previous subscription
        // first, so each message is delivered once.
        registerRxBus()
        mLoadingDialog = LoadingDialog(mContext, "加载中")
        // Called last so subclass setup can use the context, permissions and dialog set above.
        initView()
    }

    /**
     * @param data             结果
     * @param isShowKongView 是否在请求错误时显示空布局
     */
    protected fun checkData(data: CommonData, isShowKongView: Boolean): Boolean {
        // Only code 200 passes. Any other code toasts the message when visible, with a blank
        // message replaced by the fallback text, and shows the empty layout when isShowKongView is
        // true.
        if (data.code == 200) {
            return true
        } else {
            val msg = if (TextUtils.isEmpty(data.msg)) "未知错误，请再试一次" else data.msg
            if (isVisibleToUser) {
                RxToast.error(msg ?: "")
            }
            if (isShowKongView) {
                showEmpty(R.mipmap.icon_kong, if (TextUtils.isEmpty(data.msg)) "未知错误，请再试一次" else data.msg)
            }
            return false
        }
    }

    override fun dissDialog() {
        mLoadingDialog?.dismiss()
    }

    override fun showDialog() {
        // A null dialog makes this comparison false, so nothing is shown; an already visible
        // dialog is not shown again.
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * Non-paged variant: a 200 response with a list replaces the adapter contents entirely. A null
     * data shows the no-data text, while code 500 with a blank message shows the fallback text.
     */
    protected fun <T> checkData(amRefreshLayout: SwipeRefreshLayout, mAdapter: BaseQuickAdapter<T,
            *>, data: CommonData?, list: List<T>?): Boolean {
        // The recycler is shown before branching, so a failure path then hides it again through
        // showEmpty.
        closeRefreshLayout(amRefreshLayout)
        showRecContent()
        if (data?.code == 200 && list != null) {
            mAdapter.data.clear()
            mAdapter.data.addAll(list)
            mAdapter.notifyDataSetChanged()
            return true
        } else {
            if (data != null) {
                val msg = if (TextUtils.isEmpty(data.msg)) "未知错误，请再试一次" else data.msg
                if (isVisibleToUser) {
                    RxToast.error(msg ?: "")
                }
                showEmpty(R.mipmap.icon_kong, msg)
            } else {
                showEmpty(R.mipmap.icon_kong, "暂无数据")
                if (isVisibleToUser) RxToast.error("暂无数据")
            }
            return false
        }
    }

    /**
     * RxPermissions emits true only when every requested permission is granted. On refusal, a
     * dialog offers to open this app's system details settings page.
     */
    fun getPermission(strings: Array<String>, message: String, permissionView: PermissionView) {
        rxPermissions
                .request(*strings)
                .subscribe({ b ->
                    if (b) {
                        permissionView.doThing()
                    } else {
                        // mContext is set in onViewCreated, so this needs the view to have been
                        // created.
                        AlertDialog.Builder(mContext!!)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("开启") { dialogInterface, i ->
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // A package-scheme URI with this app's package name targets
                                    // its own settings page.
                                    val uri = Uri.fromParts("package", mContext!!.packageName, null)
                                    intent.data = uri
                                    startActivity(intent)
                                    permissionView.onSetting()
                                }
                                .setNegativeButton("取消") { dialogInterface, i -> permissionView.onCancel() }
                                .show()
                    }
                })
    }

    override fun onClick(v: View) {

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onLoadMoreRequested() {

    }

    protected fun showEmpty(res: Int, msg: String?) {
        // The fragment view is null before onCreateView and after onDestroyView; in those cases
        // nothing changes.
        val view = view
        if (view != null) {
            // The image and text views are used whenever lin_kong exists, so layouts that have the
            // empty container must also contain them.
            val rec_content = view.findViewById<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)
            val lin_kong = view.findViewById<LinearLayout>(R.id.lin_kong)
            val img_kong = view.findViewById<ImageView>(R.id.img_kong)
            val txt_kong = view.findViewById<TextView>(R.id.txt_kong)
            rec_content?.visibility = View.GONE
            if (lin_kong != null) {
                lin_kong.visibility = View.VISIBLE
                img_kong.setImageResource(res)
                txt_kong.text = msg
            }
        }
    }

    /**
     * Reverses showEmpty: the list is shown and the empty container hidden, each only if present
     * in the layout.
     */
    fun showRecContent() {
        val view = view
        if (view != null) {
            val rec_content = view.findViewById<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)
            val lin_kong = view.findViewById<LinearLayout>(R.id.lin_kong)
            rec_content?.visibility = View.VISIBLE
            if (lin_kong != null) {
                lin_kong.visibility = View.GONE
            }
        }
    }

    private fun registerRxBus() {
        unRegisterRxBus()
        rxBusDisposable = RxBus.getDefault().toObservable(RxMessageObject::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent<RxMessageObject>(FragmentEvent.DESTROY))
                .subscribe({ data ->
                    rxBusBack(data)
                })
    }

    /**
     * Subclass hook that receives every RxMessageObject posted to the default bus, on the main
     * thread.
     */
    open fun rxBusBack(data: RxMessageObject) {

    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterRxBus()
    }

    private fun unRegisterRxBus() {
        // A null disposable compares unequal to false, so it is skipped just like an already
        // disposed one.
        if (rxBusDisposable?.isDisposed == false) {
            rxBusDisposable?.dispose()
        }
    }

    abstract fun setLayoutId(): Int
    abstract fun initView()

    /**
     * Tapping the empty layout retries through refresh(). The base refresh hides the empty layout,
     * so overrides should call super.
     */
    open fun setKongClick() {
        val lin_kong = view?.findViewById<LinearLayout>(R.id.lin_kong)
        if (lin_kong != null) {
            lin_kong.setOnClickListener {
                lin_kong.visibility = View.VISIBLE
                refresh()
            }
        }
    }

    /**
     * Subclasses override this to reload; the pull gesture and the empty layout tap both land
     * here.
     */
    open fun refresh() {
        val lin_kong: LinearLayout? = view?.findViewById(R.id.lin_kong)
        lin_kong?.visibility = View.GONE
    }

    /**
     * 初始化下拉刷新
     */
    fun initRefreshView(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent_light)
        // A pull-down gesture goes through the same refresh() path as the empty layout tap.
        swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Order matters: the empty tap handler and adapter are set up first, load-more is attached
     * only when requested, and autoRefresh starts the first refresh last.
     */
    open fun initRecyclerView(recyclerView: RecyclerView, mAdapter: BaseQuickAdapter<*, *>, refresh_layout: AutoSwipeRefreshLayout, loadMore: Boolean) {
        setKongClick()
        initRecyclerView(context, recyclerView, mAdapter)
        mAdapter.onItemChildClickListener = this
        if (loadMore) mAdapter.setOnLoadMoreListener(this, recyclerView)
        initRefreshView(refresh_layout)
        refresh_layout.autoRefresh()
    }

    /**
     * Same as the overload above but passes spanCount on to the adapter setup.
     */
    open fun initRecyclerView(recyclerView: RecyclerView, mAdapter: BaseQuickAdapter<*, *>, refresh_layout: AutoSwipeRefreshLayout, loadMore: Boolean, spanCount: Int) {
        setKongClick()
        initRecyclerView(context, recyclerView, mAdapter, spanCount)
        mAdapter.onItemChildClickListener = this
        if (loadMore) mAdapter.setOnLoadMoreListener(this, recyclerView)
        initRefreshView(refresh_layout)
        refresh_layout.autoRefresh()
    }


    /**
     * Accepts null and only writes when a refresh is actually showing.
     */
    protected fun closeRefreshLayout(refresh_layout: SwipeRefreshLayout?) {
        if (refresh_layout != null && refresh_layout.isRefreshing)
            refresh_layout.isRefreshing = false
    }

    /**
     * isEnd true marks that no more pages exist and turns load-more off. Otherwise load-more is
     * re-enabled and the current load is marked complete, so the next scroll can request again.
     */
    private fun closeLoadMore(mAdapter: BaseQuickAdapter<*, *>, isEnd: Boolean) {
        if (isEnd) {
            mAdapter.loadMoreEnd()
            mAdapter.setEnableLoadMore(false)
        } else {
            mAdapter.setEnableLoadMore(true)
            mAdapter.loadMoreComplete()
        }
    }

    /**
     * 返回数据
     */
    fun <T> getListReturn(mAdapter: BaseQuickAdapter<T, *>, refresh_layout: SwipeRefreshLayout, commonData: CommonData, list: List<T>?, page: Int): Boolean {
        // Paged variant: page 1 clears before appending, and later pages append. For example, page
        // 1 with ten rows gives ten rows. Page 3 with an empty list ends load-more, appends
        // nothing and still returns true.
        closeRefreshLayout(refresh_layout)
        showRecContent()
        if (commonData.code == 200 && list != null) {
            closeLoadMore(mAdapter, list.isEmpty())
            if (page == 1) {
                mAdapter.data.clear()
            }
            mAdapter.data.addAll(list)
            mAdapter.notifyDataSetChanged()
            return true
        } else if (commonData.code == 202) {
            closeLoadMore(mAdapter, true)
            if (page == 1) showEmpty(R.mipmap.icon_kong, "暂无数据")
        } else if (!TextUtils.isEmpty(commonData.msg)) {

            // Any other failure leaves load-more enabled and shows the message in the empty layout
            // on every page, which hides rows already loaded.
            closeLoadMore(mAdapter, false)
            showEmpty(R.mipmap.icon_kong, commonData.msg)

            if (isVisibleToUser) {
                RxToast.error(if (commonData.msg == null) "未知错误，请再试一次" else commonData.msg ?: "")
            }
        } else {
            closeLoadMore(mAdapter, false)
            showEmpty(R.mipmap.icon_kong, "未知错误，请再试一次")
            if (isVisibleToUser) {
                RxToast.error("未知错误，请再试一次")
            }
        }
        return false
    }

    /**
     * 显示错误信息
     * @param isShowKongLayout 是否显示空布局
     */
    open protected fun showFailText(refresh_layout: SwipeRefreshLayout?, e: Throwable, isShowKongLayout: Boolean) {
        // A BaseException's errorMessage replaces the throwable message, and a blank result
        // becomes the fallback text. Unlike the check methods, this toast appears whether or not
        // the fragment is visible.
        closeRefreshLayout(refresh_layout)
        var message = e.message
        val isHttpError = e is BaseException
        if (isHttpError) message = (e as BaseException).errorMessage
        message = if (TextUtils.isEmpty(message)) "未知错误，请再试一次" else message
        RxToast.error(message ?: "")
        if (isShowKongLayout) {
            // The three connection-related codes from Constant get the network error icon; every
            // other error uses the generic empty icon.
            if (isHttpError && ((e as BaseException).code == Constant.HTTP_EXCEPTION_CODE || e.code == Constant.SOCKET_EXCEPTION_CODE || e.code == Constant.SOCKET_TIMEOUT_EXCEPTION_CODE)) {
                showEmpty(R.mipmap.icon_error_http, message)
            } else {
                showEmpty(R.mipmap.icon_kong, message)
            }
        }
    }
}
