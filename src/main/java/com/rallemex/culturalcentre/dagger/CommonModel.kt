/*
 * Gives the rest of the app one object for its server calls. Every method passes its arguments to
 * the ApiService method of the same name and returns that method's Observable unchanged. A few
 * methods also add a fixed argument: login, telRegister and wxLogin add Constant.TAG, getHomeData
 * adds "app", and upgradeVrsion adds a string literal. The class keeps no state besides the
 * service reference and adds no schedulers, retries, mapping or error handling. The caller must
 * subscribe, pick the threads and handle failures, and this class needs no particular order of
 * calls.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.Constant.Constant
import com.rallemex.culturalcentre.bean.ActivitiesDetailsBean
import com.rallemex.culturalcentre.bean.ActivitiesListBean
import com.rallemex.culturalcentre.bean.ActivitiesTypeBean
import com.rallemex.culturalcentre.bean.AppointmentClassDetailsBean
import com.rallemex.culturalcentre.bean.AppointmentClassListBean
import com.rallemex.culturalcentre.bean.AppointmentClassListSearchBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentDetailsBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseSearchBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherDetailsBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherListBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherOrClassTypeBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherSearchBean
import com.rallemex.culturalcentre.bean.BranchDetailsBean
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.bean.CheckUserInfoBean
import com.rallemex.culturalcentre.bean.CityAllBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.CulturalDatabaseDetilasBean
import com.rallemex.culturalcentre.bean.CulturalDatabaseListBean
import com.rallemex.culturalcentre.bean.EssayDetailsBean
import com.rallemex.culturalcentre.bean.EssayListBean
import com.rallemex.culturalcentre.bean.ExhibitionDetailsBean
import com.rallemex.culturalcentre.bean.ExhibitionListBean
import com.rallemex.culturalcentre.bean.ExhibitionTypeBean
import com.rallemex.culturalcentre.bean.HomeBean
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.InheritorDetailsBean
import com.rallemex.culturalcentre.bean.InheritorListBean
import com.rallemex.culturalcentre.bean.IntegralListBean
import com.rallemex.culturalcentre.bean.JoinVolunteerVarBean
import com.rallemex.culturalcentre.bean.LibraryPicturesDetailsBean
import com.rallemex.culturalcentre.bean.LibraryPicturesListBean
import com.rallemex.culturalcentre.bean.LiveDetailsBean
import com.rallemex.culturalcentre.bean.LiveListBean
import com.rallemex.culturalcentre.bean.LiveOsBean
import com.rallemex.culturalcentre.bean.LiveTypeListBean
import com.rallemex.culturalcentre.bean.LoginBean
import com.rallemex.culturalcentre.bean.MessageDetailsBean
import com.rallemex.culturalcentre.bean.MessageListBean
import com.rallemex.culturalcentre.bean.MineInfoBean
import com.rallemex.culturalcentre.bean.ModuleConfigurationBean
import com.rallemex.culturalcentre.bean.MyActivitiesListBean
import com.rallemex.culturalcentre.bean.MyAppointmentClassBean
import com.rallemex.culturalcentre.bean.MyAppointmentEquipmentBean
import com.rallemex.culturalcentre.bean.MyAppointmentTeacherBean
import com.rallemex.culturalcentre.bean.MyCheckListBean
import com.rallemex.culturalcentre.bean.MyCollAppointmentBean
import com.rallemex.culturalcentre.bean.NewsDetailsBean
import com.rallemex.culturalcentre.bean.NewsListBannerBean
import com.rallemex.culturalcentre.bean.NewsListBean
import com.rallemex.culturalcentre.bean.NewsTypeBean
import com.rallemex.culturalcentre.bean.NonHeritageCultureDetailsBean
import com.rallemex.culturalcentre.bean.NonHeritageCultureListBean
import com.rallemex.culturalcentre.bean.OnlineGameDetailsBean
import com.rallemex.culturalcentre.bean.OnlineGameListBean
import com.rallemex.culturalcentre.bean.OnlineGameMyWorksListBean
import com.rallemex.culturalcentre.bean.OnlineGameWorksDetailsBean
import com.rallemex.culturalcentre.bean.OnlineGameWorksListBean
import com.rallemex.culturalcentre.bean.OnlineTypeBean
import com.rallemex.culturalcentre.bean.ProblemListBean
import com.rallemex.culturalcentre.bean.QrCodeBean
import com.rallemex.culturalcentre.bean.QuestionnaireDetailsBean
import com.rallemex.culturalcentre.bean.QuestionnaireListBean
import com.rallemex.culturalcentre.bean.TeamInfoBean
import com.rallemex.culturalcentre.bean.TeamSearchUserBean
import com.rallemex.culturalcentre.bean.TeamUserListBean
import com.rallemex.culturalcentre.bean.VersionBean
import com.rallemex.culturalcentre.bean.VideoDetailsBean
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.bean.VolunteerStyleDetailsBean
import com.rallemex.culturalcentre.bean.VolunteerStyleListBean
import com.rallemex.culturalcentre.bean.VolunteerUserInfoBean
import com.rallemex.culturalcentre.bean.WxToken
import com.rallemex.culturalcentre.bean.WxUserInfo
import com.rallemex.culturalcentre.http.subscribers.ApiService

import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * The only field is the ApiService given to the constructor. It is a private var, but nothing here
 * reassigns it, so every call on one instance goes to the same service object.
 */
class CommonModel(private var mApiService: ApiService) {
    //获取新闻分类
    fun getNewsType(): Observable<NewsTypeBean> {
        // The service's Observable is returned as is. Nothing here calls subscribeOn or observeOn,
        // so which thread the request and its callbacks run on depends on the caller or the
        // service.
        return mApiService.getNewsType()
    }

    //获取新闻列表
    fun getNewsList(typeId: String, stadiumId: String, page: Int): Observable<NewsListBannerBean> {
        // typeId, stadiumId and page are passed on in that order. The result type is
        // NewsListBannerBean, not the NewsListBean that getSearchDataOfNewsListBean returns, so
        // code that uses both must handle two result types.
        return mApiService.getNewsList(typeId, stadiumId, page)
    }

    /**
     * newsId is not checked for blank or malformed values, so an empty string is sent to the
     * service as is.
     */
    fun getNewsDatails(newsId: String): Observable<NewsDetailsBean> {
        return mApiService.getNewsDatails(newsId)
    }

    //获取分馆列表
    fun getBranchList(): Observable<BranchListBean> {
        // Takes no arguments and no page number, so each call asks the service for the whole
        // branch list.
        return mApiService.getBranchList()
    }

    //获取分馆列表详情
    fun getBranchDetails(libId :String):Observable<BranchDetailsBean>{
        // The single argument is named libId here, while most other methods call it libraryId. It
        // is passed on unchanged.
        return mApiService.getBranchDetails(libId)
    }

    //获取非遗文化项目列表
    fun heritageList(libraryId: String, page: Int): Observable<NonHeritageCultureListBean> {
        // page is passed on without a range check, so zero or a negative number reaches the
        // service as is. The caller decides which page number is the first.
        return mApiService.heritageList(libraryId, page)
    }

    /**
     * userId comes before id here, as in inheritorDetail, volunteerActivitiesDetails and
     * activityDetail. getExhibitionDetails and the appointment detail methods put id first. Both
     * are Strings, so a swapped call still compiles.
     */
    fun heritageDetail(userId: String, id: String): Observable<NonHeritageCultureDetailsBean> {
        return mApiService.heritageDetail(userId, id)
    }

    /**
     * Same shape as heritageList: libraryId, then page.
     */
    fun inheritorList(libraryId: String, page: Int): Observable<InheritorListBean> {
        return mApiService.inheritorList(libraryId, page)
    }

    fun inheritorDetail(userId: String, id: String): Observable<InheritorDetailsBean> {
        // userId and id keep the order of heritageDetail.
        return mApiService.inheritorDetail(userId, id)
    }

    /**
     * 图鉴分类
     */
    fun getExhibitionType(libraryId: String): Observable<ExhibitionTypeBean> {
        // Only libraryId is sent, so the categories returned depend on that library id alone.
        return mApiService.getExhibitionType(libraryId)
    }

    /**
     * 图鉴列表
     */
    fun getExhibitionList(year: String, userId: String, libraryId: String, page: Int): Observable<ExhibitionListBean> {
        // year is a String and goes first, before userId, libraryId and page. Callers holding a
        // number must convert it first.
        return mApiService.getExhibitionList(year, userId, libraryId, page)
    }

    /**
     * 图鉴详情
     */
    fun getExhibitionDetails(id : String,userId : String):Observable<ExhibitionDetailsBean>{
        // id comes first and userId second, the reverse of heritageDetail and activityDetail.
        return mApiService.getExhibitionDetails(id,userId)
    }

    /**
     * 志愿活动列表
     */
    fun getVolunteerActivitiesList(libraryId: String, page: Int): Observable<VolunteerActivitiesLiseBean> {
        // Returns VolunteerActivitiesLiseBean, the same type as volunteerHistory and
        // getSearchDataOfActivity, so one result handler can serve all three.
        return mApiService.getVolunteerActivitiesList(libraryId, page)
    }

    /**
     * libraryId and page are passed on in that order.
     */
    fun getVolunteerStyleList(libraryId: String, page: Int): Observable<VolunteerStyleListBean> {
        return mApiService.getVolunteerStyleList(libraryId, page)
    }

    /**
     * 志愿风采
     */
    fun volunteerStyleDetails(id: String): Observable<VolunteerStyleDetailsBean> {
        // Takes only id, with no userId, unlike volunteerActivitiesDetails.
        return mApiService.volunteerStyleDetails(id)
    }

    /**
     * 志愿者活动详情
     */
    fun volunteerActivitiesDetails(userId: String, id: String): Observable<ActivitiesDetailsBean> {
        // Returns ActivitiesDetailsBean, the same type as activityDetail, and takes userId and id
        // in the same order.
        return mApiService.volunteerActivitiesDetails(userId, id)
    }

    /**
     * 志愿者招募信息
     */
    fun getVolunteerServer(): Observable<JoinVolunteerVarBean> {
        // Takes no parameters, so the result does not depend on the user or the library.
        return mApiService.getVolunteerServer()
    }

    /**
     * 区域名
     */
    fun cityAll(): Observable<CityAllBean> {
        // Takes no parameters.
        return mApiService.cityAll()
    }

    /**
     * 登录
     */
    fun login(telephone: String, pass: String, deviceId: String): Observable<LoginBean> {
        // Constant.TAG is inserted as the third argument. For example, login(t, p, d) becomes
        // mApiService.login(t, p, Constant.TAG, d), so callers cannot choose that value. pass is
        // sent exactly as received, with no processing here.
        return mApiService.login(telephone, pass, Constant.TAG, deviceId)
    }

    /**
     * 喜欢
     */
    fun like(id: String, userId: String, type: Int): Observable<CommonData> {
        // type is an Int passed on unchanged. This method does not check its range.
        return mApiService.like(id, userId, type)
    }


    /**
     * 发送验证码
     */
    fun sendVerify(telephone: String, mD5ToString: String, states: String): Observable<CommonData> {
        // mD5ToString is sent exactly as received, and this method computes nothing, so the caller
        // must prepare that value. states is also a String passed on unchanged.
        return mApiService.sendVerify(telephone, mD5ToString, states)
    }

    /**
     * 验证验证码是否正确
     */
    fun checkVerify(telephone: String, code: String): Observable<CommonData> {
        // telephone and code are passed on in that order, and both are Strings.
        return mApiService.checkVerify(telephone, code)
    }

    /**
     * 获取手机号并判断该账号是否存在
     */
    fun checkAccount(userId: String, telephone: String, code: String): Observable<CommonData> {
        // The argument order is userId, telephone, code.
        return mApiService.checkAccount(userId, telephone, code)
    }

    /**
     * 手机号注册
     */
    fun telRegister(tel: String, username: String, idcard: String, pass: String): Observable<CommonData> {
        // Constant.TAG is added as the fifth argument after pass. For example, telRegister(a, b,
        // c, d) becomes mApiService.telRegister(a, b, c, d, Constant.TAG).
        return mApiService.telRegister(tel, username, idcard, pass, Constant.TAG)
    }

    /**
     * 微信登录获取Token和openid
     */
    fun getWxToken(wxAppId: String, wxSecret: String, code: String, grantType: String): Observable<WxToken> {
        // wxAppId, wxSecret, code and grantType are forwarded in that order. This class holds none of
        // them, so the caller supplies all four.
        return mApiService.getWxToken(wxAppId, wxSecret, code, grantType)
    }

    /**
     * 获取用户信息
     */
    fun getUseInfoByWx(accessToken: String, openid: String): Observable<WxUserInfo> {
        // accessToken comes before openid. Both are Strings, so the order has to be kept by hand.
        return mApiService.getUseInfoByWx(accessToken, openid)
    }

    /**
     * 微信登录
     */
    fun wxLogin(unionid: String, img: String, nickname: String, openid: String, device_id: String): Observable<LoginBean> {
        // Constant.TAG goes in fourth, between nickname and openid. For example, wxLogin(u, i, n,
        // o, d) becomes mApiService.wxLogin(u, i, n, Constant.TAG, o, d). Like login, it returns
        // LoginBean.
        return mApiService.wxLogin(unionid, img, nickname, Constant.TAG, openid, device_id)
    }

    /**
     * 实名验证
     */
    fun certification(tel: String, pass: String, useName: String, idCard: String, userId: String): Observable<CommonData> {
        // Five Strings are passed on by position: tel, pass, useName, idCard, userId.
        return mApiService.certification(tel, pass, useName, idCard, userId)
    }


    /**
     * 获取个人志愿信息
     */

    fun getUserVolunteerInfo(userId: String): Observable<VolunteerUserInfoBean> {
        // Only userId is sent. userVolunteerInfoModify writes the same record type.
        return mApiService.getUserVolunteerInfo(userId)
    }


    /**
     *  修改个人志愿信息
     */
    fun userVolunteerInfoModify(userId: String, telepnhone: String, school: String, serverIntention: String,
                                serverTime: String, speciality: String, intro: String, degrees: String, province: String, city: String, district: String, address: String): Observable<CommonData> {
        // Twelve String arguments are passed on by position, so swapping any two still compiles.
        // The parameter name telepnhone is used as it stands.
        return mApiService.userVolunteerInfoModify(userId, telepnhone, school, serverIntention, serverTime, speciality, intro, degrees, province, city, district, address)
    }

    /**
     * 文章列表
     */
    fun essayList(libraryId: String, page: Int): Observable<EssayListBean> {
        // libraryId and page are passed on in that order.
        return mApiService.essayList(libraryId, page)
    }

    /**
     * 获取文章详情
     */
    fun essayDetails(id: String): Observable<EssayDetailsBean> {
        // Takes only id, with no userId.
        return mApiService.essayDetails(id)
    }
    /**
     * 志愿者报名
     */
    fun volunteerApply(id: Int, userId: String, type: Int): Observable<CommonData> {
        // id and type are Ints and userId is a String, all passed on unchanged.
        return mApiService.volunteerApply(id, userId, type)
    }

    /**
     * 教室列表
     */
    fun classroomList(libraryId: String,area : Int,typeId:Int, page: Int): Observable<AppointmentClassListBean> {
        // area and typeId are Ints placed between libraryId and page. No value here stands for
        // "all", and whatever the caller passes is sent.
        return mApiService.classroomList(libraryId,area,typeId, page)
    }

    /**
     * 获取教馆类型
     */
    fun getMakeType():Observable<AppointmentTeacherOrClassTypeBean>{
        // Takes no parameters. The result type name suggests it serves both teacher and classroom
        // screens.
        return mApiService.getMakeType()
    }

    /**
     * 教室详情
     */
    fun classroomDetail(id: String,userId : String,tag :String) :Observable<AppointmentClassDetailsBean>{
        // The argument order is id, userId, tag, the same as teacherDetail and equipmentDetail.
        return mApiService.classroomDetail(id,userId,tag)
    }

    /**
     * 预约收藏
     */
    fun collect(userId: String, id: String, type: String): Observable<CommonData> {
        // userId comes before id here, the opposite of classroomDetail. type is a String here,
        // while collectList takes an Int type.
        return mApiService.collect(userId,id,type)
    }

    /**
     * Eight arguments are passed on by position: type, userId, id, data, stage, state, number,
     * remark. Only type and number are Ints. The Strings can be swapped without a compile error.
     */
    fun makeInfo(type: Int, userId: String, id: String, data: String, stage: String, state: String, number: Int, remark: String): Observable<CommonData> {
        return mApiService.makeInfo(type,userId,id,data,stage,state,number,remark)
    }

    /**
     * labeiname and sex are Ints placed between libraryId and page, and the name labeiname is used
     * as it stands.
     */
    fun teacherList(libraryId: String, labeiname: Int, sex:Int,page: Int): Observable<AppointmentTeacherListBean> {
        return mApiService.teacherList(libraryId,labeiname,sex,page)
    }

    fun teacherDetail(id: String, userId: String, tag: String): Observable<AppointmentTeacherDetailsBean> {
        // Same (id, userId, tag) order as classroomDetail.
        return mApiService.teacherDetail(id,userId,tag)
    }

    fun equipmentList(libraryId : String,page:Int): Observable<AppointmentEquipmentLiseBean> {
        // Unlike classroomList and teacherList, this takes no filter values, only libraryId and
        // page.
        return mApiService.equipmentList(libraryId,page)
    }

    fun equipmentDetail(id: String, userId: String, tag: String): Observable<AppointmentEquipmentDetailsBean> {
        // Same (id, userId, tag) order as the other appointment detail calls.
        return mApiService.equipmentDetail(id,userId,tag)
    }

    fun elegantList(libraryId: String, page: Int): Observable<LibraryPicturesListBean> {
        // libraryId and page are passed on in that order.
        return mApiService.elegantList(libraryId,page)
    }

    /**
     * This detail call takes a page number as well as id, so callers fetch the detail one page at
     * a time.
     */
    fun elegantDetail(id: String, page: Int): Observable<LibraryPicturesDetailsBean> {
        return mApiService.elegantDetail(id,page)
    }

    /**
     * 修改密码
     */
    fun modifyPassword(userId: String, tel: String, type: Int, old: String, newWord: String): Observable<CommonData> {
        // type is an Int. old comes before newWord, and both are Strings, so mixing them up still
        // compiles.
        return mApiService.modifyPassword(userId,tel,type,old,newWord)
    }

    /**
     * 老师预约记录
     */
    fun myMakeTeacher(userId : String,page: Int):Observable<MyAppointmentTeacherBean>{
        // myMakeTeacher, myMakeEquipment and myMakeClassroom all take (userId, page) and differ
        // only in the result type.
        return mApiService.myMakeTeacher(userId,page)
    }

    /**
     * 设备预约记录
     */
    fun myMakeEquipment(userId : String,page: Int):Observable<MyAppointmentEquipmentBean>{
        return mApiService.myMakeEquipment(userId,page)
    }

    /**
     * 教室预约记录
     */
    fun myMakeClassroom(userId : String,page: Int):Observable<MyAppointmentClassBean>{
        return mApiService.myMakeClassroom(userId,page)
    }

    /**
     * 获取收藏列表
     */
    fun collectList(type: Int, userId: String, page: Int):Observable<MyCollAppointmentBean>{
        // type comes first here as an Int, while collect takes type last as a String.
        return mApiService.collectList(type,userId,page)
    }

    /**
     * 创建团队
     */
    fun createTeam(userId: String, teamName: String):Observable<CommonData>{
        // Same (userId, teamName) shape as changeTeam.
        return mApiService.createTeam(userId,teamName)
    }

    /**
     * 获取组队信息
     */
    fun groupUserDetail(userId: String, text: String):Observable<TeamUserListBean> {
        // text is sent second and is not checked, so an empty string is sent as is.
        return mApiService.groupUserDetail(userId,text)
    }

    /**
     * 搜索队员
     */
    fun groupSearchUser(content: String):Observable<TeamSearchUserBean>{
        // Only the search content is sent, with no userId or page.
        return mApiService.groupSearchUser(content)
    }

    /**
     * 发起邀请
     */
    fun groupInvitation(userId: String, otherToken: String):Observable<CommonData>{
        // Takes the same (userId, otherToken) pair as groupUserQuit.
        return mApiService.groupInvitation(userId,otherToken)
    }

    /**
     * 获取个人团队信息
     */
    fun groupDetail(userId: String):Observable<TeamInfoBean>{
        return mApiService.groupDetail(userId)
    }

    /**
     * 修改团队信息
     */
    fun changeTeam(userId: String, teamName: String):Observable<CommonData>{
        return mApiService.changeTeam(userId,teamName)
    }

    /**
     * 踢人
     */
    fun groupUserQuit(userId: String, otherToken: String, self: Int):Observable<CommonData>{
        // userId and otherToken are both Strings and are forwarded in that order, so swapping them
        // compiles without complaint. self is passed through as given.
        return mApiService.groupUserQuit(userId,otherToken,self)
    }

    /**
     * 解散团队
     */
    fun groupMandatoryQuit(userId: String):Observable<CommonData>{
        // Only userId is sent, with no team id.
        return mApiService.groupMandatoryQuit(userId)
    }


    /**
     * 活动列表
     */
    fun activityList(objects: String,libraryId :String,condition : Int ,number : Int,age : Int,page:Int) :Observable<ActivitiesListBean>{
        // objects is a String here, while applyCancel takes objects as an Int. condition, number
        // and age are Int filters placed before page.
        return mApiService.activityList(objects, libraryId, condition, number, age, page)
    }

    /**
     * 活动详情
     */
    fun activityDetail(userId:String,id :String):Observable<ActivitiesDetailsBean>{
        // userId comes first, then id.
        return mApiService.activityDetail(userId,id)
    }

    /**
     * 活动类型
     */
    fun activitiesType():Observable<ActivitiesTypeBean>{
        // Takes no parameters.
        return mApiService.activitiesType()
    }

    /**
     * 活动报名/取消
     */
    fun applyCancel(activitiesId :String,userId :String, status: Int, name : String, card : String, objects: Int):Observable<CommonData>{
        // activitiesId is a String here, while toGroup takes it as an Int. status and objects are
        // Ints passed on unchanged.
        return mApiService.applyCancel(activitiesId,userId, status, name, card, objects)
    }

    /**
     * 组队报名
     */
    fun toGroup(activitiesId: Int, userId:String):Observable<CommonData>{
        // activitiesId is an Int here, unlike in applyCancel.
        return mApiService.toGroup(activitiesId,userId)
    }

    /**
     * 个人信息
     */
    fun mineInfo(userId :String):Observable<MineInfoBean>{
        return mApiService.mineInfo(userId)
    }

    /**
     * 该用户的志愿活动记录
     */
    fun volunteerHistory(userId:String,page: Int):Observable<VolunteerActivitiesLiseBean>{
        // Returns the same VolunteerActivitiesLiseBean as getVolunteerActivitiesList.
        return mApiService.volunteerHistory(userId,page)
    }

    /**
     * 我的签到
     */
    fun myCheckList(userId:String):Observable<MyCheckListBean>{
        return mApiService.myCheckList(userId)
    }

    /**
     * 二维码
     */
    fun qrCode(userId:String):Observable<QrCodeBean>{
        return mApiService.qrCode(userId)
    }

    /**
     * 问题集锦
     */
    fun problemList(page:Int):Observable<ProblemListBean>{
        // page is the only argument, so the list does not depend on the user or the library.
        return mApiService.problemList(page)
    }

    /**
     * 我的活动
     */
    fun myActivityMyList(userId :String,tag:String,page:Int):Observable<MyActivitiesListBean>{
        // tag is a String placed between userId and page.
        return mApiService.myActivityMyList(userId,tag,page)
    }

    /**
     * 系统消息
     */
    fun systemMessageList(userId :String ,page:Int):Observable<MessageListBean>{
        return mApiService.systemMessageList(userId,page)
    }

    /**
     * 将全部消息标志已读
     */
    fun systemReadAll(userId:String):Observable<CommonData>{
        // Takes only userId, with no message id. getSystemDetail takes a message id instead.
        return mApiService.systemReadAll(userId)
    }

    /**
     * 问卷列表
     */
    fun surveyList(userId : String):Observable<QuestionnaireListBean>{
        return mApiService.surveyList(userId)
    }

    /**
     * 问卷详情
     */
    fun surveyDetail(id:String,userId:String):Observable<QuestionnaireDetailsBean>{
        return mApiService.surveyDetail(id,userId)
    }

    /**
     * 问卷提交
     */
    fun surveyAddAnswer(id : String,userId: String,content:String):Observable<CommonData>{
        // content is sent as one String. This method builds nothing, so the caller must encode the
        // answers first.
        return mApiService.surveyAddAnswer(id,userId,content)
    }

    /**
     * 获取微课影视分类(课程/影视)
     */
    fun getVideoType(type: Int):Observable<VideoTypeBean>{
        // type is an Int. getLiveType takes the same shape and returns the same VideoTypeBean.
        return mApiService.getVideoType(type)
    }

    /**
     * 微课/影视列表
     */
    fun mkVideoList(id:String,libraryId:String,userName:String,timeId:Int,page:Int):Observable<VideoListBean>{
        // userName and timeId sit between libraryId and page. timeId is an Int.
        return mApiService.mkVideoList(id,libraryId,userName,timeId,page)
    }

    /**
     * 微课/影视详情
     */
    fun mkVideoDetail(id: String,userId: String) :Observable<VideoDetailsBean>{
        return mApiService.mkVideoDetail(id,userId)
    }

    /**
     * 获取直播分类(直播/轮播)
     */
    fun getLiveType(type : Int):Observable<VideoTypeBean>{
        // Returns VideoTypeBean, the same result type as getVideoType.
        return mApiService.getLiveType(type)
    }

    /**
     * 回看列表
     */
    fun lookBackList(libraryId : String,userId : Int,timeId : Int,stateId : Int):Observable<LiveTypeListBean>{
        // userId is an Int here, unlike the String userId used by every other method, so a caller
        // holding a String id must convert it first. There is no page argument.
        return mApiService.lookBackList(libraryId,userId,timeId,stateId)
    }

    /**
     * 直播详情
     */
    fun liveDetails(id: String,token:String) :Observable<LiveDetailsBean>{
        // The second argument is named token, not userId, and is passed on unchanged.
        return mApiService.liveDetails(id,token)
    }

    /**
     * 上传文件
     */
    fun sendFile(bodyByFile: MultipartBody.Part):Observable<ImgSendBean> =  mApiService.sendFile(bodyByFile)

    /**
     * 文化数据库列表
     */
    fun culturalDatabaseList(libraryId : String, page : Int):Observable<CulturalDatabaseListBean>{
        // libraryId and page are passed on in that order.
        return mApiService.culturalDatabaseList(libraryId,page)
    }

    /**
     * 文化数据库详情
     */
    fun culturalDatabaseDetails(id : String):Observable<CulturalDatabaseDetilasBean>{
        return mApiService.culturalDatabaseDetails(id)
    }

    /**
     * 线上活动列表
     */
    fun megagameList(libraryId : String,type:String,page: Int):Observable<OnlineGameListBean>{
        // type is a String placed between libraryId and page.
        return mApiService.megagameList(libraryId,type,page)
    }



    /**
     * This method and the ones after it forward with expression bodies, which behave the same as
     * the block-bodied methods above.
     */
    fun getOnlineGameDetails(id :String):Observable<OnlineGameDetailsBean> =  mApiService.getOnlineGameDetails(id)

    fun contestType(conId: String):Observable<OnlineTypeBean> = mApiService.contestType(conId)

    /**
     * Twelve arguments are passed on by position. Only typeId is an Int, so swapping any two
     * Strings, such as cover and img, still compiles.
     */
    fun contribute( proid: String, userId: String, title: String, conId: String, typeId: Int, intro: String,
                    cover: String, img: String, voice: String, content: String, terminal: String,
                    voice_name: String):Observable<CommonData> = mApiService.contribute( proid, userId, title, conId, typeId, intro,
            cover, img, voice, content, terminal, voice_name)

    /**
     * sort is an Int placed after id. content and page come after userId.
     */
    fun proList(id: String, sort: Int, userId: String,content:String ,page: Int):Observable<OnlineGameWorksListBean>
            = mApiService.proList(id,sort,userId,content,page)

    /**
     * id is an Int here, while proDetails takes proId as a String.
     */
    fun proVote(id: Int, userId: String, terminal: String):Observable<CommonData>
            = mApiService.proVote(id,userId,terminal)

    fun proDetails(proId : String,userId:String):Observable<OnlineGameWorksDetailsBean>
            = mApiService.proDetails(proId,userId)


    fun myProList(userId: String):Observable<OnlineGameMyWorksListBean>
            = mApiService.myProList(userId)

    /**
     * node is an Int passed on unchanged.
     */
    fun workCancel(userId: String, proId: String, node: Int):Observable<CommonData>
            = mApiService.workCancel(userId,proId,node)

    fun getLiveState(userId: String):Observable<LiveOsBean> = mApiService.getLiveState(userId)


    /**
     * Takes a single cid String. getLiveState and createLive both return LiveOsBean.
     */
    fun finishlive(cid:String):Observable<CommonData> = mApiService.finishlive(cid)

    /**
     * typeId and branchId are Ints. img, title, info and userId are Strings passed on in the order
     * shown.
     */
    fun createLive(img: String, title: String, info : String , typeId: Int, branchId : Int, userId : String):Observable<LiveOsBean>
            = mApiService.createLive(img,title,info,typeId,branchId,userId)

    fun loginOut(userId : String):Observable<CommonData> = mApiService.loginOut(userId)

    /**
     * 检查更新
     */
    fun upgradeVrsion():Observable<VersionBean> = mApiService.upgradeVrsion("BOTTLE")

    fun userSign(userId: String):Observable<CommonData> = mApiService.userSign(userId)

    fun upUserHead(userId : String, url :String):Observable<CommonData> = mApiService.upUserHead(userId,url)

    /**
     * The argument order is userId, deviceId, loginWay, all Strings.
     */
    fun checkUserInfo(userId: String, deviceId: String, loginWay: String):Observable<CheckUserInfoBean> = mApiService.checkUserInfo(userId, deviceId, loginWay)

    fun getModuleConfigurationBean():Observable<ModuleConfigurationBean> = mApiService.getModuleConfigurationBean()

    /**
     * "app" is added as the third argument, so callers supply only userId and libraryId.
     */
    fun getHomeData(userId :String, libraryId:String):Observable<HomeBean> = mApiService.getHomeData(userId,libraryId,"app")

    fun myPlayHistory(userId : String, page:Int):Observable<VideoListBean> = mApiService.myPlayHistory(userId,page)

    /**
     * The getSearchDataOf methods all take (libraryId, content, name, page) and differ only in the
     * service method called and the result type.
     */
    fun getSearchDataOfNewsListBean(libraryId: String, content: String, name: String, page: Int):Observable<NewsListBean> = mApiService.getSearchDataOfNewsListBean(libraryId, content, name, page)

    /**
     * Returns VideoListBean, the same type as myPlayHistory and getSeriesList.
     */
    fun getSearchDataOfMyVideoRecord(libraryId: String, content: String, name: String, page: Int):Observable<VideoListBean>  = mApiService.getSearchDataOfMyVideoRecord(libraryId, content, name, page)

    fun getSearchDataOfActivity(libraryId: String, content: String, name: String, page: Int):Observable<VolunteerActivitiesLiseBean>  = mApiService.getSearchDataOfActivity(libraryId, content, name, page)

    fun getSearchDataOfArticle(libraryId: String, content: String, name: String, page: Int):Observable<EssayListBean>  = mApiService.getSearchDataOfArticle(libraryId, content, name, page)

    fun getSearchDataOfTeacher(libraryId: String, content: String, name: String, page: Int):Observable<AppointmentTeacherSearchBean>  = mApiService.getSearchDataOfTeacher(libraryId, content, name, page)

    fun getSearchDataOfClassroom(libraryId: String, content: String, name: String, page: Int):Observable<AppointmentClassListSearchBean>   = mApiService.getSearchDataOfClassroom(libraryId, content, name, page)

    fun getSearchDataOfEquipment(libraryId: String, content: String, name: String, page: Int):Observable<AppointmentEquipmentLiseSearchBean> = mApiService.getSearchDataOfEquipment(libraryId, content, name, page)

    /**
     * Returns LoginBean, the same type as login and wxLogin.
     */
    fun getUserInfo(userId: String):Observable<LoginBean>  = mApiService.getUserInfo(userId)

    fun getSystemDetail(id: String):Observable<MessageDetailsBean>   = mApiService.getSystemDetail(id)

    /**
     * typeId and state are Strings and page is an Int. The result type is LiveListBean.
     */
    fun videoListByTypeId(typeId : String, state:String, page:Int):Observable<LiveListBean> = mApiService.videoListByTypeId(typeId, state, page)

    fun integralList(userId : String, page : Int):Observable<IntegralListBean> = mApiService.integralList(userId, page)

    /**
     * id and page are passed on in that order, and the result is VideoListBean.
     */
    fun getSeriesList(id: String, page: Int):Observable<VideoListBean> = mApiService.getSeriesList(id, page)

}
