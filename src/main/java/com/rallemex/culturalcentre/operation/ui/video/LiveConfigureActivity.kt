/*
 * Collects a cover image, title, introduction, video type and venue, then asks the presenter to
 * create a live stream and opens LiveingActivity with the push address it returns. A picked image
 * is kept as a local path in cover. On submit it is compressed, lubanGetPhoto uploads it, and
 * sendpic stores the returned address in httpCover before createLive is sent. The type and venue
 * lists are fetched on the first tap and kept in fields. Each picker is built once and writes the
 * chosen id into typeId or branchId, which checkData requires before submit goes ahead.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.Manifest
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.LiveOsBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.common.empty.EmptyTextWatcher
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.LiveConfigurePresetmer
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.PickerViewUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.yancy.gallerypick.config.GalleryPick
import kotlinx.android.synthetic.main.activity_live_configure.*
import java.io.File

/**
 * 直播配置页
 */
class LiveConfigureActivity : BaseActivity<LiveConfigurePresetmer>(), ViewInterface.LiveConfigureActivityView {

    /**
     * Local file path of the picked cover; httpCover below holds the uploaded address, and
     * getPhoto clears httpCover so a new pick is uploaded again.
     */
    var cover: String? = null
    var httpCover: String? = null
    var typeData: ArrayList<VideoTypeBean.DataBean.TypeBean>? = null
    var libList: ArrayList<BranchDetailsEntity>? = null
    var typePickerView: OptionsPickerView<String>? = null
    var branchPickerView: OptionsPickerView<String>? = null
    /**
     * -1 means nothing has been picked yet; checkData refuses submit while either id is still -1,
     * and only the picker callbacks change them.
     */
    var typeId = -1
    var branchId = -1

    override fun init() {
        barToWhite()
        txt_bar_title.text = "直播配置"
        // Registers the cover image, type row, venue row and submit button, whose ids onClick
        // dispatches on.
        RxViewUtils.throttleFirstClick(this, iv_cover, rl_type, rl_lib, submit)
        et_title.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 15; a 20-character title would read 20/15,
                // since nothing here caps the input.
                number_title.text = "${et_title.text.length}/15"
            }
        })
        et_info.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                number_info.text = "${et_info.text.length}/60"
            }
        })
    }

    /**
     * Upload result: the returned address is kept so a later submit on this screen skips the
     * upload, then the create request is sent.
     */
    override fun sendpic(t: ImgSendBean) {
        if (checkData(t, false)) {
            httpCover = t.data?.img
            createLive()
        }
    }

    /**
     * Checks run in the order cover, title, introduction, type, venue and stop at the first
     * failure, shaking that field and showing a toast. The cover passes if either a local path or
     * an uploaded address exists, so after an upload the check still passes.
     */
    private fun checkData(): Boolean {
        if (cover.isNullOrEmpty()) {
            if (httpCover.isNullOrEmpty()) {
                AnimUtils.setShake(rl_cover)
                RxToast.info("请选择封面")
                return false
            }
        }
        if (et_title.text.toString().isEmpty()) {
            AnimUtils.setShake(et_title, txt_title)
            RxToast.info("请填写标题")
            return false
        }
        if (et_info.text.toString().isEmpty()) {
            AnimUtils.setShake(et_info, txt_info)
            RxToast.info("请填写简介")
            return false
        }
        if (typeId == -1) {
            AnimUtils.setShake(rl_type)
            RxToast.info("请选择类型")
            return false
        }
        if (branchId == -1) {
            AnimUtils.setShake(rl_lib)
            RxToast.info("请选择场馆")
            return false
        }
        return true
    }

    override fun getVideoType(t: VideoTypeBean) {
        if (checkData(t, false)) {
            // The type list is cached so later taps on the type row open the picker without
            // another request.
            typeData = t.data?.type as ArrayList<VideoTypeBean.DataBean.TypeBean>?
            showTypeDataView()
        }
    }

    override fun getBranchList(t: BranchListBean) {
        if (checkData(t, false)) {
            // Cached the same way as typeData, so the presenter is asked for venues only while
            // libList is null.
            libList = t.data as ArrayList<BranchDetailsEntity>?
            showBranchListView()
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build().inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_live_configure
    }

    override fun onDestroy() {
        super.onDestroy()
        deletePhotoCacheFile()
    }

    /**
     * Only the first compressed file is uploaded; an empty result stops the flow with an error
     * toast and no request.
     */
    override fun lubanGetPhoto(files: ArrayList<File>) {
        if (files.isEmpty()) {
            RxToast.error("图片压缩错误")
        } else {
            mPresenter.sendpic("live", files[0])
        }
    }

    override fun createLive(t: LiveOsBean) {
        if (checkData(t, false)) {
            val data = t.data
            // Passes the push address and cid as the "url" and "cid" extras, falling back to empty
            // strings. finish() then removes this screen, so back does not return to the filled
            // form.
            startActivity(mContext, LiveingActivity::class.java, arrayOf("url", "cid"), arrayOf((data?.pushUrl ?: ""), (data?.cid ?: "")))
            finish()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.iv_cover -> {
                // The gallery opens only from the permission callback, after camera and storage
                // access are handled.
                getPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), "该功能需要相机权限和读写存储卡权限，是否前去开启？", object : EmptyPermissionView() {
                    override fun doThing() {
                        GalleryPick.getInstance().setGalleryConfig(openPhoto(true, 16, 9))
                                .open(this@LiveConfigureActivity)
                    }
                })
            }
            com.rallemex.culturalcentreofnanming.R.id.submit -> {
                if (checkData()) {
                    // No uploaded address means the picture must first go through compression and
                    // upload; sendpic then calls createLive.
                    if (httpCover.isNullOrEmpty()) {
                        // Here checkData has passed with httpCover empty, which only happens when
                        // cover is non-empty, so the "" fallback is not reached.
                        luBanMakePicture(this, arrayListOf(cover ?: ""))
                    } else {
                        createLive()
                    }
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.rl_type -> {
                if (typeData == null) {
                    mPresenter.getVideoType(1)
                } else {
                    showTypeDataView()
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.rl_lib -> {
                if (libList == null) {
                    mPresenter.getBranchList()
                } else {
                    showBranchListView()
                }
            }
        }
    }

    private fun createLive() {
        // Sends the uploaded cover address, both texts and the two picked ids. The "" fallback
        // applies only if httpCover is still unset.
        mPresenter.createLive(httpCover ?: "", et_title.text.toString(), et_info.text.toString(), typeId, branchId, mUserHelper.userId)
    }

    /**
     * 显示场馆列表
     */
    private fun showBranchListView() {
        // A request that returned no venues shows an error instead of an empty picker.
        if (libList.isNullOrEmpty()) {
            RxToast.error("未获取到场馆列表，请联系管理员")
            return
        }

        // The picker is built on the first call only, from the names in libList at that time;
        // later calls reuse it.
        if (branchPickerView == null) {
            val list = ArrayList<String>()
            libList?.forEach {
                val name = it.name ?: ""
                list.add(name)
            }

            branchPickerView = PickerViewUtils.createOptionsPickerView(this, list, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    // options1 is the index in the names list. The id is then found by name, so if
                    // two venues share a name the last one's id wins.
                    val text = list[options1]
                    tv_lib_name.text = text

                    libList?.forEach {
                        if (it.name == text) {
                            branchId = it.id
                        }
                    }
                }
            })
        }
        branchPickerView?.show()
    }

    /**
     * 显示类型选择
     */
    private fun showTypeDataView() {
        // Same flow as the venue picker: an empty or missing list gets an error toast, and the
        // picker is built once.
        if (typeData.isNullOrEmpty()) {
            RxToast.error("未获取到类型，请联系管理员")
            return
        }

        if (typePickerView == null) {
            val list = ArrayList<String>()
            typeData?.forEach {
                val name = it.type_name ?: ""
                list.add(name)
            }

            typePickerView = PickerViewUtils.createOptionsPickerView(this, list, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    val text = list[options1]
                    tv_type_name.text = text

                    typeData?.forEach {
                        // Matched by type_name, so with duplicate names the id of the last
                        // matching entry is kept.
                        if (it.type_name == text) {
                            typeId = it.id
                        }
                    }
                }
            })
        }
        typePickerView?.show()
    }

    override fun getPhoto(photoList: List<String>?) {
        super.getPhoto(photoList)
        // Only the first path is used. Clearing httpCover makes the next submit upload this
        // picture instead of reusing the old address.
        if (!photoList.isNullOrEmpty()) {
            cover = photoList[0]
            httpCover = null
            GlideUtils.loadImageCircleCropRectangle(this, cover, iv_cover, 10)
        }
    }
}
