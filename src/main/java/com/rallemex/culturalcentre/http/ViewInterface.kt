/*
 * Groups the app's screen callback contracts under one name. Each nested interface extends
 * BaseView and lists the results that one screen or fragment can receive, and each result arrives
 * as a bean from the bean package. Every callback has an empty default body, so an implementing
 * Activity or Fragment overrides only the results it handles and the rest do nothing. Several bean
 * types, CommonData above all, are shared by many callbacks and many screens. So the callback
 * name, not the bean type, is what tells an override which result it has been given.
 */
package com.rallemex.culturalcentre.http

import com.rallemex.culturalcentre.base.BaseView
import com.rallemex.culturalcentre.bean.ActivitiesDetailsBean
import com.rallemex.culturalcentre.bean.ActivitiesListBean
import com.rallemex.culturalcentre.bean.ActivitiesTypeBean
import com.rallemex.culturalcentre.bean.AppointmentClassDetailsBean
import com.rallemex.culturalcentre.bean.AppointmentClassListBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentDetailsBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherDetailsBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherListBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherOrClassTypeBean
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
import com.rallemex.culturalcentre.bean.MyCheckListBean
import com.rallemex.culturalcentre.bean.MyCollAppointmentBean
import com.rallemex.culturalcentre.bean.NewsDetailsBean
import com.rallemex.culturalcentre.bean.NewsListBannerBean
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

 /**
  * The outer interface has no members of its own and only scopes the nested contracts, which are
  * used as ViewInterface.MainActivityView and so on. Nested types in Kotlin are not inner, so a
  * class can implement one nested view without implementing ViewInterface.
  */
 interface ViewInterface {
    interface MainActivityView : BaseView {
         /**
          * The braces after the signature make this a default implementation rather than an
          * abstract member. A class implementing MainActivityView compiles without overriding it,
          * and a result passed here is dropped unless the class overrides it.
          */
         fun checkUserInfo(data: CheckUserInfoBean){}

         fun getModuleConfigurationBean(data: ModuleConfigurationBean){}

         fun appUpdate(data: VersionBean){}
    }

    interface HomeFragmentView : BaseView {
        fun getHomeData(data: HomeBean){}

        /**
         * This has the same getBranchList(BranchListBean) signature as VenuesHomeActivityView and
         * LiveConfigureActivityView. A class implementing two of these inherits two default
         * bodies, and Kotlin then requires it to override getBranchList explicitly.
         */
        fun getBranchList(data: BranchListBean){}
    }

    /**
     * This interface declares no callbacks, so it adds nothing beyond BaseView, as does
     * AppointmentFragmentView below.
     */
    interface AssemblyFragmentView : BaseView {}

    interface AppointmentFragmentView : BaseView {}

    interface MineFragmentView : BaseView {
        /**
         * This callback, myCheckList and getSearchData are the only ones that take a nullable
         * argument, so their overrides must handle null. Every other parameter here is non-null,
         * so Kotlin callers cannot pass null to it.
         */
        fun mineInfo(data: MineInfoBean?){}
        fun sendpic(data: ImgSendBean){}
        fun userSign(data: CommonData){}
        /**
         * The url String arrives together with the CommonData result, so an override gets that
         * value with the result instead of having to keep it in its own state.
         */
        fun upUserHead(data: CommonData, url: String) {}
        fun myCheckList(data: MyCheckListBean?) {}
        fun qrCode(data: QrCodeBean){}

        fun getLiveState(data: LiveOsBean) {}

        /**
         * The same finishlive(CommonData) signature appears in LiveingActivityView. A class
         * implementing both views must override it once, explicitly.
         */
        fun finishlive(data: CommonData) {}
    }

    interface NewsHomeActivityView : BaseView {
        fun getNewsType(data: NewsTypeBean){}
    }
    interface NewsHomeListFragmentView : BaseView {
        fun newsList(data: NewsListBannerBean){}
    }
    interface NewsDetailsActivityView : BaseView {
        fun getNewsDatails(data: NewsDetailsBean){}
    }

    interface VenuesHomeActivityView : BaseView {
        fun getBranchList(data: BranchListBean){}
    }
    interface VenuesDetailsActivityView : BaseView {
        fun getBranchDetails(data: BranchDetailsBean){}
    }

    interface NonHeritageCultureFragmentView : BaseView {
        fun heritageList(data: NonHeritageCultureListBean){}
    }
    interface NonHeritageCultureDetailsActivityView : BaseView {
        fun heritageDetail(data: NonHeritageCultureDetailsBean){}
        /**
         * like(CommonData) is declared with the same signature in
         * NonHeritageCultureDetailsActivityView, InheritorDetailsActivityView and
         * ExhibitionDetailsActivityView. A class implementing more than one of them must override
         * like explicitly, and that single override then serves all of them.
         */
        fun like(data: CommonData){}
    }

    interface InheritorListFragmentView : BaseView {
        fun inheritorList(data: InheritorListBean){}
    }
    interface InheritorDetailsActivityView : BaseView {
        fun inheritorDetail(data: InheritorDetailsBean){}
        fun like(data: CommonData){}
    }

    interface ExhibitionHomeActivityView : BaseView {
        fun getExhibitionType(data: ExhibitionTypeBean){}
    }
    interface ExhibitionFragmentView : BaseView {
        fun getExhibitionList(data: ExhibitionListBean){}
    }
    interface ExhibitionDetailsActivityView : BaseView {
        fun getExhibitionDetails(data: ExhibitionDetailsBean){}
        fun like(data: CommonData){}
    }

    interface VolunteerActivitiesListFragmentView : BaseView {
        fun getVolunteerActivitiesList(data: VolunteerActivitiesLiseBean){}
    }

    interface VolunteerStyleListFragmentView : BaseView {
        fun getVolunteerStyleList(data: VolunteerStyleListBean){}
    }
    interface VolunteerStyleDetailsActivityView : BaseView {
        fun volunteerStyleDetails(data: VolunteerStyleDetailsBean){}
    }

    interface VolunteerActivitiesDetailsActivityView : BaseView {
        fun activitiesDetails(data: ActivitiesDetailsBean){}
        fun volunteerApply(data: CommonData){}

        fun toGroup(data: CommonData){}
    }

    interface JoinVolunteerActivityView : BaseView {
        fun userVolunteerInfoModify(data: CommonData){}
        fun getUserVolunteerInfo(data: VolunteerUserInfoBean){}
        fun cityAll(data: CityAllBean){}
        fun getVolunteerServer(data: JoinVolunteerVarBean){}
        /**
         * Both getVolunteerServer methods share a name, and Kotlin picks one by the number of
         * arguments. Overriding the one-argument form leaves the three-argument form as its empty
         * default, and the reverse is also true. An implementer that can receive both must
         * override both.
         */
        fun getVolunteerServer(data: JoinVolunteerVarBean, type: Int, id: Int){}
    }

    interface LoginActivityView : BaseView {
        fun login(data: LoginBean) {}
        fun getUseInfoByWx(data: WxUserInfo){}
        fun getWxToken(data: WxToken){}

    }
    interface RegisterActivityView : BaseView {
        fun checkAccount(data: CommonData){}
        fun checkVerify(data: CommonData){}
        fun sendVerify(data: CommonData){}
    }

    interface AddUserInfoActivityView : BaseView {
        fun certification(data: CommonData){}
        fun telRegister(data: CommonData){}
        /**
         * The Int code is passed beside the result. The interface gives it no meaning, so its
         * values are agreed between the caller and the override.
         */
        fun modifyPassword(data: CommonData, code: Int){}
    }
    interface EssayListActivityView : BaseView {
        fun essayList(data: EssayListBean){}
    }
    interface EssayDetailsActivityView : BaseView {
        fun essayDetails(data: EssayDetailsBean){}
    }

    interface AppointmentClassFragmentView : BaseView {
        fun classroomList(data: AppointmentClassListBean){}
        /**
         * This has the same signature as getMakeType in AppointmentTeacherFragmentView. One class
         * implementing both fragment views would need a single explicit override that handles
         * both.
         */
        fun getMakeType(data: AppointmentTeacherOrClassTypeBean, code: Int) {}
    }
    interface AppointmentClassDetailsActivityView : BaseView {
        fun classroomDetail(data: AppointmentClassDetailsBean){}
        fun collect(data: CommonData){}
        /**
         * collect and makeInfo have identical signatures in the class, teacher and equipment
         * detail views, and each receives only a CommonData. A class combining these views must
         * override them explicitly and cannot tell from the argument which view's request produced
         * the call.
         */
        fun makeInfo(data: CommonData){}
    }

    interface AppointmentTeacherFragmentView : BaseView {
        fun teacherList(data: AppointmentTeacherListBean){}
        fun getMakeType(data: AppointmentTeacherOrClassTypeBean, code: Int) {}
    }
    interface AppointmentTeacherDetailsActivityView : BaseView {
        fun teacherDetail(data: AppointmentTeacherDetailsBean) {}
        fun collect(data: CommonData){}
        fun makeInfo(data: CommonData){}
    }

    interface AppointmentEquipmentFragmentView : BaseView {
        fun equipmentList(data: AppointmentEquipmentLiseBean){}
    }
    interface AppointmentEquipmentDetailsActivityView : BaseView {
        fun equipmentDetail(data: AppointmentEquipmentDetailsBean){}
        fun collect(data: CommonData){}
        fun makeInfo(data: CommonData){}
    }

    interface LibraryPicturesActivityView : BaseView {
        fun elegantList(data: LibraryPicturesListBean){}
    }
    interface LibraryPicturesDetailsActivityView : BaseView {
        fun elegantDetail(data: LibraryPicturesDetailsBean){}
    }

    interface MyAppointmentListFragmentView : BaseView {
        fun success(commonData: CommonData){}
    }
    interface MyCollAppointmentActivityView : BaseView {
        fun collectList(data: MyCollAppointmentBean){}
    }
    /**
     * This declares the same collectList(MyCollAppointmentBean) as MyCollAppointmentActivityView,
     * so one class implementing both gets a single method that must be overridden explicitly.
     */
    interface MyCollAppointmentListActivityView : BaseView {
        fun collectList(data: MyCollAppointmentBean){}
    }

    interface JoinTeamActivityView : BaseView {
        fun createTeam(data: CommonData){}
        fun changeTeam(data: CommonData){}
    }
    interface TeamUserListActivityView : BaseView {
        fun groupUserDetail(data: TeamUserListBean){}
        /**
         * groupUserQuit(CommonData) is also declared by TeamDetailsInfoActivityView, so the two
         * views share one override if a class implements both.
         */
        fun groupUserQuit(data: CommonData){}
    }
    interface LookupUserResultForTeamActivityView : BaseView {
        fun groupSearchUser(data: TeamSearchUserBean){}
        fun groupInvitation(data: CommonData){}
    }
    interface TeamDetailsInfoActivityView : BaseView {
        fun groupDetail(data: TeamInfoBean){}
        fun groupUserQuit(data: CommonData){}
    }

    interface ActivitiesListFragmentView : BaseView {
        fun activityList(data: ActivitiesListBean){}
        /**
         * activitiesType carries an extra Int in the same way as getMakeType. The interface does
         * not constrain the value, so an override must not assume a range for it.
         */
        fun activitiesType(data: ActivitiesTypeBean, code: Int) {}
    }
    interface MyVolunteerActivitiesListActivityView : BaseView {
        fun volunteerHistory(data: VolunteerActivitiesLiseBean){}
    }

    interface ProblemListActivityView : BaseView {
        fun problemList(data: ProblemListBean){}
    }

    interface MyActivitiesListFragmentView : BaseView {
        fun myActivityMyList(data: MyActivitiesListBean){}
    }

    interface MessageListActivityView : BaseView {
        fun systemReadAll(data: CommonData){}
        fun systemMessageList(data: MessageListBean){}
    }


    interface QuestionnaireListActivityView : BaseView {
        fun surveyList(data: QuestionnaireListBean){}
    }
    interface QuestionnaireDetailsActivityView : BaseView {
        fun surveyDetail(data: QuestionnaireDetailsBean){}
        fun surveyAddAnswer(data: CommonData){}
    }

    interface VideoHomeActivityView : BaseView {
        fun getVideoType(data: VideoTypeBean){}
    }
    interface VideoListFragmentView : BaseView {
        /**
         * This getVideoType takes an extra Int, which makes it a different overload from the
         * one-argument getVideoType in VideoHomeActivityView and LiveConfigureActivityView. A
         * class implementing both kinds of view gets two separate defaults, and there is no clash
         * between them.
         */
        fun getVideoType(data: VideoTypeBean, code: Int){}
        fun mkVideoList(data: VideoListBean){}
    }

    interface VideoDetailsActivityView : BaseView {
        fun mkVideoDetail(data: VideoDetailsBean){}
    }

    interface LiveConfigureActivityView : BaseView {
        fun getBranchList(data: BranchListBean){}
        fun getVideoType(data: VideoTypeBean){}
        fun sendpic(data: ImgSendBean){}
        /**
         * createLive receives a LiveOsBean, the same bean type that MineFragmentView.getLiveState
         * receives, so the name of the callback decides how the override treats it.
         */
        fun createLive(data: LiveOsBean){}
    }
    interface LiveListFragmentView : BaseView {
        fun lookBackList(data: LiveTypeListBean){}
        fun getVideoType(data: VideoTypeBean, code: Int){}
    }

    interface LiveDetailsActivityView : BaseView {
        fun liveDetails(data: LiveDetailsBean){}
    }
    interface CulturalDatabaseListActivityView : BaseView {
        fun culturalDatabaseList(data: CulturalDatabaseListBean){}
    }
    interface CulturalDatabaseDetailsActivityView : BaseView {
        fun culturalDatabaseDetails(data: CulturalDatabaseDetilasBean){}
    }

    interface OnlineGameListFragmentView : BaseView {
        fun megagameList(data: OnlineGameListBean){}
    }
    interface OnlineGameDetailsActivityView : BaseView {
        fun getOnlineGameDetails(data: OnlineGameDetailsBean){}
    }

    interface JoinOnlineGameActivityView : BaseView {
        /**
         * This sendpic takes an extra String, so it is a different method from the one-argument
         * sendpic in MineFragmentView, UserInfoActivityView and LiveConfigureActivityView.
         * Overriding one form does not affect the other.
         */
        fun sendpic(data: ImgSendBean, type: String){}
        fun contribute(data: CommonData){}
        fun contestType(data: OnlineTypeBean){}
        fun proDetails(data: OnlineGameWorksDetailsBean){}
    }
    interface OnlineGameWorksFragmentView : BaseView {
        fun proList(data: OnlineGameWorksListBean){}
        /**
         * Here proVote receives an Int position as well, while OnlineGameWorksDetailsActivityView
         * declares proVote with only the CommonData, so the two are separate overloads.
         */
        fun proVote(data: CommonData, position: Int){}
    }
    interface OnlineGameWorksDetailsActivityView : BaseView {
        fun proDetails(data: OnlineGameWorksDetailsBean){}
        fun proVote(data: CommonData){}
        fun workCancel(data: CommonData){}
    }
    interface OnlineGameMyWorksListActivityView : BaseView {
        fun myProList(data: OnlineGameMyWorksListBean){}
    }

    interface LiveingActivityView : BaseView {
        fun finishlive(data: CommonData){}
    }


    interface SetActivityView : BaseView {
        fun loginOut(data: CommonData){}
    }


    interface AboutUsActivityView : BaseView {
        /**
         * This receives a VersionBean, the same type that MainActivityView.appUpdate receives, but
         * under a different name. An override of one does not handle the other.
         */
        fun upgradeVrsion(data: VersionBean){}
    }

    interface MyVideoRecordActivityView : BaseView {
        fun myPlayHistory(data: VideoListBean){}
    }

    interface SearchHomeFragmentView : BaseView {
        /**
         * The parameter is Any?, so no bean type is enforced and null is allowed. The override
         * must check or cast the argument itself before using it.
         */
        fun getSearchData(data: Any?){}
    }
    interface UserInfoActivityView : BaseView {
        /**
         * getUserInfo is given a LoginBean, the same type that LoginActivityView.login receives.
         */
        fun getUserInfo(data: LoginBean){}

        fun sendpic(data: ImgSendBean){}

        /**
         * This repeats MineFragmentView's upUserHead(CommonData, String) signature, so a class
         * implementing both views needs one explicit override.
         */
        fun upUserHead(data: CommonData, url: String){}
    }
    interface MessageDetailsActivityView : BaseView {
        fun getSystemDetail(data: MessageDetailsBean){}
    }
    interface LiveListByTypeActivityView : BaseView {
        fun videoListByTypeId(data: LiveListBean){}
    }
    interface IntegralListActivityView : BaseView {
        fun integralList(data: IntegralListBean){}
    }

    interface VideoSeriesListActivityView : BaseView {
        /**
         * VideoListBean is also the type passed to VideoListFragmentView.mkVideoList and
         * MyVideoRecordActivityView.myPlayHistory. Each of these three callbacks has a different
         * name, so each must be overridden separately.
         */
        fun getSeriesList(data: VideoListBean){}
    }
}
