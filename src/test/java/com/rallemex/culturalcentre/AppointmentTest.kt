/*
 * Robolectric tests that drive the appointment screens against a StubServer and then check what
 * that server recorded and what the app showed. Each test starts from a fresh server with library
 * "1" selected. Helpers open the main activity, switch tabs and ViewPager pages, lay out
 * RecyclerViews by hand so rows can be clicked, and book through the details' confirmation popup.
 * Results are read back from the server's "bookings", "collections" and "teachers" lists and from
 * toasts and view texts. Activity starts are consumed one at a time from the shadow application's
 * queue, so every click that opens a screen must be matched by one started() or next() call, in
 * order.
 */
package com.rallemex.culturalcentre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherFragment
import com.rallemex.culturalcentre.operation.ui.appointment.MyAppointmentListActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyAppointmentListFragment
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentListActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.LoginOrRegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.view.dialog.OkDialog
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppointmentTest {

    private lateinit var server: StubServer
    /**
     * A getter, so each access asks RuntimeEnvironment for the current test's application rather
     * than keeping one from construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * ISO yyyy-MM-dd text, matching the date the app stores for the calendar's second entry (index
     * 1), as the booking asserts show.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    @Before
    fun server() {
        // Every count below depends on this fresh state; for example it holds exactly one booking,
        // which is why refused bookings leave the list size at 1.
        server = StubServer.reset()
        // Set before any activity is built so the lists load for branch "1".
        PowerHelper().libraryId = "1"
    }

    /** A click as a user makes it: the app's clicks drop a second one within 500 ms of the first. */
    private fun click(view: View) {
        // Real sleep rather than looper idling; 550 ms clears that window with a 50 ms margin,
        // even for back-to-back clicks, at about half a second per click.
        Thread.sleep(550)
        Screens.click(view)
    }

    private fun started(): Intent {
        // Peeking leaves the intent queued; only the next line removes it, so a following call
        // waits for a new start instead of seeing this one again.
        Screens.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The screen the app started next, opened with the app's own intent. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(cls: Class<T>): T {
        val intent = started()
        // Fails fast when the click opened some other screen, before that intent is used to build
        // the wrong activity.
        assertEquals(cls.name, intent.component!!.className)
        // Building with the app's own intent passes its extras, such as "id", to the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun item(list: RecyclerView, position: Int, id: Int = R.id.all_adapter_view): View {
        // Without a measure and layout the RecyclerView binds no holders and the lookup below
        // returns null; the 1000 x 5000 bounds leave room for rows up to the highest position used
        // here, 7.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The popup shown most recently, so after a second popup opens this no longer returns the
     * first.
     */
    private fun popup(): PopupWindow = shadowOf(app).latestPopupWindow

    private fun logInAs(id: Int) {
        // Throws on the !! when the stub has no user with that id.
        val u = server.user(JsonPrimitive(id))!!
        // Logs in on the stub to obtain a session token, then stores it locally with the user's
        // name, phone and volunteer status, switching the app's user without any UI.
        UserHelper().login(u["username"].asString, server.login(u, "this-device"), u["telephone"].asString, u["volun_status"].asInt, true)
    }

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the home feed to fill, so the main screen has finished its first load before
        // any tab is clicked.
        Screens.idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.newsAdapter?.data?.isNotEmpty() == true }
        return main
    }

    /** The appointment tab, from the start, on its page [page] (0 classrooms, 1 teachers, 2 equipment). */
    private inline fun <reified T> tab(page: Int): T {
        val main = main()
        click(main.findViewById(R.id.ll_order))
        val appointment = main.supportFragmentManager.fragments.filterIsInstance<AppointmentFragment>().first()
        // Selects the page directly instead of swiping.
        appointment.view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = page
        // The condition holds at once; the call is here for its idling, which lets the selected
        // page's fragment be created before it is looked up.
        Screens.idleUntil { true }
        // The reified T lets one helper return whichever page fragment the caller asks for.
        return appointment.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun classes(): AppointmentClassFragment {
        val fragment = tab<AppointmentClassFragment>(0)
        Screens.idleUntil { fragment.mAdapter.data.isNotEmpty() }
        return fragment
    }

    private fun mine(): View {
        val main = main()
        click(main.findViewById(R.id.ll_mine))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // Waits for the profile to show the expected test user's name, so this helper works only
        // after logging in as that user.
        Screens.idleUntil { mine.view?.findViewById<TextView>(R.id.tv_user_name)?.text?.toString() == "张三" }
        return mine.view!!
    }

    /** Picks a row of a list popup ([ListSelectPopupWindow]) shown last. */
    private fun choose(position: Int) = click(item(popup().contentView.findViewById(R.id.rec_content), position))

    /** Books through the details' confirmation popup: day [day] of the calendar, slot [slot], [number] of equipment. */
    private fun book(submit: View, day: Int, slot: Int, remark: String = "", number: String? = null) {
        click(submit)
        // Captured once: the day, slot, text fields and submit below all belong to this one popup.
        val view = popup().contentView
        // Day index 1 books tomorrow and index 2 the day after; slot 0 stores stage "am" and slot
        // 1 "pm", per the assertions on saved bookings.
        click(item(view.findViewById(R.id.rec_content_day), day))
        click(item(view.findViewById(R.id.rec_content_time), slot))
        view.findViewById<EditText>(R.id.et_content).setText(remark)
        // Only the equipment popup has a quantity field, so classroom and teacher bookings pass no
        // number.
        if (number != null) view.findViewById<EditText>(R.id.et_content_number).setText(number)
        click(view.findViewById(R.id.submit))
    }

    /**
     * Matches any toast shown earlier in the test with the same text, so a repeated message needs
     * ShadowToast.reset() before the step that should show it again.
     */
    private fun toast(message: String) = Screens.idleUntil { ShadowToast.showedToast(message) }

    private fun booking(kind: Int, itemId: Int, date: String, stage: String, user: Int = 2, number: Int = 0, status: Int = 3) =
        JsonObject().apply {
            // Ids follow the list size: with the single booking left by reset, the first booking
            // added here gets 101, the next 102.
            addProperty("id", 100 + server.list("bookings").size()); addProperty("user_id", user); addProperty("type", kind)
            addProperty("item_id", itemId); addProperty("date", date); addProperty("stage", stage); addProperty("number", number)
            // Returns the new object after adding it straight to the server, bypassing the app;
            // kind 2 is a classroom, 1 a teacher, 3 equipment, as the app's own bookings are
            // stored.
            addProperty("remark", ""); addProperty("status", status); addProperty("create_time", "$date 08:00:00")
        }.also { server.list("bookings").add(it) }

    private fun classDetails(id: String, tag: String = "NO"): AppointmentClassDetailsActivity {
        // Opens the details directly, without going through a list; the "tag" extra is passed
        // through unchanged, and the refused-booking test passes "YES".
        val intent = Intent(app, AppointmentClassDetailsActivity::class.java).putExtra("id", id).putExtra("tag", tag)
        val details = Robolectric.buildActivity(AppointmentClassDetailsActivity::class.java, intent).setup().get()
        // Blocks until the details request has returned data, since every caller reads or clicks
        // fields filled from it.
        Screens.idleUntil { details.data != null }
        return details
    }

    // ---- 9.1 classrooms ----

    @Test
    fun appointmentTabListsTheBranchsClassroomsWithTheHotBanner() {
        val classes = classes()
        // Ids 1 to 4 in order are the branch's classrooms from the reset server.
        assertEquals(listOf(1, 2, 3, 4), classes.mAdapter.data.map { it.id })
        assertEquals("中心馆", classes.mAdapter.data[0].stadium_name)
        val banner = classes.view!!.findViewById<Banner>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner's first child is taken to be its paging view.
        val pager = banner.getChildAt(0) as android.view.ViewGroup
        // Of the banner pages, clicks the one whose left edge equals the pager's scroll offset,
        // that is, the page now on screen; it opens classroom "1".
        click((0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX })
        assertEquals("1", started().getStringExtra("id"))
        // Row 1 is the second classroom, so the details open with id "2".
        click(item(classes.view!!.findViewById(R.id.rec_content), 1))
        val intent = started()
        assertEquals(AppointmentClassDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("id"))
    }

    @Test
    fun classroomsFilterByAreaByTypeAndByBoth() {
        val classes = classes()
        val view = classes.view!!
        click(view.findViewById(R.id.tv_area))
        // Area row 2 alone leaves classroom 3.
        choose(2)
        Screens.idleUntil { classes.mAdapter.data.map { it.id } == listOf(3) }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_tv_area).visibility)
        click(view.findViewById(R.id.tv_area))
        // Row 1 of the area list is chosen before filtering by type, and afterwards type row 2
        // leaves classrooms 2 and 4.
        choose(1)
        click(view.findViewById(R.id.tv_type))
        // The type popup is filled from typeBean, so the row is picked only after that has loaded
        // and the popup is showing.
        Screens.idleUntil { popup().isShowing && classes.typeBean != null }
        choose(2)
        Screens.idleUntil { classes.mAdapter.data.map { it.id } == listOf(2, 4) }
        click(view.findViewById(R.id.image_selec))
        val all = popup().contentView
        val rows = all.findViewById<RecyclerView>(R.id.rec_content)
        // The combined filter popup holds its choices in one list; rows 4 and 7 leave area 3 and
        // type 1, which only classroom 1 matches.
        click(item(rows, 4))
        click(item(rows, 7))
        click(all.findViewById(R.id.tv_submit))
        Screens.idleUntil { classes.mAdapter.data.map { it.id } == listOf(1) }
        assertEquals(3 to 1, classes.area to classes.typeId)
    }

    // ---- 9.2, 9.3 teachers and equipment ----

    @Test
    fun teacherTabShowsTheMostBookedThreeAndFiltersBySexAndTalent() {
        val teachers = tab<AppointmentTeacherFragment>(1)
        Screens.idleUntil { teachers.mAdapter.data.isNotEmpty() }
        val view = teachers.view!!
        assertEquals(listOf(1, 2, 3, 4), teachers.mAdapter.data.map { it.id })
        // The three top slots show the most booked teachers in order; the first slot's count text
        // is checked next.
        assertEquals(listOf("李强", "王芳", "陈静"), listOf(R.id.tv_user_name_0, R.id.tv_user_name_1, R.id.tv_user_name_2)
            .map { view.findViewById<TextView>(it).text.toString() })
        assertEquals("被预约30次", view.findViewById<TextView>(R.id.tv_number_0).text.toString())
        click(view.findViewById(R.id.tv_type))
        // The first filter (tv_type) narrows to teachers 1 and 3, then the second (tv_area) to
        // teacher 3 alone.
        choose(2)
        Screens.idleUntil { teachers.mAdapter.data.map { it.id } == listOf(1, 3) }
        click(view.findViewById(R.id.tv_area))
        Screens.idleUntil { popup().isShowing && teachers.typeBean != null }
        choose(3)
        Screens.idleUntil { teachers.mAdapter.data.map { it.id } == listOf(3) }
        // The only remaining row is teacher 3, so its details open with id "3".
        click(item(view.findViewById(R.id.rec_content), 0))
        val intent = started()
        assertEquals(AppointmentTeacherDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("3", intent.getStringExtra("id"))
    }

    @Test
    fun equipmentTabListsTheBranchsEquipmentWithItsBanner() {
        val equipment = tab<AppointmentEquipmentFragment>(2)
        Screens.idleUntil { equipment.mAdapter.data.isNotEmpty() }
        assertEquals(listOf(1, 2, 3), equipment.mAdapter.data.map { it.id })
        assertEquals(View.VISIBLE, equipment.view!!.findViewById<View>(R.id.banner).visibility)
        // Row 1 is the second piece of equipment, id "2".
        click(item(equipment.view!!.findViewById(R.id.rec_content), 1))
        val intent = started()
        assertEquals(AppointmentEquipmentDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("2", intent.getStringExtra("id"))
    }

    // ---- 9.4-9.6 details and booking ----

    @Test
    fun aBookedClassroomSlotIsTakenForOthers() {
        // Screens.logIn() makes the booking user 1, as the saved booking's user_id confirms.
        Screens.logIn()
        val classes = classes()
        click(item(classes.view!!.findViewById(R.id.rec_content), 0))
        val details = Robolectric.buildActivity(AppointmentClassDetailsActivity::class.java, started()).setup().get()
        Screens.idleUntil { details.data != null }
        assertEquals("舞蹈排练厅", text(details, R.id.tv_name))
        assertEquals("立即预约", text(details, R.id.submit))
        // Day 1 and slot 0 give tomorrow and "am"; the saved status is 3, the same status the
        // booking() helper gives by default.
        book(details.findViewById(R.id.submit), 1, 0, "排练")
        toast("预约成功，请等待审核")
        val mine = server.list("bookings").last().asJsonObject
        assertEquals(listOf(1, 2, 1, tomorrow, "am", "排练", 3), listOf(mine["user_id"].asInt, mine["type"].asInt, mine["item_id"].asInt,
            mine["date"].asString, mine["stage"].asString, mine["remark"].asString, mine["status"].asInt))

        // A second user opens the same classroom; picking the taken day and slot is refused at
        // once, before any submit.
        logInAs(2)
        val other = classDetails("1")
        click(other.findViewById(R.id.submit))
        click(item(popup().contentView.findViewById(R.id.rec_content_day), 1))
        click(item(popup().contentView.findViewById(R.id.rec_content_time), 0))
        toast("该时段已被预约")
    }

    @Test
    fun aSlotTakenWhileChoosingIsRefused() {
        Screens.logIn()
        val details = classDetails("1")
        click(details.findViewById(R.id.submit))
        val view = popup().contentView
        click(item(view.findViewById(R.id.rec_content_day), 1))
        click(item(view.findViewById(R.id.rec_content_time), 1))
        // The server takes the slot after it was chosen in the popup but before submit, so the
        // refusal must come from the submit request.
        booking(2, 1, tomorrow, "pm")
        click(view.findViewById(R.id.submit))
        toast("该时段已被预约")
        // Two rows: the one left by reset plus the one inserted above; the app's request added
        // none.
        assertEquals(2, server.list("bookings").size())
    }

    @Test
    fun detailsNavigateToTheAddressAndDialTheContact() {
        val details = classDetails("1")
        // This button opens a popup; only its showing is checked.
        click(details.findViewById(R.id.rl_button))
        assertTrue(popup().isShowing)
        // Granted first so that tapping the contact row leads to a dial intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Row 5 of the details list carries the contact's phone; its own rl_button starts
        // ACTION_DIAL with a tel: URI.
        click(item(details.findViewById(R.id.rec_content), 5, R.id.rl_button))
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0851-1000001", dial.dataString)
    }

    @Test
    fun aGuestIsSentToLogInAndAnUnknownClassroomShowsTheError() {
        val details = classDetails("1")
        // Nobody is logged in here, so booking sends the user to log in.
        click(details.findViewById(R.id.submit))
        assertEquals(LoginOrRegisterActivity::class.java.name, started().component!!.className)
        // Id 99 is not on the server, so the details show the empty-content message in txt_kong.
        val intent = Intent(app, AppointmentClassDetailsActivity::class.java).putExtra("id", "99")
        val unknown = Robolectric.buildActivity(AppointmentClassDetailsActivity::class.java, intent).setup().get()
        Screens.idleUntil { text(unknown, R.id.txt_kong) == "内容不存在" }
    }

    @Test
    fun aBookingWithAnExpiredSessionIsRefused() {
        Screens.logIn()
        val details = classDetails("1")
        // Clearing sessions after the details load makes the stored token unknown only for the
        // booking request.
        server.sessions.clear()
        book(details.findViewById(R.id.submit), 1, 0)
        toast("请先登录")
        assertEquals(1, server.list("bookings").size())
    }

    @Test
    fun aTeacherIsBookedForASlot() {
        Screens.logIn()
        val teachers = tab<AppointmentTeacherFragment>(1)
        Screens.idleUntil { teachers.mAdapter.data.isNotEmpty() }
        // Row 1 is teacher 2, so the new booking's item_id is 2 and its type 1.
        click(item(teachers.view!!.findViewById(R.id.rec_content), 1))
        val details = Robolectric.buildActivity(AppointmentTeacherDetailsActivity::class.java, started()).setup().get()
        Screens.idleUntil { details.data != null }
        assertEquals("李强", text(details, R.id.tv_user_name))
        book(details.findViewById(R.id.submit), 2, 1)
        toast("预约成功，请等待审核")
        val mine = server.list("bookings").last().asJsonObject
        assertEquals(listOf(1, 2, LocalDate.now().plusDays(2).toString(), "pm"),
            listOf(mine["type"].asInt, mine["item_id"].asInt, mine["date"].asString, mine["stage"].asString))
        // The server raises the teacher's make_num on each booking; this one booking is expected
        // to leave it at 31.
        assertEquals(31, server.list("teachers")[1].asJsonObject["make_num"].asInt)
    }

    @Test
    fun equipmentIsBookedByQuantityAndNoMoreThanIsLeft() {
        Screens.logIn()
        val equipment = tab<AppointmentEquipmentFragment>(2)
        Screens.idleUntil { equipment.mAdapter.data.isNotEmpty() }
        click(item(equipment.view!!.findViewById(R.id.rec_content), 0))
        val details = Robolectric.buildActivity(AppointmentEquipmentDetailsActivity::class.java, started()).setup().get()
        Screens.idleUntil { details.data != null }
        assertEquals("投影仪", text(details, R.id.tv_name))
        book(details.findViewById(R.id.submit), 1, 0, number = "2")
        toast("预约成功，请等待审核")
        assertEquals(2, server.list("bookings").last().asJsonObject["number"].asInt)

        // Waits until the reloaded details show a surplus of 1 for tomorrow's morning slot after
        // the first booking of 2.
        Screens.idleUntil { details.data?.data?.make_time?.get(1)?.quantum?.get(0)?.surplus_number == 1 }
        // 2 is more than the 1 left, and an empty quantity is refused as not above 0; both checks
        // run in the app, as no booking is added.
        book(details.findViewById(R.id.submit), 1, 0, number = "2")
        toast("数量必须小于或者等于剩余")
        book(details.findViewById(R.id.submit), 1, 0, number = "")
        toast("数量必须大于0")
        popup().dismiss()

        click(details.findViewById(R.id.submit))
        val view = popup().contentView
        click(item(view.findViewById(R.id.rec_content_day), 1))
        click(item(view.findViewById(R.id.rec_content_time), 1))
        // The afternoon slot reads 3 remaining when the popup opens.
        assertEquals("下午(余:3)", (item(view.findViewById(R.id.rec_content_time), 1, R.id.text_view) as TextView).text.toString())
        // The server then takes 2 of those 3, while the popup still shows 3 left, so a request for
        // 2 passes the popup's own check and is refused by the server.
        booking(3, 1, tomorrow, "pm", number = 2)
        view.findViewById<EditText>(R.id.et_content_number).setText("2")
        // The same message was toasted earlier, so without this reset the wait below would succeed
        // at once.
        ShadowToast.reset()
        click(view.findViewById(R.id.submit))
        toast("数量必须小于或者等于剩余")
        // Three rows: the reset one, the first equipment booking and the one inserted above.
        assertEquals(3, server.list("bookings").size())
    }

    // ---- 9.7 my appointments ----

    @Test
    fun myAppointmentsListEachKindWithItsStatusAndAWaitingOneIsCancelled() {
        Screens.logIn()
        // One booking of each kind for user 1; the page keys "2", "1" and "3" below are the same
        // kind numbers.
        booking(2, 1, tomorrow, "am", user = 1)
        booking(1, 2, tomorrow, "pm", user = 1)
        booking(3, 1, tomorrow, "am", user = 1, number = 2)
        click(mine().findViewById(R.id.rl_my_appointment))
        val list = next(MyAppointmentListActivity::class.java)
        val tabs = list.supportFragmentManager.fragments.filterIsInstance<MyAppointmentListFragment>()
        val pager = list.findViewById<ViewPager>(R.id.view_pager)
        val rows = (0..2).map { page ->
            pager.currentItem = page
            // Fragments are found by their "key" argument, not by position, since the fragment
            // manager's order is not the page order.
            val fragment = tabs.first { it.arguments?.getString("key") == listOf("2", "1", "3")[page] }
            Screens.idleUntil { fragment.isLoaded && fragment.mAdapter.data.isNotEmpty() }
            val rec = fragment.view!!.findViewById<RecyclerView>(R.id.rec_content)
            (0 until fragment.mAdapter.data.size).map { (item(rec, it, R.id.tv_title) as TextView).text.toString() + " " +
                (item(rec, it, R.id.tv_state) as TextView).text.toString() }
        }
        // The classroom page also lists a refused booking that comes from the reset server, not
        // from this test.
        assertEquals(listOf(listOf("舞蹈排练厅 审核中", "声乐教室 已拒绝"), listOf("李强 老师 审核中"), listOf("投影仪(数量：2) 审核中")), rows)

        pager.currentItem = 0
        val classes = tabs.first { it.arguments?.getString("key") == "2" }
        click(item(classes.view!!.findViewById(R.id.rec_content), 0))
        val details = next(AppointmentClassDetailsActivity::class.java)
        Screens.idleUntil { details.data != null }
        assertEquals("审核中(点击取消预约)", text(details, R.id.submit))
        // Tomorrow is make_time index 1 and the morning is quantum index 0, the slot booked above.
        assertTrue(details.data!!.data!!.make_time!![1].quantum!![0].is_make)
        click(details.findViewById(R.id.submit))
        Screens.idleUntil { text(details, R.id.submit) == "已取消" }
        assertFalse(details.findViewById<View>(R.id.submit).isEnabled)
        logInAs(2)
        // Another user now sees that slot as not booked, so cancelling freed it on the server.
        assertFalse(classDetails("1").data!!.data!!.make_time!![1].quantum!![0].is_make)
    }

    @Test
    fun aRefusedBookingShowsItsReason() {
        Screens.logIn()
        // Opens classroom "1" with tag "YES"; the details then show another classroom's name and a
        // refused booking, whose button opens the reason dialog.
        val details = classDetails("1", "YES")
        assertEquals("声乐教室", text(details, R.id.tv_name))
        assertEquals("已拒绝(点击查看理由)", text(details, R.id.submit))
        click(details.findViewById(R.id.submit))
        // Takes the latest OkDialog, as other dialogs may have been shown earlier.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<OkDialog>().last()
        assertTrue(dialog.isShowing)
        assertEquals("拒绝理由：该时段馆内活动占用", dialog.findViewById<TextView>(R.id.txt_dialog_ok).text.toString())
    }

    // ---- 9.8 collections ----

    @Test
    fun aCollectedClassroomShowsInMyCollectionsUntilCollectedAgain() {
        Screens.logIn()
        click(mine().findViewById(R.id.rl_my_coll))
        val overview = next(MyCollAppointmentActivity::class.java)
        Screens.idleUntil { overview.mAdapterTeacher.data.isNotEmpty() }
        // The reset server already holds one teacher collection, id 2, and no classroom ones, so
        // the classroom list starts hidden.
        assertEquals(listOf(2), overview.mAdapterTeacher.data.map { it.id })
        assertEquals("收藏教师(1)", text(overview, R.id.txt_teacher))
        assertEquals(View.GONE, overview.findViewById<View>(R.id.rec_content_class).visibility)

        val details = classDetails("1")
        click(details.findViewById(R.id.submit))
        // The submit button opens a popup that carries the collect option.
        click(popup().contentView.findViewById(R.id.tv_coll))
        toast("收藏成功")
        // The overview activity is still alive and picks up the change on its own; the wait shows
        // it reloads without being reopened.
        Screens.idleUntil { overview.mAdapterClass.data.map { it.id } == listOf(1) }
        assertEquals(View.VISIBLE, overview.findViewById<View>(R.id.rec_content_class).visibility)

        click(item(overview.findViewById(R.id.rec_content_class), 0))
        val again = next(AppointmentClassDetailsActivity::class.java)
        // Waits for is_collect to load as true, so the next tap removes the collection instead of
        // adding one.
        Screens.idleUntil { again.data?.data?.data?.is_collect == true }
        click(again.findViewById(R.id.submit))
        click(popup().contentView.findViewById(R.id.tv_coll))
        toast("已取消收藏")
        Screens.idleUntil { overview.findViewById<View>(R.id.rec_content_class).visibility == View.GONE }
    }

    @Test
    fun moreThanThreeCollectionsOpenTheWholeListOfTheirKind() {
        Screens.logIn()
        // Adds three teacher collections (type 1) for user 1; with the reset one there are four.
        for (id in listOf(1, 3, 4)) server.list("collections").add(JsonObject().apply {
            addProperty("user_id", 1); addProperty("type", 1); addProperty("item_id", id); addProperty("create_time", "2026-12-10 10:00:00")
        })
        click(mine().findViewById(R.id.rl_my_coll))
        val overview = next(MyCollAppointmentActivity::class.java)
        // The overview shows only three of the four, and tv_teacher is what opens the full list.
        Screens.idleUntil { overview.mAdapterTeacher.data.size == 3 }
        assertEquals(View.VISIBLE, overview.findViewById<View>(R.id.tv_teacher).visibility)
        click(overview.findViewById(R.id.tv_teacher))
        val list = next(MyCollAppointmentListActivity::class.java)
        val adapter = list.mAdapter as BaseQuickAdapter<*, *>
        Screens.idleUntil { adapter.data.size == 4 }
        // In the full list the reset collection, teacher 2, sits last, at row 3.
        click(item(list.findViewById(R.id.rec_content), 3))
        assertEquals("2", started().getStringExtra("id"))
    }
}
