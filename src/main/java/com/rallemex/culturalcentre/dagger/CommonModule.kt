/*
 * Hands one screen's view contract to a Dagger component, together with a CommonModel built on an
 * ApiService. A caller picks one of the single-argument constructors and passes the screen object
 * that implements the matching ViewInterface sub-interface. That constructor fills exactly one
 * lateinit field and leaves every other field unset. Dagger then calls whichever @Provides method
 * returns the type that an injection point needs, and each view provider just reads its field
 * back. The module must be built before injection, and only the view that was passed in may be
 * asked for: reading any other field throws UninitializedPropertyAccessException, while
 * getCommonModel works on every instance.
 */
package com.rallemex.culturalcentre.dagger

import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.http.subscribers.ApiService
import dagger.Module
import dagger.Provides

@Module
class CommonModule {
    private lateinit var mainActivityView: ViewInterface.MainActivityView
    private lateinit var newsHomeActivityView: ViewInterface.NewsHomeActivityView
    /**
     * From here on the field names drop the View suffix that the first two fields and all the
     * types keep. Only the type decides which constructor writes a field and which provider reads
     * it, so the naming difference has no effect on the bindings.
     */
    private lateinit var newsHomeListFragment: ViewInterface.NewsHomeListFragmentView
    private lateinit var newsDetailsActivity: ViewInterface.NewsDetailsActivityView
    private lateinit var venuesHomeActivity: ViewInterface.VenuesHomeActivityView
    private lateinit var venuesDetailsActivity: ViewInterface.VenuesDetailsActivityView
    private lateinit var nonHeritageCultureFragment: ViewInterface.NonHeritageCultureFragmentView
    private lateinit var nonHeritageCultureDetailsActivity: ViewInterface.NonHeritageCultureDetailsActivityView
    private lateinit var inheritorListFragment: ViewInterface.InheritorListFragmentView
    private lateinit var inheritorDetailsActivity: ViewInterface.InheritorDetailsActivityView
    private lateinit var exhibitionHomeActivity: ViewInterface.ExhibitionHomeActivityView
    private lateinit var exhibitionFragment: ViewInterface.ExhibitionFragmentView
    private lateinit var exhibitionDetailsActivity: ViewInterface.ExhibitionDetailsActivityView
    private lateinit var volunteerActivitiesListFragment: ViewInterface.VolunteerActivitiesListFragmentView
    private lateinit var volunteerStyleListFragment: ViewInterface.VolunteerStyleListFragmentView
    private lateinit var volunteerStyleDetailsActivity: ViewInterface.VolunteerStyleDetailsActivityView
    private lateinit var volunteerActivitiesDetailsActivity: ViewInterface.VolunteerActivitiesDetailsActivityView
    private lateinit var joinVolunteerActivity: ViewInterface.JoinVolunteerActivityView
    /**
     * Login, register and add-user-info each get their own field and type. Because one instance
     * sets one field, an instance made for one of these screens cannot inject either of the
     * others.
     */
    private lateinit var loginActivity: ViewInterface.LoginActivityView
    private lateinit var registerActivity: ViewInterface.RegisterActivityView
    private lateinit var addUserInfoActivity: ViewInterface.AddUserInfoActivityView
    private lateinit var essayListActivity: ViewInterface.EssayListActivityView
    private lateinit var essayDetailsActivity: ViewInterface.EssayDetailsActivityView
    private lateinit var appointmentClassFragment: ViewInterface.AppointmentClassFragmentView
    private lateinit var appointmentClassDetailsActivity: ViewInterface.AppointmentClassDetailsActivityView
    private lateinit var appointmentTeacherFragment: ViewInterface.AppointmentTeacherFragmentView
    private lateinit var appointmentTeacherDetailsActivity: ViewInterface.AppointmentTeacherDetailsActivityView
    private lateinit var appointmentEquipmentFragment: ViewInterface.AppointmentEquipmentFragmentView
    private lateinit var appointmentEquipmentDetailsActivity: ViewInterface.AppointmentEquipmentDetailsActivityView
    private lateinit var libraryPicturesActivity: ViewInterface.LibraryPicturesActivityView
    private lateinit var libraryPicturesDetailsActivity: ViewInterface.LibraryPicturesDetailsActivityView
    private lateinit var myAppointmentListFragment: ViewInterface.MyAppointmentListFragmentView
    private lateinit var myCollAppointmentActivity: ViewInterface.MyCollAppointmentActivityView
    private lateinit var myCollAppointmentListActivity: ViewInterface.MyCollAppointmentListActivityView
    private lateinit var joinTeamActivity: ViewInterface.JoinTeamActivityView
    private lateinit var teamUserListActivity: ViewInterface.TeamUserListActivityView
    private lateinit var lookupUserResultForTeamActivity: ViewInterface.LookupUserResultForTeamActivityView
    private lateinit var teamDetailsInfoActivity: ViewInterface.TeamDetailsInfoActivityView
    private lateinit var activitiesListFragment: ViewInterface.ActivitiesListFragmentView
    private lateinit var mineFragment: ViewInterface.MineFragmentView
    private lateinit var myVolunteerActivitiesListActivity: ViewInterface.MyVolunteerActivitiesListActivityView
    private lateinit var problemListActivity: ViewInterface.ProblemListActivityView
    private lateinit var myActivitiesListFragment: ViewInterface.MyActivitiesListFragmentView
    private lateinit var messageListActivity: ViewInterface.MessageListActivityView
    private lateinit var questionnaireListActivity: ViewInterface.QuestionnaireListActivityView
    private lateinit var questionnaireDetailsActivity: ViewInterface.QuestionnaireDetailsActivityView
    private lateinit var videoHomeActivity: ViewInterface.VideoHomeActivityView
    private lateinit var videoListFragment: ViewInterface.VideoListFragmentView
    private lateinit var videoDetailsActivity: ViewInterface.VideoDetailsActivityView
    private lateinit var liveConfigureActivity: ViewInterface.LiveConfigureActivityView
    private lateinit var liveListFragment: ViewInterface.LiveListFragmentView
    private lateinit var liveDetailsActivity: ViewInterface.LiveDetailsActivityView
    private lateinit var culturalDatabaseListActivity: ViewInterface.CulturalDatabaseListActivityView
    private lateinit var culturalDatabaseDetailsActivity: ViewInterface.CulturalDatabaseDetailsActivityView
    private lateinit var onlineGameListFragment: ViewInterface.OnlineGameListFragmentView
    private lateinit var onlineGameDetailsActivity: ViewInterface.OnlineGameDetailsActivityView
    private lateinit var joinOnlineGameActivity: ViewInterface.JoinOnlineGameActivityView
    /**
     * The field name says ListFragment but its type is OnlineGameWorksFragmentView. The
     * constructor and provider that use this field are matched by that type, so they show up in a
     * search for the type name, not for the field name.
     */
    private lateinit var onlineGameWorksListFragment: ViewInterface.OnlineGameWorksFragmentView
    private lateinit var onlineGameWorksDetailsActivity: ViewInterface.OnlineGameWorksDetailsActivityView
    private lateinit var onlineGameMyWorksListActivity: ViewInterface.OnlineGameMyWorksListActivityView
    private lateinit var liveingActivity: ViewInterface.LiveingActivityView
    private lateinit var setActivity: ViewInterface.SetActivityView
    private lateinit var aboutUsActivity: ViewInterface.AboutUsActivityView
    private lateinit var homeFragment: ViewInterface.HomeFragmentView
    private lateinit var myVideoRecordActivity: ViewInterface.MyVideoRecordActivityView
    private lateinit var searchHomeFragment: ViewInterface.SearchHomeFragmentView
    private lateinit var userInfoActivity: ViewInterface.UserInfoActivityView
    private lateinit var messageDetailsActivity: ViewInterface.MessageDetailsActivityView
    private lateinit var liveListByTypeActivity: ViewInterface.LiveListByTypeActivityView
    private lateinit var integralListActivity: ViewInterface.IntegralListActivityView
    private lateinit var videoSeriesListActivity: ViewInterface.VideoSeriesListActivityView

    /**
     * Kotlin chooses among these overloads by the static type of the argument. For example,
     * passing an object declared as ViewInterface.MainActivityView selects this constructor, sets
     * mainActivityView and nothing else. If the argument's static type implements two of these
     * sub-interfaces, two overloads match equally well and the call does not compile until the
     * argument is cast to the wanted interface.
     */
    constructor(mainActivityView: ViewInterface.MainActivityView) {
        this.mainActivityView = mainActivityView
    }

    /**
     * There is no primary constructor, and none of the lateinit fields has an initializer. The
     * body's single assignment is therefore all the state that construction sets up.
     */
    constructor(newsHomeActivityView: ViewInterface.NewsHomeActivityView) {
        this.newsHomeActivityView = newsHomeActivityView
    }

    /**
     * The module holds a strong reference to whatever screen object it is given. That object stays
     * reachable for as long as the module, or a component holding the module, is reachable.
     */
    constructor(newsHomeListFragment: ViewInterface.NewsHomeListFragmentView) {
        this.newsHomeListFragment = newsHomeListFragment
    }

    constructor(newsDetailsActivity: ViewInterface.NewsDetailsActivityView) {
        this.newsDetailsActivity = newsDetailsActivity
    }

    /**
     * The venues home view and the venues details view are separate types with separate
     * constructors. A module built with the home view cannot supply the details view: asking for
     * it reads an unset field and throws.
     */
    constructor(venuesHomeActivity: ViewInterface.VenuesHomeActivityView) {
        this.venuesHomeActivity = venuesHomeActivity
    }

    constructor(venuesDetailsActivity: ViewInterface.VenuesDetailsActivityView) {
        this.venuesDetailsActivity = venuesDetailsActivity
    }

    /**
     * The parameter type is only an interface, so the module treats a fragment and an activity the
     * same way. Anything implementing NonHeritageCultureFragmentView can be passed in, whatever
     * its class.
     */
    constructor(nonHeritageCultureFragment: ViewInterface.NonHeritageCultureFragmentView) {
        this.nonHeritageCultureFragment = nonHeritageCultureFragment
    }

    constructor(nonHeritageCultureDetailsActivity: ViewInterface.NonHeritageCultureDetailsActivityView) {
        this.nonHeritageCultureDetailsActivity = nonHeritageCultureDetailsActivity
    }

    constructor(inheritorListFragment: ViewInterface.InheritorListFragmentView) {
        this.inheritorListFragment = inheritorListFragment
    }

    constructor(inheritorDetailsActivity: ViewInterface.InheritorDetailsActivityView) {
        this.inheritorDetailsActivity = inheritorDetailsActivity
    }

    constructor(exhibitionHomeActivity: ViewInterface.ExhibitionHomeActivityView) {
        this.exhibitionHomeActivity = exhibitionHomeActivity
    }

    constructor(exhibitionFragment: ViewInterface.ExhibitionFragmentView) {
        this.exhibitionFragment = exhibitionFragment
    }

    constructor(exhibitionDetailsActivity: ViewInterface.ExhibitionDetailsActivityView) {
        this.exhibitionDetailsActivity = exhibitionDetailsActivity
    }

    /**
     * Each volunteer-related view has its own constructor here and at 243. None of these
     * constructors sets more than its own field, so two volunteer screens never share one module
     * instance.
     */
    constructor(volunteerActivitiesListFragment: ViewInterface.VolunteerActivitiesListFragmentView) {
        this.volunteerActivitiesListFragment = volunteerActivitiesListFragment
    }

    constructor(volunteerStyleListFragment: ViewInterface.VolunteerStyleListFragmentView) {
        this.volunteerStyleListFragment = volunteerStyleListFragment
    }

    constructor(volunteerStyleDetailsActivity: ViewInterface.VolunteerStyleDetailsActivityView) {
        this.volunteerStyleDetailsActivity = volunteerStyleDetailsActivity
    }

    constructor(volunteerActivitiesDetailsActivity: ViewInterface.VolunteerActivitiesDetailsActivityView) {
        this.volunteerActivitiesDetailsActivity = volunteerActivitiesDetailsActivity
    }

    constructor(joinVolunteerActivity: ViewInterface.JoinVolunteerActivityView) {
        this.joinVolunteerActivity = joinVolunteerActivity
    }

    /**
     * These three auth-related constructors work the same way as the rest. The argument is stored
     * unchanged, with no check, because a non-null Kotlin parameter already rules out null when
     * the caller is Kotlin code.
     */
    constructor(loginActivity: ViewInterface.LoginActivityView) {
        this.loginActivity = loginActivity
    }

    constructor(registerActivity: ViewInterface.RegisterActivityView) {
        this.registerActivity = registerActivity
    }

    constructor(addUserInfoActivity: ViewInterface.AddUserInfoActivityView) {
        this.addUserInfoActivity = addUserInfoActivity
    }

    constructor(essayListActivity: ViewInterface.EssayListActivityView) {
        this.essayListActivity = essayListActivity
    }

    constructor(essayDetailsActivity: ViewInterface.EssayDetailsActivityView) {
        this.essayDetailsActivity = essayDetailsActivity
    }

    /**
     * The six appointment constructors cover list and details views for class, teacher and
     * equipment. Each pair is still two distinct types, so a list screen and its details screen
     * each build their own module.
     */
    constructor(appointmentClassFragment: ViewInterface.AppointmentClassFragmentView) {
        this.appointmentClassFragment = appointmentClassFragment
    }

    constructor(appointmentClassDetailsActivity: ViewInterface.AppointmentClassDetailsActivityView) {
        this.appointmentClassDetailsActivity = appointmentClassDetailsActivity
    }

    constructor(appointmentTeacherFragment: ViewInterface.AppointmentTeacherFragmentView) {
        this.appointmentTeacherFragment = appointmentTeacherFragment
    }

    constructor(appointmentTeacherDetailsActivity: ViewInterface.AppointmentTeacherDetailsActivityView) {
        this.appointmentTeacherDetailsActivity = appointmentTeacherDetailsActivity
    }

    constructor(appointmentEquipmentFragment: ViewInterface.AppointmentEquipmentFragmentView) {
        this.appointmentEquipmentFragment = appointmentEquipmentFragment
    }

    constructor(appointmentEquipmentDetailsActivity: ViewInterface.AppointmentEquipmentDetailsActivityView) {
        this.appointmentEquipmentDetailsActivity = appointmentEquipmentDetailsActivity
    }

    /**
     * The two library-picture constructors follow the same one-field pattern as all the others.
     */
    constructor(libraryPicturesActivity: ViewInterface.LibraryPicturesActivityView) {
        this.libraryPicturesActivity = libraryPicturesActivity
    }

    constructor(libraryPicturesDetailsActivity: ViewInterface.LibraryPicturesDetailsActivityView) {
        this.libraryPicturesDetailsActivity = libraryPicturesDetailsActivity
    }

    constructor(myAppointmentListFragment: ViewInterface.MyAppointmentListFragmentView) {
        this.myAppointmentListFragment = myAppointmentListFragment
    }

    constructor(myCollAppointmentActivity: ViewInterface.MyCollAppointmentActivityView) {
        this.myCollAppointmentActivity = myCollAppointmentActivity
    }

    constructor(myCollAppointmentListActivity: ViewInterface.MyCollAppointmentListActivityView) {
        this.myCollAppointmentListActivity = myCollAppointmentListActivity
    }

    /**
     * Four team-related constructors, up to teamDetailsInfoActivity, each set a single field; none
     * of them reads or changes another.
     */
    constructor(joinTeamActivity: ViewInterface.JoinTeamActivityView) {
        this.joinTeamActivity = joinTeamActivity
    }

    constructor(teamUserListActivity: ViewInterface.TeamUserListActivityView) {
        this.teamUserListActivity = teamUserListActivity
    }

    constructor(lookupUserResultForTeamActivity: ViewInterface.LookupUserResultForTeamActivityView) {
        this.lookupUserResultForTeamActivity = lookupUserResultForTeamActivity
    }

    constructor(teamDetailsInfoActivity: ViewInterface.TeamDetailsInfoActivityView) {
        this.teamDetailsInfoActivity = teamDetailsInfoActivity
    }

    constructor(activitiesListFragment: ViewInterface.ActivitiesListFragmentView) {
        this.activitiesListFragment = activitiesListFragment
    }

    constructor(mineFragment: ViewInterface.MineFragmentView) {
        this.mineFragment = mineFragment
    }

    constructor(myVolunteerActivitiesListActivity: ViewInterface.MyVolunteerActivitiesListActivityView) {
        this.myVolunteerActivitiesListActivity = myVolunteerActivitiesListActivity
    }

    constructor(problemListActivity: ViewInterface.ProblemListActivityView) {
        this.problemListActivity = problemListActivity
    }

    constructor(myActivitiesListFragment: ViewInterface.MyActivitiesListFragmentView) {
        this.myActivitiesListFragment = myActivitiesListFragment
    }

    constructor(messageListActivity: ViewInterface.MessageListActivityView) {
        this.messageListActivity = messageListActivity
    }

    constructor(questionnaireListActivity: ViewInterface.QuestionnaireListActivityView) {
        this.questionnaireListActivity = questionnaireListActivity
    }

    constructor(questionnaireDetailsActivity: ViewInterface.QuestionnaireDetailsActivityView) {
        this.questionnaireDetailsActivity = questionnaireDetailsActivity
    }

    /**
     * The video and live constructors run through 290. Each stores its view for the provider of
     * the same type further down.
     */
    constructor(videoHomeActivity: ViewInterface.VideoHomeActivityView) {
        this.videoHomeActivity = videoHomeActivity
    }

    constructor(videoListFragment: ViewInterface.VideoListFragmentView) {
        this.videoListFragment = videoListFragment
    }

    constructor(videoDetailsActivity: ViewInterface.VideoDetailsActivityView) {
        this.videoDetailsActivity = videoDetailsActivity
    }

    constructor(liveConfigureActivity: ViewInterface.LiveConfigureActivityView) {
        this.liveConfigureActivity = liveConfigureActivity
    }

    constructor(liveListFragment: ViewInterface.LiveListFragmentView) {
        this.liveListFragment = liveListFragment
    }

    constructor(liveDetailsActivity: ViewInterface.LiveDetailsActivityView) {
        this.liveDetailsActivity = liveDetailsActivity
    }

    constructor(culturalDatabaseListActivity: ViewInterface.CulturalDatabaseListActivityView) {
        this.culturalDatabaseListActivity = culturalDatabaseListActivity
    }

    constructor(culturalDatabaseDetailsActivity: ViewInterface.CulturalDatabaseDetailsActivityView) {
        this.culturalDatabaseDetailsActivity = culturalDatabaseDetailsActivity
    }

    /**
     * The online-game constructors run to 322. Their providers are grouped at 400 to 416 and keep
     * the same one-to-one match by type.
     */
    constructor(onlineGameListFragment: ViewInterface.OnlineGameListFragmentView) {
        this.onlineGameListFragment = onlineGameListFragment
    }

    constructor(onlineGameDetailsActivity: ViewInterface.OnlineGameDetailsActivityView) {
        this.onlineGameDetailsActivity = onlineGameDetailsActivity
    }

    constructor(joinOnlineGameActivity: ViewInterface.JoinOnlineGameActivityView) {
        this.joinOnlineGameActivity = joinOnlineGameActivity
    }

    constructor(onlineGameWorksListFragment: ViewInterface.OnlineGameWorksFragmentView) {
        this.onlineGameWorksListFragment = onlineGameWorksListFragment
    }

    constructor(onlineGameWorksDetailsActivity: ViewInterface.OnlineGameWorksDetailsActivityView) {
        this.onlineGameWorksDetailsActivity = onlineGameWorksDetailsActivity
    }

    constructor(onlineGameMyWorksListActivity: ViewInterface.OnlineGameMyWorksListActivityView) {
        this.onlineGameMyWorksListActivity = onlineGameMyWorksListActivity
    }

    /**
     * The name liveingActivity is used as it stands; its provider at 397 reads it under the type
     * LiveingActivityView.
     */
    constructor(liveingActivity: ViewInterface.LiveingActivityView) {
        this.liveingActivity = liveingActivity
    }

    constructor(setActivity: ViewInterface.SetActivityView) {
        this.setActivity = setActivity
    }

    constructor(aboutUsActivity: ViewInterface.AboutUsActivityView) {
        this.aboutUsActivity = aboutUsActivity
    }

    constructor(homeFragment: ViewInterface.HomeFragmentView) {
        this.homeFragment = homeFragment
    }

    constructor(myVideoRecordActivity: ViewInterface.MyVideoRecordActivityView) {
        this.myVideoRecordActivity = myVideoRecordActivity
    }

    constructor(searchHomeFragment: ViewInterface.SearchHomeFragmentView) {
        this.searchHomeFragment = searchHomeFragment
    }

    constructor(userInfoActivity: ViewInterface.UserInfoActivityView) {
        this.userInfoActivity = userInfoActivity
    }

    constructor(messageDetailsActivity: ViewInterface.MessageDetailsActivityView) {
        this.messageDetailsActivity = messageDetailsActivity
    }

    constructor(liveListByTypeActivity: ViewInterface.LiveListByTypeActivityView) {
        this.liveListByTypeActivity = liveListByTypeActivity
    }

    constructor(integralListActivity: ViewInterface.IntegralListActivityView) {
        this.integralListActivity = integralListActivity
    }

    /**
     * This is the last constructor. Its provider is the first one below, because the providers are
     * listed roughly in the reverse order of the constructors, and order has no effect on Dagger.
     */
    constructor(videoSeriesListActivity: ViewInterface.VideoSeriesListActivityView) {
        this.videoSeriesListActivity = videoSeriesListActivity
    }

    /**
     * Dagger calls this only when an injection in the component needs VideoSeriesListActivityView,
     * and it returns the stored reference itself, so every call gives back the same object. If the
     * module was built through any other constructor, the lateinit read throws
     * UninitializedPropertyAccessException at injection time. Dagger cannot catch this at compile
     * time, because it cannot see which constructor ran.
     */
    @Provides
    fun getVideoSeriesListActivityView(): ViewInterface.VideoSeriesListActivityView = videoSeriesListActivity

    @Provides
    fun getIntegralListActivityView(): ViewInterface.IntegralListActivityView = integralListActivity

    /**
     * Like every view provider here, this one has no scope annotation. Calling it more than once
     * is harmless, because it only reads a field and builds nothing.
     */
    @Provides
    fun getLiveListByTypeActivityView(): ViewInterface.LiveListByTypeActivityView = liveListByTypeActivity

    @Provides
    fun getMessageDetailsActivityView(): ViewInterface.MessageDetailsActivityView = messageDetailsActivity

    @Provides
    fun getUserInfoActivityView(): ViewInterface.UserInfoActivityView = userInfoActivity

    @Provides
    fun getSearchHomeFragmentView(): ViewInterface.SearchHomeFragmentView = searchHomeFragment

    @Provides
    fun getMyVideoRecordActivityView(): ViewInterface.MyVideoRecordActivityView = myVideoRecordActivity

    /**
     * A component that injects HomeFragmentView works only with a module built by the constructor
     * at 335. For example, CommonModule(someHomeFragmentView) followed by a request for
     * HomeFragmentView returns someHomeFragmentView, while the same request against an instance
     * built with a MineFragmentView throws.
     */
    @Provides
    fun getHomeFragmentView(): ViewInterface.HomeFragmentView = homeFragment

    @Provides
    fun getAboutUsActivityView(): ViewInterface.AboutUsActivityView = aboutUsActivity

    @Provides
    fun getSetActivityView(): ViewInterface.SetActivityView = setActivity

    @Provides
    fun getLiveingActivityView(): ViewInterface.LiveingActivityView = liveingActivity

    @Provides
    fun getOnlineGameMyWorksListActivityView(): ViewInterface.OnlineGameMyWorksListActivityView = onlineGameMyWorksListActivity

    @Provides
    fun getOnlineGameWorksDetailsActivityView(): ViewInterface.OnlineGameWorksDetailsActivityView = onlineGameWorksDetailsActivity

    /**
     * The function name and the return type agree, and only the return type,
     * OnlineGameWorksFragmentView, forms the binding key. The differently named field it reads
     * makes no difference to Dagger.
     */
    @Provides
    fun getOnlineGameWorksFragmentView(): ViewInterface.OnlineGameWorksFragmentView = onlineGameWorksListFragment

    @Provides
    fun getJoinOnlineGameActivityView(): ViewInterface.JoinOnlineGameActivityView = joinOnlineGameActivity

    @Provides
    fun getOnlineGameDetailsActivityView(): ViewInterface.OnlineGameDetailsActivityView = onlineGameDetailsActivity

    @Provides
    fun getOnlineGameListFragmentView(): ViewInterface.OnlineGameListFragmentView = onlineGameListFragment

    @Provides
    fun getCulturalDatabaseDetailsActivityView(): ViewInterface.CulturalDatabaseDetailsActivityView = culturalDatabaseDetailsActivity

    @Provides
    fun getCulturalDatabaseListActivityView(): ViewInterface.CulturalDatabaseListActivityView = culturalDatabaseListActivity

    @Provides
    fun getLiveDetailsActivityView(): ViewInterface.LiveDetailsActivityView = liveDetailsActivity

    @Provides
    fun getLiveListFragmentView(): ViewInterface.LiveListFragmentView = liveListFragment

    @Provides
    fun getLiveConfigureActivityView(): ViewInterface.LiveConfigureActivityView = liveConfigureActivity

    @Provides
    fun getVideoDetailsActivityView(): ViewInterface.VideoDetailsActivityView = videoDetailsActivity

    @Provides
    fun getVideoListFragmentView(): ViewInterface.VideoListFragmentView = videoListFragment

    @Provides
    fun getVideoHomeActivityView(): ViewInterface.VideoHomeActivityView = videoHomeActivity

    @Provides
    fun getQuestionnaireDetailsActivityView(): ViewInterface.QuestionnaireDetailsActivityView = questionnaireDetailsActivity

    @Provides
    fun getQuestionnaireListActivityView(): ViewInterface.QuestionnaireListActivityView = questionnaireListActivity

    @Provides
    fun getMessageListActivityView(): ViewInterface.MessageListActivityView = messageListActivity

    @Provides
    fun getMyActivitiesListFragmentView(): ViewInterface.MyActivitiesListFragmentView = myActivitiesListFragment

    @Provides
    fun getProblemListActivityView(): ViewInterface.ProblemListActivityView = problemListActivity

    @Provides
    fun getMyVolunteerActivitiesListActivityView(): ViewInterface.MyVolunteerActivitiesListActivityView = myVolunteerActivitiesListActivity

    /**
     * As with every provider here, the value Dagger injects is exactly the object passed to the
     * constructor at 239. The module adds no wrapping, and nothing else could be supplied.
     */
    @Provides
    fun getMineFragmentView(): ViewInterface.MineFragmentView = mineFragment

    @Provides
    fun getActivitiesListFragmentView(): ViewInterface.ActivitiesListFragmentView = activitiesListFragment

    @Provides
    fun getTeamDetailsInfoActivityView(): ViewInterface.TeamDetailsInfoActivityView = teamDetailsInfoActivity

    @Provides
    fun getLookupUserResultForTeamActivityView(): ViewInterface.LookupUserResultForTeamActivityView = lookupUserResultForTeamActivity

    @Provides
    fun getTeamUserListActivityView(): ViewInterface.TeamUserListActivityView = teamUserListActivity

    @Provides
    fun getJoinTeamActivityView(): ViewInterface.JoinTeamActivityView = joinTeamActivity

    @Provides
    fun getMyCollAppointmentListActivityView(): ViewInterface.MyCollAppointmentListActivityView = myCollAppointmentListActivity

    @Provides
    fun getMyCollAppointmentActivityView(): ViewInterface.MyCollAppointmentActivityView = myCollAppointmentActivity

    @Provides
    fun getMyAppointmentListFragmentView(): ViewInterface.MyAppointmentListFragmentView = myAppointmentListFragment

    @Provides
    fun getLibraryPicturesDetailsActivityView(): ViewInterface.LibraryPicturesDetailsActivityView = libraryPicturesDetailsActivity

    @Provides
    fun getLibraryPicturesActivityView(): ViewInterface.LibraryPicturesActivityView = libraryPicturesActivity

    @Provides
    fun getAppointmentEquipmentDetailsActivityView(): ViewInterface.AppointmentEquipmentDetailsActivityView = appointmentEquipmentDetailsActivity

    @Provides
    fun getAppointmentEquipmentFragmentView(): ViewInterface.AppointmentEquipmentFragmentView = appointmentEquipmentFragment

    @Provides
    fun getAppointmentTeacherDetailsActivityView(): ViewInterface.AppointmentTeacherDetailsActivityView = appointmentTeacherDetailsActivity

    @Provides
    fun getAppointmentTeacherFragmentView(): ViewInterface.AppointmentTeacherFragmentView = appointmentTeacherFragment

    @Provides
    fun getAppointmentClassDetailsActivityView(): ViewInterface.AppointmentClassDetailsActivityView = appointmentClassDetailsActivity

    @Provides
    fun getAppointmentClassFragmentView(): ViewInterface.AppointmentClassFragmentView = appointmentClassFragment

    @Provides
    fun getEssayDetailsActivityView(): ViewInterface.EssayDetailsActivityView = essayDetailsActivity

    @Provides
    fun getEssayListActivityView(): ViewInterface.EssayListActivityView = essayListActivity

    @Provides
    fun getAddUserInfoActivityView(): ViewInterface.AddUserInfoActivityView = addUserInfoActivity

    @Provides
    fun getRegisterActivityView(): ViewInterface.RegisterActivityView = registerActivity

    /**
     * One instance sets only one field. A single component that needs both LoginActivityView and
     * any other view type from this module will therefore always throw on one of the two reads,
     * whichever constructor built the instance.
     */
    @Provides
    fun getLoginActivityView(): ViewInterface.LoginActivityView = loginActivity

    @Provides
    fun getJoinVolunteerActivityView(): ViewInterface.JoinVolunteerActivityView = joinVolunteerActivity

    @Provides
    fun getVolunteerActivitiesDetailsActivityView(): ViewInterface.VolunteerActivitiesDetailsActivityView = volunteerActivitiesDetailsActivity

    @Provides
    fun getVolunteerStyleDetailsActivityView(): ViewInterface.VolunteerStyleDetailsActivityView = volunteerStyleDetailsActivity

    @Provides
    fun getVolunteerStyleListFragmentView(): ViewInterface.VolunteerStyleListFragmentView = volunteerStyleListFragment

    @Provides
    fun getVolunteerActivitiesListFragmentView(): ViewInterface.VolunteerActivitiesListFragmentView = volunteerActivitiesListFragment

    @Provides
    fun getExhibitionDetailsActivityView(): ViewInterface.ExhibitionDetailsActivityView = exhibitionDetailsActivity

    @Provides
    fun getExhibitionFragmentView(): ViewInterface.ExhibitionFragmentView = exhibitionFragment

    @Provides
    fun getExhibitionHomeActivityView(): ViewInterface.ExhibitionHomeActivityView = exhibitionHomeActivity

    @Provides
    fun getInheritorDetailsActivityView(): ViewInterface.InheritorDetailsActivityView = inheritorDetailsActivity

    @Provides
    fun getInheritorListFragmentView(): ViewInterface.InheritorListFragmentView = inheritorListFragment

    @Provides
    fun getNonHeritageCultureDetailsActivityView(): ViewInterface.NonHeritageCultureDetailsActivityView = nonHeritageCultureDetailsActivity

    @Provides
    fun getNonHeritageCultureFragmentView(): ViewInterface.NonHeritageCultureFragmentView = nonHeritageCultureFragment

    @Provides
    fun getVenuesDetailsActivityView(): ViewInterface.VenuesDetailsActivityView = venuesDetailsActivity

    @Provides
    fun getVenuesHomeActivityView(): ViewInterface.VenuesHomeActivityView = venuesHomeActivity

    @Provides
    fun getNewsDetailsActivityView(): ViewInterface.NewsDetailsActivityView = newsDetailsActivity

    @Provides
    fun getNewsHomeListFragmentView(): ViewInterface.NewsHomeListFragmentView = newsHomeListFragment

    /**
     * The field read here, and the one at 577, are the only ones named with a View suffix. Apart
     * from that they follow the same one-field-per-constructor rule.
     */
    @Provides
    fun getMainActivityView(): ViewInterface.MainActivityView = mainActivityView

    @Provides
    fun getNewsHomeActivityView(): ViewInterface.NewsHomeActivityView = newsHomeActivityView

    /**
     * This provider, unlike the view providers, reads no field, so it works on an instance built
     * by any constructor. ApiService is not bound in this module; Dagger has to find it in another
     * module or a dependency of the same component, and compilation fails if none provides it.
     * With no scope annotation, each injection of CommonModel gets a new instance.
     */
    @Provides
    fun getCommonModel(apiService: ApiService): CommonModel {
        // CommonModel has no import, so Kotlin resolves it from this package. It is built around
        // the ApiService that Dagger passed to this method.
        return CommonModel(apiService)
    }
}
