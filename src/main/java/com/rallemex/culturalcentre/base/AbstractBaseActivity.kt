/*
 * Base activity for the app's screens, which prepares the window, layout, loading dialog,
 * permission helper and event-bus subscription in onCreate before handing off to the subclass's
 * initView. Subclasses supply setLayoutId and initView and may override hooks such as refresh,
 * rxBusBack, onLoadMoreRequested and onItemChildClick, which default to doing nothing. List
 * screens wire up through initRecyclerView, reload in refresh, then pass responses to checkData,
 * getListReturn or showFailText. Those helpers close the swipe spinner, switch load-more state and
 * swap between the list view rec_content and the empty panel lin_kong, which they look up by id on
 * every call.
 */
package com.rallemex.culturalcentre.base

import com.rallemex.culturalcentre.Constant.Constant
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.common.callback.PermissionView
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.http.exception.BaseException
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.bar.StatusBarUtil
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.dialog.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Serves as the default click, load-more and item-child-click listener for its own views and
 * adapters, so subclasses only override the callbacks they need.
 */
abstract class AbstractBaseActivity : RxAppCompatActivity(), RxViewUtils.RxViewOnClickListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener, UiFun {
    /**
     * Assigned to this in onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var mUserHelper = UserHelper()
        protected set
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this has to come before
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        //强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Hook for subclasses that runs after super.onCreate but before the layout is inflated.
        beforeSetContentView()
        super.setContentView(setLayoutId())
        myApplication = application as MyApplication
        mContext = this
        // Needs mContext from the previous line, so these two assignments cannot be swapped.
        mLoadingDialog = LoadingDialog(mContext, "处理中...")
        rxPermissions = RxPermissions.getInstance(this)
        registerRxBus()
        // Looks up the back button with findViewById, so it only works after setContentView has
        // run.
        finishActivity()
        // Runs last so subclasses can rely on mContext, mLoadingDialog, rxPermissions and the bus
        // subscription being ready.
        initView()
    }

    /**
     * The lateinit fields here are filled in onCreate; subclasses must not touch them earlier.
     */
    lateinit var myApplication: MyApplication
    protected lateinit var mLoadingDialog: LoadingDialog
    private lateinit var rxPermissions: RxPermissions
    protected var mPowerHelper = PowerHelper()
    abstract fun setLayoutId(): Int
    abstract fun initView()
    open fun beforeSetContentView() {}
    /**
     * 设置沉浸时工具栏颜色（ColorAccent）
     */
    protected fun barToAccent() {
        // The status bar is only styled on API 19 and above; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setStatusBar(this, R.color.colorAccent)
            StatusBarUtil.setStatusTextColor(false, this)
        }
    }

    /**
     * 设置沉浸时工具栏颜色（透明）
     */
    protected fun barToTransparent() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Unlike the other two helpers, this passes a color value rather than a resource id,
            // and passes true for the text-color flag as barToWhite does.
            StatusBarUtil.setStatusBar(this, Color.WHITE)
            StatusBarUtil.setStatusTextColor(true, this)
        }
    }

    /**
     * 设置沉浸时工具栏颜色（白色）
     */
    protected fun barToWhite() {
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setStatusBar(this, R.color.white)
            StatusBarUtil.setStatusTextColor(true, this)
        }
    }

    override fun showDialog() {
        // Skips the dialog while the activity is finishing and when it is already showing, so
        // repeated calls are harmless.
        if (!isFinishing)
            if (!mLoadingDialog!!.isShowing)
                mLoadingDialog!!.show()
    }

    override fun dissDialog() {
        if (!isFinishing) {
            if (mLoadingDialog!!.isShowing) mLoadingDialog!!.dismiss()
        }
    }

    override fun onClick(v: View?) {}
    open fun rxBusBack(data: RxMessageObject) {}
    private var rxBusDisposable: Disposable? = null
    /**
     * 注册RxBus监听
     */
    private fun registerRxBus() {
        // Receives every RxMessageObject posted on the bus and delivers it to rxBusBack on the
        // main thread; bindUntilEvent ends the stream when the activity reaches DESTROY.
        rxBusDisposable = RxBus.getDefault()
            .toObservable(RxMessageObject::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .compose<RxMessageObject>(
                bindUntilEvent(
                    ActivityEvent.DESTROY
                )
            )
            .subscribe { o: Any -> rxBusBack(o as RxMessageObject) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also disposes explicitly; the isDisposed check makes a second dispose after the
        // lifecycle binding a no-op.
        unRegisterRxBus()
    }

    private fun unRegisterRxBus() {
        if (rxBusDisposable != null) {
            if (!rxBusDisposable!!.isDisposed) {
                if (rxBusDisposable != null) {
                    rxBusDisposable!!.dispose()
                }
            }
        }

    }

    /**
     * 设置图标和文字点击事件
     */
    fun setKongClick() {
        val lin_kong = findViewById<LinearLayout>(R.id.lin_kong)
        lin_kong?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The base refresh() hides the panel again right away, so it stays visible only if
                // a subclass overrides refresh without calling super.
                lin_kong!!.visibility = View.VISIBLE
                refresh()
            }
        })
    }

    /**
     * 界面初始化
     */
    open fun refresh() {
        // The base version only hides the empty panel; overrides that reload data should call
        // super or hide the panel themselves.
        val lin_kong = findViewById<LinearLayout>(R.id.lin_kong)
        lin_kong?.visibility = View.GONE
    }

    /**
     * 初始化SwipeRefreshLayout样式
     */
    fun initRefreshView(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent_light)
        // Pulling down on the layout calls refresh(), the same entry point used by the empty-panel
        // tap.
        swipeRefreshLayout.setOnRefreshListener { refresh() }
    }

    /**
     * 初始化RecyclerView
     */
    open fun initRecyclerView(
        recyclerView: RecyclerView,
        mAdapter: BaseQuickAdapter<*, *>,
        refresh_layout:
        AutoSwipeRefreshLayout,
        isAllowLoadMore: Boolean
    ) {
        // The order here is the empty-panel tap, then adapter setup and listeners, then load-more
        // only when isAllowLoadMore is true, then the swipe listener, with autoRefresh called last
        // so the listener is already attached.
        setKongClick()
        initRecyclerView(this, recyclerView, mAdapter)
        mAdapter.setOnItemChildClickListener(this)
        if (isAllowLoadMore) {
            mAdapter.setOnLoadMoreListener(this, recyclerView)
        }
        initRefreshView(refresh_layout)
        refresh_layout.autoRefresh()
    }

    /**
     * 关闭刷新
     */
    fun closeRefreshLayout(mRefreshLayout: SwipeRefreshLayout?) {
        // Only resets the spinner when it is spinning; a null layout is ignored.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

    protected fun finishActivity() {
        // Returns null when the layout has no back button, in which case no listener is set.
        val imgBack = findViewById<View>(com.rallemex.culturalcentreofnanming.R.id.img_btn_back)
        if (imgBack != null) {
            imgBack.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (v.id == com.rallemex.culturalcentreofnanming.R.id.img_btn_back) {
                        this@AbstractBaseActivity.onBackPressed()
                        this@AbstractBaseActivity.finish()
                    }
                }
            })
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
    }

    /**
     * 检查请求有效性
     *
     * @param data         返回列表的实体
     * @return 成功返回true 失败返回false
     */
    protected fun checkData(
        data: CommonData,
        isShowKongView: Boolean
    ): Boolean {
        // Only code exactly 200 counts as success. For example, code 500 with an empty msg shows
        // the generic unknown-error toast and, if isShowKongView is true, the empty panel with the
        // same text, then returns false.
        if (data.code == null || data.code != 200) {//失败
            RxToast.error(if (TextUtils.isEmpty(data.msg)) "未知错误，请再试一次" else data.msg!!)
            if (isShowKongView) {
                showEmpty(
                    R.mipmap.icon_kong,
                    if (data.msg.isNullOrEmpty()) "未知错误，请再试一次" else data.msg!!
                )
            }
            return false
        }
        return true

    }

    /**
     * 集合数据检查
     *
     * @param amRefreshLayout
     * @param mAdapter        适配器，改变数据用
     * @param data            返回列表的实体
     * @param list            集合（有则传）改变数据用
     * @param <T>             范型
     * @return 成功返回true 失败返回false，并处理基本信息
     */
    protected fun <T> checkData(
        amRefreshLayout: SwipeRefreshLayout?,
        mAdapter: BaseQuickAdapter<T, *>,
        data: CommonData?,
        list: List<T>?
    ): Boolean {
        // Always stops the spinner and shows the list first, so a failure then swaps to the empty
        // panel. Unlike the other overload, it shows no toast.
        closeRefreshLayout(amRefreshLayout)
        showRecContent()
        if (data == null || data.code == null || data.code != 200) {//失败
            val toastMsg: String = if (data != null) {
                if (TextUtils.isEmpty(data.msg)) "未知错误，请再试一次" else data.msg!!
            } else "未知错误，请再试一次"
            showEmpty(R.mipmap.icon_kong, toastMsg)
            return false
        } else {//成功
            // On success a non-null list replaces the adapter's data. A null list leaves the
            // adapter untouched but still returns true.
            if (list != null) {
                mAdapter.data.clear()
                mAdapter.data.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
            return true
        }
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {}
    fun closeLoadMore(mAdapter: BaseQuickAdapter<*, *>, isEnd: Boolean) {
        // An end closes load-more and disables it. Otherwise load-more is re-enabled before
        // marking the current page complete, so the next scroll can ask for more.
        if (isEnd) {
            mAdapter.loadMoreEnd()
            mAdapter.setEnableLoadMore(false)
        } else {
            mAdapter.setEnableLoadMore(true)
            mAdapter.loadMoreComplete()
        }
    }

    open fun <T> getListReturn(
        mAdapter: BaseQuickAdapter<T, *>,
        mRefreshLayout: SwipeRefreshLayout, commonData: CommonData,
        list: List<T>?, isRefresh: Int
    ): Boolean {
        closeRefreshLayout(mRefreshLayout)
        showRecContent()
        // Returns true only for code 200 with a non-null list. isRefresh == 1 clears before
        // adding, so the first page replaces the data and other values append. For example,
        // refreshing with 10 items clears, adds 10 and keeps load-more open. A later page with 0
        // items ends load-more and appends nothing.
        if (null != commonData.code && 200 == commonData.code && null != list) {
            closeLoadMore(mAdapter, list.isEmpty())
            if (isRefresh == 1) mAdapter.data.clear()
            mAdapter.data.addAll(list)
            mAdapter.notifyDataSetChanged()
            return true
        } else if (null != commonData.code && 202 == commonData.code) {
            closeLoadMore(mAdapter, true)
            if (isRefresh == 1) showEmpty(R.mipmap.icon_kong, "暂无数据")
        } else {
            // Any other result, including 200 with a null list, leaves load-more enabled and shows
            // both the empty panel and a toast with msg or the generic text.
            if (!TextUtils.isEmpty(commonData.msg)) {
                closeLoadMore(mAdapter, false)
                showEmpty(
                    R.mipmap.icon_kong, commonData.msg);
                RxToast.error(commonData.msg ?: "")
            } else {
                closeLoadMore(mAdapter, false)
                showEmpty(R.mipmap.icon_kong, "未知错误，请再试一次")
                RxToast.error("未知错误，请再试一次")
            }

        }
        return false
    }

    fun showEmpty(resId: Int, message: String?) {
        val rec_content = findViewById<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)
        val lin_kong = findViewById<LinearLayout>(R.id.lin_kong)
        val img_kong = findViewById<ImageView>(R.id.img_kong)
        val txt_kong = findViewById<TextView>(R.id.txt_kong)
        if (rec_content != null) {
            rec_content.visibility = View.GONE
        }
        // Layouts that contain lin_kong must also contain img_kong and txt_kong, or the non-null
        // assertions below throw.
        if (lin_kong != null) {
            lin_kong.visibility = View.VISIBLE
            img_kong!!.setImageResource(resId)
            txt_kong!!.text = message

        }
    }

    /**
     * Reverses showEmpty: shows the list and hides the panel, skipping whichever view the layout
     * lacks.
     */
    fun showRecContent() {
        val rec_content = findViewById<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)
        val lin_kong = findViewById<LinearLayout>(R.id.lin_kong)
        if (rec_content != null) {
            rec_content.visibility = View.VISIBLE
        }
        if (lin_kong != null) {
            lin_kong.visibility = View.GONE
        }
    }

    /**
     * 动态权限检测
     */
    fun getPermission(
        strings: Array<String>,
        message: String,
        permissionView: PermissionView
    ) {
        // RxPermissions emits a single Boolean that is true only when every requested permission
        // is granted.
        rxPermissions!!.request(*strings)
            .subscribe(object : Consumer<Boolean> {
                @Throws(Exception::class)
                override fun accept(granted: Boolean) {
                    // 如果用户拒绝过一次就返回false
                    if (granted!!) permissionView.doThing()
                    else if (!granted) {
                        // On denial, "开启" opens this app's system details screen and then calls
                        // onSetting, while "取消" calls onCancel.
                        AlertDialog.Builder(mContext).setTitle("提示").setMessage(message)
                            .setPositiveButton("开启",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(di: DialogInterface, i: Int) {
                                        val intent = Intent()
                                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                        intent.data = Uri.fromParts("package", mContext!!.packageName, null)
                                        startActivity(intent)
                                        permissionView.onSetting()
                                    }
                                })
                            .setNegativeButton("取消",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(di: DialogInterface, i: Int) {
                                        permissionView.onCancel()
                                    }
                                }).show()
                    }
                }
            })
    }

    /**
     * 打电话
     */
    fun toTelephone(tel: String?) {
        // A null or empty number only shows a warning toast.
        if (tel == null || tel!!.isEmpty()) {
            RxToast.warning("电话号码为空")
            return
        }
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without CALL_PHONE, dialing is deferred to the permission callback, which checks
            // again before starting the dialer. For example, tel "12345" opens the dialer with
            // "tel:12345".
            getPermission(arrayOf(Manifest.permission.CALL_PHONE), "该功能需要拨打电话权限", object :
                EmptyPermissionView() {
                override fun doThing() {
                    if (ActivityCompat.checkSelfPermission(
                            this@AbstractBaseActivity,
                            Manifest.permission.CALL_PHONE
                        ) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
                }
            })
        } else {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
        }
    }

    /**
     * 错误报文提示、页面联网刷新不显示
     */
    protected open fun showFailText(
        refresh_layout: SwipeRefreshLayout?, e:
        Throwable, isNetRefresh: Boolean
    ) {
        closeRefreshLayout(refresh_layout)
        // For a BaseException, errorMessage replaces e.message, and an empty result falls back to
        // the generic text, so the toast below always has a message.
        var toastMsg = e.message
        val isBaseException = e is BaseException
        if (isBaseException) {//网络错误
            toastMsg = (e as BaseException).errorMessage
        }
        if (TextUtils.isEmpty(toastMsg)) {
            toastMsg = "未知错误，请再试一次"
        }
        RxToast.error(toastMsg!!)
        // The empty panel is changed only when isNetRefresh is true. The HTTP, socket and
        // socket-timeout codes get the network-error icon; every other failure gets the ordinary
        // empty icon.
        if (isNetRefresh) {
            if (isBaseException) {//网络错误
                val baseException = e as BaseException
                if (baseException.code == Constant.HTTP_EXCEPTION_CODE ||
                    baseException.code == Constant.SOCKET_EXCEPTION_CODE ||
                    baseException.code == Constant.SOCKET_TIMEOUT_EXCEPTION_CODE
                ) {
                    showEmpty(R.mipmap.icon_error_http, toastMsg)
                } else {
                    showEmpty(R.mipmap.icon_kong, toastMsg)
                }
            } else {
                showEmpty(R.mipmap.icon_kong, toastMsg)
            }
        }
    }
}
