/*
 * Supplies every activity and fragment screen listed below with a presenter and a Gson instance,
 * writing both into fields the screen inherits from its base activity or base fragment. A caller
 * fills a Builder with a CommonModule and an AppComponent, and build() checks that both are
 * present before passing them to the private constructor. The constructor copies them into the two
 * fields that every later call reads. Each public inject overload forwards to a private helper.
 * That helper asks a matching getter for a new presenter and stores it through the base members
 * injector, then fetches Gson from the AppComponent and stores that too. Nothing produced here is
 * cached in this class, so every injection rebuilds its presenter from the module and the parent
 * component.
 */
package com.rallemex.culturalcentre.dagger;

import com.rallemex.culturalcentre.base.BaseActivity_MembersInjector;
import com.rallemex.culturalcentre.base.BaseFragment_MembersInjector;
import com.rallemex.culturalcentre.operation.presenter.AboutUsPresenter;
import com.rallemex.culturalcentre.operation.presenter.ActivitiesListFragmentPresenter;
import com.rallemex.culturalcentre.operation.presenter.AddUserInfoPresenter;
import com.rallemex.culturalcentre.operation.presenter.AppointmentClassDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.AppointmentEquipmentDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.AppointmentEquipmentPresenter;
import com.rallemex.culturalcentre.operation.presenter.AppointmentListClassPresenter;
import com.rallemex.culturalcentre.operation.presenter.AppointmentTeacherDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.AppointmentTeacherListPresenter;
import com.rallemex.culturalcentre.operation.presenter.CulturalDatabaseDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.CulturalDatabaseListPresenter;
import com.rallemex.culturalcentre.operation.presenter.EssayDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.EssayListPresenter;
import com.rallemex.culturalcentre.operation.presenter.ExhibitionDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.ExhibitionHomePresenter;
import com.rallemex.culturalcentre.operation.presenter.ExhibitionListPresenter;
import com.rallemex.culturalcentre.operation.presenter.HomeFragmentPresenter;
import com.rallemex.culturalcentre.operation.presenter.InheritorDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.InheritorListPresenter;
import com.rallemex.culturalcentre.operation.presenter.IntegralListPresenter;
import com.rallemex.culturalcentre.operation.presenter.JoinOnlineGamePresenter;
import com.rallemex.culturalcentre.operation.presenter.JoinTeamPresenter;
import com.rallemex.culturalcentre.operation.presenter.JoinVolunteerPresenter;
import com.rallemex.culturalcentre.operation.presenter.LibraryPicturesDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.LibraryPicturesListPresenter;
import com.rallemex.culturalcentre.operation.presenter.LiveConfigurePresetmer;
import com.rallemex.culturalcentre.operation.presenter.LiveDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.LiveListByTypePresenter;
import com.rallemex.culturalcentre.operation.presenter.LiveListPresenter;
import com.rallemex.culturalcentre.operation.presenter.LiveingPresenter;
import com.rallemex.culturalcentre.operation.presenter.LoginActivityPresenter;
import com.rallemex.culturalcentre.operation.presenter.LookupUserForTeamPresenter;
import com.rallemex.culturalcentre.operation.presenter.MainPresenter;
import com.rallemex.culturalcentre.operation.presenter.MessageDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.MessageListPresenter;
import com.rallemex.culturalcentre.operation.presenter.MineFragmentPresenter;
import com.rallemex.culturalcentre.operation.presenter.MyActivitiesListPresenter;
import com.rallemex.culturalcentre.operation.presenter.MyAppointmentListPresenter;
import com.rallemex.culturalcentre.operation.presenter.MyCollAppointmentListPresenter;
import com.rallemex.culturalcentre.operation.presenter.MyCollAppointmentMoreListPresenter;
import com.rallemex.culturalcentre.operation.presenter.MyVideoRecordActivityPresenter;
import com.rallemex.culturalcentre.operation.presenter.MyVolunteerActivitiesListPresenter;
import com.rallemex.culturalcentre.operation.presenter.NewsDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.NewsHomeListPresenter;
import com.rallemex.culturalcentre.operation.presenter.NewsHomePresenter;
import com.rallemex.culturalcentre.operation.presenter.NonHeritageCultureDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.NonHeritageCultureFragmentPresenter;
import com.rallemex.culturalcentre.operation.presenter.OnlineGameDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.OnlineGameListPresenter;
import com.rallemex.culturalcentre.operation.presenter.OnlineGameMyWorksListPresenter;
import com.rallemex.culturalcentre.operation.presenter.OnlineGameWorksDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.OnlineGameWorksPresenter;
import com.rallemex.culturalcentre.operation.presenter.ProblemListPresenter;
import com.rallemex.culturalcentre.operation.presenter.QuestionnaireDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.QuestionnaireListPresenter;
import com.rallemex.culturalcentre.operation.presenter.RegisterPresenter;
import com.rallemex.culturalcentre.operation.presenter.SearchHomePresenter;
import com.rallemex.culturalcentre.operation.presenter.SetPresenter;
import com.rallemex.culturalcentre.operation.presenter.TeamDetailsInfoPresenter;
import com.rallemex.culturalcentre.operation.presenter.TeamUserListPresenter;
import com.rallemex.culturalcentre.operation.presenter.UserInfoPresenter;
import com.rallemex.culturalcentre.operation.presenter.VenuesDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.VenuesHomePresenter;
import com.rallemex.culturalcentre.operation.presenter.VideoDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.VideoHomePresenter;
import com.rallemex.culturalcentre.operation.presenter.VideoListPresenter;
import com.rallemex.culturalcentre.operation.presenter.VideoSeriesPresenter;
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesListPresenter;
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesPresenter;
import com.rallemex.culturalcentre.operation.presenter.VolunteerStyleDetailsPresenter;
import com.rallemex.culturalcentre.operation.presenter.VolunteerStyleListPresenter;
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesListFragment;
import com.rallemex.culturalcentre.operation.ui.activities.CreateOrChangeTeamActivity;
import com.rallemex.culturalcentre.operation.ui.activities.JoinVolunteerActivity;
import com.rallemex.culturalcentre.operation.ui.activities.LookupUserResultForTeamActivity;
import com.rallemex.culturalcentre.operation.ui.activities.MyActivitiesListFragment;
import com.rallemex.culturalcentre.operation.ui.activities.MyVolunteerActivitiesListActivity;
import com.rallemex.culturalcentre.operation.ui.activities.TeamDetailsInfoActivity;
import com.rallemex.culturalcentre.operation.ui.activities.TeamUserListActivity;
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerActivitiesListFragment;
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerStyleDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerStyleListFragment;
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassFragment;
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentFragment;
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherFragment;
import com.rallemex.culturalcentre.operation.ui.appointment.MyAppointmentListFragment;
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentActivity;
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentListActivity;
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseListActivity;
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.InheritorDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.InheritorListFragment;
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureFragment;
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayListActivity;
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionFragment;
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionHomeActivity;
import com.rallemex.culturalcentre.operation.ui.home.AboutUsActivity;
import com.rallemex.culturalcentre.operation.ui.home.AddUserInfoActivity;
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment;
import com.rallemex.culturalcentre.operation.ui.home.IntegralListActivity;
import com.rallemex.culturalcentre.operation.ui.home.LoginActivity;
import com.rallemex.culturalcentre.operation.ui.home.MainActivity;
import com.rallemex.culturalcentre.operation.ui.home.MineFragment;
import com.rallemex.culturalcentre.operation.ui.home.ProblemListActivity;
import com.rallemex.culturalcentre.operation.ui.home.RegisterActivity;
import com.rallemex.culturalcentre.operation.ui.home.SetActivity;
import com.rallemex.culturalcentre.operation.ui.home.UserInfoActivity;
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesActivity;
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.msg.MessageDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.msg.MessageListActivity;
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity;
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeActivity;
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeListFragment;
import com.rallemex.culturalcentre.operation.ui.onlinegame.JoinOnlineGameActivity;
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameListFragment;
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameMyWorksListActivity;
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksListFragment;
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireListActivity;
import com.rallemex.culturalcentre.operation.ui.search.SearchHomeFragment;
import com.rallemex.culturalcentre.operation.ui.venues.VenuesDetailsWebViewTextActivity;
import com.rallemex.culturalcentre.operation.ui.venues.VenuesHomeActivity;
import com.rallemex.culturalcentre.operation.ui.video.LiveConfigureActivity;
import com.rallemex.culturalcentre.operation.ui.video.LiveDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.video.LiveListByTypeActivity;
import com.rallemex.culturalcentre.operation.ui.video.LiveListFragment;
import com.rallemex.culturalcentre.operation.ui.video.LiveingActivity;
import com.rallemex.culturalcentre.operation.ui.video.MyVideoRecordActivity;
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity;
import com.rallemex.culturalcentre.operation.ui.video.VideoHomeActivity;
import com.rallemex.culturalcentre.operation.ui.video.VideoListFragment;
import com.rallemex.culturalcentre.operation.ui.video.VideoSeriesListActivity;

import dagger.internal.Preconditions;

/**
 * The only way to get an instance is through Builder.build(), because the constructor is private.
 * The two fields are assigned once during construction and never reassigned, so every method below
 * reads the same module and parent component for the component's whole lifetime.
 */
public final class DaggerCommonComponent implements CommonComponent {
  /**
   * Receiver for every static proxy call below: one call builds the CommonModel, and one per
   * presenter fetches its view object. The Builder rejects null, so this field is non-null from
   * construction on.
   */
  private CommonModule commonModule;

  /**
   * Parent component that supplies the API service used to build each CommonModel and the Gson
   * stored into each screen. It is queried on every injection, not once at construction, so its
   * getters run again each time a screen is injected.
   */
  private AppComponent appComponent;

  /**
   * Reached only from Builder.build(), after both null checks have passed. As a result, initialize
   * never copies a missing module or parent component.
   */
  private DaggerCommonComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for building the component. Both commonModule(...) and appComponent(...) must
   * be called on the returned Builder, in either order, before build(); otherwise build() throws
   * IllegalStateException naming whichever one is missing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the parent component for its API service and fails with a NullPointerException carrying
   * the quoted message if that is null. It then passes the module and the service to the module's
   * model provider through the static proxy. Every presenter getter calls this once, so each
   * screen injection makes exactly one getApiService call. Whether different screens end up
   * sharing a model depends only on what the module's provider returns, because nothing is cached
   * here.
   */
  private CommonModel getCommonModel() {
    return CommonModule_GetCommonModelFactory.proxyGetCommonModel(commonModule, Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Java evaluates constructor arguments left to right, so the model is built, and a null API
   * service rejected, before the module is asked for the main activity view. The only caller is
   * injectMainActivity.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(getCommonModel(), CommonModule_GetMainActivityViewFactory.proxyGetMainActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's news home activity view. The only caller is
   * injectNewsHomeActivity, so every NewsHomeActivity injection gets a presenter of its own.
   */
  private NewsHomePresenter getNewsHomePresenter() {
    return new NewsHomePresenter(getCommonModel(), CommonModule_GetNewsHomeActivityViewFactory.proxyGetNewsHomeActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's news home list fragment view. The only caller is
   * injectNewsHomeListFragment, which stores the result through the fragment members injector
   * rather than the activity one.
   */
  private NewsHomeListPresenter getNewsHomeListPresenter() {
    return new NewsHomeListPresenter(getCommonModel(), CommonModule_GetNewsHomeListFragmentViewFactory.proxyGetNewsHomeListFragmentView(commonModule));
  }

  /**
   * Built with the module's news details activity view, but handed to
   * NewsDetailsWebViewTextActivity by injectNewsDetailsWebViewTextActivity. The screen class and
   * the presenter's name are not one-to-one here.
   */
  private NewsDetailsPresenter getNewsDetailsPresenter() {
    return new NewsDetailsPresenter(getCommonModel(), CommonModule_GetNewsDetailsActivityViewFactory.proxyGetNewsDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's venues home activity view. The only caller is
   * injectVenuesHomeActivity, for VenuesHomeActivity.
   */
  private VenuesHomePresenter getVenuesHomePresenter() {
    return new VenuesHomePresenter(getCommonModel(), CommonModule_GetVenuesHomeActivityViewFactory.proxyGetVenuesHomeActivityView(commonModule));
  }

  /**
   * Built with the module's venues details activity view and consumed by
   * injectVenuesDetailsWebViewTextActivity. Like the news details pairing, the receiving screen's
   * name differs from the presenter's.
   */
  private VenuesDetailsPresenter getVenuesDetailsPresenter() {
    return new VenuesDetailsPresenter(getCommonModel(), CommonModule_GetVenuesDetailsActivityViewFactory.proxyGetVenuesDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's non-heritage culture fragment view. Used only when a
   * NonHeritageCultureFragment is injected, through the fragment members injector.
   */
  private NonHeritageCultureFragmentPresenter getNonHeritageCultureFragmentPresenter() {
    return new NonHeritageCultureFragmentPresenter(getCommonModel(), CommonModule_GetNonHeritageCultureFragmentViewFactory.proxyGetNonHeritageCultureFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's non-heritage culture details activity view. Used only
   * by injectNonHeritageCultureDetailsActivity.
   */
  private NonHeritageCultureDetailsPresenter getNonHeritageCultureDetailsPresenter() {
    return new NonHeritageCultureDetailsPresenter(getCommonModel(), CommonModule_GetNonHeritageCultureDetailsActivityViewFactory.proxyGetNonHeritageCultureDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's inheritor list fragment view. The only consumer is the
   * InheritorListFragment injection path.
   */
  private InheritorListPresenter getInheritorListPresenter() {
    return new InheritorListPresenter(getCommonModel(), CommonModule_GetInheritorListFragmentViewFactory.proxyGetInheritorListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's inheritor details activity view. The only consumer is
   * the InheritorDetailsActivity injection path.
   */
  private InheritorDetailsPresenter getInheritorDetailsPresenter() {
    return new InheritorDetailsPresenter(getCommonModel(), CommonModule_GetInheritorDetailsActivityViewFactory.proxyGetInheritorDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's exhibition home activity view. Used only by
   * injectExhibitionHomeActivity.
   */
  private ExhibitionHomePresenter getExhibitionHomePresenter() {
    return new ExhibitionHomePresenter(getCommonModel(), CommonModule_GetExhibitionHomeActivityViewFactory.proxyGetExhibitionHomeActivityView(commonModule));
  }

  /**
   * A list presenter paired with the module's exhibition fragment view. It goes to
   * ExhibitionFragment, so a search for an exhibition list screen will not find its consumer by
   * name.
   */
  private ExhibitionListPresenter getExhibitionListPresenter() {
    return new ExhibitionListPresenter(getCommonModel(), CommonModule_GetExhibitionFragmentViewFactory.proxyGetExhibitionFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's exhibition details activity view. Used only when
   * ExhibitionDetailsActivity is injected.
   */
  private ExhibitionDetailsPresenter getExhibitionDetailsPresenter() {
    return new ExhibitionDetailsPresenter(getCommonModel(), CommonModule_GetExhibitionDetailsActivityViewFactory.proxyGetExhibitionDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's volunteer activities list fragment view. Stored into
   * VolunteerActivitiesListFragment through the fragment members injector.
   */
  private VolunteerActivitiesListPresenter getVolunteerActivitiesListPresenter() {
    return new VolunteerActivitiesListPresenter(getCommonModel(), CommonModule_GetVolunteerActivitiesListFragmentViewFactory.proxyGetVolunteerActivitiesListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's volunteer style list fragment view. Its only consumer
   * is VolunteerStyleListFragment.
   */
  private VolunteerStyleListPresenter getVolunteerStyleListPresenter() {
    return new VolunteerStyleListPresenter(getCommonModel(), CommonModule_GetVolunteerStyleListFragmentViewFactory.proxyGetVolunteerStyleListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's volunteer style details activity view. Its only
   * consumer is VolunteerStyleDetailsActivity.
   */
  private VolunteerStyleDetailsPresenter getVolunteerStyleDetailsPresenter() {
    return new VolunteerStyleDetailsPresenter(getCommonModel(), CommonModule_GetVolunteerStyleDetailsActivityViewFactory.proxyGetVolunteerStyleDetailsActivityView(commonModule));
  }

  /**
   * Uses the module's volunteer activities details activity view, yet it is injected into
   * ActivitiesDetailsActivity by injectActivitiesDetailsActivity. Renaming either side requires
   * updating this pairing.
   */
  private VolunteerActivitiesPresenter getVolunteerActivitiesPresenter() {
    return new VolunteerActivitiesPresenter(getCommonModel(), CommonModule_GetVolunteerActivitiesDetailsActivityViewFactory.proxyGetVolunteerActivitiesDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's join volunteer activity view. Used only by
   * injectJoinVolunteerActivity.
   */
  private JoinVolunteerPresenter getJoinVolunteerPresenter() {
    return new JoinVolunteerPresenter(getCommonModel(), CommonModule_GetJoinVolunteerActivityViewFactory.proxyGetJoinVolunteerActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's login activity view. The only caller is
   * injectLoginActivity.
   */
  private LoginActivityPresenter getLoginActivityPresenter() {
    return new LoginActivityPresenter(getCommonModel(), CommonModule_GetLoginActivityViewFactory.proxyGetLoginActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's register activity view. The only caller is
   * injectRegisterActivity.
   */
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(getCommonModel(), CommonModule_GetRegisterActivityViewFactory.proxyGetRegisterActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's add user info activity view. Consumed only when
   * AddUserInfoActivity is injected.
   */
  private AddUserInfoPresenter getAddUserInfoPresenter() {
    return new AddUserInfoPresenter(getCommonModel(), CommonModule_GetAddUserInfoActivityViewFactory.proxyGetAddUserInfoActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's essay list activity view. Consumed only by
   * injectEssayListActivity.
   */
  private EssayListPresenter getEssayListPresenter() {
    return new EssayListPresenter(getCommonModel(), CommonModule_GetEssayListActivityViewFactory.proxyGetEssayListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's essay details activity view. Consumed only by
   * injectEssayDetailsActivity.
   */
  private EssayDetailsPresenter getEssayDetailsPresenter() {
    return new EssayDetailsPresenter(getCommonModel(), CommonModule_GetEssayDetailsActivityViewFactory.proxyGetEssayDetailsActivityView(commonModule));
  }

  /**
   * Paired with the module's appointment class fragment view. The presenter's name puts List
   * before Class, while its consumer is AppointmentClassFragment.
   */
  private AppointmentListClassPresenter getAppointmentListClassPresenter() {
    return new AppointmentListClassPresenter(getCommonModel(), CommonModule_GetAppointmentClassFragmentViewFactory.proxyGetAppointmentClassFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's appointment class details activity view. Used only for
   * AppointmentClassDetailsActivity.
   */
  private AppointmentClassDetailsPresenter getAppointmentClassDetailsPresenter() {
    return new AppointmentClassDetailsPresenter(getCommonModel(), CommonModule_GetAppointmentClassDetailsActivityViewFactory.proxyGetAppointmentClassDetailsActivityView(commonModule));
  }

  /**
   * Paired with the module's appointment teacher fragment view and stored into
   * AppointmentTeacherFragment, even though the presenter is named as a list presenter.
   */
  private AppointmentTeacherListPresenter getAppointmentTeacherListPresenter() {
    return new AppointmentTeacherListPresenter(getCommonModel(), CommonModule_GetAppointmentTeacherFragmentViewFactory.proxyGetAppointmentTeacherFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's appointment teacher details activity view. Used only
   * for AppointmentTeacherDetailsActivity.
   */
  private AppointmentTeacherDetailsPresenter getAppointmentTeacherDetailsPresenter() {
    return new AppointmentTeacherDetailsPresenter(getCommonModel(), CommonModule_GetAppointmentTeacherDetailsActivityViewFactory.proxyGetAppointmentTeacherDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's appointment equipment fragment view. The only consumer
   * is AppointmentEquipmentFragment, through the fragment members injector.
   */
  private AppointmentEquipmentPresenter getAppointmentEquipmentPresenter() {
    return new AppointmentEquipmentPresenter(getCommonModel(), CommonModule_GetAppointmentEquipmentFragmentViewFactory.proxyGetAppointmentEquipmentFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's appointment equipment details activity view. The only
   * consumer is AppointmentEquipmentDetailsActivity.
   */
  private AppointmentEquipmentDetailsPresenter getAppointmentEquipmentDetailsPresenter() {
    return new AppointmentEquipmentDetailsPresenter(getCommonModel(), CommonModule_GetAppointmentEquipmentDetailsActivityViewFactory.proxyGetAppointmentEquipmentDetailsActivityView(commonModule));
  }

  /**
   * A list presenter paired with the module's library pictures activity view. It goes to
   * LibraryPicturesActivity, not to a fragment.
   */
  private LibraryPicturesListPresenter getLibraryPicturesListPresenter() {
    return new LibraryPicturesListPresenter(getCommonModel(), CommonModule_GetLibraryPicturesActivityViewFactory.proxyGetLibraryPicturesActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's library pictures details activity view. Used only by
   * injectLibraryPicturesDetailsActivity.
   */
  private LibraryPicturesDetailsPresenter getLibraryPicturesDetailsPresenter() {
    return new LibraryPicturesDetailsPresenter(getCommonModel(), CommonModule_GetLibraryPicturesDetailsActivityViewFactory.proxyGetLibraryPicturesDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's my appointment list fragment view. Stored into
   * MyAppointmentListFragment.
   */
  private MyAppointmentListPresenter getMyAppointmentListPresenter() {
    return new MyAppointmentListPresenter(getCommonModel(), CommonModule_GetMyAppointmentListFragmentViewFactory.proxyGetMyAppointmentListFragmentView(commonModule));
  }

  /**
   * Takes the module's MyCollAppointment activity view and goes to MyCollAppointmentActivity,
   * despite the List in the presenter's name. The presenter that goes to
   * MyCollAppointmentListActivity is the More variant below.
   */
  private MyCollAppointmentListPresenter getMyCollAppointmentListPresenter() {
    return new MyCollAppointmentListPresenter(getCommonModel(), CommonModule_GetMyCollAppointmentActivityViewFactory.proxyGetMyCollAppointmentActivityView(commonModule));
  }

  /**
   * Takes the module's MyCollAppointment list activity view and goes to
   * MyCollAppointmentListActivity. Keep the two MyCollAppointment getters apart when editing,
   * because the names cross over.
   */
  private MyCollAppointmentMoreListPresenter getMyCollAppointmentMoreListPresenter() {
    return new MyCollAppointmentMoreListPresenter(getCommonModel(), CommonModule_GetMyCollAppointmentListActivityViewFactory.proxyGetMyCollAppointmentListActivityView(commonModule));
  }

  /**
   * Takes the module's join team activity view and is injected into CreateOrChangeTeamActivity. No
   * screen named after joining a team appears in this component.
   */
  private JoinTeamPresenter getJoinTeamPresenter() {
    return new JoinTeamPresenter(getCommonModel(), CommonModule_GetJoinTeamActivityViewFactory.proxyGetJoinTeamActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's team user list activity view. Used only for
   * TeamUserListActivity.
   */
  private TeamUserListPresenter getTeamUserListPresenter() {
    return new TeamUserListPresenter(getCommonModel(), CommonModule_GetTeamUserListActivityViewFactory.proxyGetTeamUserListActivityView(commonModule));
  }

  /**
   * Paired with the module's lookup-user-result-for-team activity view and stored into
   * LookupUserResultForTeamActivity.
   */
  private LookupUserForTeamPresenter getLookupUserForTeamPresenter() {
    return new LookupUserForTeamPresenter(getCommonModel(), CommonModule_GetLookupUserResultForTeamActivityViewFactory.proxyGetLookupUserResultForTeamActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's team details info activity view. Used only by
   * injectTeamDetailsInfoActivity.
   */
  private TeamDetailsInfoPresenter getTeamDetailsInfoPresenter() {
    return new TeamDetailsInfoPresenter(getCommonModel(), CommonModule_GetTeamDetailsInfoActivityViewFactory.proxyGetTeamDetailsInfoActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's activities list fragment view. The only consumer is
   * ActivitiesListFragment.
   */
  private ActivitiesListFragmentPresenter getActivitiesListFragmentPresenter() {
    return new ActivitiesListFragmentPresenter(getCommonModel(), CommonModule_GetActivitiesListFragmentViewFactory.proxyGetActivitiesListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's mine fragment view. The only consumer is MineFragment,
   * through the fragment members injector.
   */
  private MineFragmentPresenter getMineFragmentPresenter() {
    return new MineFragmentPresenter(getCommonModel(), CommonModule_GetMineFragmentViewFactory.proxyGetMineFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's my volunteer activities list activity view. Used only
   * for MyVolunteerActivitiesListActivity.
   */
  private MyVolunteerActivitiesListPresenter getMyVolunteerActivitiesListPresenter() {
    return new MyVolunteerActivitiesListPresenter(getCommonModel(), CommonModule_GetMyVolunteerActivitiesListActivityViewFactory.proxyGetMyVolunteerActivitiesListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's problem list activity view. Used only by
   * injectProblemListActivity.
   */
  private ProblemListPresenter getProblemListPresenter() {
    return new ProblemListPresenter(getCommonModel(), CommonModule_GetProblemListActivityViewFactory.proxyGetProblemListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's my activities list fragment view. Stored into
   * MyActivitiesListFragment.
   */
  private MyActivitiesListPresenter getMyActivitiesListPresenter() {
    return new MyActivitiesListPresenter(getCommonModel(), CommonModule_GetMyActivitiesListFragmentViewFactory.proxyGetMyActivitiesListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's message list activity view. Used only for
   * MessageListActivity.
   */
  private MessageListPresenter getMessageListPresenter() {
    return new MessageListPresenter(getCommonModel(), CommonModule_GetMessageListActivityViewFactory.proxyGetMessageListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's questionnaire list activity view. Used only for
   * QuestionnaireListActivity.
   */
  private QuestionnaireListPresenter getQuestionnaireListPresenter() {
    return new QuestionnaireListPresenter(getCommonModel(), CommonModule_GetQuestionnaireListActivityViewFactory.proxyGetQuestionnaireListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's questionnaire details activity view. Used only for
   * QuestionnaireDetailsActivity.
   */
  private QuestionnaireDetailsPresenter getQuestionnaireDetailsPresenter() {
    return new QuestionnaireDetailsPresenter(getCommonModel(), CommonModule_GetQuestionnaireDetailsActivityViewFactory.proxyGetQuestionnaireDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's video home activity view. The only caller is
   * injectVideoHomeActivity.
   */
  private VideoHomePresenter getVideoHomePresenter() {
    return new VideoHomePresenter(getCommonModel(), CommonModule_GetVideoHomeActivityViewFactory.proxyGetVideoHomeActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's video list fragment view. Stored into
   * VideoListFragment.
   */
  private VideoListPresenter getVideoListPresenter() {
    return new VideoListPresenter(getCommonModel(), CommonModule_GetVideoListFragmentViewFactory.proxyGetVideoListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's video details activity view. Used only for
   * VideoDetailsActivity.
   */
  private VideoDetailsPresenter getVideoDetailsPresenter() {
    return new VideoDetailsPresenter(getCommonModel(), CommonModule_GetVideoDetailsActivityViewFactory.proxyGetVideoDetailsActivityView(commonModule));
  }

  /**
   * The presenter type and its getter keep the spelling Presetmer; any rename must change the
   * import, the getter and injectLiveConfigureActivity together. It is paired with the module's
   * live configure activity view.
   */
  private LiveConfigurePresetmer getLiveConfigurePresetmer() {
    return new LiveConfigurePresetmer(getCommonModel(), CommonModule_GetLiveConfigureActivityViewFactory.proxyGetLiveConfigureActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's live list fragment view. Used only for
   * LiveListFragment.
   */
  private LiveListPresenter getLiveListPresenter() {
    return new LiveListPresenter(getCommonModel(), CommonModule_GetLiveListFragmentViewFactory.proxyGetLiveListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's live details activity view. Used only by
   * injectLiveDetailsActivity.
   */
  private LiveDetailsPresenter getLiveDetailsPresenter() {
    return new LiveDetailsPresenter(getCommonModel(), CommonModule_GetLiveDetailsActivityViewFactory.proxyGetLiveDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's cultural database list activity view. Used only for
   * CulturalDatabaseListActivity.
   */
  private CulturalDatabaseListPresenter getCulturalDatabaseListPresenter() {
    return new CulturalDatabaseListPresenter(getCommonModel(), CommonModule_GetCulturalDatabaseListActivityViewFactory.proxyGetCulturalDatabaseListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's cultural database details activity view. Used only for
   * CulturalDatabaseDetailsActivity.
   */
  private CulturalDatabaseDetailsPresenter getCulturalDatabaseDetailsPresenter() {
    return new CulturalDatabaseDetailsPresenter(getCommonModel(), CommonModule_GetCulturalDatabaseDetailsActivityViewFactory.proxyGetCulturalDatabaseDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's online game list fragment view. Stored into
   * OnlineGameListFragment.
   */
  private OnlineGameListPresenter getOnlineGameListPresenter() {
    return new OnlineGameListPresenter(getCommonModel(), CommonModule_GetOnlineGameListFragmentViewFactory.proxyGetOnlineGameListFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's online game details activity view. Used only for
   * OnlineGameDetailsActivity.
   */
  private OnlineGameDetailsPresenter getOnlineGameDetailsPresenter() {
    return new OnlineGameDetailsPresenter(getCommonModel(), CommonModule_GetOnlineGameDetailsActivityViewFactory.proxyGetOnlineGameDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's join online game activity view. Used only for
   * JoinOnlineGameActivity.
   */
  private JoinOnlineGamePresenter getJoinOnlineGamePresenter() {
    return new JoinOnlineGamePresenter(getCommonModel(), CommonModule_GetJoinOnlineGameActivityViewFactory.proxyGetJoinOnlineGameActivityView(commonModule));
  }

  /**
   * Paired with the module's online game works fragment view. Its consumer,
   * OnlineGameWorksListFragment, has List in its name, which neither the presenter nor the view
   * provider has.
   */
  private OnlineGameWorksPresenter getOnlineGameWorksPresenter() {
    return new OnlineGameWorksPresenter(getCommonModel(), CommonModule_GetOnlineGameWorksFragmentViewFactory.proxyGetOnlineGameWorksFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's online game works details activity view. Used only for
   * OnlineGameWorksDetailsActivity.
   */
  private OnlineGameWorksDetailsPresenter getOnlineGameWorksDetailsPresenter() {
    return new OnlineGameWorksDetailsPresenter(getCommonModel(), CommonModule_GetOnlineGameWorksDetailsActivityViewFactory.proxyGetOnlineGameWorksDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's online game my works list activity view. Used only for
   * OnlineGameMyWorksListActivity.
   */
  private OnlineGameMyWorksListPresenter getOnlineGameMyWorksListPresenter() {
    return new OnlineGameMyWorksListPresenter(getCommonModel(), CommonModule_GetOnlineGameMyWorksListActivityViewFactory.proxyGetOnlineGameMyWorksListActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's liveing activity view. Used only by
   * injectLiveingActivity.
   */
  private LiveingPresenter getLiveingPresenter() {
    return new LiveingPresenter(getCommonModel(), CommonModule_GetLiveingActivityViewFactory.proxyGetLiveingActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's set activity view. Used only for SetActivity.
   */
  private SetPresenter getSetPresenter() {
    return new SetPresenter(getCommonModel(), CommonModule_GetSetActivityViewFactory.proxyGetSetActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's about us activity view. Used only for AboutUsActivity.
   */
  private AboutUsPresenter getAboutUsPresenter() {
    return new AboutUsPresenter(getCommonModel(), CommonModule_GetAboutUsActivityViewFactory.proxyGetAboutUsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's home fragment view. Stored into HomeFragment through
   * the fragment members injector.
   */
  private HomeFragmentPresenter getHomeFragmentPresenter() {
    return new HomeFragmentPresenter(getCommonModel(), CommonModule_GetHomeFragmentViewFactory.proxyGetHomeFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's my video record activity view. Used only for
   * MyVideoRecordActivity.
   */
  private MyVideoRecordActivityPresenter getMyVideoRecordActivityPresenter() {
    return new MyVideoRecordActivityPresenter(getCommonModel(), CommonModule_GetMyVideoRecordActivityViewFactory.proxyGetMyVideoRecordActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's search home fragment view. Stored into
   * SearchHomeFragment.
   */
  private SearchHomePresenter getSearchHomePresenter() {
    return new SearchHomePresenter(getCommonModel(), CommonModule_GetSearchHomeFragmentViewFactory.proxyGetSearchHomeFragmentView(commonModule));
  }

  /**
   * Combines a new model with the module's user info activity view. Used only for
   * UserInfoActivity.
   */
  private UserInfoPresenter getUserInfoPresenter() {
    return new UserInfoPresenter(getCommonModel(), CommonModule_GetUserInfoActivityViewFactory.proxyGetUserInfoActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's message details activity view. Used only for
   * MessageDetailsActivity.
   */
  private MessageDetailsPresenter getMessageDetailsPresenter() {
    return new MessageDetailsPresenter(getCommonModel(), CommonModule_GetMessageDetailsActivityViewFactory.proxyGetMessageDetailsActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's live list by type activity view. Used only for
   * LiveListByTypeActivity.
   */
  private LiveListByTypePresenter getLiveListByTypePresenter() {
    return new LiveListByTypePresenter(getCommonModel(), CommonModule_GetLiveListByTypeActivityViewFactory.proxyGetLiveListByTypeActivityView(commonModule));
  }

  /**
   * Combines a new model with the module's integral list activity view. Used only by
   * injectIntegralListActivity.
   */
  private IntegralListPresenter getIntegralListPresenter() {
    return new IntegralListPresenter(getCommonModel(), CommonModule_GetIntegralListActivityViewFactory.proxyGetIntegralListActivityView(commonModule));
  }

  /**
   * Paired with the module's video series list activity view and consumed by
   * VideoSeriesListActivity. This getter is the last presenter the component can build.
   */
  private VideoSeriesPresenter getVideoSeriesPresenter() {
    return new VideoSeriesPresenter(getCommonModel(), CommonModule_GetVideoSeriesListActivityViewFactory.proxyGetVideoSeriesListActivityView(commonModule));
  }

  /**
   * Copies the Builder's two references rather than keeping the Builder itself. As a result,
   * calling a setter on the same Builder after build() does not change a component that already
   * exists.
   */
  private void initialize(final Builder builder) {
    this.commonModule = builder.commonModule;
    this.appComponent = builder.appComponent;
  }

  /**
   * Every inject overload discards the instance returned by its helper, because the argument
   * itself is what gets filled. Java picks the overload from the argument's declared type, so a
   * screen must be passed as its concrete class to reach the right helper.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(NewsHomeActivity activity) {
    injectNewsHomeActivity(activity);
  }

  /**
   * Fragment overloads follow the same pattern as the activity ones, but their helpers write
   * through BaseFragment_MembersInjector instead of BaseActivity_MembersInjector.
   */
  @Override
  public void inject(NewsHomeListFragment fragment) {
    injectNewsHomeListFragment(fragment);
  }

  @Override
  public void inject(NewsDetailsWebViewTextActivity activity) {
    injectNewsDetailsWebViewTextActivity(activity);
  }

  @Override
  public void inject(VenuesHomeActivity activity) {
    injectVenuesHomeActivity(activity);
  }

  @Override
  public void inject(VenuesDetailsWebViewTextActivity activity) {
    injectVenuesDetailsWebViewTextActivity(activity);
  }

  @Override
  public void inject(NonHeritageCultureFragment fragment) {
    injectNonHeritageCultureFragment(fragment);
  }

  @Override
  public void inject(NonHeritageCultureDetailsActivity activity) {
    injectNonHeritageCultureDetailsActivity(activity);
  }

  @Override
  public void inject(InheritorListFragment fragment) {
    injectInheritorListFragment(fragment);
  }

  @Override
  public void inject(InheritorDetailsActivity activity) {
    injectInheritorDetailsActivity(activity);
  }

  @Override
  public void inject(ExhibitionHomeActivity activity) {
    injectExhibitionHomeActivity(activity);
  }

  @Override
  public void inject(ExhibitionFragment fragment) {
    injectExhibitionFragment(fragment);
  }

  @Override
  public void inject(ExhibitionDetailsActivity activity) {
    injectExhibitionDetailsActivity(activity);
  }

  @Override
  public void inject(VolunteerActivitiesListFragment fragment) {
    injectVolunteerActivitiesListFragment(fragment);
  }

  @Override
  public void inject(VolunteerStyleListFragment fragment) {
    injectVolunteerStyleListFragment(fragment);
  }

  @Override
  public void inject(VolunteerStyleDetailsActivity activity) {
    injectVolunteerStyleDetailsActivity(activity);
  }

  /**
   * ActivitiesDetailsActivity is filled with the volunteer activities presenter, not one named
   * after the screen; see injectActivitiesDetailsActivity.
   */
  @Override
  public void inject(ActivitiesDetailsActivity activity) {
    injectActivitiesDetailsActivity(activity);
  }

  @Override
  public void inject(JoinVolunteerActivity activity) {
    injectJoinVolunteerActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(AddUserInfoActivity activity) {
    injectAddUserInfoActivity(activity);
  }

  @Override
  public void inject(EssayListActivity activity) {
    injectEssayListActivity(activity);
  }

  @Override
  public void inject(EssayDetailsActivity activity) {
    injectEssayDetailsActivity(activity);
  }

  @Override
  public void inject(AppointmentClassFragment fragment) {
    injectAppointmentClassFragment(fragment);
  }

  @Override
  public void inject(AppointmentClassDetailsActivity activity) {
    injectAppointmentClassDetailsActivity(activity);
  }

  @Override
  public void inject(AppointmentTeacherFragment fragment) {
    injectAppointmentTeacherFragment(fragment);
  }

  @Override
  public void inject(AppointmentTeacherDetailsActivity activity) {
    injectAppointmentTeacherDetailsActivity(activity);
  }

  @Override
  public void inject(AppointmentEquipmentFragment fragment) {
    injectAppointmentEquipmentFragment(fragment);
  }

  @Override
  public void inject(AppointmentEquipmentDetailsActivity activity) {
    injectAppointmentEquipmentDetailsActivity(activity);
  }

  @Override
  public void inject(LibraryPicturesActivity activity) {
    injectLibraryPicturesActivity(activity);
  }

  @Override
  public void inject(LibraryPicturesDetailsActivity activity) {
    injectLibraryPicturesDetailsActivity(activity);
  }

  @Override
  public void inject(MyAppointmentListFragment fragment) {
    injectMyAppointmentListFragment(fragment);
  }

  @Override
  public void inject(MyCollAppointmentActivity activity) {
    injectMyCollAppointmentActivity(activity);
  }

  @Override
  public void inject(MyCollAppointmentListActivity activity) {
    injectMyCollAppointmentListActivity(activity);
  }

  /**
   * CreateOrChangeTeamActivity receives the join team presenter, so create and change flows share
   * that presenter type.
   */
  @Override
  public void inject(CreateOrChangeTeamActivity activity) {
    injectCreateOrChangeTeamActivity(activity);
  }

  @Override
  public void inject(TeamUserListActivity activity) {
    injectTeamUserListActivity(activity);
  }

  @Override
  public void inject(LookupUserResultForTeamActivity activity) {
    injectLookupUserResultForTeamActivity(activity);
  }

  @Override
  public void inject(TeamDetailsInfoActivity activity) {
    injectTeamDetailsInfoActivity(activity);
  }

  @Override
  public void inject(ActivitiesListFragment fragment) {
    injectActivitiesListFragment(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  @Override
  public void inject(MyVolunteerActivitiesListActivity activity) {
    injectMyVolunteerActivitiesListActivity(activity);
  }

  @Override
  public void inject(ProblemListActivity activity) {
    injectProblemListActivity(activity);
  }

  @Override
  public void inject(MyActivitiesListFragment fragment) {
    injectMyActivitiesListFragment(fragment);
  }

  @Override
  public void inject(MessageListActivity activity) {
    injectMessageListActivity(activity);
  }

  @Override
  public void inject(QuestionnaireListActivity activity) {
    injectQuestionnaireListActivity(activity);
  }

  @Override
  public void inject(QuestionnaireDetailsActivity activity) {
    injectQuestionnaireDetailsActivity(activity);
  }

  @Override
  public void inject(VideoHomeActivity activity) {
    injectVideoHomeActivity(activity);
  }

  @Override
  public void inject(VideoListFragment fragment) {
    injectVideoListFragment(fragment);
  }

  @Override
  public void inject(VideoDetailsActivity activity) {
    injectVideoDetailsActivity(activity);
  }

  /**
   * Routes LiveConfigureActivity to the presenter whose type is spelled Presetmer.
   */
  @Override
  public void inject(LiveConfigureActivity activity) {
    injectLiveConfigureActivity(activity);
  }

  @Override
  public void inject(LiveListFragment fragment) {
    injectLiveListFragment(fragment);
  }

  @Override
  public void inject(LiveDetailsActivity activity) {
    injectLiveDetailsActivity(activity);
  }

  @Override
  public void inject(CulturalDatabaseListActivity activity) {
    injectCulturalDatabaseListActivity(activity);
  }

  @Override
  public void inject(CulturalDatabaseDetailsActivity activity) {
    injectCulturalDatabaseDetailsActivity(activity);
  }

  @Override
  public void inject(OnlineGameListFragment fragment) {
    injectOnlineGameListFragment(fragment);
  }

  @Override
  public void inject(OnlineGameDetailsActivity activity) {
    injectOnlineGameDetailsActivity(activity);
  }

  @Override
  public void inject(JoinOnlineGameActivity activity) {
    injectJoinOnlineGameActivity(activity);
  }

  @Override
  public void inject(OnlineGameWorksListFragment fragment) {
    injectOnlineGameWorksListFragment(fragment);
  }

  @Override
  public void inject(OnlineGameWorksDetailsActivity activity) {
    injectOnlineGameWorksDetailsActivity(activity);
  }

  @Override
  public void inject(OnlineGameMyWorksListActivity activity) {
    injectOnlineGameMyWorksListActivity(activity);
  }

  @Override
  public void inject(LiveingActivity activity) {
    injectLiveingActivity(activity);
  }

  @Override
  public void inject(SetActivity activity) {
    injectSetActivity(activity);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(MyVideoRecordActivity activity) {
    injectMyVideoRecordActivity(activity);
  }

  @Override
  public void inject(SearchHomeFragment fragment) {
    injectSearchHomeFragment(fragment);
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectUserInfoActivity(activity);
  }

  @Override
  public void inject(MessageDetailsActivity activity) {
    injectMessageDetailsActivity(activity);
  }

  @Override
  public void inject(LiveListByTypeActivity activity) {
    injectLiveListByTypeActivity(activity);
  }

  @Override
  public void inject(IntegralListActivity activity) {
    injectIntegralListActivity(activity);
  }

  /**
   * The last overload; each screen type listed in the imports has exactly one inject overload
   * here.
   */
  @Override
  public void inject(VideoSeriesListActivity activity) {
    injectVideoSeriesListActivity(activity);
  }

  /**
   * The presenter is stored before Gson is fetched. If getGson returns null, the
   * NullPointerException is thrown after mPresenter has already been set, leaving the activity
   * only partly filled. A null API service fails earlier, inside the presenter getter, before
   * either field is touched.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Follows the same two steps as the main activity: first the presenter, then the null-checked
   * Gson from the parent component, each through the activity members injector.
   */
  private NewsHomeActivity injectNewsHomeActivity(NewsHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNewsHomePresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Fragment variant: both writes go through BaseFragment_MembersInjector, so the fields it sets
   * are the ones BaseFragment declares, not BaseActivity's.
   */
  private NewsHomeListFragment injectNewsHomeListFragment(NewsHomeListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNewsHomeListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter comes from getNewsDetailsPresenter, the one whose view is the module's news
   * details activity view.
   */
  private NewsDetailsWebViewTextActivity injectNewsDetailsWebViewTextActivity(NewsDetailsWebViewTextActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNewsDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fresh venues home presenter and the shared Gson from the parent component are written into
   * the activity in that order.
   */
  private VenuesHomeActivity injectVenuesHomeActivity(VenuesHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVenuesHomePresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses the venues details presenter, so this web-view screen gets the module's venues details
   * activity view through its presenter.
   */
  private VenuesDetailsWebViewTextActivity injectVenuesDetailsWebViewTextActivity(VenuesDetailsWebViewTextActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVenuesDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment injection; the presenter is built with the module's non-heritage culture fragment
   * view before Gson is fetched.
   */
  private NonHeritageCultureFragment injectNonHeritageCultureFragment(NonHeritageCultureFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getNonHeritageCultureFragmentPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fresh non-heritage culture details presenter goes in first, then Gson; a null Gson aborts
   * after the presenter is stored.
   */
  private NonHeritageCultureDetailsActivity injectNonHeritageCultureDetailsActivity(NonHeritageCultureDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNonHeritageCultureDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the inheritor list: the presenter, then Gson, both through the fragment
   * members injector.
   */
  private InheritorListFragment injectInheritorListFragment(InheritorListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getInheritorListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The inheritor details activity receives its own presenter each time it is injected, because
   * nothing is reused between calls.
   */
  private InheritorDetailsActivity injectInheritorDetailsActivity(InheritorDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getInheritorDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each injection of the exhibition home activity fetches Gson from the parent component again,
   * rather than reading a copy held here.
   */
  private ExhibitionHomeActivity injectExhibitionHomeActivity(ExhibitionHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExhibitionHomePresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * ExhibitionFragment receives the exhibition list presenter; changing which presenter the
   * fragment gets means editing this line.
   */
  private ExhibitionFragment injectExhibitionFragment(ExhibitionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getExhibitionListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The exhibition details activity follows the standard two steps: the presenter, then the
   * null-checked Gson.
   */
  private ExhibitionDetailsActivity injectExhibitionDetailsActivity(ExhibitionDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getExhibitionDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the volunteer activities list, using the fragment members injector for
   * both fields.
   */
  private VolunteerActivitiesListFragment injectVolunteerActivitiesListFragment(VolunteerActivitiesListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVolunteerActivitiesListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the volunteer style list; the presenter carries the module's volunteer
   * style list fragment view.
   */
  private VolunteerStyleListFragment injectVolunteerStyleListFragment(VolunteerStyleListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVolunteerStyleListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A new volunteer style details presenter per call, followed by Gson.
   */
  private VolunteerStyleDetailsActivity injectVolunteerStyleDetailsActivity(VolunteerStyleDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVolunteerStyleDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Wires the volunteer activities presenter into ActivitiesDetailsActivity, the pairing noted at
   * getVolunteerActivitiesPresenter.
   */
  private ActivitiesDetailsActivity injectActivitiesDetailsActivity(ActivitiesDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVolunteerActivitiesPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The join volunteer activity receives its presenter, then Gson; each injection triggers one API
   * service and one Gson lookup on the parent component.
   */
  private JoinVolunteerActivity injectJoinVolunteerActivity(JoinVolunteerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJoinVolunteerPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The login activity receives a new login presenter on every injection, so a screen injected
   * twice gets a different presenter the second time.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginActivityPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The register activity follows the standard presenter-then-Gson sequence.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The add user info activity follows the standard presenter-then-Gson sequence through the
   * activity members injector.
   */
  private AddUserInfoActivity injectAddUserInfoActivity(AddUserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddUserInfoPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The essay list activity receives its presenter, then Gson.
   */
  private EssayListActivity injectEssayListActivity(EssayListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEssayListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The essay details activity receives its presenter, then Gson.
   */
  private EssayDetailsActivity injectEssayDetailsActivity(EssayDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEssayDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AppointmentClassFragment receives the appointment list class presenter through the fragment
   * members injector.
   */
  private AppointmentClassFragment injectAppointmentClassFragment(AppointmentClassFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAppointmentListClassPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The appointment class details activity receives its presenter, then Gson.
   */
  private AppointmentClassDetailsActivity injectAppointmentClassDetailsActivity(AppointmentClassDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAppointmentClassDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AppointmentTeacherFragment receives the appointment teacher list presenter through the
   * fragment members injector.
   */
  private AppointmentTeacherFragment injectAppointmentTeacherFragment(AppointmentTeacherFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAppointmentTeacherListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The appointment teacher details activity follows the standard two steps.
   */
  private AppointmentTeacherDetailsActivity injectAppointmentTeacherDetailsActivity(AppointmentTeacherDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAppointmentTeacherDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path: the appointment equipment presenter, then Gson.
   */
  private AppointmentEquipmentFragment injectAppointmentEquipmentFragment(AppointmentEquipmentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getAppointmentEquipmentPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The appointment equipment details activity follows the standard two steps.
   */
  private AppointmentEquipmentDetailsActivity injectAppointmentEquipmentDetailsActivity(AppointmentEquipmentDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAppointmentEquipmentDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LibraryPicturesActivity receives the library pictures list presenter.
   */
  private LibraryPicturesActivity injectLibraryPicturesActivity(LibraryPicturesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLibraryPicturesListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The library pictures details activity receives its presenter, then Gson.
   */
  private LibraryPicturesDetailsActivity injectLibraryPicturesDetailsActivity(LibraryPicturesDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLibraryPicturesDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the user's appointment list.
   */
  private MyAppointmentListFragment injectMyAppointmentListFragment(MyAppointmentListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMyAppointmentListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MyCollAppointmentActivity receives the MyCollAppointment list presenter, not the More variant.
   */
  private MyCollAppointmentActivity injectMyCollAppointmentActivity(MyCollAppointmentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyCollAppointmentListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * MyCollAppointmentListActivity receives the MyCollAppointment More list presenter; this pairing
   * and the one above cross over by name.
   */
  private MyCollAppointmentListActivity injectMyCollAppointmentListActivity(MyCollAppointmentListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyCollAppointmentMoreListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * CreateOrChangeTeamActivity receives the join team presenter, built with the module's join team
   * activity view.
   */
  private CreateOrChangeTeamActivity injectCreateOrChangeTeamActivity(CreateOrChangeTeamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJoinTeamPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The team user list activity follows the standard two steps.
   */
  private TeamUserListActivity injectTeamUserListActivity(TeamUserListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTeamUserListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The lookup result activity receives the lookup-user-for-team presenter.
   */
  private LookupUserResultForTeamActivity injectLookupUserResultForTeamActivity(LookupUserResultForTeamActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLookupUserForTeamPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The team details info activity follows the standard two steps.
   */
  private TeamDetailsInfoActivity injectTeamDetailsInfoActivity(TeamDetailsInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTeamDetailsInfoPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the activities list.
   */
  private ActivitiesListFragment injectActivitiesListFragment(ActivitiesListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getActivitiesListFragmentPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the mine screen: the presenter, then Gson, through the fragment members
   * injector.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMineFragmentPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The my volunteer activities list activity receives its presenter, then Gson.
   */
  private MyVolunteerActivitiesListActivity injectMyVolunteerActivitiesListActivity(MyVolunteerActivitiesListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyVolunteerActivitiesListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The problem list activity follows the standard two steps.
   */
  private ProblemListActivity injectProblemListActivity(ProblemListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getProblemListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the user's activities list.
   */
  private MyActivitiesListFragment injectMyActivitiesListFragment(MyActivitiesListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getMyActivitiesListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The message list activity follows the standard two steps.
   */
  private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMessageListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The questionnaire list activity receives its presenter, then Gson.
   */
  private QuestionnaireListActivity injectQuestionnaireListActivity(QuestionnaireListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getQuestionnaireListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The questionnaire details activity receives its presenter, then Gson.
   */
  private QuestionnaireDetailsActivity injectQuestionnaireDetailsActivity(QuestionnaireDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getQuestionnaireDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The video home activity follows the standard two steps.
   */
  private VideoHomeActivity injectVideoHomeActivity(VideoHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoHomePresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the video list.
   */
  private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getVideoListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The video details activity follows the standard two steps.
   */
  private VideoDetailsActivity injectVideoDetailsActivity(VideoDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * LiveConfigureActivity receives the presenter typed LiveConfigurePresetmer.
   */
  private LiveConfigureActivity injectLiveConfigureActivity(LiveConfigureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveConfigurePresetmer());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the live list.
   */
  private LiveListFragment injectLiveListFragment(LiveListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getLiveListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The live details activity follows the standard two steps.
   */
  private LiveDetailsActivity injectLiveDetailsActivity(LiveDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The cultural database list activity receives its presenter, then Gson.
   */
  private CulturalDatabaseListActivity injectCulturalDatabaseListActivity(CulturalDatabaseListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCulturalDatabaseListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The cultural database details activity receives its presenter, then Gson.
   */
  private CulturalDatabaseDetailsActivity injectCulturalDatabaseDetailsActivity(CulturalDatabaseDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCulturalDatabaseDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the online game list.
   */
  private OnlineGameListFragment injectOnlineGameListFragment(OnlineGameListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getOnlineGameListPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The online game details activity follows the standard two steps.
   */
  private OnlineGameDetailsActivity injectOnlineGameDetailsActivity(OnlineGameDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOnlineGameDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The join online game activity follows the standard two steps.
   */
  private JoinOnlineGameActivity injectJoinOnlineGameActivity(JoinOnlineGameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJoinOnlineGamePresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * OnlineGameWorksListFragment receives the online game works presenter through the fragment
   * members injector.
   */
  private OnlineGameWorksListFragment injectOnlineGameWorksListFragment(OnlineGameWorksListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getOnlineGameWorksPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The online game works details activity receives its presenter, then Gson.
   */
  private OnlineGameWorksDetailsActivity injectOnlineGameWorksDetailsActivity(OnlineGameWorksDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOnlineGameWorksDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The online game my works list activity receives its presenter, then Gson.
   */
  private OnlineGameMyWorksListActivity injectOnlineGameMyWorksListActivity(OnlineGameMyWorksListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOnlineGameMyWorksListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The liveing activity follows the standard two steps.
   */
  private LiveingActivity injectLiveingActivity(LiveingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveingPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The set activity follows the standard two steps.
   */
  private SetActivity injectSetActivity(SetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSetPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The about us activity follows the standard two steps.
   */
  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAboutUsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the home screen.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getHomeFragmentPresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The my video record activity receives its presenter, then Gson.
   */
  private MyVideoRecordActivity injectMyVideoRecordActivity(MyVideoRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyVideoRecordActivityPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A fragment path for the search home screen.
   */
  private SearchHomeFragment injectSearchHomeFragment(SearchHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, getSearchHomePresenter());
    BaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The user info activity follows the standard two steps.
   */
  private UserInfoActivity injectUserInfoActivity(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserInfoPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The message details activity follows the standard two steps.
   */
  private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMessageDetailsPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The live list by type activity follows the standard two steps.
   */
  private LiveListByTypeActivity injectLiveListByTypeActivity(LiveListByTypeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLiveListByTypePresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The integral list activity follows the standard two steps.
   */
  private IntegralListActivity injectIntegralListActivity(IntegralListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getIntegralListPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The last helper: VideoSeriesListActivity receives the video series presenter, then Gson.
   */
  private VideoSeriesListActivity injectVideoSeriesListActivity(VideoSeriesListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVideoSeriesPresenter());
    BaseActivity_MembersInjector.injectMGson(instance, Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required dependencies before the component exists. Both setters return the
   * same Builder, so calls can be chained, and calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    /**
     * Stays null until commonModule(...) is called; build() refuses to proceed while it is null.
     */
    private CommonModule commonModule;

    /**
     * Stays null until appComponent(...) is called; build() refuses to proceed while it is null.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder can be obtained only through DaggerCommonComponent.builder().
     */
    private Builder() {
    }

    /**
     * The declared return type is the CommonComponent interface, so callers cannot reach the
     * private getters or helpers. Each call creates a new component from the Builder's current
     * values.
     */
    public CommonComponent build() {
      // The module is checked first. If neither dependency was set, the exception names
      // CommonModule, and a caller fixing that will only then see the AppComponent error.
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      // Without this check, the first injection would fail with a NullPointerException deep inside
      // getCommonModel instead of failing here with a named cause.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both values are known to be non-null at this point, which the constructor and initialize
      // rely on without checking again.
      return new DaggerCommonComponent(this);
    }

    /**
     * Passing null throws a NullPointerException immediately, so a missing module is caught at the
     * call site rather than at build().
     */
    public Builder commonModule(CommonModule commonModule) {
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Passing null throws a NullPointerException immediately. Only the reference is stored; the
     * parent component's getters are not called until an injection runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
