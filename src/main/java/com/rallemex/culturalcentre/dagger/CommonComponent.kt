/*
 * Dagger component for the app's screens. Each inject overload takes one activity or fragment and
 * fills its @Inject members. Those members are filled from CommonModule and from the four bindings
 * AppComponent exposes. The component cannot be built without an AppComponent instance, so the
 * application-wide graph has to exist first. The caller picks an overload through the screen's
 * static type and has to call it before any injected field is read.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesListFragment
import com.rallemex.culturalcentre.operation.ui.activities.CreateOrChangeTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.JoinVolunteerActivity
import com.rallemex.culturalcentre.operation.ui.activities.LookupUserResultForTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.MyActivitiesListFragment
import com.rallemex.culturalcentre.operation.ui.activities.MyVolunteerActivitiesListActivity
import com.rallemex.culturalcentre.operation.ui.activities.TeamDetailsInfoActivity
import com.rallemex.culturalcentre.operation.ui.activities.TeamUserListActivity
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerActivitiesListFragment
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerStyleDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerStyleListFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherFragment
import com.rallemex.culturalcentre.operation.ui.appointment.MyAppointmentListFragment
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentListActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseListActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.InheritorDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.InheritorListFragment
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureFragment
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayListActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionFragment
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionHomeActivity
import com.rallemex.culturalcentre.operation.ui.home.AboutUsActivity
import com.rallemex.culturalcentre.operation.ui.home.AddUserInfoActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.IntegralListActivity
import com.rallemex.culturalcentre.operation.ui.home.LoginActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.operation.ui.home.ProblemListActivity
import com.rallemex.culturalcentre.operation.ui.home.RegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.SetActivity
import com.rallemex.culturalcentre.operation.ui.home.UserInfoActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.msg.MessageDetailsActivity
import com.rallemex.culturalcentre.operation.ui.msg.MessageListActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeListFragment
import com.rallemex.culturalcentre.operation.ui.onlinegame.JoinOnlineGameActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameDetailsActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameListFragment
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameMyWorksListActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksDetailsActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksListFragment
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireDetailsActivity
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireListActivity
import com.rallemex.culturalcentre.operation.ui.search.SearchHomeFragment
import com.rallemex.culturalcentre.operation.ui.venues.VenuesDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.venues.VenuesHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveConfigureActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveListByTypeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveListFragment
import com.rallemex.culturalcentre.operation.ui.video.LiveingActivity
import com.rallemex.culturalcentre.operation.ui.video.MyVideoRecordActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoListFragment
import com.rallemex.culturalcentre.operation.ui.video.VideoSeriesListActivity
import dagger.Component

@CommonScope
@Component(dependencies = [AppComponent::class], modules = [CommonModule::class])

interface CommonComponent {

    //直播
    fun inject(liveConfigureActivity: LiveConfigureActivity)
    /**
     * Overloads are chosen by the exact declared parameter type. Passing a subclass of
     * LiveDetailsActivity through this method fills only the fields declared on
     * LiveDetailsActivity and its supertypes, not the ones the subclass adds.
     */
    fun inject(liveDetailsActivity: LiveDetailsActivity)
    fun inject(liveListByTypeActivity: LiveListByTypeActivity)
    /**
     * Fragments go through the same component as activities; Dagger knows nothing of the Android
     * lifecycle, so the caller decides when the fields are filled.
     */
    fun inject(liveListFragment: LiveListFragment)
    fun inject(liveingActivity: LiveingActivity)
    fun inject(myVideoRecordActivity: MyVideoRecordActivity)
    fun inject(videoDetailsActivity: VideoDetailsActivity)
    fun inject(videoHomeActivity: VideoHomeActivity)
    /**
     * Parameter names play no part in dispatch; only the declared type selects the generated
     * members injector that runs.
     */
    fun inject(videoListFragment: VideoListFragment)
    fun inject(videoSeriesListActivity: VideoSeriesListActivity)

    /**
     * Only the four bindings AppComponent declares as properties cross into this component.
     * OkHttpClient and Retrofit are not exposed, so a screen here that asks for either one fails
     * at compile time rather than at run time.
     */
    fun inject(venuesDetailsActivity: VenuesDetailsWebViewTextActivity)
    fun inject(venuesHomeActivity: VenuesHomeActivity)

    fun inject(newsDetailsActivity: NewsDetailsWebViewTextActivity)
    fun inject(activity: NewsHomeActivity)
    fun inject(newsHomeListFragment: NewsHomeListFragment)
    /**
     * Dagger generates the body of every method here at compile time. A new screen needs its own
     * overload. Otherwise, injecting it through an existing supertype overload leaves the fields
     * it declares itself unset.
     */
    fun inject(questionnaireDetailsActivity: QuestionnaireDetailsActivity)
    fun inject(questionnaireListActivity: QuestionnaireListActivity)

    //搜索
    fun inject(searchHomeFragment: SearchHomeFragment)

    //线上游戏
    fun inject(joinOnlineGameActivity: JoinOnlineGameActivity)
    /**
     * Each call fills the given instance in place and returns nothing. Calling it twice on one
     * object reassigns the fields: CommonScope objects come back the same from one component,
     * while unscoped ones are created anew.
     */
    fun inject(onlineGameDetailsActivity: OnlineGameDetailsActivity)
    fun inject(onlineGameListFragment: OnlineGameListFragment)
    fun inject(onlineGameMyWorksListActivity: OnlineGameMyWorksListActivity)
    fun inject(onlineGameWorksDetailsActivity: OnlineGameWorksDetailsActivity)
    fun inject(onlineGameWorksListFragment: OnlineGameWorksListFragment)

    //线上展厅
    fun inject(libraryPicturesActivity: LibraryPicturesActivity)
    fun inject(libraryPicturesDetailsActivity: LibraryPicturesDetailsActivity)

    //消息
    fun inject(messageDetailsActivity: MessageDetailsActivity)
    /**
     * Message screens share the component type with every other screen here, but their scoped
     * objects come from whichever component instance injects them.
     */
    fun inject(messageListActivity: MessageListActivity)

    //首页
    fun inject(aboutUsActivity: AboutUsActivity)
    fun inject(addUserInfoActivity: AddUserInfoActivity)
    fun inject(homeFragment: HomeFragment)
    fun inject(integralListActivity: IntegralListActivity)
    fun inject(loginActivity: LoginActivity)
    /**
     * MainActivity and the other home screens get the same scoped object only when they are
     * injected from the same CommonComponent instance.
     */
    fun inject(activity: MainActivity)
    fun inject(mineFragment: MineFragment)
    fun inject(problemListActivity: ProblemListActivity)
    fun inject(registerActivity: RegisterActivity)
    fun inject(setActivity: SetActivity)
    fun inject(userInfoActivity: UserInfoActivity)

    //展览
    fun inject(essayDetailsActivity: EssayDetailsActivity)
    /**
     * Essay and exhibition screens can request ApiService, Gson, BaseApi or MyApplication, as well
     * as whatever CommonModule provides.
     */
    fun inject(essayListActivity: EssayListActivity)
    fun inject(exhibitionDetailsActivity: ExhibitionDetailsActivity)
    fun inject(exhibitionFragment: ExhibitionFragment)
    fun inject(exhibitionHomeActivity: ExhibitionHomeActivity)

    //非遗
    fun inject(culturalDatabaseDetailsActivity: CulturalDatabaseDetailsActivity)
    /**
     * Every one of these heritage screens, like the rest, must be injected before its fields are
     * used; until then an injected lateinit property throws on access.
     */
    fun inject(culturalDatabaseListActivity: CulturalDatabaseListActivity)
    fun inject(inheritorDetailsActivity: InheritorDetailsActivity)
    fun inject(inheritorListFragment: InheritorListFragment)
    fun inject(nonHeritageCultureDetailsActivity: NonHeritageCultureDetailsActivity)
    fun inject(nonHeritageCultureFragment: NonHeritageCultureFragment)

    /**
     * Appointment detail and list screens each have their own overload because their declared
     * types differ, even when they request the same dependencies.
     */
    fun inject(appointmentClassDetailsActivity: AppointmentClassDetailsActivity)
    fun inject(appointmentClassFragment: AppointmentClassFragment)
    fun inject(appointmentEquipmentDetailsActivity: AppointmentEquipmentDetailsActivity)

    fun inject(appointmentEquipmentFragment: AppointmentEquipmentFragment)

    fun inject(appointmentTeacherDetailsActivity: AppointmentTeacherDetailsActivity)

    fun inject(appointmentTeacherFragment: AppointmentTeacherFragment)

    fun inject(myAppointmentListFragment: MyAppointmentListFragment)

    fun inject(myCollAppointmentActivity: MyCollAppointmentActivity)

    fun inject(myCollAppointmentListActivity: MyCollAppointmentListActivity)

    /******志愿者服务******/
    fun inject(volunteerActivitiesDetailsActivity: ActivitiesDetailsActivity)
    fun inject(activitiesListFragment: ActivitiesListFragment)
    /**
     * The parameter name joinTeamActivity differs from the type CreateOrChangeTeamActivity; only
     * the type decides which overload runs.
     */
    fun inject(joinTeamActivity: CreateOrChangeTeamActivity)
    fun inject(joinVolunteerActivity: JoinVolunteerActivity)
    fun inject(lookupUserResultForTeamActivity: LookupUserResultForTeamActivity)
    fun inject(myActivitiesListFragment: MyActivitiesListFragment)
    fun inject(myVolunteerActivitiesListActivity: MyVolunteerActivitiesListActivity)
    fun inject(teamDetailsInfoActivity: TeamDetailsInfoActivity)
    fun inject(teamUserListActivity: TeamUserListActivity)
    fun inject(volunteerActivitiesListFragment: VolunteerActivitiesListFragment)
    fun inject(volunteerStyleDetailsActivity: VolunteerStyleDetailsActivity)
    /**
     * Kotlin overloads on declared type, so each screen type can appear only once here. Two
     * methods taking the same type would clash as duplicate signatures.
     */
    fun inject(volunteerStyleListFragment: VolunteerStyleListFragment)
}
