/*
 * Lets the user submit a new entry to an online contest, or edit an existing one, and upload its
 * files before sending it. With no pro_id extra, the user first picks a work type; the types are
 * fetched once from the presenter. With a pro_id, the existing entry is loaded and shown in the
 * form. The chosen type's node value sets which panels appear, what checkData requires and which
 * fields submitData sends. Submitting is a chain of calls: local files are uploaded through
 * sendpic, its callback stores the returned URLs and starts the next upload or submitData, and the
 * contribute callback then closes the screen with RESULT_OK.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.Manifest
import android.app.Activity
import android.view.View
import cn.qqtheme.framework.picker.FilePicker
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseRichActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.OnlineGameWorksDetailsBean
import com.rallemex.culturalcentre.bean.OnlineTypeBean
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.common.empty.EmptyTextWatcher
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.JoinOnlineGamePresenter
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.IMEUtils
import com.rallemex.culturalcentre.utils.PickerViewUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chinalwb.are.AREditText
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault
import com.yancy.gallerypick.config.GalleryPick
import kotlinx.android.synthetic.main.activity_join_online_game.*
import java.io.File

/**
 * Presenter callbacks arrive through the ViewInterface methods; each handler passes its bean
 * through checkData before using it.
 */
class JoinOnlineGameActivity : BaseRichActivity<JoinOnlineGamePresenter>(), ViewInterface.JoinOnlineGameActivityView {

    /**
     * Intent extra keys; CON_ID is read unconditionally in init, PRO_ID is optional.
     */
    companion object {
        const val PRO_ID = "pro_id"
        const val DATA = "data"
        const val CON_ID = "con_id"
    }

    /**
     * Null means a new entry; a value means an existing entry is being edited and its type is
     * locked.
     */
    var pro_id: String? = null
    /**底部选项PickerView */
    var pickerView: OptionsPickerView<String>? = null
    lateinit var con_id: String
    var typeData: OnlineTypeBean? = null
    /**
     * typeId is the chosen type's id. node is 0 until a type is chosen; 1 uploads one image as the
     * work, 2 sends rich-text HTML with a cover, and 3 sends an mp3 with a cover.
     */
    var typeId: Int = 0
    var node: Int = 0
    /**
     * Each upload has a local-path field (picURL, mp3Url) and a server-URL field (picHTTPUrl,
     * mp3HttpUrl, picthumbUrl). An empty server URL means the local file still has to be uploaded
     * before submitting.
     */
    var picHTTPUrl: String? = null
    var mp3HttpUrl: String? = null
    var picURL: String? = null
    var mp3Url: String? = null
    var mp3Name: String? = null
    var picthumbUrl : String ? = null

    override fun init() {
        super.init()
        con_id = intent.getStringExtra(CON_ID)
        pro_id = intent.getStringExtra(PRO_ID)
        barToWhite()
        ViewUtils.isEnabled(pro_id == null)
        radio_ok.visibility = View.VISIBLE
        radio_ok.text = "提交"
        // Clicks on these three views are handled in onClick below.
        RxViewUtils.throttleFirstClick(this,radio_ok ,rl_img ,submit_mp3)
        et_info.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Keeps the intro counter in the form "n/100", for example "12/100" after twelve
                // characters.
                tv_number.text = "${et_info.text.length}/100"
            }
        })

        // Types are fetched only on the first tap, while pickerView is still null; later taps
        // rebuild the picker from the cached typeData.
        if (pro_id == null) {
            RxViewUtils.throttleFirstClick(tv_type, object : RxViewUtils.RxViewOnClickListener {
                override fun onClick(v: View?) {
                    IMEUtils.hideSoftInput(this@JoinOnlineGameActivity)
                    if (pickerView == null) {
                        mPresenter.contestType(con_id)
                    } else {
                        showTypeView()
                    }
                }
            })

        } else {
            tv_type.isEnabled = false
            // In edit mode the type cannot change, so the form is filled by the proDetails
            // callback instead.
            mPresenter.proDetail(pro_id ?: "", mUserHelper.userId)
        }
    }

    /**
     * 显示作品类型选择
     */
    private fun showTypeView() {
        // Also true when typeData itself is null, so a failed or empty type fetch shows an error
        // toast instead of an empty picker.
        if (typeData?.data.isNullOrEmpty()) {
            RxToast.error("未获取到类型，请联系管理员")
        } else {
            val list = ArrayList<String>()
            typeData?.data?.forEach { list.add(it?.name ?: "") }
            // The picker's options1 index lines up with typeData.data, because the names list is
            // built in the same order.
            pickerView = PickerViewUtils.createOptionsPickerView(this, list, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    tv_type.text = typeData?.data?.get(options1)?.name ?: ""
                    node = typeData?.data?.get(options1)?.node ?: 0
                    typeId = typeData?.data?.get(options1)?.id ?: 0
                    // Changing the type clears the uploaded cover and its preview, so a cover
                    // chosen for an earlier type is not reused.
                    picthumbUrl = null
                    picHTTPUrl = null
                    iv_cover.setImageDrawable(null)
                    showContentView()
                }
            })
            pickerView?.show()
        }
    }

    /**
     * Copies the stored entry into the form and restores node and typeId, so checkData and
     * submitData act as they would for a freshly chosen type.
     */
    override fun proDetails(t: OnlineGameWorksDetailsBean) {
        if (checkData(t, true)) {
            val data = t.data
            if(data != null) {
                et_title.setText(data.title ?: "")
                tv_type.text = data.type_name
                node = data.node ?: 0
                typeId = data.type_id
                et_info.setText(data.intro ?: "")
                picthumbUrl = data.cover
                // When no separate image is stored, the cover URL is used as the main picture, so
                // an unchanged entry can be resubmitted without uploading again.
                picHTTPUrl = data.img ?: data.cover
                mp3HttpUrl = data.voice
                mp3Name =  data.voice_name
                txt_mp3_name.text = "已选择：${data.voice_name}"
                GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(picHTTPUrl), iv_cover, 5)
                if (!data.content.isNullOrEmpty()) {
                    arEditText.fromHtml(data.content)
                }
                showContentView()
            }
        }
    }

    /**
     * Reached only from the first type-picker tap; caching the bean lets later taps skip the
     * request.
     */
    override fun contestType(t: OnlineTypeBean) {
        if (checkData(t, false)) {
            this.typeData = t
            showTypeView()
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun getARE_ToolbarDefault(): ARE_ToolbarDefault = areToolbar
    override fun getAREditText(): AREditText = arEditText

    /**
     * Success toasts the server message, or a default when it is null, and tells the caller
     * through RESULT_OK.
     */
    override fun contribute(t: CommonData) {
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "投稿成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Receives the URL of each upload, keyed by the name given to sendpic. A "voice" upload ends
     * the chain. A "cover" or "production" upload stores the image and thumbnail URLs, then
     * uploads the mp3 first when node is 3 and no mp3 URL exists yet.
     */
    override fun sendpic(t: ImgSendBean, name: String) {
        if (checkData(t, false)) {
            if (name == "voice") {
                mp3HttpUrl = t.data?.img
                submitData()
            } else {
                picHTTPUrl = t.data?.img
                picthumbUrl = t.data?.thumb_img
                if(node == 3 && mp3HttpUrl.isNullOrEmpty()){
                    mPresenter.sendpic("voice", File(mp3Url))
                }else{
                    submitData()
                }
            }
        }
    }

    /**
     * Sends the same argument list for every node, with node-specific slots: node 1 leaves voice
     * and content empty, node 2 fills the content slot with the editor HTML, node 3 fills the
     * voice slot with the uploaded mp3 URL. When node is 0 nothing is sent.
     */
    private fun submitData() {
        when (node) {
            1 -> mPresenter.contribute(pro_id ?: "", mUserHelper.userId, et_title.text.toString(),
                    con_id, typeId, et_info.text.toString(), picthumbUrl ?: "", picHTTPUrl ?: "",
                    "", "", "android",mp3Name?:"")
            2 -> mPresenter.contribute(pro_id ?: "", mUserHelper.userId, et_title.text.toString(),
                    con_id, typeId, et_info.text.toString(), picthumbUrl ?: "", picHTTPUrl ?: "",
                    "", arEditText.html, "android",mp3Name?:"")
            3 -> mPresenter.contribute(pro_id ?: "", mUserHelper.userId, et_title.text.toString(),
                    con_id, typeId, et_info.text.toString(), picthumbUrl ?: "", picHTTPUrl ?: "",
                    mp3HttpUrl ?: "", "", "android",mp3Name?:"")

        }
    }

    /**
     * Visibility of the whole content area and of the rich-text and mp3 panels is keyed on node,
     * and the labels and size hints are switched to match the type.
     */
    private fun showContentView() {
        ViewUtils.setGone(node != 0, cl_content)
        ViewUtils.setGone(node == 2, cl_string_content)
        ViewUtils.setGone(node == 3, cl_mp3_content)
        when (node) {
            1 -> {
                tv_content_info.text = "jpg、png格式，大小3M以内"
                txt_content.text = "作品"
                set_fm_txt.text = "上传作品"
            }
            2 -> {
                nested_scroll.isNestedScrollingEnabled = false
                tv_content_info.text = "封面jpg、png格式，大小1M以内"
                set_fm_txt.text = "上传封面"
                txt_content.text = "封面"
            }
            3 -> {
                tv_content_info.text = "请上传mp3格式文件，大小100M以内"
                set_fm_txt.text = "上传封面"
                txt_content.text = "封面"
            }
        }
    }

    /**
     * A newly picked photo clears picHTTPUrl, so the next submit uploads it instead of reusing an
     * earlier server image.
     */
    override fun getPhoto(photoList: List<String>?) {
        super.getPhoto(photoList)
        if (!photoList.isNullOrEmpty()) {
            picURL = photoList[0]
            picHTTPUrl = null
            GlideUtils.loadImageCircleCropRectangle(this, picURL, iv_cover, 5)
        }
    }

    /**
     * Called with the compressed cover made by luBanMakePicture; only the first file is uploaded,
     * under the name "cover".
     */
    override fun lubanGetPhoto(files: ArrayList<File>) {
        super.lubanGetPhoto(files)
        if (files.isNotEmpty()) {
            mPresenter.sendpic("cover", files[0])
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.radio_ok -> {
                // checkData guarantees a local path whenever the matching server URL is empty, so
                // the File(...) calls below get a non-empty path.
                if (checkData()) {
                    when (node) {
                        1 -> {
                            if (picHTTPUrl.isNullOrEmpty()) {
                                val file = File(picURL)
                                // Node 1 uploads the original image without compressing it, so it
                                // is limited to 3 * 1024 * 1024 = 3,145,728 bytes. A path with no
                                // file gives length 0 and passes this check.
                                if (file.length() > 3 * 1024 * 1024) {
                                    RxToast.info("上传文件过大")
                                } else {
                                    mPresenter.sendpic("production", file)
                                }
                            } else {
                                submitData()
                            }
                        }
                        2 -> if (picHTTPUrl.isNullOrEmpty()) {
                            // For nodes 2 and 3 the cover is compressed first; lubanGetPhoto then
                            // uploads it, and sendpic continues the chain.
                            luBanMakePicture(mContext, arrayListOf(picURL ?: ""))
                        } else {
                            submitData()
                        }
                        3 -> {
                            if (picHTTPUrl.isNullOrEmpty()) {
                                luBanMakePicture(mContext, arrayListOf(picURL ?: ""))
                            }else if(mp3HttpUrl.isNullOrEmpty()){
                                // The cover is already on the server, so only the mp3 is left; its
                                // sendpic callback calls submitData.
                                mPresenter.sendpic("voice", File(mp3Url))
                            } else {
                                submitData()
                            }
                        }
                    }
                }
            }
            R.id.rl_img -> {
                getPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), "该功能需要相机权限和读写存储卡权限，是否前去开启？", object : EmptyPermissionView() {
                    override fun doThing() {
                        GalleryPick.getInstance().setGalleryConfig(openPhoto(false, true, false, 1)).open(this@JoinOnlineGameActivity)
                    }
                })
            }
            R.id.submit_mp3 -> {
                getPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), "该功能需要相机权限和读写存储卡权限，是否前去开启？", object : EmptyPermissionView() {
                    override fun doThing() {
                        val picker = FilePicker(this@JoinOnlineGameActivity, FilePicker.FILE)
                        picker.setShowHideDir(true)
                        picker.setFileIcon(resources.getDrawable(android.R.drawable.ic_menu_agenda))
                        picker.setFolderIcon(resources.getDrawable(android.R.drawable.ic_menu_upload_you_tube))
                        picker.setOnFilePickListener { s ->
                            run {
                                // Only names ending in ".mp3" or ".MP3" are accepted; other files
                                // leave the current selection unchanged.
                                if (s.endsWith(".mp3") || s.endsWith(".MP3")) {
                                    mp3Url = s
                                    // The display name is the text after the last slash, so
                                    // "/sdcard/Music/a.mp3" gives "a.mp3". A path with no slash
                                    // gives index -1 + 1 = 0, which keeps the whole string.
                                    mp3Name = s.substring(s.lastIndexOf("/")+1, s.length)
                                    mp3HttpUrl = null
                                    txt_mp3_name.text = "已选择：$mp3Name"
                                } else {
                                    RxToast.info("只支持mp3文件")
                                }
                            }
                        }
                        picker.show()
                    }
                })
            }
        }
    }

    /**
     * 检查数据
     */
    private fun checkData(): Boolean {
        // Validation stops at the first failing field: it shakes the related views, shows a toast
        // and, for text fields, moves focus there.
        if (et_title.text.toString().isNullOrEmpty()) {
            AnimUtils.setShake(et_title, txt_name)
            RxToast.info("请上传作品标题")
            ViewUtils.setFocus(et_title)
            return false
        }
        if (node == 0) {
            AnimUtils.setShake(txt_type, tv_type)
            RxToast.info("请选择图片类型")
            return false
        }
        if (et_info.text.toString().isNullOrEmpty()) {
            AnimUtils.setShake(et_info, txt_info, tv_number)
            RxToast.info("请上传作品简介")
            ViewUtils.setFocus(et_info)
            return false
        }
        when (node) {
            1 -> {
                if (picHTTPUrl.isNullOrEmpty() && picURL.isNullOrEmpty()) {
                    AnimUtils.setShake(rl_img)
                    RxToast.info("请上传图片作品")
                    return false
                }
            }
            2 -> {
                if (picHTTPUrl.isNullOrEmpty() && picURL.isNullOrEmpty()) {
                    AnimUtils.setShake(rl_img)
                    RxToast.info("请上传封面")
                    return false
                }
                // The length check counts the editor's HTML markup, not the visible text, so any
                // content whose HTML is 26 characters or fewer is rejected.
                if (arEditText.html.length <= 26) {
                    AnimUtils.setShake(cl_string_content)
                    RxToast.info("请输入作品")
                    return false
                }
            }
            3 -> {
                if (picHTTPUrl.isNullOrEmpty() && picURL.isNullOrEmpty()) {
                    AnimUtils.setShake(rl_img)
                    RxToast.info("请上传封面")
                    return false
                }
                // Either a newly picked mp3 or one already uploaded satisfies this; editing an
                // entry that has a voice URL needs no new file.
                if (mp3Url.isNullOrEmpty() && mp3HttpUrl.isNullOrEmpty()) {
                    AnimUtils.setShake(submit_mp3)
                    RxToast.info("请上传mp3文件作品")
                    return false
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        deletePhotoCacheFile()
    }
    /**
     * Builds the Dagger component from the app component and a CommonModule bound to this
     * activity, then injects this activity's dependencies.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
        .appComponent(appComponent)
        .commonModule(CommonModule((this)))
        .build()
        .inject(this)
    }
    override fun setLayoutId(): Int {
        return R.layout.activity_join_online_game
    }
}
