/*
 * Declares the HTTP calls the app makes as a Retrofit interface, where each method maps to exactly
 * one request. The annotation sets the HTTP method and path, @Query arguments go into the URL
 * query string, and @Field arguments go into a form-encoded body. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates this interface, except for the two
 * absolute WeChat URLs, which replace that base. Every method returns an RxJava 2 Observable of a
 * bean, so that Retrofit instance must have an RxJava 2 call adapter and a converter that can
 * build these bean types. The request is sent when the Observable is subscribed. Many calls carry
 * a token argument, which this interface only passes along as given.
 */
package com.rallemex.culturalcentre.http.subscribers

import com.rallemex.culturalcentre.http.ApiUri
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
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations. Every parameter is a
 * non-null Kotlin type, so each query or field is always present in the request. An empty string
 * is sent as an empty value (for example token=) rather than left out, and an Int is sent as its
 * decimal text, so 3 becomes page=3.
 */
interface ApiService {

    /**
     * Takes no arguments, so the GET carries no query string, and the whole response body is
     * converted into ModuleConfigurationBean.
     */
    @GET("port2/index/getParamInfo")
    fun getModuleConfigurationBean(): Observable<ModuleConfigurationBean>

    /**
     * On a GET, token, device_id and login_way become URL query parameters, so they are part of
     * the request URL and not of a body.
     */
    @GET("port2/index/checkUserInfo")
    fun checkUserInfo(
        @Query("token") token: String,
        @Query("device_id") device_id: String,
        @Query("login_way") login_way: String
    ): Observable<CheckUserInfoBean>

    @FormUrlEncoded
    @POST("port2/login/accountLogin")
    fun login(
        @Field("tel") tel: String,
        @Field("password") password: String,
        @Field("login_way") login_way: String,
        @Field("device_id") device_id: String
    ): Observable<LoginBean>

    @FormUrlEncoded
    @POST("port2/login/wxLogin")
    fun wxLogin(
        @Field("wx_unionid") wx_unionid: String,
        @Field("wx_head_img") wx_head_img: String,
        @Field("wx_nickname") wx_nickname: String,
        @Field("login_way") login_way: String,
        @Field("open_id") wechatOpenId: String,
        @Field("device_id") device_id: String
    ): Observable<LoginBean>

    /**
     * Has no parameters, so every call requests the same URL, and the result depends only on the
     * server.
     */
    @GET("port2/index/getCityAll")
    fun cityAll(): Observable<CityAllBean>

    /**
     * The page number is sent as given. Nothing here pages through results, so callers advance
     * page and decide when a page is the last.
     */
    @GET("port2/personalCenter/systemMessageList")
    fun systemMessageList(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<MessageListBean>

    /**
     * Decoded into VideoListBean, the same type used by getSeriesList, mkVideoList and one search
     * variant, so that bean must fit all of these responses.
     */
    @GET("port2/personalCenter/myPlayHistory")
    fun myPlayHistory(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<VideoListBean>


    /**
     * Unlike the other personal-centre lists, it sends no token, only page.
     */
    @GET("port2/personalCenter/problemList")
    fun problemList(
        @Query("page") page: Int
    ): Observable<ProblemListBean>

    /**
     * Only id is sent, so this detail request does not depend on the token.
     */
    @GET("port2/personalCenter/getSystemDetail")
    fun getSystemDetail(
        @Query("id") id: String
    ): Observable<MessageDetailsBean>

    @GET("port2/personalCenter/qrCode")
    fun qrCode(
        @Query("token") token: String
    ): Observable<QrCodeBean>

    @GET("port2/myHomePage/mine")
    fun mineInfo(
        @Query("token") token: String
    ): Observable<MineInfoBean>

    /**
     * Takes token and page, like the other paged personal lists in this interface.
     */
    @GET("port2/personalCenter/integralList")
    fun integralList(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<IntegralListBean>


    @GET("port2/myCheck/myCheckList")
    fun myCheckList(
        @Query("token") token: String
    ): Observable<MyCheckListBean>

    /**
     * type is passed through as given. Whatever value it has, the body is always converted into
     * MyCollAppointmentBean, so every type value a caller uses must return a response of that
     * shape.
     */
    @GET("port2/mycollect/collectList")
    fun collectList(
        @Query("type") type: Int,
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<MyCollAppointmentBean>

    /**
     * myMakeClassroom, myMakeEquipment and myMakeTeacher take the same token and page arguments.
     * They differ in their paths and in the bean each response is converted into.
     */
    @GET("port2/mymake/myMakeClassroom")
    fun myMakeClassroom(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<MyAppointmentClassBean>

    @GET("port2/MyMake/myMakeEquipment")
    fun myMakeEquipment(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<MyAppointmentEquipmentBean>

    @GET("port2/MyMake/myMakeTeacher")
    fun myMakeTeacher(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<MyAppointmentTeacherBean>

    /**
     * All eight values go into one form body, with type and number sent as decimal text. Nothing
     * here checks the date format, the count or the remark, so any such check has to happen before
     * the call.
     */
    @FormUrlEncoded
    @POST("port2/makeInfo/makeInfo")
    fun makeInfo(
        @Field("type") type: Int,
        @Field("token") token: String,
        @Field("id") id: String,
        @Field("date") date: String,
        @Field("stage") stage: String,
        @Field("state") state: String,
        @Field("number") number: Int,
        @Field("remark") remark: String
    ): Observable<CommonData>

    /**
     * type is a String here, but collectList takes an Int type. Both end up as text on the wire,
     * so the Int 2 and the string "2" both send type=2.
     */
    @FormUrlEncoded
    @POST("port2/makeInfo/collect")
    fun collect(
        @Field("token") token: String,
        @Field("id") id: String,
        @Field("type") type: String
    ): Observable<CommonData>

    /**
     * The Kotlin name branchId is sent as stadium_id. area and typeId are Ints and are always
     * included, so the query never leaves out a filter.
     */
    @GET("port2/makeInfo/classroomList")
    fun classroomList(
        @Query("stadium_id") branchId: String,
        @Query("area") area: Int,
        @Query("type_id") typeId: Int,
        @Query("page") page: Int
    ): Observable<AppointmentClassListBean>

    /**
     * id, token and node are sent unchanged. equipmentDetail and teacherDetail take the same three
     * arguments.
     */
    @GET("port2/makeInfo/classroomDetail")
    fun classroomDetail(
        @Query("id") id: String,
        @Query("token") token: String,
        @Query("node") node: String
    ): Observable<AppointmentClassDetailsBean>

    /**
     * Takes no arguments, and the response is converted into AppointmentTeacherOrClassTypeBean.
     */
    @GET("port2/makeInfo/getMakeType")
    fun getMakeType(): Observable<AppointmentTeacherOrClassTypeBean>

    /**
     * Only stadium_id and page are sent, so this list takes no extra filters, unlike classroomList
     * and teacherList.
     */
    @GET("port2/makeInfo/equipmentList")
    fun equipmentList(
        @Query("stadium_id") branchId: String,
        @Query("page") page: Int
    ): Observable<AppointmentEquipmentLiseBean>

    @GET("port2/makeInfo/equipmentDetail")
    fun equipmentDetail(
        @Query("id") id: String,
        @Query("token") token: String,
        @Query("node") node: String
    ): Observable<AppointmentEquipmentDetailsBean>

    /**
     * labeiname is sent under that exact key as an Int, next to sex and page. All four parameters
     * are included on every request.
     */
    @GET("port2/makeInfo/teacherList")
    fun teacherList(
        @Query("stadium_id") branchId: String,
        @Query("labeiname") labeiname: Int,
        @Query("sex") sex: Int,
        @Query("page") page: Int
    ): Observable<AppointmentTeacherListBean>

    @GET("port2/makeInfo/teacherDetail")
    fun teacherDetail(
        @Query("id") id: String,
        @Query("token") token: String,
        @Query("node") node: String
    ): Observable<AppointmentTeacherDetailsBean>

    /**
     * A form POST of id, token and type, with type sent as decimal text. The result is the shared
     * CommonData bean.
     */
    @FormUrlEncoded
    @POST("port2/index/like")
    fun like(
        @Field("id") id: String,
        @Field("token") token: String,
        @Field("type") type: Int
    ): Observable<CommonData>

    /**
     * getVideoType and getLiveType send the same type query to different paths, and both are
     * converted into VideoTypeBean, so that bean must match both responses.
     */
    @GET("port2/mkvideo/getVideoType")
    fun getVideoType(@Query("type") type: Int): Observable<VideoTypeBean>

    /**
     * id and page are the only inputs. The response uses VideoListBean, the same type as the other
     * video lists.
     */
    @GET("port2/mkvideo/getSeriesList")
    fun getSeriesList(@Query("id") id: String, @Query("page") page: Int): Observable<VideoListBean>

    /**
     * Five query parameters are always sent. brandId goes out as stadium_id, userName as username
     * and timeID as the Int time_id.
     */
    @GET("port2/mkvideo/mkVideoList")
    fun mkVideoList(
        @Query("type_id") typeId: String,
        @Query("stadium_id") brandId: String,
        @Query("username") userName: String,
        @Query("time_id") timeID: Int,
        @Query("page") page: Int
    ): Observable<VideoListBean>

    @GET("port2/mkvideo/mkVideoDetail")
    fun mkVideoDetail(@Query("id") id: String, @Query("token") token: String): Observable<VideoDetailsBean>

    @GET("port2/livevideo/getVideoType")
    fun getLiveType(@Query("type") type: Int): Observable<VideoTypeBean>

    /**
     * state is a String here, while lookBackList sends its state as an Int. Both become plain text
     * in the query.
     */
    @GET("port2/livevideo/videoListByTypeId")
    fun videoListByTypeId(
        @Query("type_id") typeId: String,
        @Query("state") state: String,
        @Query("page") page: Int
    ): Observable<LiveListBean>

    /**
     * Has no page parameter, so each call asks for one unpaged result converted into
     * LiveTypeListBean.
     */
    @GET("port2/livevideo/lookBackList")
    fun lookBackList(
        @Query("stadium_id") brandId: String,
        @Query("user_id") userId: Int,
        @Query("time_id") timeID: Int,
        @Query("state") stateId: Int
    ): Observable<LiveTypeListBean>

    /**
     * id and token are the only query values, and the result is converted into LiveDetailsBean.
     */
    @GET("port2/livevideo/videoDetail")
    fun liveDetails(@Query("id") id: String, @Query("token") token: String): Observable<LiveDetailsBean>

    /**
     * A form POST whose body holds only the token field.
     */
    @FormUrlEncoded
    @POST("port2/personalCenter/userSign")
    fun userSign(@Field("token") token: String): Observable<CommonData>

    /**
     * Only stadium_id is sent, and the result is converted into ExhibitionTypeBean.
     */
    @GET("port2/Exhibition/exhibitonYear")
    fun getExhibitionType(
        @Query("stadium_id") branchId: String
    ): Observable<ExhibitionTypeBean>

    /**
     * year is a String and is sent as given together with token, stadium_id and page.
     */
    @GET("port2/Exhibition/productionList")
    fun getExhibitionList(
        @Query("year") year: String,
        @Query("token") token: String,
        @Query("stadium_id") branchId: String,
        @Query("page") page: Int
    ): Observable<ExhibitionListBean>

    @GET("port2/Exhibition/productionDetail")
    fun getExhibitionDetails(
        @Query("id") id: String,
        @Query("token") token: String
    ): Observable<ExhibitionDetailsBean>

    /**
     * Takes no arguments, and the result is converted into JoinVolunteerVarBean.
     */
    @GET("port2/volunteer/getVolunteerServer")
    fun getVolunteerServer(): Observable<JoinVolunteerVarBean>

    @GET("port2/activity/screenList")
    fun activitiesType(): Observable<ActivitiesTypeBean>

    /**
     * Six query parameters are always sent, four of them as Int decimal text.
     */
    @GET("port2/activity/activityList")
    fun activityList(
        @Query("objects") objects: String,
        @Query("stadium_id") stadiumId: String,
        @Query("condition") condition: Int,
        @Query("number") number: Int,
        @Query("age") age: Int,
        @Query("page") page: Int
    ): Observable<ActivitiesListBean>

    /**
     * token and id go in the query, with token listed first here, the reverse of most detail
     * calls. The order of query parameters is only textual.
     */
    @GET("port2/activity/activityDetail")
    fun activityDetail(
        @Query("token") token: String,
        @Query("id") id: String
    ): Observable<ActivitiesDetailsBean>

    /**
     * child_name and child_idCard are non-null, so they are sent on every call. A caller with
     * nothing to put there still has to pass strings, and those go out as empty values.
     */
    @FormUrlEncoded
    @POST("port2/activity/applyCancel")
    fun applyCancel(
        @Field("id") id: String, @Field("token") token: String,
        @Field("status") status: Int, @Field("child_name") child_name: String,
        @Field("child_idCard") child_idCard: String, @Field("objects") objects: Int
    ): Observable<CommonData>

    /**
     * id is an Int here, while activityDetail takes its id as a String, so a caller holding "12"
     * has to convert it to 12 before calling.
     */
    @FormUrlEncoded
    @POST("port2/activity/toGroup")
    fun toGroup(@Field("id") id: Int, @Field("token") token: String): Observable<CommonData>

    /**
     * id and status are sent as decimal text next to token.
     */
    @FormUrlEncoded
    @POST("port2/volunteer/volunteerApply")
    fun volunteerApply(
        @Field("id") id: Int, @Field("token") token: String,
        @Field("status") status: Int
    ): Observable<CommonData>

    /**
     * objects is sent as a String here, but applyCancel sends objects as an Int.
     */
    @GET("port2/activity/myActivityMoList")
    fun myActivityMyList(
        @Query("token") token: String, @Query("objects") objects: String,
        @Query("page") page: Int
    ): Observable<MyActivitiesListBean>

    /**
     * The seven getSearchDataOf methods send identical queries to one path. They differ only in
     * the bean the response is converted into, so a caller must pick the method whose type matches
     * what the server returns for those arguments.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfNewsListBean(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<NewsListBean>

    /**
     * Same request as the other search variants, converted into AppointmentTeacherSearchBean.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfTeacher(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<AppointmentTeacherSearchBean>

    /**
     * Same request, converted into AppointmentClassListSearchBean.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfClassroom(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<AppointmentClassListSearchBean>

    /**
     * Same request, converted into AppointmentEquipmentLiseSearchBean.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfEquipment(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<AppointmentEquipmentLiseSearchBean>

    /**
     * Same request, converted into EssayListBean, which essayList also returns.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfArticle(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<EssayListBean>

    /**
     * Same request, converted into VideoListBean.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfMyVideoRecord(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<VideoListBean>

    /**
     * Same request, converted into VolunteerActivitiesLiseBean, which volunteerHistory and
     * getVolunteerActivitiesList also return.
     */
    @GET("port2/search/getSearchData")
    fun getSearchDataOfActivity(
        @Query("stadium_id") stadiumId: String, @Query("content") content: String,
        @Query("name") name: String, @Query("page") page: Int
    ): Observable<VolunteerActivitiesLiseBean>

    /**
     * Only token is sent, and the result is converted into VolunteerUserInfoBean.
     */
    @GET("port2/volunteer/getUserVolunteerInfo")
    fun getUserVolunteerInfo(@Query("token") token: String): Observable<VolunteerUserInfoBean>

    /**
     * token and page, converted into VolunteerActivitiesLiseBean.
     */
    @GET("port2/volunteer/volunteerHistory")
    fun volunteerHistory(
        @Query("token") token: String,
        @Query("page") page: Int
    ): Observable<VolunteerActivitiesLiseBean>

    /**
     * All twelve fields are sent on every call, so a caller changing one value still passes every
     * other field. Any field it leaves empty goes out as an empty value.
     */
    @FormUrlEncoded
    @POST("port2/volunteer/userVolunteerInfoModify")
    fun userVolunteerInfoModify(
        @Field("token") token: String,
        @Field("tel") tel: String,
        @Field("graduate") graduate: String,
        @Field("server_intention") server_intention: String,
        @Field("server_time") server_time: String,
        @Field("speciality") speciality: String,
        @Field("intro") intro: String,
        @Field("degree") degree: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("district") district: String,
        @Field("address") address: String
    ): Observable<CommonData>

    /**
     * Sends tel and verify as form fields and returns only the shared CommonData.
     */
    @FormUrlEncoded
    @POST("port2/login/checkVerify")
    fun checkVerify(
        @Field("tel") tel: String,
        @Field("verify") verify: String
    ): Observable<CommonData>

    /**
     * key and state are passed through as given, and the result is the shared CommonData.
     */
    @FormUrlEncoded
    @POST("port2/login/sendVerify")
    fun sendVerify(
        @Field("tel") tel: String,
        @Field("key") key: String,
        @Field("state") state: String
    ): Observable<CommonData>

    /**
     * Combines token with tel and verify in one form body.
     */
    @FormUrlEncoded
    @POST("port2/login/checkAccount")
    fun checkAccount(
        @Field("token") token: String,
        @Field("tel") tel: String,
        @Field("verify") verify: String
    ): Observable<CommonData>

    /**
     * Sends tel, password, username, id_card and token. Only CommonData comes back, not a
     * LoginBean.
     */
    @FormUrlEncoded
    @POST("port2/login/certification")
    fun certification(
        @Field("tel") tel: String,
        @Field("password") password: String,
        @Field("username") username: String,
        @Field("id_card") id_card: String,
        @Field("token") token: String
    ): Observable<CommonData>

    /**
     * Sends the same kinds of fields as certification, plus login_way and without a token, and
     * also returns CommonData.
     */
    @FormUrlEncoded
    @POST("port2/login/telRegister")
    fun telRegister(
        @Field("tel") tel: String,
        @Field("username") username: String,
        @Field("id_card") id_card: String,
        @Field("password") password: String,
        @Field("login_way") login_way: String
    ): Observable<CommonData>

    /**
     * old_password is always part of the body. A caller with no old password to give must still
     * pass a string.
     */
    @FormUrlEncoded
    @POST("port2/login/modifyPassword")
    fun modifyPassword(
        @Field("token") token: String,
        @Field("tel") tel: String,
        @Field("type") type: Int,
        @Field("old_password") old_password: String,
        @Field("new_password") new_password: String
    ): Observable<CommonData>

    /**
     * A form POST of the token alone.
     */
    @FormUrlEncoded
    @POST("port2/login/logout")
    fun loginOut(
        @Field("token") token: String
    ): Observable<CommonData>

    /**
     * port is a String query value and is sent as given with token and stadium_id.
     */
    @GET("port2/index/info")
    fun getHomeData(
        @Query("token") token: String,
        @Query("stadium_id") stadiumId: String,
        @Query("port") port: String
    ): Observable<HomeBean>

    /**
     * Converted into LoginBean, the same type login and wxLogin return.
     */
    @GET("port2/personalCenter/getUserInfo")
    fun getUserInfo(
        @Query("token") token: String
    ): Observable<LoginBean>

    /**
     * head_img is plain text, not a file part. sendFile is the only multipart upload in this
     * interface.
     */
    @FormUrlEncoded
    @POST("port2/personalCenter/modifyHeadImg")
    fun upUserHead(
        @Field("token") token: String,
        @Field("head_img") head_img: String
    ): Observable<CommonData>

    @Multipart
    @POST("port2/uploadsImg/commonUploadImgs")
    fun sendFile(@Part bodyByFile: MultipartBody.Part): Observable<ImgSendBean>

    /**
     * The Kotlin name id is sent as stadium_id.
     */
    @GET("port2/branchInfo/getBranchDetail")
    fun getBranchDetails(@Query("stadium_id") id: String): Observable<BranchDetailsBean>

    /**
     * getBranchList and getNewsType take no arguments, so each call requests a fixed URL.
     */
    @GET("port2/branchInfo/getBranchList")
    fun getBranchList(): Observable<BranchListBean>

    @GET("port2/news/newsType")
    fun getNewsType(): Observable<NewsTypeBean>

    /**
     * The Kotlin name type is sent as type_id. The result is NewsListBannerBean, not NewsListBean.
     */
    @GET("port2/news/newsList")
    fun getNewsList(
        @Query("type_id") type: String,
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<NewsListBannerBean>

    /**
     * Only id is sent. No token goes with this detail request.
     */
    @GET("port2/news/newsDetails")
    fun getNewsDatails(@Query("id") id: String): Observable<NewsDetailsBean>


    /**
     * heritageList and inheritorList take the same stadium_id and page pair.
     */
    @GET("port2/heritage/heritageList")
    fun heritageList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<NonHeritageCultureListBean>

    /**
     * heritageDetail and inheritorDetail send token and id together.
     */
    @GET("port2/heritage/heritageDetail")
    fun heritageDetail(
        @Query("token") token: String,
        @Query("id") id: String
    ): Observable<NonHeritageCultureDetailsBean>

    @GET("port2/heritage/inheritorList")
    fun inheritorList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<InheritorListBean>

    @GET("port2/heritage/inheritorDetail")
    fun inheritorDetail(
        @Query("token") token: String,
        @Query("id") id: String
    ): Observable<InheritorDetailsBean>

    /**
     * Only id is sent, and the result is converted into CulturalDatabaseDetilasBean.
     */
    @GET("port2/culture/cultureDetail")
    fun culturalDatabaseDetails(@Query("id") id: String): Observable<CulturalDatabaseDetilasBean>

    /**
     * stadium_id and page, converted into CulturalDatabaseListBean.
     */
    @GET("port2/culture/cultureList")
    fun culturalDatabaseList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<CulturalDatabaseListBean>

    /**
     * stadium_id and page, converted into LibraryPicturesListBean.
     */
    @GET("port2/cultureElegant/elegantList")
    fun elegantList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<LibraryPicturesListBean>

    /**
     * A detail call that also takes page next to id.
     */
    @GET("port2/cultureElegant/elegantDetail")
    fun elegantDetail(
        @Query("id") id: String,
        @Query("page") page: Int
    ): Observable<LibraryPicturesDetailsBean>

    /**
     * stadium_id and page, converted into EssayListBean.
     */
    @GET("port2/article/actList")
    fun essayList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<EssayListBean>

    /**
     * Only id is sent, and the result is converted into EssayDetailsBean.
     */
    @GET("port2/article/actDetail")
    fun essayDetails(@Query("id") id: String): Observable<EssayDetailsBean>

    /**
     * Converted into ActivitiesDetailsBean, the same type activityDetail returns, so both
     * responses must fit that bean.
     */
    @GET("port2/volunteer/volunteerDetails")
    fun volunteerActivitiesDetails(
        @Query("token") token: String,
        @Query("id") id: String
    ): Observable<ActivitiesDetailsBean>

    /**
     * stadium_id and page, converted into VolunteerActivitiesLiseBean.
     */
    @GET("port2/Volunteer/volunteerList")
    fun getVolunteerActivitiesList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<VolunteerActivitiesLiseBean>

    /**
     * stadium_id and page, converted into VolunteerStyleListBean.
     */
    @GET("port2/volunteer/volunteerElegantList")
    fun getVolunteerStyleList(
        @Query("stadium_id") stadiumId: String,
        @Query("page") page: Int
    ): Observable<VolunteerStyleListBean>

    /**
     * Only id is sent, and the result is converted into VolunteerStyleDetailsBean.
     */
    @GET("port2/volunteer/volunteerElegantDetail")
    fun volunteerStyleDetails(
        @Query("id") id: String
    ): Observable<VolunteerStyleDetailsBean>

    /**
     * type is a String and is sent as given with stadium_id and page.
     */
    @GET("port2/online/megagameList")
    fun megagameList(
        @Query("stadium_id") stadiumId: String,
        @Query("type") type: String,
        @Query("page") page: Int
    ): Observable<OnlineGameListBean>

    /**
     * Only id is sent, and the result is converted into OnlineGameDetailsBean.
     */
    @GET("port2/online/guidelines")
    fun getOnlineGameDetails(
        @Query("id") id: String
    ): Observable<OnlineGameDetailsBean>

    /**
     * Only token is sent, and there is no page parameter.
     */
    @GET("port2/online/myProList")
    fun myProList(
        @Query("token") token: String
    ): Observable<OnlineGameMyWorksListBean>

    /**
     * sort is an Int, and content is text sent as given. All five values are included on every
     * request.
     */
    @GET("port2/online/proList")
    fun proList(
        @Query("id") id: String,
        @Query("sort") sort: Int,
        @Query("token") token: String,
        @Query("content") content: String,
        @Query("page") page: Int
    ): Observable<OnlineGameWorksListBean>

    /**
     * The Kotlin name proId is sent as pro_id, as a String, while proVote sends pro_id as an Int.
     */
    @GET("port2/online/proDetail")
    fun proDetails(
        @Query("pro_id") proId: String,
        @Query("token") token: String
    ): Observable<OnlineGameWorksDetailsBean>

    /**
     * Only id is sent, and the result is converted into OnlineTypeBean.
     */
    @GET("port2/online/contestType")
    fun contestType(
        @Query("id") id: String
    ): Observable<OnlineTypeBean>

    /**
     * Twelve form fields are sent together, with type_id as decimal text. Media values such as
     * cover, img and voice are strings in this body, not multipart parts.
     */
    @FormUrlEncoded
    @POST("port2/online/contribute")
    fun contribute(
        @Field("pro_id") proId: String,
        @Field("token") token: String,
        @Field("title") title: String,
        @Field("con_id") con_id: String,
        @Field("type_id") type_id: Int,
        @Field("intro") intro: String,
        @Field("cover") cover: String,
        @Field("img") img: String,
        @Field("voice") voice: String,
        @Field("content") content: String,
        @Field("terminal") terminal: String,
        @Field("voice_name") voice_name: String
    ): Observable<CommonData>

    /**
     * node is an Int here, while the detail calls send node as a String.
     */
    @FormUrlEncoded
    @POST("port2/online/workCancel")
    fun workCancel(
        @Field("token") token: String,
        @Field("pro_id") proId: String,
        @Field("node") node: Int
    ): Observable<CommonData>

    /**
     * proId is an Int, so a String id from proDetails has to be converted first.
     */
    @FormUrlEncoded
    @POST("port2/online/proVote")
    fun proVote(
        @Field("pro_id") proId: Int,
        @Field("token") token: String,
        @Field("terminal") terminal: String
    ): Observable<CommonData>

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWxToken(
        @Query("appid") wxAppId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): Observable<WxToken>


    /**
     * Also an absolute WeChat URL. wxToken is sent as access_token and wxOpenId as openid.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    fun getUseInfoByWx(
        @Query("access_token") wxToken: String,
        @Query("openid") wxOpenId: String
    ): Observable<WxUserInfo>

    /**
     * The single parameter s is sent under the form key private.
     */
    @FormUrlEncoded
    @POST("port2/version/upgrade_version")
    fun upgradeVrsion(
        @Field("private") s: String
    ): Observable<VersionBean>

    /**
     * changeTeam and createTeam send the same token and group_name fields to different paths.
     */
    @FormUrlEncoded
    @POST("port2/group/groupEdit")
    fun changeTeam(
        @Field("token") token: String,
        @Field("group_name") group_name: String
    ): Observable<CommonData>

    @FormUrlEncoded
    @POST("port2/group/createGroup")
    fun createTeam(
        @Field("token") token: String,
        @Field("group_name") group_name: String
    ): Observable<CommonData>

    /**
     * Only token is sent, and the result is converted into TeamInfoBean.
     */
    @GET("port2/group/groupDetail")
    fun groupDetail(
        @Query("token") token: String
    ): Observable<TeamInfoBean>

    /**
     * other_token is sent next to token, so the request names two users.
     */
    @FormUrlEncoded
    @POST("port2/group/groupInvitation")
    fun groupInvitation(
        @Field("token") token: String,
        @Field("other_token") other_token: String
    ): Observable<CommonData>

    /**
     * self is sent as decimal text next to the two tokens.
     */
    @FormUrlEncoded
    @POST("port2/group/groupUserQuit")
    fun groupUserQuit(
        @Field("token") token: String,
        @Field("other_token") other_token: String,
        @Field("self") self: Int
    ): Observable<CommonData>

    /**
     * A form POST of the token alone.
     */
    @FormUrlEncoded
    @POST("port2/group/groupMandatoryQuit")
    fun groupMandatoryQuit(
        @Field("token") token: String
    ): Observable<CommonData>

    /**
     * token and content, converted into TeamUserListBean.
     */
    @GET("port2/group/groupUserDetail")
    fun groupUserDetail(
        @Query("token") token: String,
        @Query("content") content: String
    ): Observable<TeamUserListBean>

    /**
     * Sends only content, with no token.
     */
    @GET("port2/group/groupSearchUser")
    fun groupSearchUser(
        @Query("content") content: String
    ): Observable<TeamSearchUserBean>

    /**
     * The path starts with live/ instead of port2/ but is still relative, so it resolves against
     * the same base URL.
     */
    @FormUrlEncoded
    @POST("live/liveservice/getLiveState")
    fun getLiveState(
        @Field("token") token: String
    ): Observable<LiveOsBean>

    /**
     * stadiumId and typeId are Ints here, while most other calls send stadium_id as a String. On
     * the wire both are plain text.
     */
    @FormUrlEncoded
    @POST("live/liveservice/create")
    fun createLive(
        @Field("img") img: String,
        @Field("title") liveTitle: String,
        @Field("intro") liveText: String,
        @Field("type_id") typeId: Int,
        @Field("stadium_id") stadiumId: Int,
        @Field("token") token: String
    ): Observable<LiveOsBean>

    /**
     * Sends only cid, with no token.
     */
    @FormUrlEncoded
    @POST("live/liveservice/finishLive")
    fun finishlive(
        @Field("cid") cid: String
    ): Observable<CommonData>
    /**
     * Annotation arguments must be compile-time constants, so ApiUri.SYSTEMREADALL and the other
     * ApiUri paths below have to be const values. Editing them in ApiUri changes these requests.
     */
    @FormUrlEncoded
    @POST(ApiUri.SYSTEMREADALL)
    fun systemReadAll(@Field("token") token: String): Observable<CommonData>

    /**
     * Only token is sent, and the result is converted into QuestionnaireListBean.
     */
    @GET(ApiUri.SURVEYLIST)
    fun surveyList(@Query("token") token: String): Observable<QuestionnaireListBean>

    /**
     * id and token go in the query, and the result is converted into QuestionnaireDetailsBean.
     */
    @GET(ApiUri.SURVEYDETAIL)
    fun surveyDetail(@Query("id") id: String, @Query("token") token: String): Observable<QuestionnaireDetailsBean>

    /**
     * Everything the caller submits beyond id and token travels as the single content string.
     */
    @FormUrlEncoded
    @POST(ApiUri.SURVEYADDANSWER)
    fun surveyAddAnswer(
        @Field("id") id: String,
        @Field("token") token: String,
        @Field("content") content: String
    ): Observable<CommonData>
}
