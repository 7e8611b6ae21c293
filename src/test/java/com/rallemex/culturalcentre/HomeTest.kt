/*
 * Robolectric tests that drive MainActivity's home tab against a stub HTTP server. Each test edits
 * the server's JSON data if needed, starts the activity through main(), clicks views, and then
 * checks either text and visibility or the Intent that the click started. home() pulls the
 * HomeFragment out of the fragment manager so that tests can read its adapters directly.
 * currentBannerPage and clickItem turn the banner and the section lists into views that can be
 * clicked. Data that should shape the first load must be changed before main(); data changed later
 * only shows after a refresh or reload is triggered.
 */
package com.rallemex.culturalcentre

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rallemex.culturalcentre.Screens.click
import com.rallemex.culturalcentre.Screens.started
import com.sun.net.httpserver.HttpServer
import com.google.gson.JsonPrimitive
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity
import com.rallemex.culturalcentre.operation.ui.home.WebViewActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoSeriesListActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.LoginOrRegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.RegisterActivity
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireListActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.search.SearchHomeActivity
import com.rallemex.culturalcentre.operation.ui.venues.VenuesHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveDetailsActivity
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.rallemex.culturalcentre.view.dialog.UpdateAppDialog
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Reassigned before every test, and again inside unreachableServerShowsTheErrorAndATapReloads,
     * so each test reads data through the handle that reset last returned.
     */
    private lateinit var server: StubServer

    @Before
    fun server() {
        server = StubServer.reset()
    }

    /**
     * Runs MainActivity through its full lifecycle, then blocks until the HomeFragment's news
     * adapter holds at least one item, so every caller starts after the first feed load has
     * landed. The ?. chain lets the wait keep polling while the fragment or its adapter is not
     * there yet.
     */
    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idleUntil { home(main)?.newsAdapter?.data?.isNotEmpty() == true }
        return main
    }

    /**
     * Null when no HomeFragment is attached; if several were attached, the first in
     * fragment-manager order is used.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /**
     * The banner's first child is taken as its pager. The page on screen is the child whose left
     * edge equals the pager's horizontal scroll offset: with 1000-px pages and scrollX 1000, that
     * is the child whose left is 1000. first throws when no child matches, which fails the calling
     * test.
     */
    private fun currentBannerPage(main: MainActivity): View {
        val pager = main.findViewById<Banner>(R.id.banner).getChildAt(0) as ViewGroup
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
    }

    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString()
    }

    @Test
    fun moduleConfigurationBuildsTheBottomTabsAndTheHomeButtons() {
        val main = main()
        // The bottom tab labels are read in the fixed order home, activities, appointment, mine,
        // so a reordering of the labels fails here.
        assertEquals(listOf("首页", "活动", "预约", "我的"), listOf(R.id.tv_home, R.id.tv_activities, R.id.tv_appointment, R.id.tv_mine)
            .map { main.findViewById<TextView>(it).text.toString() })
        // The outer pager holds one page per bottom tab, four in all, matching the four labels
        // above.
        assertEquals(4, main.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        // 12 module buttons, four a page
        assertEquals(3, home(main)!!.view!!.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cl_tuijian).visibility)
    }

    @Test
    fun bottomButtonsSwitchTabs() {
        val main = main()
        // The Mine button selects page index 3 and the activity button selects index 1, the same
        // positions as their labels in the tab row.
        click(main.findViewById(R.id.ll_mine))
        assertEquals(3, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
        click(main.findViewById(R.id.ll_activity))
        assertEquals(1, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun homeFeedShowsTheSectionsThatCameBackAndHidesTheOthers() {
        // An empty articles array is put in place before the first load. With it, the test expects
        // three news items, the news and live sections visible, and the essay section gone.
        server.data.add("articles", com.google.gson.JsonArray())
        val main = main()
        val home = home(main)!!
        assertEquals(3, home.newsAdapter.data.size)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_news).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.rl_essay).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rl_live).visibility)
    }

    @Test
    fun pullToRefreshLoadsTheFeedAgain() {
        val main = main()
        val home = home(main)!!
        // The first news title is changed on the server only after the initial load. The new title
        // can appear only through a second request, so waiting for it shows that autoRefresh
        // fetched the feed again.
        server.list("news").get(0).asJsonObject.addProperty("title", "刷新后的新闻")
        home.view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        Screens.idleUntil { home.newsAdapter.data[0].title == "刷新后的新闻" }
    }

    @Test
    fun choosingABranchSavesItAndReloadsTheFeedForThatBranch() {
        val main = main()
        val home = home(main)!!
        click(main.findViewById(R.id.lib_name))
        // The branch list is shown in a popup. The wait covers the popup being created and shown
        // after the click.
        Screens.idleUntil { home.popopWindow?.isShowing == true }
        val list = home.popopWindow!!.contentView.findViewById<RecyclerView>(R.id.rec_content)
        assertEquals(listOf("全部", "中心馆", "东区分馆", "西区分馆"), (0..3).map {
            // findViewHolderForAdapterPosition gives null for rows that were never laid out, so
            // the list is measured and laid out at a fixed 1000x2000 size before each lookup.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_0).text.toString()
        })
        // Position 2 is the third row. Its expected saved id "2" and its label both come from that
        // row.
        click(list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.all_adapter_view))
        assertEquals("2", PowerHelper().libraryId)
        assertEquals("东区分馆", main.findViewById<TextView>(R.id.tv_lib_name).text.toString())
        // Waits until every news title starts with the chosen branch name. This shows that the
        // reload asked for that branch and that the old feed was replaced, not added to.
        Screens.idleUntil { home.newsAdapter.data.all { it.title!!.startsWith("东区分馆") } }
    }

    @Test
    fun moduleButtonOpensItsScreen() {
        val main = main()
        // The first child fragment of the HomeFragment is taken as the first page of module
        // buttons, whose first slot is expected to be labelled with the venues text.
        val buttons = home(main)!!.childFragmentManager.fragments[0].view!!
        assertEquals("场馆", buttons.findViewById<TextView>(R.id.text_1).text.toString())
        click(buttons.findViewById(R.id.ll_1))
        assertEquals(VenuesHomeActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun recommendedBlockOpensHeritage() {
        val main = main()
        click(main.findViewById(R.id.iv_fy))
        assertEquals(NonHeritageCultureActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun bannerOfANewsItemOpensThatNews() {
        // The branch id is saved before main() so the first banner request uses it. For branch
        // "2", the banner on screen is expected to be a news item with newsId "2".
        PowerHelper().libraryId = "2"
        val main = main()
        click(currentBannerPage(main))
        val intent = started(main)
        assertEquals(NewsDetailsWebViewTextActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("newsId"))
    }

    @Test
    fun searchBoxOpensSearch() {
        val main = main()
        click(main.findViewById(R.id.my_search_view))
        assertEquals(SearchHomeActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun liveTabsListTheChannelsAndOpenALive() {
        val main = main()
        val tabs = main.findViewById<ViewPager>(R.id.view_pager_live)
        assertEquals(2, tabs.adapter!!.count)
        // The live fragment is found by the literal value of its "key" argument, not by its
        // position, because the child fragment manager also holds the module-button pages.
        val live = home(main)!!.childFragmentManager.fragments.first { it.arguments?.getString("key") == "1#%#0" }
        val list = live.view!!.findViewById<RecyclerView>(R.id.rec_content)
        // The list is laid out by hand so that row 0 has a view holder to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.all_adapter_view))
        val intent = started(main)
        assertEquals(LiveDetailsActivity::class.java.name, intent.component!!.className)
        // The expected id is taken from the server's own data: the first live with both state and
        // type_id equal to 1. No id is written into the test.
        assertEquals(server.list("lives").first { it.asJsonObject["state"].asInt == 1 && it.asJsonObject["type_id"].asInt == 1 }
            .asJsonObject["id"].asString, intent.getStringExtra("id"))
    }

    @Test
    fun backTwiceLeaves() {
        val main = main()
        // The first back press only shows a toast and keeps the activity. The second press, made
        // straight after, finishes it.
        main.onBackPressed()
        assertEquals("请再按一次", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun newerVersionIsOfferedWithItsChanges() {
        // The version is raised to "2" and given two change lines before main(), so the launch
        // check sees a newer version. The dialog is expected to number each line with "1、", "2、"
        // and end each with a newline.
        val version = server.data.getAsJsonObject("version")
        version.addProperty("version", "2")
        version.add("content", com.google.gson.JsonParser().parse("[\"修复登录\",\"新增直播\"]"))
        main()
        val dialog = ShadowDialog.getLatestDialog() as UpdateAppDialog
        assertTrue(dialog.isShowing)
        assertEquals("1、修复登录\n2、新增直播\n", dialog.findViewById<TextView>(R.id.txt_common_dialog).text.toString())
        // An optional update dialog can be cancelled, unlike the forced one in the next test.
        assertTrue(shadowOf(dialog).isCancelable)
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndCancelClosesTheApp() {
        server.data.getAsJsonObject("version").addProperty("version", "2")
        // With is_coercion set to 2 as well as the higher version, the test expects a dialog that
        // cannot be cancelled.
        server.data.getAsJsonObject("version").addProperty("is_coercion", 2)
        val main = main()
        val dialog = ShadowDialog.getLatestDialog() as UpdateAppDialog
        assertFalse(shadowOf(dialog).isCancelable)
        // Choosing no in this dialog is expected to finish MainActivity, not just close the
        // dialog.
        dialog.findViewById<View>(R.id.radio_dialog_no).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun noOfferWhenTheServerVersionIsNotNewer() {
        main()
        // Lets 500 ms of scheduled work run, so that a dialog shown late would be counted before
        // the check.
        Screens.settle(500)
        assertTrue(ShadowDialog.getShownDialogs().none { it is CommonDialog })
    }

    @Test
    fun accountUsedOnAnotherDeviceIsLoggedOut() {
        // The local login uses the device string "this-device". The server is then given a login
        // for user 1 from a different device string, so the launch check is expected to find a
        // mismatch and log out.
        val user = Screens.logIn("this-device")
        server.login(server.user(JsonPrimitive(1))!!, "other-device")
        main()
        Screens.idleUntil { !user.isLogin }
        val dialog = ShadowDialog.getShownDialogs().last { it is CommonDialog }
        assertEquals("检测到其他设备登录该账号，请重新登录", dialog.findViewById<TextView>(R.id.txt_common_dialog).text.toString())
        dialog.findViewById<View>(R.id.radio_dialog_yes).performClick()
    }

    @Test
    fun expiredLoginIsLoggedOutAndOffersLogin() {
        val user = Screens.logIn("this-device")
        // Clearing the server's sessions leaves the stored login with no matching session. The
        // expected result is the expired-login dialog, not the other-device one.
        server.sessions.clear()
        val main = main()
        Screens.idleUntil { !user.isLogin }
        val dialog: Dialog = ShadowDialog.getShownDialogs().last { it is CommonDialog }
        assertEquals("账号登录已过期，请重新登录", dialog.findViewById<TextView>(R.id.txt_common_dialog).text.toString())
        dialog.findViewById<View>(R.id.radio_dialog_yes).performClick()
        // Confirming that dialog is expected to open the login-or-register screen.
        assertEquals(LoginOrRegisterActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun loggedInOnThisDeviceStaysLoggedIn() {
        val user = Screens.logIn("this-device")
        main()
        // Gives the launch check a full second, so an unwanted logout or dialog would happen
        // before the two assertions.
        Screens.settle(1000)
        assertTrue(user.isLogin)
        assertTrue(ShadowDialog.getShownDialogs().none { it is CommonDialog })
    }

    @Test
    fun questionnaireStripAsksAnIncompleteProfileToBeCompletedFirst() {
        // Marks the logged-in user's perfection as false before launch. This flag is what sends
        // the questionnaire tap to RegisterActivity with type "3" instead of to the questionnaire
        // list.
        Screens.logIn("this-device").perfection = false
        val main = main()
        Screens.idleUntil { main.findViewById<View>(R.id.rl_wenquandiaocha).visibility == View.VISIBLE }
        assertEquals("叮—！您有2份调查问卷", main.findViewById<TextView>(R.id.tv_wenquandiaocha).text.toString())
        click(main.findViewById(R.id.rl_wenquandiaocha))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("type"))
    }

    @Test
    fun questionnaireStripOpensTheQuestionnairesForACompleteProfile() {
        Screens.logIn("this-device")
        val main = main()
        Screens.idleUntil { main.findViewById<View>(R.id.rl_wenquandiaocha).visibility == View.VISIBLE }
        click(main.findViewById(R.id.rl_wenquandiaocha))
        assertEquals(QuestionnaireListActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun unreachableServerShowsTheErrorAndATapReloads() {
        (System.getProperties()["stubserver.http"] as HttpServer).stop(0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idleUntil { main.findViewById<View>(R.id.lin_kong).visibility == View.VISIBLE }
        assertEquals("连接异常", main.findViewById<TextView>(R.id.txt_kong).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_home).visibility)
        // A fresh reset brings the stub back before the tap, so the reload triggered by tapping
        // the empty view can succeed and show the home content again.
        server = StubServer.reset()
        click(main.findViewById(R.id.lin_kong))
        Screens.idleUntil { main.findViewById<View>(R.id.ll_home).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.lin_kong).visibility)
    }

    /**
     * Lays the list out at 1000x5000 so row 0 has a holder, then clicks the view with the given id
     * inside row 0. The default id is the whole-row view. Returns the Intent that this click
     * started.
     */
    private fun clickItem(main: MainActivity, list: Int, id: Int = R.id.all_adapter_view): Intent {
        val rv = main.findViewById<RecyclerView>(list)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 5000)
        click(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id))
        return started(main)
    }

    @Test
    fun sectionItemsOpenTheirDetailsWithTheirIds() {
        val main = main()
        val home = home(main)!!
        // Compares the started screen class and each extra name-value pair. Every expected value
        // is built from the HomeFragment's adapter data, not hard-coded.
        fun check(intent: Intent, screen: Class<*>, vararg extras: Pair<String, String>) {
            assertEquals(screen.name, intent.component!!.className)
            extras.forEach { assertEquals(it.second, intent.getStringExtra(it.first)) }
        }
        check(clickItem(main, R.id.rec_content_video), VideoDetailsActivity::class.java, "id" to "${home.videoListAdapter.data[0].id}")
        // The load_more view inside the first video row leads to the video home screen with that
        // row's type_id, not to the video itself.
        check(clickItem(main, R.id.rec_content_video, R.id.load_more), VideoHomeActivity::class.java, "type_id" to "${home.videoListAdapter.data[0].type_id}")
        check(clickItem(main, R.id.rec_content_news), NewsDetailsWebViewTextActivity::class.java, "newsId" to "${home.newsAdapter.data[0].id}")
        // The same details screen serves both activity lists. Only the "type" extra tells them
        // apart: "1" for the regular list and "2" for the volunteer list.
        check(clickItem(main, R.id.rec_content_activities), ActivitiesDetailsActivity::class.java, "id" to "${home.activitiesAdapter.data[0].id}", "type" to "1")
        check(clickItem(main, R.id.rec_content_activities_volunteer), ActivitiesDetailsActivity::class.java, "id" to "${home.activititesVolunteerAdapter.data[0].id}", "type" to "2")
        check(clickItem(main, R.id.rec_content_nonheritage_culture), NonHeritageCultureDetailsActivity::class.java, "id" to "${home.nonheritageCultureAdapter.data[0].id}")
        check(clickItem(main, R.id.rec_content_essay), EssayDetailsActivity::class.java, "id" to "${home.essayAdapter.data[0].id}")
        check(clickItem(main, R.id.rec_content_library_pictures), LibraryPicturesDetailsActivity::class.java, "id" to "${home.libraryPicturesAdapter.data[0].id}")
        // The series link sits outside any list, so it is clicked directly. The expected id is
        // that of the first item in the series adapter.
        click(main.findViewById(R.id.tv_video_more_series))
        check(started(main), VideoSeriesListActivity::class.java, "id" to "${home.videoListsAdapter.data[0].id}")
    }

    @Test
    fun moreLinksOpenTheModuleOrSwitchToTheActivityTab() {
        val main = main()
        click(main.findViewById(R.id.tv_news_more))
        assertEquals(NewsHomeActivity::class.java.name, started(main).component!!.className)
        // The activities "more" link does not start a screen; it switches the outer pager to page
        // index 1.
        click(main.findViewById(R.id.tv_activities_more))
        assertEquals(1, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun bannersOfALinkAndOfAnActivityOpenThePageAndTheActivity() {
        // Branch "1" is expected to show a link banner that opens the web page, and branch "3" an
        // activity banner. Each branch needs its own main() call because the branch is read when
        // the activity loads.
        PowerHelper().libraryId = "1"
        var main = main()
        click(currentBannerPage(main))
        var intent = started(main)
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("http://www.cultural-centre.example/page/banner1.html", intent.getStringExtra("url"))
        PowerHelper().libraryId = "3"
        main = main()
        click(currentBannerPage(main))
        intent = started(main)
        assertEquals(ActivitiesDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("id"))
        assertEquals("1", intent.getStringExtra("type"))
    }
}
