/*
 * Screen for viewing and editing the current user's volunteer profile: it loads the profile
 * through JoinVolunteerPresenter, fills the form, and sends the edited fields back through the
 * same presenter. Presenter callbacks (getUserVolunteerInfo, cityAll, getVolunteerServer,
 * userVolunteerInfoModify) store each response in a field and then open a picker or update views.
 * The degree, service intention and service time pickers share one onOptionsSelect callback, so
 * adapterTag must be set to 0, 1 or 2 before a picker is shown, to say which list a selection
 * belongs to. Chosen intentions and times are kept twice: as names in two adapters and as
 * pipe-terminated id strings, which are trimmed and sent on submit. The profile status decides the
 * label of radio_ok and whether the form fields are enabled.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.support.v4.content.ContextCompat
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CityAllBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.JoinVolunteerVarBean
import com.rallemex.culturalcentre.bean.VolunteerUserInfoBean
import com.rallemex.culturalcentre.common.empty.EmptyTextWatcher
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.JoinVolunteerSelectAdapter
import com.rallemex.culturalcentre.operation.presenter.JoinVolunteerPresenter
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.FormatUtil
import com.rallemex.culturalcentre.utils.PickerViewUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.dialog.OkDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_join_volunteer.*

class JoinVolunteerActivity : BaseActivity<JoinVolunteerPresenter>(), ViewInterface.JoinVolunteerActivityView, OnOptionsSelectListener {


    override fun fail(code: Int, e: Throwable) {
        // Passes the error to showFailText with no text; the third argument is true only when code
        // is 0.
        showFailText(null,e,code==0)
    }

    override fun refresh() {
        super.refresh()
        // Reloads the profile for the logged-in user id, and getUserVolunteerInfo handles the
        // reply; init calls this once, after the adapters are set up.
        mPresenter.getUserVolunteerInfo(mUserHelper.userId)
    }

    override fun cityAll(t: CityAllBean) {//获取省市区
        // Keeps the region tree only when checkData accepts it, so later address clicks reuse
        // cityAllBean instead of asking the presenter again.
        if (checkData(t, false)) {
            cityAllBean = t
            showCityPopWindow()
        }
    }
    // The loaded region tree plus the chosen province, city and district names. These names are
    // sent on submit, with null sent as an empty string, and checkData requires province to be
    // non-empty.
    var cityAllBean:CityAllBean?=null
    var province:String?=null
    var city:String?=null
    var district:String?=null
    private fun showCityPopWindow() {//省市区选择器
        // Builds the three-level picker only on first use and then reuses it. The three lists are
        // kept index-aligned: a province with no cities gets one empty city, and a city with no
        // districts gets one empty district, so every index the picker returns exists. For
        // example, a province with no children yields cities[i] = [""] and districts[i] = [[""]].
        if (optionsPickerViewCity == null) {
            // 选项1
            val province =
                ArrayList<String>() //省
            // 选项2
            val cities =
                ArrayList<ArrayList<String>>() //省对应的市
            // 选项3
            val districts =
                ArrayList<ArrayList<ArrayList<String>>>()
            cityAllBean?.data?.let {
                for (i in it.indices) {
                    province.add(it[i].name ?: "")
                    val cityS = ArrayList<String>()
                    val citiesChild = ArrayList<ArrayList<String>>()//省
                    cities.add(cityS)
                    districts.add(citiesChild)
                    val size = it.get(i).child
                    // size?.isEmpty() != false is true both for a null child list and for an empty
                    // one.
                    if (size?.isEmpty() != false) {
                        cityS.add("")
                        val districtsChild = ArrayList<String>()
                        citiesChild.add(districtsChild)
                        districtsChild.add("")
                    } else {
                        it[i].child?.let {
                            for (c in 0 until it.size) {
                                cityS.add(it[c].name ?: "")//市区
                                val districtsChild = ArrayList<String>()
                                val districtChild = it[c].child
                                if (districtChild?.isEmpty() != false) {
                                    citiesChild.add(districtsChild)
                                    districtsChild.add("")
                                } else {
                                    val districtCitys = it[c].child!!
                                    for (z in districtCitys.indices) {
                                        districtsChild.add(districtCitys[z].name ?: "")//市区
                                    }
                                    citiesChild.add(districtsChild)
                                }
                            }
                        }
                    }

                }
            }

            optionsPickerViewCity = PickerViewUtils.createOptionsPickerView(this, province, cities, districts,
                object : OnOptionsSelectListener{
                    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                        // The field is qualified because the local list named province shadows it
                        // here.
                        this@JoinVolunteerActivity.province=province[options1]
                        this@JoinVolunteerActivity.city=cities[options1][option2]
                        this@JoinVolunteerActivity.district=districts[options1][option2][options3]
                        // Shows "province city" and adds " district" only when a district name
                        // exists, e.g. "A B C", or "A B" when the district is empty.
                        tv_address.text = "${this@JoinVolunteerActivity.province} ${this@JoinVolunteerActivity.city}${if (this@JoinVolunteerActivity.district.isNullOrEmpty()) "" else " $district"}"

                    }

                })

        }
        optionsPickerViewCity?.show()

    }
    override fun getVolunteerServer(t: JoinVolunteerVarBean) {
        // Caches the degree, intention and time lists, then opens whichever picker adapterTag
        // currently names, so the tag set before the request decides what is shown.
        if (checkData(t, false)) {
            joinVolunteerVarList = t
            showPopWindow()

        }
    }

    override fun userVolunteerInfoModify(t: CommonData) {
        // On a successful save, shows the server message, posts VOLUNTEER_CHANGE on RxBus for
        // other listeners and closes the screen.
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "")
            RxBus.getDefault().post(RxMessageConstants.VOLUNTEER_CHANGE)
            finish()
        }
    }

    override fun getUserVolunteerInfo(t: VolunteerUserInfoBean) {
        if (checkData(t, true)) {
            t.data?.let {
                tv_user_name.text = it.username
                tv_age.text = it.birth
                tv_id_card.text = it.id_card
                // Maps sex 1 and 2 to their two labels and any other value to the unknown label.
                tv_sex.text = when (it.sex) {
                    1 -> "男"
                    2 -> "女"
                    else -> "未知"
                }
                // The status is stored both in mUserHelper and in the status field that onClick
                // reads.
                mUserHelper.volunteer = it.volun_status
                status = it.volun_status
                // For status 2 a dialog shows the reason text, with a fallback label when reason
                // is null.
                if (it.volun_status == 2){
                    OkDialog(mContext,"被拒绝理由:${it.reason ?: "未知理由"}").show()
                }
                // Form fields are filled only for statuses 1, 2 and 3; for any other status they
                // stay empty.
                if (it.volun_status==1||it.volun_status==3||it.volun_status==2) {
                    et_telphone.setText(it.tel)
                    tv_user_school.setText(it.graduate)
                    // degrees holds the id as text, or an empty string when there is no id, which
                    // makes checkData fail until a degree is picked.
                    degrees = if (it.degree?.id != null) it.degree?.id.toString() else ""
                    tv_degrees.text = it.degree?.name ?: ""
                    tv_address.text =
                        "${it.province} ${it.city}${if (it.district.isNullOrEmpty()) "" else " ${it.district}"}"
                    province = it.province
                    city = it.city
                    district = it.district
                    tv_address_details.setText(it.address)
                    // Each saved intention adds its name to the adapter and its id plus a pipe to
                    // server_intention, e.g. ids 3 and 5 give "3|5|". Both are appended to what is
                    // already there, not replaced.
                    it.server_intention?.let {
                        for (item in it) {
                            intentionAdapter.data.add(item.name)
                            server_intention += "${item.id}|"
                        }
                    }
                    intentionAdapter.notifyDataSetChanged()
                    // Builds server_time and the time rows the same way as the intentions above.
                    it.server_time?.let {
                        for (item in it) {
                            timeAdapter.data.add(item.name)
                            server_time += "${item.id}|"
                        }
                    }
                    timeAdapter.notifyDataSetChanged()
                    et_speciality.setText(it.speciality)
                    tv_intro.setText(it.intro)
                }
                // Sets the radio_ok label for each status. onClick compares this text with "提交" to
                // decide whether a click submits, so the text must match exactly. Any other status
                // keeps the current label.
                when (status) {
                    1 -> {
                        radio_ok.text = "修改"
                    }
                    2 -> {
                        radio_ok.text = "提交"
                    }
                    3 -> {
                        radio_ok.text = "审核中"
                    }
                    4 -> {
                        radio_ok.text = "提交"
                    }
                }
                // Only statuses 2 and 4 open the form for editing; for 1 and 3 it stays read-only
                // until onClick changes it.
                setEnabled(it.volun_status==2||it.volun_status==4)
            }
        }
    }

    // Pipe-terminated id lists for the chosen intentions and times, plus the chosen degree id. All
    // start empty, and checkData rejects empty values.
    var server_intention: String = ""
    var server_time: String = ""
    var degrees: String = ""


    override fun init() {
        // Order matters: the adapters are attached before refresh, so the profile reply can add
        // rows and setEnabled can toggle their delete buttons.
        barToTransparent()
        radio_ok.visibility = View.VISIBLE
        ViewUtils.setFocus(et_telphone)
        radio_ok.setTextColor(ContextCompat.getColor(this, R.color.color_accent_1))
        initRecyclerView()
        // Click throttling is applied to the address row, the submit button and the degree row,
        // which are the three ids onClick handles.
        RxViewUtils.throttleFirstClick(
            this,
            rl_address,
            radio_ok,
            rl_degrees
        )
        setKongClick()
        refresh()
        setTxtNumber()
    }

    // Each of the three text fields updates its counter as "length/100", e.g. 12 characters shows
    // "12/100".
    private fun setTxtNumber() {
        tv_address_details.addTextChangedListener(object :EmptyTextWatcher(){
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                tv_address_details_number.text="${s?.toString()?.length}/100"
            }
        })
        et_speciality.addTextChangedListener(object :EmptyTextWatcher(){
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                et_speciality_number.text="${s?.toString()?.length}/100"
            }
        })
        tv_intro.addTextChangedListener(object :EmptyTextWatcher(){
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                tv_intro_number.text="${s?.toString()?.length}/100"
            }
        })

    }

    // Switches every input and the delete buttons of both adapters. When enabling, it appends the
    // add entries as last rows; the click listeners treat the last row as the add button, and
    // onOptionsSelect inserts before it.
    private fun setEnabled(boolean: Boolean) {//是否可编辑
        this@JoinVolunteerActivity.et_telphone.isEnabled = boolean
        this@JoinVolunteerActivity.tv_user_school.isEnabled = boolean
        this@JoinVolunteerActivity.rl_degrees.isEnabled = boolean
        this@JoinVolunteerActivity.rl_address.isEnabled = boolean
        this@JoinVolunteerActivity.tv_address_details.isEnabled = boolean
        this@JoinVolunteerActivity.rec_content_intention.isEnabled = boolean
        this@JoinVolunteerActivity.rec_content_time.isEnabled = boolean
        this@JoinVolunteerActivity.et_speciality.isEnabled = boolean
        this@JoinVolunteerActivity.tv_intro.isEnabled = boolean
        intentionAdapter.isShowDelete = boolean
        timeAdapter.isShowDelete = boolean
        txt_bar_title.text="志愿者信息"
        if (boolean) {
            intentionAdapter.data.add("添加意向")
            timeAdapter.data.add("添加时间")
            intentionAdapter.notifyDataSetChanged()
            timeAdapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_address -> {
                // The region tree is requested only once; cityAll opens the picker when it
                // arrives.
                if (cityAllBean == null) {
                    mPresenter.cityAll()
                } else {
                    showCityPopWindow()
                }
            }
            R.id.rl_degrees -> {
                // Tag 0 makes the next picker and its selection refer to degrees.
                adapterTag = 0
                if (joinVolunteerVarList == null) {
                    mPresenter.getVolunteerServer()
                } else {
                    showPopWindow()
                }
            }
            R.id.radio_ok -> {
                // With status 3, a click only keeps the form disabled. With the label "提交", it
                // validates and submits. With any other label, it switches to "提交" and enables
                // editing, so a second click submits.
                if (status==3){
                    setEnabled(false)
                }else if (radio_ok.text.toString()=="提交") {
                    if (checkData()) {
                        // Drops the trailing pipe, so "3|5|" is sent as "3|5".
                        val intention = if (server_intention.endsWith("|")) {
                            server_intention.subSequence(0, server_intention.length - 1)
                        } else {
                            server_intention
                        }
                        val time = if (server_time.endsWith("|")) {
                            server_time.subSequence(0, server_time.length - 1)
                        } else {
                            server_time
                        }
                        mPresenter.userVolunteerInfoModify(
                            mUserHelper.userId, et_telphone.text.toString(),
                            tv_user_school.text.toString(), intention.toString(), time.toString(),
                            et_speciality.text.toString(),
                            tv_intro.text.toString(),
                            degrees, province ?: "", city ?: "", district
                                ?: "",tv_address_details.text.toString()
                        )
                    }
                }else{
                    radio_ok.text = "提交"
                    setEnabled(true)
                }
            }
        }
    }

    // Checks the fields in form order and stops at the first failure: it shakes that row, focuses
    // text fields and shows a warning. It returns true only when every check passes.
    private fun checkData(): Boolean {
        if (!FormatUtil.isPhone(et_telphone.text.toString())) {
            AnimUtils.setShake(rl_telephone)
            ViewUtils.setFocus(et_telphone)
            RxToast.warning("联系方式不合法")
            return false
        }
        if (tv_user_school.text.toString().isEmpty()) {
            AnimUtils.setShake(rl_school)
            ViewUtils.setFocus(tv_user_school)
            RxToast.warning("请填写毕业学校")
            return false
        }
        if (degrees.isEmpty()) {
            AnimUtils.setShake(rl_degrees)
            RxToast.warning("请填写学历")
            return false
        }
        if (province.isNullOrEmpty()) {
            AnimUtils.setShake(rl_address)
            RxToast.warning("请选择住址")
            return false
        }

        if (tv_address_details.text.toString().isEmpty()) {
            AnimUtils.setShake(rl_address_details,tv_address_details)
            ViewUtils.setFocus(tv_address_details)
            RxToast.warning("请填写详情住址")
            return false
        }
        if (server_intention.isEmpty()) {
            AnimUtils.setShake(rec_content_intention)
            RxToast.warning("请选择服务志向")
            return false
        }

        if (server_time.isEmpty()) {
            AnimUtils.setShake(rec_content_time)
            RxToast.warning("请选择服务时间")
            return false
        }
        return true
    }

    // Separate adapters for intentions and times; each holds names, with the add entry as the last
    // row while the form is editable.
    var intentionAdapter =
        JoinVolunteerSelectAdapter()

    var timeAdapter =
        JoinVolunteerSelectAdapter()

    private fun initRecyclerView() {
        initRecyclerView(this, rec_content_intention, intentionAdapter)
        rec_content_intention.isNestedScrollingEnabled = false
        intentionAdapter.setOnItemChildClickListener(intentionClickListener)
        initRecyclerView(this, rec_content_time, timeAdapter)
        rec_content_time.isNestedScrollingEnabled = false
        timeAdapter.setOnItemChildClickListener(timeClickListener)
    }

    // Degree, intention and time lists from the presenter; null until the first getVolunteerServer
    // reply.
    var joinVolunteerVarList: JoinVolunteerVarBean? = null
    // Reacts only while the button reads "提交". A click on the whole last row opens the intention
    // picker, fetching the lists first if needed. A delete click removes row i, but if the
    // intention list is not loaded, it first requests it with from 1 and position i, so the
    // overload below can finish the removal.
    val intentionClickListener =
        BaseQuickAdapter.OnItemChildClickListener { _, view, i ->
            val ok=radio_ok.text.toString()
            if (ok=="提交") {
                adapterTag = 1
                if (i == intentionAdapter.data.size - 1) {
                    when (view.id) {
                        R.id.all_adapter_view -> {

                            if (joinVolunteerVarList == null) {
                                mPresenter.getVolunteerServer()
                            } else {
                                showPopWindow()
                            }
                        }
                    }
                }
                when (view.id) {
                    R.id.delete -> {
                        if (joinVolunteerVarList?.data?.intentions.isNullOrEmpty()) {
                            mPresenter.getVolunteerServer(1, i)
                        } else {
                            deleteSerVerIntentIon(i)
                        }
                    }
                }
            }
        }
    // Overload for deletes that needed the lists first: from 1 removes the intention at position,
    // from 2 the time; other values only cache the lists.
    override fun getVolunteerServer(t: JoinVolunteerVarBean, from: Int, position: Int) {
        if (checkData(t, false)) {
            joinVolunteerVarList = t
            when (from) {
                1 -> {
                    deleteSerVerIntentIon(position)

                }
                2 -> {
                    deleteSerVerTime(position)
                }
            }
        }
    }
    /**
     * 删除服务时间
     */
    private fun deleteSerVerTime(position: Int) {
        // Finds the id by matching the row's name against the loaded times; with equal names the
        // last id wins, and -1 means no match. Example: "2|7|" splits to ["2","7",""]; removing
        // "7" and rebuilding without empty pieces gives "2|".
        joinVolunteerVarList?.data?.times?.let {
            val name = timeAdapter.data[position] as String
            var id = -1
            for (element in it) {
                if (name == element.name) {
                    id = element.id
                }
            }
            val time = ArrayList(server_time.split("|"))
            if (id != -1) {
                time.remove(id.toString())
            }

            server_time = ""
            for (element in time) {
                if (element.isNotEmpty()) {
                    server_time = "$server_time$element|"
                }
            }
        }

        // The row is removed even when no id matched or the time list is missing.
        timeAdapter.data.removeAt(position)
        timeAdapter.notifyDataSetChanged()
    }

    /**
     * 删除服务意向
     */
    private fun deleteSerVerIntentIon(position: Int) {


        // Same name-to-id lookup and rebuild as deleteSerVerTime, applied to server_intention.
        joinVolunteerVarList?.data?.intentions?.let {
            val name = intentionAdapter.data[position] as String
            var id = -1
            for (element in it) {
                if (name == element.name) {
                    id = element.id
                }
            }
            var intentIon = ArrayList(server_intention.split("|"))
            if (id != -1) {
                intentIon.remove(id.toString())
            }
            server_intention = ""
            for (element in intentIon) {
                if (element.isNotEmpty()) {
                    server_intention = "$server_intention$element|"
                }

            }
        }

        // The row is removed even when no id matched or the intention list is missing.
        intentionAdapter.data.removeAt(position)
        intentionAdapter.notifyDataSetChanged()
    }

    // Same flow as intentionClickListener for the time list, using tag 2, and from 2 for deferred
    // deletes.
    val timeClickListener =
        BaseQuickAdapter.OnItemChildClickListener { _, view, i ->
            if (radio_ok.text.toString()=="提交") {
                adapterTag = 2
                if (i == timeAdapter.data.size - 1) {
                    when (view.id) {
                        R.id.all_adapter_view -> {

                            if (joinVolunteerVarList == null) {
                                mPresenter.getVolunteerServer()
                            } else {

                                showPopWindow()
                            }
                        }
                    }
                }
                when (view.id) {
                    R.id.delete -> {

                        if (joinVolunteerVarList?.data?.times.isNullOrEmpty()) {
                            mPresenter.getVolunteerServer(2, i)
                        } else {
                            deleteSerVerTime(i)
                        }
                    }
                }
            }
        }


    // Profile status copied from getUserVolunteerInfo; it stays 0 until the profile loads.
    var status = 0
    override fun setLayoutId(): Int = R.layout.activity_join_volunteer
    // Builds a CommonComponent from the app component and a CommonModule over this activity, then
    // injects this activity's members.
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    // Selects the list for showPopWindow and onOptionsSelect: 0 for degrees, 1 for intentions, 2
    // for times.
    var adapterTag = 0
    // Only options1 is used, because these pickers have a single column.
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        if (adapterTag == 0) {
            joinVolunteerVarList?.data?.degrees?.let {
                val bean = it[options1]
                degrees = bean.id.toString()
                tv_degrees.text = bean.name
            }
        }
        if (adapterTag == 1) {
            joinVolunteerVarList?.data?.intentions?.let {
                val bean = it[options1]
                var flag = false
                // The duplicate check compares the picked id with each piece of the split string;
                // a match shows a warning and adds nothing.
                val intention = ArrayList(server_intention.split("|"))
                for (element in intention) {
                    if (element == bean.id.toString()) {
                        RxToast.warning("该选项已经选择")
                        flag = true
                        break
                    }
                }
                if (!flag) {

                    server_intention += "${it[options1].id}|"
                    // Inserts before the last row so the add entry stays last, e.g. ["A", add]
                    // becomes ["A", "B", add].
                    intentionAdapter.data.add(intentionAdapter.data.size - 1, bean.name)
                    intentionAdapter.notifyDataSetChanged()
                }
            }
        } else if (adapterTag == 2) {
            joinVolunteerVarList?.data?.times?.let {
                var flag = false
                val bean = it[options1]
                // Same duplicate check and insertion as for intentions, against server_time and
                // the time rows.
                val time = ArrayList(server_time.split("|"))
                for (element in time) {
                    if (element == bean.id.toString()) {
                        RxToast.warning("该选项已经选择")
                        flag = true
                        break
                    }
                }
                if (!flag) {
                    server_time = server_time + "${it[options1].id}|"
                    timeAdapter.data.add(timeAdapter.data.size - 1, it[options1].name)
                    timeAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    // Pickers cached per list: each is built from its list on first show and then reused. The city
    // picker is built in showCityPopWindow.
    var optionsPickerView0: OptionsPickerView<String>? = null
    var optionsPickerView1: OptionsPickerView<String>? = null
    var optionsPickerView2: OptionsPickerView<String>? = null
    var optionsPickerViewCity: OptionsPickerView<String>? = null
    private fun showPopWindow() {
        // Each branch shows an error toast instead of a picker when the list for adapterTag is
        // null or empty.
        if (adapterTag == 0) {
            val degreesList = joinVolunteerVarList?.data?.degrees
            if (degreesList.isNullOrEmpty()) {
                RxToast.error("未获取学历列表，请联系管理员")
            } else {
                if (optionsPickerView0 == null) {
                    val listString = ArrayList<String>()
                    degreesList.let {
                        for (list in it) {
                            listString.add(list.name ?: "")
                        }
                    }
                    // The activity itself is the listener, so selections reach onOptionsSelect.
                    optionsPickerView0 = PickerViewUtils.createOptionsPickerView(this, listString,this)
                }
                optionsPickerView0?.show()
            }
        }
        if (adapterTag == 1) {
            val intentions = joinVolunteerVarList?.data?.intentions
            if (intentions.isNullOrEmpty()) {
                RxToast.error("未获取到服务意向，请联系管理员")
            } else {
                if (optionsPickerView1 == null) {
                    val listString = ArrayList<String>()
                    intentions?.let {
                        for (list in it) {
                            listString.add(list.name ?: "")
                        }
                    }
                    optionsPickerView1 = PickerViewUtils.createOptionsPickerView(this, listString,this)
                }
                optionsPickerView1?.show()
            }
        }
        if (adapterTag == 2) {
            val times = joinVolunteerVarList?.data?.times
            if (times.isNullOrEmpty()) {
                RxToast.error("未获取到服务时间段，请联系管理员")
            } else {
                if (optionsPickerView2 == null) {
                    val listString = ArrayList<String>()
                    times?.let {
                        for (list in it) {
                            listString.add(list.name ?: "")
                        }
                    }
                    optionsPickerView2 = PickerViewUtils.createOptionsPickerView(this, listString,this)
                }
                optionsPickerView2?.show()
            }
        }
    }
}
