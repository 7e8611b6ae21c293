/*
 * Default-method helpers for Android screens: tab bar and pager setup, list setup, launching
 * activities with string extras, photo-picker configuration, cache cleanup, version lookup and
 * image compression. Classes that implement it supply the results through the empty hook methods
 * getPhoto, lubanGetPhoto, showDialog and dissDialog. The picker callbacks and the compression
 * listener built here call those hooks, so results flow back into the implementing screen. In
 * initViewPager, setTabWidth runs before setupWithViewPager. Its work is posted to the UI queue,
 * so the tabs that setup creates already exist when the width code runs.
 */
package com.rallemex.culturalcentre.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.support.constraint.ConstraintLayout
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.GetApplication
import com.rallemex.culturalcentre.utils.FileUtils
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.bar.StatusBarUtil
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yancy.gallerypick.config.GalleryConfig
import com.yancy.gallerypick.inter.IHandlerCallBack
import com.yancy.gallerypick.inter.ImageLoader
import com.yancy.gallerypick.widget.GalleryImageView

import java.io.File
import java.lang.reflect.Field

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

 /**
  * Every member has a body, so an implementing class only overrides what it needs; the hook
  * methods near the end do nothing by default.
  */
 interface UiFun {

    /**
     * 设置Tab的宽度
     */
     fun setTabWidth(tabLayout: TabLayout, padding: Int) {
        // The block is queued on the view's message queue and runs later on the UI thread, after
        // the tabs added by setupWithViewPager in initViewPager exist; run immediately, the strip
        // could still be empty.
        tabLayout.post {
            // Only reflection failures are caught; a first child that is not a LinearLayout throws
            // ClassCastException out of the posted block.
            try {
                //拿到tabLayout的mTabStrip属性
                val mTabStrip = tabLayout.getChildAt(0) as LinearLayout

                // The try wraps the whole loop, so a missing field on the first tab stops the loop
                // and leaves every tab at its default size.
                for (i in 0 until mTabStrip.childCount) {
                    val tabView: View = mTabStrip.getChildAt(i)
                    //拿到tabView的mTextView属性
                    var mTextViewField: Field =
                        tabView.javaClass.getDeclaredField("mTextView")
                    // mTextView is a private field of the support library's tab view, so it is
                    // read through reflection after lifting access checks.
                    mTextViewField.setAccessible(true)
                    var mTextView: TextView = mTextViewField.get(tabView) as TextView
                    tabView.setPadding(0, 0, 0, 0)

                    //测量mTextView的宽度
                    var width: Int = mTextView.width
                    // A width of 0 means the text has not been laid out yet; measure(0, 0) passes
                    // an unspecified spec of size 0, so measuredWidth becomes the text's natural
                    // width.
                    if (width == 0) {
                        mTextView.measure(0, 0)
                        width = mTextView.measuredWidth
                    }

                    //设置tab左右间距
                    val params =
                        tabView.layoutParams as LinearLayout.LayoutParams
                    // The tab becomes exactly as wide as its label, and the gap comes from the
                    // margins: with padding 20px, two neighbouring tabs end up 40px apart.
                    params.width = width
                    params.leftMargin = padding
                    params.rightMargin = padding
                    tabView.layoutParams = params
                    tabView.invalidate()

                }

            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化状态栏
     */
     fun initStatusBar(context: Context?, view: View) {
        //如果上下文为空，返回
        if (context == null) {
            return
        }
        // Only these four parent layout types are handled; a view in any other parent is left
        // unchanged. In each case the top margin becomes the status bar height and the left, right
        // and bottom margins are overwritten with 0.
        if (view?.getLayoutParams() is RelativeLayout.LayoutParams) {
            var params: RelativeLayout.LayoutParams =
                view?.getLayoutParams() as RelativeLayout.LayoutParams
            // From KitKat on, the content is pushed down by the status bar height; older versions
            // get no offset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                params.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
        } else if (view?.getLayoutParams() is LinearLayout.LayoutParams) {
            var params: LinearLayout.LayoutParams =
                view?.getLayoutParams() as LinearLayout.LayoutParams
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                params.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
        } else if (view?.getLayoutParams() is CoordinatorLayout.LayoutParams) {
            var params: CoordinatorLayout.LayoutParams =
                view?.getLayoutParams() as CoordinatorLayout.LayoutParams
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                params.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
        } else if (view?.getLayoutParams() is ConstraintLayout.LayoutParams) {
            var params: ConstraintLayout.LayoutParams =
                view?.getLayoutParams() as ConstraintLayout.LayoutParams
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                params.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
            } else {
                params.setMargins(0, 0, 0, 0)
            }
        }
    }

    /**
     * 初始化ViewPager
     */
    fun initViewPager(
        fragmentActivity: FragmentActivity?, viewPager: ViewPager,
        tabLayout: TabLayout, array: ArrayList<FragmentInfo>
    ): ViewPagerAdapter? {
        // A null activity returns null without touching the pager or the tabs.
        if (fragmentActivity != null) {
            // Two tabs get 40dp on each side and three tabs get 20dp; any other count keeps the
            // TabLayout's own tab widths.
            if (array.size == 2) {
                setTabWidth(tabLayout, ScreenUtils.dpToPxInt(40f))
            } else if (array.size == 3) {
                setTabWidth(tabLayout, ScreenUtils.dpToPxInt(20f))
            }
            var adapter: ViewPagerAdapter = ViewPagerAdapter(fragmentActivity.supportFragmentManager, array)
            // Setting the limit to the page count keeps every page alive; with 3 pages the limit
            // is 3, so no fragment is rebuilt when swiping back.
            viewPager.offscreenPageLimit = adapter.count
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            return adapter
        }
        return null
    }

    /**
     * 初始化ViewPager
     */
    fun initViewPager(
        fragmentManager: FragmentManager?, viewPager: ViewPager,
        tabLayout: TabLayout, array: ArrayList<FragmentInfo>
    ): ViewPagerAdapter? {
        // Same as the activity overload, but it takes the manager directly, such as a fragment's
        // child manager; a null manager returns null and configures nothing.
        if (fragmentManager != null) {
            if (array.size == 2) {
                setTabWidth(tabLayout, ScreenUtils.dpToPxInt(40f))
            } else if (array.size == 3) {
                setTabWidth(tabLayout, ScreenUtils.dpToPxInt(20f))
            }
            var adapter: ViewPagerAdapter = ViewPagerAdapter(fragmentManager, array)
            viewPager.offscreenPageLimit = adapter.count
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            return adapter
        }
        return null
    }




    /**
     * 初始化默认的Recycler
     */
     fun initRecyclerView(
        context: Context?,
        recyclerView: RecyclerView?,
        adapter: BaseQuickAdapter<*, *>?,
        spanCount: Int
    ): GridLayoutManager? {
        // If any argument is null, nothing is configured and null is returned.
        if (context == null || recyclerView == null || adapter == null) {
            return null
        }

        // spanCount is the number of columns; for example, 2 gives a two-column grid.
        val layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.layoutManager = layoutManager

        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true)
        //设置item动画
        recyclerView.itemAnimator = DefaultItemAnimator()
        //设置adapter
        adapter.bindToRecyclerView(recyclerView)
        //动画类型
        adapter.openLoadAnimation(2)
        // Returns the same GridLayoutManager that was just set, for callers that need span lookups
        // or scrolling.
        return recyclerView.getLayoutManager() as GridLayoutManager
    }

    /**
     * 初始化默认的Recycler
     */
     fun initRecyclerView(
        context: Context?,
        recyclerView: RecyclerView?,
        adapter: BaseQuickAdapter<*, *>?
    ) {
        // Vertical-list variant; any null argument makes it return without changes.
        if (context == null || recyclerView == null || adapter == null) {
            return
        }

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true)
        //设置item动画
        recyclerView.itemAnimator = DefaultItemAnimator()
        //设置adapter
        adapter.bindToRecyclerView(recyclerView)
        //动画类型
        adapter.openLoadAnimation(2)

    }

    /**
     * 初始化横向扫动的Recyclerview
     */
     fun initRecyclerViewHorizontal(
        context: Context?,
        recyclerView: RecyclerView,
        adapter: BaseQuickAdapter<*, *>
    ) {
        // Only the context is checked; the view and adapter are non-null parameters here.
        if (context == null) {
            return
        }
        val layoutManager = LinearLayoutManager(context)
        //设置横向
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.layoutManager = layoutManager

        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setHasFixedSize(true)
        //设置item动画
        recyclerView.itemAnimator = DefaultItemAnimator()
        //设置adapter
        adapter.bindToRecyclerView(recyclerView)
        //动画类型
        adapter.openLoadAnimation(2)

    }

    /**
     * 跳转Activity
     */
    fun startActivity(context: Context?, classs: Class<*>) {
        // Passing null for both arrays satisfies the size-equality rule, so the activity starts
        // with no extras.
        startActivity(context, classs, null , null)
    }

    /**
     * 跳转Activity  携带参数
     */
     fun startActivity(
        context: Context?,
        classs: Class<*>,
        tag: Array<String>?,
        data: Array<String>?
    ) {
        // Returns before anything is built when context is null. Extras are added only when the
        // sizes match: tag [a, b] with data [1, 2] adds a=1 and b=2. A null or empty tag adds
        // nothing. tag [a] with null data logs the mismatch but still starts the activity, with no
        // extras.
        val intent = Intent(context ?: return, classs)
        //tag和data的长度一样时
        if (tag != null && tag.size == 0 || tag?.size == data?.size) {
            //当tag不为空时
            if (tag != null) {
                for ((i, s) in tag.withIndex()) {
                    // data!! cannot fail here, because the size check passes for a non-null tag
                    // only when data has the same size.
                    intent.putExtra(s, data!![i])
                }
            }
        } else if (!(tag != null && tag.size == 0) && tag?.size != data?.size) {
            Log.e("startactivity", "tag.size != data.size")
        }
        context?.startActivity(intent)
    }

    /**
     * 跳转Activity 并且返回结果
     */
    fun startActivity(activity: Activity?, classs: Class<*>, requestCode: Int) {
        // Null arrays mean no extras; the result comes back to this activity's onActivityResult
        // with requestCode.
        startActivity(activity, classs, null , null, requestCode)
    }

    /**
     * 跳转Activity 并且返回结果  携带参数
     */
     fun startActivity(
        context: Activity?,
        classs: Class<*>,
        tag: Array<String>?,
        data: Array<String>?,
        requestCode: Int
    ) {
        // A null activity returns before the intent is built; the extras follow the same pairing
        // rule as the Context overload.
        val intent = Intent(context ?: return, classs)
        //tag和data的长度一样时
        if (tag != null && tag.size == 0 || tag?.size == data?.size) {
            //当tag不为空时
            if (tag != null) {
                for ((i, s) in tag.withIndex()) {
                    intent.putExtra(s, data!![i])
                }
            }
        } else if (!(tag != null && tag.size == 0) && tag?.size != data?.size) {
            Log.e("startactivity", "tag.size != data.size")
        }
        // The result is delivered to this activity with requestCode.
        context?.startActivityForResult(intent, requestCode)
    }

    /**
     * 从Fragment跳转Activity 并且返回结果
     */
    fun startActivity(fragment: Fragment?, classs: Class<*>, requestCode: Int) {
        // The fragment form sends the result to the fragment's own onActivityResult, not only to
        // its host activity.
        startActivity(fragment, classs, null , null, requestCode)
    }

    /**
     * 从Fragment跳转Activity 并且返回结果  携带参数
     */
     fun startActivity(
        fragment: Fragment?,
        classs: Class<*>,
        tag: Array<String>?,
        data: Array<String>?,
        requestCode: Int
    ) {
        // An unattached or null fragment gives a null context here. Nothing is then started and
        // the method returns.
        val intent = Intent(fragment?.context ?: return, classs)
        //tag和data的长度一样时
        if (tag != null && tag.size == 0 || tag?.size == data?.size) {
            //当tag不为空时
            if (tag != null) {
                for ((i, s) in tag.withIndex()) {
                    intent.putExtra(s, data!![i])
                }
            }
        } else if (!(tag != null && tag.size == 0) && tag?.size != data?.size) {
            Log.e("startactivity", "tag.size != data.size")
        }
        // Calling through the fragment means the result is routed back to this fragment with
        // requestCode.
        fragment?.startActivityForResult(intent, requestCode)
    }


    /**
     * 设置背景的透明度
     */
    fun setBackgroundAlpha(bgAlpha: Float, mContext: Context) {
        //获取当前的Activity
        val mAc = mContext as Activity
        //获取属性
        val lp: WindowManager.LayoutParams = mAc.window.attributes
        //设置透明度
        lp.alpha = bgAlpha
        //加入flag
        mAc.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        //设置属性
        mAc.window.attributes = lp
    }

    /**
     * 图片选择  单选并裁剪
     *
     */
    fun openPhoto(isShowCamera: Boolean, w: Int, h: Int): GalleryConfig {
        // Builds the configuration only and opens nothing. A successful pick reaches getPhoto
        // through onSuccess. The provider authority is the package name plus ".provider", which
        // must match a FileProvider declared with that authority for camera captures.
        return GalleryConfig.Builder()
            //设置加载图片的方法
            .imageLoader(object : ImageLoader {
                override fun displayImage(
                    activity: Activity, context: Context, path: String,
                    galleryImageView: GalleryImageView, width: Int, height: Int
                ) {
                    // Images load through GlideUtils with an error placeholder; the requested
                    // width and height are ignored.
                    GlideUtils.loadImage(context, path, galleryImageView, R.mipmap.icon_error_http)
                }

                // Nothing is cached here, so there is nothing to clear.
                override  fun clearMemoryCache() {}
            })//回调接口
            .iHandlerCallBack(object : IHandlerCallBack {
                override  fun onStart() {

                }

                // Picked paths go to the getPhoto hook; cancel, error and finish do nothing, so
                // those outcomes never reach the implementing class.
                override  fun onSuccess(photoList: List<String>?) {
                    getPhoto(photoList)
                }

                override  fun onCancel() {
                }

                override  fun onFinish() {
                }

                override  fun onError() {
                }
            })
            //是否裁剪
            .crop(true,w, h, 500, 500)
            .provider(GetApplication.getContext().applicationInfo.packageName + ".provider")//拍照的保存地址fileprovider
            .filePath("/Gallery/Pictures")//拍照图片的生成地址
            .isShowCamera(isShowCamera)//是否显示相机,false为不显示
            .multiSelect(false, 1)//单选
            .build()
    }

    /**
     * 选择照片
     */
    fun openPhoto(
        isCrop: Boolean,
        isShowCamera: Boolean,
        multiSelect: Boolean,
        selectCount: Int
    ): GalleryConfig {
        // Same wiring as the cropping variant, but the caller chooses crop, camera, multi-select
        // and the maximum count; results still arrive through getPhoto.
        return GalleryConfig.Builder()
            //设置加载图片的方法
            .imageLoader(object : ImageLoader {
                override fun displayImage(
                    activity: Activity, context: Context, path: String,
                    galleryImageView: GalleryImageView, width: Int, height: Int
                ) {
                    GlideUtils.loadImage(context, path, galleryImageView, R.mipmap.icon_error_http)
                }

                override  fun clearMemoryCache() {}
            })//回调接口
            .iHandlerCallBack(object : IHandlerCallBack {
                override  fun onStart() {

                }

                override  fun onSuccess(photoList: List<String>?) {
                    // Every successful selection, single or multiple, is handed to the same
                    // getPhoto hook.
                    getPhoto(photoList)
                }

                override  fun onCancel() {
                }

                override  fun onFinish() {
                }

                override  fun onError() {
                }
            })
            //是否裁剪
            .crop(isCrop)
            .provider(GetApplication.getContext().applicationInfo.packageName + ".provider")//拍照的保存地址fileprovider
            .filePath("/Gallery/Pictures")//拍照图片的生成地址
            .isShowCamera(isShowCamera)//是否显示相机,false为不显示
            .multiSelect(multiSelect, selectCount)//是否多选及可选数量
            .build()
    }

    /**
     * 选择图片后的回调
     */
    fun getPhoto(photoList: List<String>?) {

    }

    /**
     * 删除缓存图片
     */
    fun deletePhotoCacheFile(){
        // Deletes the files under the Gallery directory at the root of external storage, the same
        // /Gallery prefix passed as filePath in both picker configs.
        FileUtils.deleteFilesInDir(Environment.getExternalStorageDirectory().toString() + "/Gallery")
    }

    /**
     * Hook shown when compression starts; empty by default.
     */
    fun showDialog(){}

    /**
     * Hook called when compression finishes or fails; empty by default.
     */
    fun dissDialog(){}

    /**
     * 获取当前的版本号
     */
    fun getVersionCode(context: Context): Int {
        // Returns the installed package's versionCode, or 0 when the package lookup throws
        // NameNotFoundException.
        try {
            val packageInfo = context?.packageManager
                ?.getPackageInfo(context.packageName!!, 0)
            return packageInfo?.versionCode!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * A null context returns before compression starts.
     */
    fun luBanMakePicture(context: Context?, photos: ArrayList<String>){
        if (context == null){
            return
        }
        // Each call gets its own list, so separate compression runs never mix their files.
        val files = ArrayList<File>()
        // Luban compresses each path and reports each output through onSuccess; files below the
        // ignoreBy threshold are not compressed.
        Luban.with(context)
            .load(photos)
            .ignoreBy(100)
            .putGear(3)
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {
                    showDialog()
                }

                override fun onSuccess(file: File) {
                    // Files are added in the order onSuccess reports them, which may differ from
                    // the order of photos.
                    files.add(file)
                    //全部压缩完成后回调
                    if (files.size == photos.size){
                        // The dialog is hidden and results are passed on only once every photo has
                        // been collected; for 3 photos, that is the third onSuccess.
                        dissDialog()
                        lubanGetPhoto(files)
                    }
                }

                // A failure stops that batch from finishing: with 3 photos and one error, files
                // holds only 2, the count never reaches 3, and lubanGetPhoto is never called.
                override fun onError(e: Throwable) {
                    //压图错误
                    dissDialog()
                    RxToast.error("图片处理出错，请重试")
                }
            }).launch()//启动压缩
    }

    /**
     * Hook that receives the compressed files once the whole batch succeeds; empty by default.
     */
    fun lubanGetPhoto(files: ArrayList<File>){


    }
}
