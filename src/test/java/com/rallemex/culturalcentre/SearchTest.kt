/*
 * Drives search end to end against the stub server. Each test opens MainActivity, waits for the
 * home feed, taps the search box and builds SearchHomeActivity from the intent that tap started.
 * Typing fills the MySearchView's text box and fires the keyboard's search action. Results land in
 * the SearchHomeFragment whose "key" argument names the module. Expected ids are computed by
 * filtering the server's own seed lists, so the assertions follow the seed rather than fixed
 * values.
 */
package com.rallemex.culturalcentre

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.gson.JsonParser
import com.rallemex.culturalcentre.Screens.started
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.search.SearchHomeActivity
import com.rallemex.culturalcentre.operation.ui.search.SearchHomeFragment
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity
import com.rallemex.culturalcentre.view.MySearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Search (15.1): a keyword over every configured module, a tab each, from the home tab's search box. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Read by matches, so expected ids come from the same lists the app is served.
     */
    private lateinit var server: StubServer

    @Before
    fun server() {
        // Each test takes its handle from StubServer.reset; the second test adds items to the
        // lists of this handle.
        server = StubServer.reset()
    }

    /** The search screen as the home tab's search box opens it. */
    private fun search(): SearchHomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A filled newsAdapter shows the home tab's first request has been answered, so the tap
        // below reaches a loaded screen.
        Screens.idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.newsAdapter?.data?.isNotEmpty() == true }
        main.findViewById<View>(R.id.my_search_view).performClick()
        // One idle pass runs what the tap queued on the main looper.
        Screens.idleUntil { true }
        // Robolectric records a started activity but does not launch it, so the screen is built
        // from the captured intent with its extras.
        return Robolectric.buildActivity(SearchHomeActivity::class.java, started(main)).setup().get()
    }

    /** Types the keyword and presses the keyboard's search key. */
    private fun type(search: SearchHomeActivity, keyword: String) {
        // The !! fails the test at once if MySearchView has no text box.
        val box = search.findViewById<MySearchView>(R.id.my_search_view).txtView!!
        box.setText(keyword)
        // IME_ACTION_SEARCH is what the keyboard's search key sends, so the app's editor-action
        // listener runs as it would for a user.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screens.idleUntil { true }
    }

    /**
     * Looks a tab up by its "key" argument rather than its position; first throws if no fragment
     * carries that key yet.
     */
    private fun tab(search: SearchHomeActivity, name: String) =
        search.supportFragmentManager.fragments.filterIsInstance<SearchHomeFragment>().first { it.arguments?.getString("key") == name }

    /**
     * The row's id is read through a reflective getId call, so one helper serves whatever item
     * class a module's adapter holds; ids become strings to match the seed's.
     */
    private fun ids(tab: SearchHomeFragment) = tab.mAdapter!!.data.map { it!!.javaClass.getMethod("getId").invoke(it).toString() }

    private fun open(search: SearchHomeActivity, tab: SearchHomeFragment): Intent {
        val list = tab.view!!.findViewById<RecyclerView>(R.id.rec_content)
        // With no real window the list is measured and laid out by hand, 1000 by 5000 px, so view
        // holders exist; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // all_adapter_view is the part of a row that is tapped to open its details; started then
        // yields the intent this tap produced.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.all_adapter_view).performClick()
        return started(search)
    }

    /** The ids of a module's seed items whose title or name holds the keyword. */
    private fun matches(list: String, keyword: String) = server.list(list).map { it.asJsonObject }
        .filter { o -> listOf("title", "name", "username").any { o.has(it) && o[it].asString.contains(keyword) } }.map { it["id"].asString }

    /**
     * Checks that the tab titles equal the seed's modules.search_button describe values in order,
     * that the "activity" tab lists exactly the matching seed activities, and that its first row
     * opens ActivitiesDetailsActivity.
     */
    @Test
    fun aKeywordListsTheVisibleTabsMatchesAndAnItemOpensItsDetails() {
        val search = search()
        val tabs = search.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(server.data.getAsJsonObject("modules").getAsJsonArray("search_button").map { it.asJsonObject["describe"].asString },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        type(search, "书法")
        val activity = tab(search, "activity")
        // Results come back from another thread; comparing before the adapter fills would test the
        // empty list.
        Screens.idleUntil { activity.mAdapter!!.data.isNotEmpty() }
        assertEquals(matches("activities", "书法"), ids(activity))
        val intent = open(search, activity)
        assertEquals(ActivitiesDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(ids(activity)[0], intent.getStringExtra("id"))
        // Plain activities open with type "1"; the volunteer tab below opens the same screen with
        // type "2".
        assertEquals("1", intent.getStringExtra("type"))
    }

    /**
     * Walks the tabs in the order of expected, selecting tab i + 1 for the i-th entry; tab 0 is
     * not visited here.
     */
    @Test
    fun everyModulesTabListsItsOwnMatchesAndOpensThemWithTheirExtras() {
        // The seed's bookable items are named without a branch; one of each is.
        server.list("teachers").add(JsonParser().parse("""{"id": 61, "stadium_id": 2, "username": "东区王老师"}"""))
        server.list("classrooms").add(JsonParser().parse("""{"id": 71, "stadium_id": 2, "name": "东区舞蹈教室"}"""))
        server.list("equipment").add(JsonParser().parse("""{"id": 81, "stadium_id": 2, "name": "东区音响"}"""))
        val search = search()
        type(search, "东区")
        val expected = listOf(
            Triple("volunteer", "volunteer_activities", ActivitiesDetailsActivity::class.java),
            Triple("article", "articles", EssayDetailsActivity::class.java),
            Triple("teacher_make", "teachers", AppointmentTeacherDetailsActivity::class.java),
            Triple("classroom_make", "classrooms", AppointmentClassDetailsActivity::class.java),
            Triple("equipment_make", "equipment", AppointmentEquipmentDetailsActivity::class.java),
            Triple("news", "news", NewsDetailsWebViewTextActivity::class.java),
            Triple("video", "videos", VideoDetailsActivity::class.java))
        expected.forEachIndexed { i, (name, list, screen) ->
            search.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i + 1)!!.select()
            // Waiting after selecting covers a tab whose results are fetched only once it is
            // selected.
            Screens.idleUntil { tab(search, name).mAdapter?.data?.isNotEmpty() == true }
            // The module name is the failure message, so a mismatch says which tab failed.
            assertEquals(name, matches(list, "东区"), ids(tab(search, name)))
            val intent = open(search, tab(search, name))
            assertEquals(screen.name, intent.component!!.className)
            // The news screen takes its id under "newsId"; every other screen here takes it under
            // "id".
            assertEquals(ids(tab(search, name))[0], intent.getStringExtra(if (name == "news") "newsId" else "id"))
            if (name == "volunteer") assertEquals("2", intent.getStringExtra("type"))
        }
    }

    /**
     * An empty keyword must not search: the activity tab stays empty, and both a toast and the
     * tab's empty text show the same prompt. A keyword absent from the seed shows the empty layout
     * lin_kong with its no-data text.
     */
    @Test
    fun anEmptyKeywordIsRefusedAndAnUnmatchedOneFindsNothing() {
        val search = search()
        val activity = tab(search, "activity")
        type(search, "")
        // settle rather than idleUntil, because the test waits for nothing to happen: half a
        // second lets a search answer arrive if one had been sent.
        Screens.settle(500)
        assertTrue(activity.mAdapter!!.data.isEmpty())
        assertTrue(ShadowToast.showedToast("请输入搜索内容"))
        assertEquals("请输入搜索内容", activity.view!!.findViewById<TextView>(R.id.txt_kong).text.toString())
        type(search, "没有这个词")
        // Waiting on the changed empty text tells the second search's answer apart from the state
        // the first one left.
        Screens.idleUntil { activity.view!!.findViewById<TextView>(R.id.txt_kong).text.toString() == "暂无数据" }
        assertTrue(activity.mAdapter!!.data.isEmpty())
        assertEquals(View.VISIBLE, activity.view!!.findViewById<View>(R.id.lin_kong).visibility)
    }
}
