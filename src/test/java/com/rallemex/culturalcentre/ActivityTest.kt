/*
 * Exercises the volunteer, team and activity sign-up screens under Robolectric against
 * `StubServer`, which is reset before each test. Tests edit its seed lists (`activities`, `teams`,
 * `users`, `signups`) in place to set up each case. `launch` and `open` record every controller,
 * and `closeScreens` winds them down in reverse order. Intents the app starts are taken with
 * `Screens.started` and opened with `open`. Results between screens are handed back with
 * `receiveResult`, and `confirm` answers each `CommonDialog` by its message.
 */
package com.rallemex.culturalcentre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonPrimitive
import com.rallemex.culturalcentre.Screens.started
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesFragment
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesInputNameCardActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesListAuditActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesListFragment
import com.rallemex.culturalcentre.operation.ui.activities.CreateOrChangeTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.JoinVolunteerActivity
import com.rallemex.culturalcentre.operation.ui.activities.LookupUserForTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.LookupUserResultForTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.MyActivitiesListActivity
import com.rallemex.culturalcentre.operation.ui.activities.MyActivitiesListFragment
import com.rallemex.culturalcentre.operation.ui.activities.MyVolunteerActivitiesListActivity
import com.rallemex.culturalcentre.operation.ui.activities.TeamDetailsInfoActivity
import com.rallemex.culturalcentre.operation.ui.activities.TeamUserListActivity
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerActivitiesHomeActivity
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerActivitiesListFragment
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerStyleDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerStyleListFragment
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.view.MySearchView
import com.rallemex.culturalcentre.view.dialog.InputNumberActivitiesDialog
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.rallemex.culturalcentre.view.dialog.OkDialog
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Volunteers and culture teams (7.1-7.8), activities and sign-up (8.1-8.7). */
@RunWith(RobolectricTestRunner::class)
class ActivityTest {

    /**
     * Replaced by `StubServer.reset()` before each test; its JSON objects are live, so edits
     * change what later requests return.
     */
    private lateinit var server: StubServer

    @Before
    fun server() {
        server = StubServer.reset()
    }

    /** A click as a user makes it: the app's clicks drop a second one within 500 ms of the first. */
    private fun click(view: View) {
        // 550 ms is just over the 500 ms window, so clicks that follow one another in a test each
        // count. Every click therefore costs over half a second of real time.
        Thread.sleep(550)
        Screens.click(view)
    }

    /** Screens this test opened; destroyed after it, so that none of them hears a later test's bus messages. */
    private val opened = ArrayList<ActivityController<out Activity>>()

    @After
    fun closeScreens() {
        // Each lifecycle step runs in its own `runCatching`, so a step that throws, for example on
        // a screen that already finished, neither skips `destroy` nor stops the other screens.
        // JUnit makes a new test instance per test, so `opened` starts empty each time.
        opened.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
    }

    /**
     * The default intent names `screen` as its component, so every launched screen has an explicit
     * class.
     */
    private fun <T : Activity> launch(screen: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), screen)): T =
        Robolectric.buildActivity(screen, intent).also { opened.add(it) }.setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T = launch(Class.forName(intent.component!!.className) as Class<T>, intent)

    private fun main(): MainActivity {
        val main = launch(MainActivity::class.java)
        // Waits until the home tab's news list has data from the server, so the tests' clicks land
        // on a loaded main screen.
        Screens.idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.newsAdapter?.data?.isNotEmpty() == true }
        return main
    }

    /** Yes on the confirmation dialog once it shows [message]. */
    private fun confirm(message: String) {
        // Takes the newest showing `CommonDialog`, so when dialogs stack, as in the two-step
        // dissolve, the latest one is answered.
        fun showing() = ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().lastOrNull { it.isShowing }
        Screens.idleUntil { showing()?.findViewById<TextView>(R.id.txt_common_dialog)?.text?.toString() == message }
        showing()!!.findViewById<View>(R.id.radio_dialog_yes).performClick()
        Screens.idleUntil { true }
    }

    /** Logs the seed's user [id] in, as the login screen does. */
    private fun logInAs(id: Int) {
        // Lets `Screens.logIn` set things up, then overwrites the stored user with seed user `id`:
        // name, a token from `server.login` for device "this-device", phone and `volun_status`.
        // Throws if the id is not in the seed.
        Screens.logIn()
        val u = server.user(JsonPrimitive(id))!!
        UserHelper().login(u["username"].asString, server.login(u, "this-device"), u["telephone"].asString, u["volun_status"].asInt, true)
    }

    private fun item(list: RecyclerView, position: Int, id: Int = R.id.all_adapter_view): View {
        // Measuring and laying out at 1000 by 5000 px makes the list bind its rows; without a
        // layout, `findViewHolderForAdapterPosition` returns null. A row that falls outside that
        // height is still null and fails the `!!`.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun details(id: Int, type: Int): ActivitiesDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivitiesDetailsActivity::class.java)
            .putExtra("id", id.toString()).putExtra("type", type.toString())
        val details = open<ActivitiesDetailsActivity>(intent)
        // A non-null `status` shows that the details have loaded from the server.
        Screens.idleUntil { details.status != null }
        return details
    }

    private fun button(details: ActivitiesDetailsActivity) = details.findViewById<TextView>(R.id.tv_type_button).text.toString()

    /** The places left, as the digit boxes show them. */
    private fun left(details: ActivitiesDetailsActivity) = listOf(R.id.tv_surplus_0, R.id.tv_surplus_1, R.id.tv_surplus_2, R.id.tv_surplus_3)
        .map { details.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.joinToString("") { it.text }

    /** Taps the sign-up button and waits until the reloaded details show [expected]. */
    private fun tapAndConfirm(details: ActivitiesDetailsActivity, message: String, expected: String) {
        click(details.findViewById(R.id.tv_type_button))
        confirm(message)
        Screens.idleUntil { button(details) == expected }
    }

    /**
     * Returns the server's own object, so `addProperty` on it changes what the server serves next.
     * Throws if no activity has that id.
     */
    private fun activity(id: Int) = server.list("activities").first { it.asJsonObject["id"].asInt == id }.asJsonObject

    /**
     * The activity tab's child lists are told apart by their `key` argument: "1" is the personal
     * list and "2" the team list, as the tests use them.
     */
    private fun listFragment(main: MainActivity, objects: String): ActivitiesListFragment =
        main.supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().first().childFragmentManager.fragments
            .filterIsInstance<ActivitiesListFragment>().first { it.arguments?.getString("key") == objects }

    private fun mine(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().view!!

    private fun mineTab(): MainActivity {
        val main = main()
        click(main.findViewById(R.id.ll_mine))
        // Waits until the Mine tab shows the name of the user that `Screens.logIn` set up.
        Screens.idleUntil { mine(main).findViewById<TextView>(R.id.tv_user_name).text.toString() == "张三" }
        return main
    }

    // ---- 8.1 the activity tab ----

    @Test
    fun activityTabListsTheBranchsActivitiesByTabAndFiltersThemByState() {
        // Branch "1" lists activities 1 and 7 personally and activity 4 as a team activity. Branch
        // "0" shows all five, and the fourth state choice keeps only activity 9.
        PowerHelper().libraryId = "1"
        val main = main()
        click(main.findViewById(R.id.ll_activity))
        val personal = listFragment(main, "1")
        Screens.idleUntil { personal.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(1, 7), personal.mAdapter.data.map { it.id })
        val team = listFragment(main, "2")
        // The team list is checked only after its page is selected in the pager.
        main.supportFragmentManager.fragments.filterIsInstance<ActivitiesFragment>().first().view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        Screens.idleUntil { team.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(4), team.mAdapter.data.map { it.id })

        PowerHelper().libraryId = "0"
        // Changing `libraryId` alone does not reload the list; `refresh()` makes it fetch again
        // for branch "0".
        personal.refresh()
        Screens.idleUntil { personal.mAdapter.data.size == 5 }
        click(personal.view!!.findViewById(R.id.tv_state))
        Screens.idleUntil { personal.statePop?.isShowing == true }
        val states = personal.statePop!!.contentView.findViewById<RecyclerView>(R.id.rec_content)
        assertEquals("已满员", (item(states, 3, R.id.text_0) as TextView).text.toString())
        click(item(states, 3))
        Screens.idleUntil { personal.mAdapter.data.map { it.id } == listOf(9) }
        assertEquals(View.VISIBLE, personal.view!!.findViewById<View>(R.id.view_tv_area).visibility)
    }

    @Test
    fun ageAndNumberFiltersKeepTheActivitiesTheyFit() {
        PowerHelper().libraryId = "0"
        // Raises activity 5 to 60 places, so it is the only one matching the fourth number choice,
        // "50人以上".
        activity(5).addProperty("number", 60)
        val main = main()
        click(main.findViewById(R.id.ll_activity))
        val personal = listFragment(main, "1")
        Screens.idleUntil { personal.mAdapter.data.size == 5 }
        // Opens the age dialog again on each call and returns the newest showing instance.
        fun ageDialog(): InputNumberActivitiesDialog {
            click(personal.view!!.findViewById(R.id.tv_age))
            return ShadowDialog.getShownDialogs().filterIsInstance<InputNumberActivitiesDialog>().last { it.isShowing }
        }
        // An age of 8 leaves only activity 1.
        ageDialog().apply { findViewById<EditText>(R.id.tv_content).setText("8") }.findViewById<View>(R.id.radio_dialog_yes).performClick()
        Screens.idleUntil { personal.mAdapter.data.map { it.id } == listOf(1) }
        // cancelling the dialog drops the age
        ageDialog().findViewById<View>(R.id.radio_dialog_no).performClick()
        Screens.idleUntil { personal.mAdapter.data.size == 5 }
        click(personal.view!!.findViewById(R.id.tv_number))
        Screens.idleUntil { personal.numberPop?.isShowing == true }
        val numbers = personal.numberPop!!.contentView.findViewById<RecyclerView>(R.id.rec_content)
        assertEquals("50人以上", (item(numbers, 3, R.id.text_0) as TextView).text.toString())
        click(item(numbers, 3))
        Screens.idleUntil { personal.mAdapter.data.map { it.id } == listOf(5) }
    }

    @Test
    fun activityTabBannerOpensItsActivity() {
        // Branch "3" has a banner; the tap goes to the page on screen and must open details for
        // activity 3.
        PowerHelper().libraryId = "3"
        val main = main()
        click(main.findViewById(R.id.ll_activity))
        val personal = listFragment(main, "1")
        Screens.idleUntil { personal.mAdapter.data.isNotEmpty() }
        val banner = personal.view!!.findViewById<Banner>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        val pager = banner.getChildAt(0) as ViewGroup
        // The banner's pages sit side by side; the one whose left edge equals the pager's scroll
        // offset is the one currently shown.
        click((0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX })
        val intent = started(main)
        assertEquals(ActivitiesDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("id"))
    }

    @Test
    fun homeActivitiesImageSwitchesToTheActivityTab() {
        val main = main()
        // The home image switches the main pager to page 1, the activity tab, without starting a
        // screen.
        click(main.findViewById(R.id.iv_activities))
        assertEquals(1, main.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    // ---- 8.2, 8.3, 8.6 sign-up, my activities, cancel ----

    @Test
    fun signUpLowersTheQuotaShowsUnderMineAndCancelRaisesIt() {
        // Activity 7 is second in branch "1"'s personal list. Before sign-up it shows 13 places,
        // and after sign-up 12.
        Screens.logIn()
        PowerHelper().libraryId = "1"
        val main = main()
        click(main.findViewById(R.id.ll_activity))
        val personal = listFragment(main, "1")
        Screens.idleUntil { personal.mAdapter.data.isNotEmpty() }
        click(item(personal.view!!.findViewById(R.id.rec_content), 1))
        val details = open<ActivitiesDetailsActivity>(started(main))
        Screens.idleUntil { button(details) == "立即报名" && left(details) == "13" }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.countdown).visibility)
        tapAndConfirm(details, "你确定要报名吗？", "待审核")
        Screens.idleUntil { left(details) == "12" }

        click(main.findViewById(R.id.ll_mine))
        // the sign-up awaits review: the Mine tab's strip counts it with the seed's two
        Screens.idleUntil { mine(main).findViewById<TextView>(R.id.tv_activities_more).text.toString() == "查看所有(3)>" }
        click(mine(main).findViewById(R.id.rl_my_activities))
        // The activity awaiting review shows in the list with key "1" under the review label.
        val mine = open<MyActivitiesListActivity>(started(main))
        val list = mine.supportFragmentManager.fragments.filterIsInstance<MyActivitiesListFragment>().first { it.arguments?.getString("key") == "1" }
        Screens.idleUntil { list.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(7), list.mAdapter.data.map { it.id })
        assertEquals("审核中", item(list.view!!.findViewById(R.id.rec_content), 0, R.id.tv_title).let { (it as TextView).text.toString() })
        assertEquals("2030", list.view!!.findViewById<TextView>(R.id.tv_year).text.toString())

        // Cancelling returns the place to 13. A later tap gives a toast with no dialog, because a
        // cancelled sign-up cannot be repeated.
        tapAndConfirm(details, "你确定要取消报名吗？", "已取消")
        assertEquals("13", left(details))
        click(details.findViewById(R.id.tv_type_button))
        assertEquals("已取消不可再次报名", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun detailsRowsDialTheContactAndOfferNavigationToTheAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // The seed is edited so that row 7 reads as a children's activity limited to one sex.
        activity(7).addProperty("child_info", 1)
        activity(7).addProperty("astrict_sex", "2")
        val details = details(7, 1)
        val rows = details.findViewById<RecyclerView>(R.id.rec_content)
        assertEquals("类型：儿童活动\n性别限制：女", (item(rows, 7, R.id.tv_content) as TextView).text.toString())
        // Row 6 dials the contact number with `ACTION_DIAL`, and row 3 shows a popup for the
        // address.
        click(item(rows, 6, R.id.rl_button))
        val dial = started(details)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:0851-1000001"), dial.data)
        click(item(rows, 3, R.id.rl_button))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun theLastPlaceTakenMeanwhileRefusesTheSignUpAndAFullActivityOffersNone() {
        Screens.logIn()
        // With 19 taken, one place is shown. The count is then raised to 20 on the server alone,
        // so the screen still offers the place and the server refuses it when the user confirms.
        activity(7).addProperty("apply_number", 19)
        val details = details(7, 1)
        assertEquals("1", left(details))
        activity(7).addProperty("apply_number", 20)
        click(details.findViewById(R.id.tv_type_button))
        confirm("你确定要报名吗？")
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "报名名额已满" }

        // Activity 9 is full: its button says so, it shows 0 places, and a tap gives the toast
        // without a dialog.
        val full = details(9, 1)
        assertEquals("名额已满", button(full))
        assertEquals("0", left(full))
        click(full.findViewById(R.id.tv_type_button))
        assertEquals("报名名额已满", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun childrensActivityAsksForTheChildAndTheAgeLimitAppliesToTheChild() {
        Screens.logIn()
        val details = details(1, 1)
        // The button opens the child's name and ID screen, whose OK leads to the confirm dialog.
        // The input screen's result intent is passed back to the details screen as the app would
        // receive it.
        fun signUpChild(card: String) {
            click(details.findViewById(R.id.tv_type_button))
            val intent = started(details)
            val input = open<ActivitiesInputNameCardActivity>(intent)
            input.findViewById<EditText>(R.id.tv_content).setText("张小明")
            input.findViewById<EditText>(R.id.tv_id_card).setText(card)
            click(input.findViewById(R.id.radio_ok))
            confirm("你确定要报名吗？")
            assertTrue(input.isFinishing)
            shadowOf(details).receiveResult(intent, Activity.RESULT_OK, shadowOf(input).resultIntent)
            Screens.idleUntil { true }
        }
        // an adult's card: 6-12 only
        signUpChild("110101199003070011")
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "年龄不符合活动要求" }
        // This card passes the 6–12 age check, so the sign-up goes to review and the server stores
        // the child's name.
        signUpChild("110101201805060012")
        Screens.idleUntil { button(details) == "待审核" }
        assertEquals("张小明", server.list("signups")[0].asJsonObject["child_name"].asString)
    }

    // ---- 8.4 team sign-up ----

    @Test
    fun teamSignUpWithoutATeamOffersToCreateOne() {
        // The logged-in user has no team, so the team sign-up offers to create one and opens
        // `CreateOrChangeTeamActivity`.
        Screens.logIn()
        val details = details(4, 1)
        assertEquals("团队活动", details.findViewById<TextView>(R.id.activity_type).text.toString())
        click(details.findViewById(R.id.tv_type_button))
        confirm("您当前尚未加入任何团队，是否前去创建团队")
        assertEquals(CreateOrChangeTeamActivity::class.java.name, started(details).component!!.className)
    }

    @Test
    fun teamSignUpTakesAPlaceForEachMember() {
        Screens.logIn()
        // Adds user 1 to the seed's first team. Signing up that team then takes one place per
        // member, and the count falls from 16 to 13.
        server.list("teams")[0].asJsonObject.getAsJsonArray("members").add(1)
        val details = details(4, 1)
        assertEquals("16", left(details))
        click(details.findViewById(R.id.tv_type_button))
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "报名成功，请等待审核" }
        // This path shows a toast and no dialog, so the details are reloaded by hand to see the
        // new state.
        details.refresh()
        Screens.idleUntil { button(details) == "待审核" }
        assertEquals("13", left(details))
    }

    // ---- 7.1, 7.2 volunteer home ----

    @Test
    fun volunteerHomeListsTheBranchsRecruitmentsAndStories() {
        // As seed user 2 in branch "1": recruitments 101 and 104 open details with `type` "2", and
        // page 1 lists stories 1 and 3.
        logInAs(2)
        PowerHelper().libraryId = "1"
        val main = main()
        click(main.findViewById(R.id.tv_activities_more_volunteer))
        val home = open<VolunteerActivitiesHomeActivity>(started(main))
        assertEquals("我的志愿者", home.findViewById<TextView>(R.id.radio_ok).text.toString())
        val recruitments = home.supportFragmentManager.fragments.filterIsInstance<VolunteerActivitiesListFragment>().first()
        Screens.idleUntil { recruitments.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(101, 104), recruitments.mAdapter.data.map { it.id })
        click(item(recruitments.view!!.findViewById(R.id.rec_content), 0))
        val intent = started(home)
        assertEquals(ActivitiesDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("type"))

        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val stories = home.supportFragmentManager.fragments.filterIsInstance<VolunteerStyleListFragment>().first()
        Screens.idleUntil { stories.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(1, 3), stories.mAdapter.data.map { it.id })
        click(item(stories.view!!.findViewById(R.id.rec_content), 1))
        val story = open<VolunteerStyleDetailsActivity>(started(home))
        Screens.idleUntil { story.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertEquals("中心馆志愿者风采：书法展布展", story.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    // ---- 7.3 become a volunteer, 8.5 volunteer sign-up, 7.4 history ----

    private fun pick(activity: Activity) {
        val found = ArrayList<View>()
        // Polls for views reading "确定", clearing `found` each time so views from earlier checks do
        // not pile up. The last view found, the newest picker's button, is clicked.
        Screens.idleUntil {
            found.clear()
            activity.window.decorView.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty()
        }
        found.last().performClick()
        Screens.idleUntil { true }
    }

    /** Fills the volunteer form with each picker's first choice and submits it. */
    private fun apply(join: JoinVolunteerActivity) {
        // The submit label shows that the form has loaded. Each picker then takes its first
        // choice, and the address pickers yield the three-level text checked below.
        Screens.idleUntil { join.findViewById<TextView>(R.id.radio_ok).text.toString() == "提交" }
        join.findViewById<EditText>(R.id.et_telphone).setText("13800000001")
        join.findViewById<EditText>(R.id.tv_user_school).setText("贵州大学")
        join.findViewById<EditText>(R.id.tv_address_details).setText("文化路1号")
        click(join.findViewById(R.id.rl_degrees)); pick(join)
        click(join.findViewById(R.id.rl_address)); pick(join)
        click(item(join.findViewById(R.id.rec_content_intention), 0)); pick(join)
        click(item(join.findViewById(R.id.rec_content_time), 0)); pick(join)
        assertEquals("贵州省 贵阳市 南明区", join.findViewById<TextView>(R.id.tv_address).text.toString())
        click(join.findViewById(R.id.radio_ok))
        Screens.idleUntil { join.isFinishing }
    }

    @Test
    fun aNonVolunteerIsOfferedToJoinThenSignsUpAndFindsItInTheHistory() {
        Screens.logIn()
        val details = details(101, 2)
        assertEquals("立即报名", button(details))
        click(details.findViewById(R.id.tv_type_button))
        confirm("你还不是志愿者，是否申请加入志愿者？")
        val join = open<JoinVolunteerActivity>(started(details))
        apply(join)
        val user = server.user(JsonPrimitive(1))!!
        assertEquals(1, user["volun_status"].asInt)
        assertEquals("高中", user["volunteer"].asJsonObject["degree"].asJsonObject["name"].asString)

        details.refresh()
        // The reloaded `volun_status` must read 1 before the button signs up instead of offering
        // to join.
        Screens.idleUntil { details.volun_status == 1 }
        assertEquals("9", left(details))
        tapAndConfirm(details, "你确定要报名吗？", "待审核")
        assertEquals("8", left(details))

        val history = launch(MyVolunteerActivitiesListActivity::class.java)
        Screens.idleUntil { history.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(101), history.mAdapter.data.map { it.id })

        // Volunteer cancelling uses its own message, and the place count returns to 9.
        tapAndConfirm(details, "你确定要取消报名吗？取消报名不可再次报名", "已取消")
        assertEquals("9", left(details))
    }

    @Test
    fun aRejectedApplicationShowsItsReason() {
        Screens.logIn()
        // The seed's review result is set to status 2 with a reason, so the applicant is refused.
        server.data.getAsJsonObject("volunteer_review").addProperty("volun_status", 2)
        server.data.getAsJsonObject("volunteer_review").addProperty("reason", "资料不实")
        val main = main()
        click(main.findViewById(R.id.tv_zyz))
        val home = open<VolunteerActivitiesHomeActivity>(started(main))
        click(home.findViewById(R.id.radio_ok))
        // `apply` fixes the type, so `open` yields the `JoinVolunteerActivity` that the home
        // screen started.
        apply(open(started(home)))
        // Opening the form again shows the reason in an `OkDialog`, and the form stays ready for
        // another submission.
        val again = launch(JoinVolunteerActivity::class.java)
        Screens.idleUntil { ShadowDialog.getShownDialogs().any { it is OkDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is OkDialog }
        assertEquals("被拒绝理由:资料不实", dialog.findViewById<TextView>(R.id.txt_dialog_ok).text.toString())
        assertEquals("提交", again.findViewById<TextView>(R.id.radio_ok).text.toString())
    }

    // ---- 7.5-7.8 teams ----

    private fun teamList(): TeamUserListActivity {
        val list = launch(TeamUserListActivity::class.java)
        Screens.idleUntil { list.mAdapter.data.isNotEmpty() }
        return list
    }

    /** Looks the user up by [phoneOrIdCard] from the member list and invites them; the results go back as the app hands them on. */
    private fun invite(list: TeamUserListActivity, phoneOrIdCard: String): LookupUserResultForTeamActivity {
        click(list.findViewById(R.id.rl_add_user))
        val lookupIntent = started(list)
        val lookup = open<LookupUserForTeamActivity>(lookupIntent)
        lookup.findViewById<EditText>(R.id.tv_content).setText(phoneOrIdCard)
        click(lookup.findViewById(R.id.radio_ok))
        val resultIntent = started(lookup)
        val result = open<LookupUserResultForTeamActivity>(resultIntent)
        // A non-null `other_token` shows that the looked-up user has loaded.
        Screens.idleUntil { result.other_token != null }
        click(result.findViewById(R.id.radio_ok))
        confirm("你确定要添加成员吗？")
        Screens.settle(500)
        // Only an accepted invite closes the result screen; its code is then passed back through
        // the lookup to the list, in the order the app unwinds. A refusal leaves it open, which
        // callers check.
        if (result.isFinishing) {
            shadowOf(lookup).receiveResult(resultIntent, shadowOf(result).resultCode, null)
            shadowOf(list).receiveResult(lookupIntent, shadowOf(lookup).resultCode, null)
        }
        return result
    }

    @Test
    fun createATeamInviteAMemberWhoShowsInTheListAndDissolveIt() {
        Screens.logIn()
        val main = mineTab()
        click(mine(main).findViewById(R.id.tv_my_team))
        val create = open<CreateOrChangeTeamActivity>(started(main))
        assertEquals("创建团队", create.findViewById<TextView>(R.id.txt_bar_title).text.toString())
        create.findViewById<EditText>(R.id.tv_content).setText("书法队")
        click(create.findViewById(R.id.radio_ok))
        confirm("你确定要创建团队吗？")
        val list = open<TeamUserListActivity>(started(create))
        Screens.idleUntil { list.mAdapter.data.isNotEmpty() }
        // A new team starts with only its creator, shown in the title as one member.
        assertEquals("书法队(1人)", list.findViewById<TextView>(R.id.tv_team_name).text.toString())

        assertTrue(invite(list, "13800000004").isFinishing)
        Screens.idleUntil { list.mAdapter.data.size == 2 }
        assertEquals(listOf("张三", "赵六"), list.mAdapter.data.map { it.username })

        click(list.findViewById(R.id.radio_image))
        val info = open<TeamDetailsInfoActivity>(started(list))
        Screens.idleUntil { info.data != null }
        assertEquals("解散团队", info.findViewById<TextView>(R.id.tv_delete).text.toString())
        click(info.findViewById(R.id.tv_delete))
        confirm("你确定要解散团队吗？该操作不可恢复")
        Screens.idleUntil { info.isFinishing }
        assertTrue(list.isFinishing)
        // Only the seed team remains after the new team is dissolved.
        assertEquals(1, server.list("teams").size())
    }

    @Test
    fun invitingAUserAlreadyInATeamIsRefused() {
        Screens.logIn()
        // Gives the logged-in user a team of their own, so they can invite; user 3 already belongs
        // to the seed's team.
        server.list("teams").add(com.google.gson.JsonParser().parse("{\"id\": 2, \"name\": \"书法队\", \"number\": \"T0002\", \"leader\": 1, \"members\": [1], \"create_time\": \"2026-12-01 09:00:00\"}"))
        val result = invite(teamList(), "520102199201010039") // user 3, by ID card
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "该用户已加入团队" }
        assertFalse(result.isFinishing)
    }

    @Test
    fun membersAreSearchedAndTheLeaderRemovesOne() {
        // user 2 leads 舞蹈队 with user 3
        logInAs(2)
        val list = teamList()
        assertEquals(listOf("李四", "王五"), list.mAdapter.data.map { it.username })
        val search = list.findViewById<MySearchView>(R.id.search_view).txtView!!
        // Searching "王" narrows the members to one row.
        search.setText("王")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screens.idleUntil { list.mAdapter.data.size == 1 }
        assertEquals("王五", list.mAdapter.data[0].username)
        // Calls the adapter's long-click listener directly on the row, which asks to remove that
        // member.
        list.mAdapter.onItemChildLongClickListener.onItemChildLongClick(list.mAdapter, item(list.findViewById(R.id.rec_content), 0), 0)
        confirm("你确定要移除该团员吗？")
        Screens.idleUntil { list.mAdapter.data.map { it.username } == listOf("李四") }
    }

    @Test
    fun aMemberLeavesTheTeam() {
        logInAs(3)
        val info = launch(TeamDetailsInfoActivity::class.java)
        Screens.idleUntil { info.data != null }
        assertEquals("李四", info.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("退出团队", info.findViewById<TextView>(R.id.tv_delete).text.toString())
        click(info.findViewById(R.id.tv_delete))
        confirm("你确定要退出团队吗？该操作不可恢复")
        Screens.idleUntil { info.isFinishing }
        // After user 3 leaves, only the leader, user 2, remains in the seed team.
        assertEquals(listOf(2), server.list("teams")[0].asJsonObject.getAsJsonArray("members").map { it.asInt })
    }

    @Test
    fun theLeaderRenamesTheTeam() {
        logInAs(2)
        val info = launch(TeamDetailsInfoActivity::class.java)
        Screens.idleUntil { info.data != null }
        click(info.findViewById(R.id.radio_ok))
        val intent = started(info)
        val edit = open<CreateOrChangeTeamActivity>(intent)
        assertEquals("舞蹈队", edit.findViewById<EditText>(R.id.tv_content).text.toString())
        edit.findViewById<EditText>(R.id.tv_content).setText("民族舞蹈队")
        click(edit.findViewById(R.id.radio_ok))
        confirm("你确定要修改吗？")
        Screens.idleUntil { edit.isFinishing }
        // Passes the edit screen's result code back; the team screen then reloads and shows the
        // new name.
        shadowOf(info).receiveResult(intent, shadowOf(edit).resultCode, null)
        Screens.idleUntil { info.findViewById<TextView>(R.id.tv_content).text.toString() == "民族舞蹈队" }
    }

    @Test
    fun dissolvingATeamWithPendingSignUpsAsksAndThenFreesTheirPlaces() {
        logInAs(2)
        val details = details(4, 1)
        click(details.findViewById(R.id.tv_type_button))
        // Team sign-up takes two places, one for each of the team's two members, raising
        // `apply_number` from 4 to 6.
        Screens.idleUntil { activity(4)["apply_number"].asInt == 6 }
        val info = launch(TeamDetailsInfoActivity::class.java)
        Screens.idleUntil { info.data != null }
        click(info.findViewById(R.id.tv_delete))
        confirm("你确定要解散团队吗？该操作不可恢复")
        // Because the team has a pending sign-up, a second dialog asks again before dissolving.
        // Dissolving removes the team and frees both places.
        confirm("检测到团队有正在报名的活动，确定要解散吗？")
        Screens.idleUntil { info.isFinishing }
        assertEquals(0, server.list("teams").size())
        assertEquals(4, activity(4)["apply_number"].asInt)
    }

    // ---- 8.7 sign-ups under review from the Mine tab ----

    @Test
    fun mineStripOpensTheSignUpsUnderReview() {
        Screens.logIn()
        val main = mineTab()
        // The seed gives the logged-in user two sign-ups under review, and the strip counts them.
        Screens.idleUntil { mine(main).findViewById<TextView>(R.id.tv_activities_more).text.toString() == "查看所有(2)>" }
        click(mine(main).findViewById(R.id.tv_activities_more))
        val audit = open<ActivitiesListAuditActivity>(started(main))
        assertEquals(2, audit.mAdaptre.data.size)
        click(item(audit.findViewById(R.id.rec_content), 1))
        val intent = started(audit)
        assertEquals(ActivitiesDetailsActivity::class.java.name, intent.component!!.className)
        // The second row opens details with that row's id and `type` "2".
        assertEquals((audit.mAdaptre.data[1] as ActivitiesEntity).id.toString(), intent.getStringExtra("id"))
        assertEquals("2", intent.getStringExtra("type"))
    }
}
