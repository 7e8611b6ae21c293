/*
 * Checks the heritage, inheritor, culture database, exhibition, article and album screens under
 * Robolectric against StubServer, which is reset before every test. Screens are reached through
 * module, which taps the home tab's button named in the server's module data, and through follow,
 * which builds the next screen from the intent the current one started. page and loaded wait for
 * list data before the assertions read the adapters. item reads the server's stored record, so
 * counters such as likes and views can be checked on both sides. The like tests cover being logged
 * in, logged out, and an ended session.
 */
package com.rallemex.culturalcentre

import android.app.Activity
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.rallemex.culturalcentre.Screens.click
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseListActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.InheritorDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.InheritorListFragment
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureFragment
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayListActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionFragment
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionHomeActivity
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.LoginOrRegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesDetailsActivity
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Heritage and inheritors, the culture database, exhibitions, articles and picture albums. */
@RunWith(RobolectricTestRunner::class)
class HeritageTest {

    /**
     * Set anew in server() before each test. Some tests edit its lists to change what the app
     * loads.
     */
    private lateinit var server: StubServer

    @Before
    fun server() {
        server = StubServer.reset()
    }

    /** Starts the app and taps the home tab's module button [name]; the screen it opens. */
    private fun <T : Activity> module(name: String, screen: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A button's position is its index in the server's up_button list of module entries.
        val modules = server.data.getAsJsonObject("modules").getAsJsonArray("up_button").map { it.asJsonObject["name"].asString }
        val index = modules.indexOf(name)
        // Reading the home fragment's views is safe only once they exist.
        Screens.idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Buttons sit four to a page. For example, index 5 falls on page 5 / 4 = 1 and is button 5
        // % 4 = 1, which is ll_1.
        home.view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = index / 4
        // Each button page is a child fragment whose "key" argument contains the names on it, each
        // followed by "|". That is how the page holding [name] is found.
        Screens.idleUntil { home.childFragmentManager.fragments.any { it.arguments?.getString("key")?.contains("$name|") == true && it.view != null } }
        val buttons = home.childFragmentManager.fragments.first { it.arguments?.getString("key")?.contains("$name|") == true }
        click(buttons.view!!.findViewById(listOf(R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3)[index % 4]))
        return follow(main, screen)
    }

    /** The intent [from] started, checked to open [screen]. */
    private fun started(from: Activity, screen: Class<*>): Intent =
        Screens.started(from).also { assertEquals(screen.name, it.component!!.className) }

    /** The screen [from] started, started with that intent. */
    private fun <T : Activity> follow(from: Activity, screen: Class<T>): T =
        Robolectric.buildActivity(screen, started(from, screen)).setup().get()

    /**
     * Measuring and laying out at 1000×5000 creates the row view holders. The paging tests call it
     * again before waiting for the next page to arrive.
     */
    private fun list(root: View): RecyclerView =
        root.findViewById<RecyclerView>(R.id.rec_content).apply { measure(0, 0); layout(0, 0, 1000, 5000) }

    private fun clickRow(root: View, position: Int, id: Int = R.id.all_adapter_view) {
        // The !! fails the test if the row at [position] has no view holder after layout.
        click(list(root).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private inline fun <reified F : BaseListFragment<*, *>> page(activity: FragmentActivity): F {
        // Waits for any loaded fragment of type F but returns the first one of that type. Callers
        // therefore rely on the current page's fragment coming first.
        Screens.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<F>().any { it.isLoaded } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().first()
        Screens.idleUntil { fragment.mAdapter.data.isNotEmpty() }
        return fragment
    }

    private fun <T : BaseListActivity<*, *>> loaded(activity: T): T {
        // Returns [activity] itself so the wait can be chained onto a screen that has just been
        // built.
        Screens.idleUntil { activity.mAdapter.data.isNotEmpty() }
        return activity
    }

    /**
     * Ids are compared as strings, and first throws if no entry matches.
     */
    private fun item(name: String, id: String): JsonObject = server.list(name).first { it.asJsonObject["id"].asString == id }.asJsonObject

    private fun heritageDetails(id: String = "1"): NonHeritageCultureDetailsActivity {
        val screen = Robolectric.buildActivity(NonHeritageCultureDetailsActivity::class.java,
            Intent().putExtra(NonHeritageCultureDetailsActivity.ID, id)).setup().get()
        // Stops waiting on either outcome: a title has loaded, or the empty view lin_kong is shown
        // for an error, as it is for an unknown id.
        Screens.idleUntil { text(screen, R.id.tv_title).isNotEmpty() || screen.findViewById<View>(R.id.lin_kong).visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun heritageItemsAndInheritorsAreListedAndOpenTheirDetails() {
        val heritage = module("heritage", NonHeritageCultureActivity::class.java)
        val items = page<NonHeritageCultureFragment>(heritage)
        // The list shows the server's titles in the server's order.
        assertEquals(server.list("heritage").map { it.asJsonObject["title"].asString }, items.mAdapter.data.map { it.title })
        // Changing the stored title and refreshing shows that the list reloads from the server.
        server.list("heritage")[0].asJsonObject.addProperty("title", "刷新后的非遗")
        items.view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        Screens.idleUntil { items.mAdapter.data[0].title == "刷新后的非遗" }
        clickRow(items.view!!, 1)
        // Row 1 opens item "2", passed as a string extra.
        assertEquals("2", started(heritage, NonHeritageCultureDetailsActivity::class.java).getStringExtra("id"))

        heritage.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        val inheritors = page<InheritorListFragment>(heritage)
        assertEquals(listOf("李华", "王强", "赵敏", "陈刚"), inheritors.mAdapter.data.map { it.username })
        clickRow(inheritors.view!!, 0)
        assertEquals("21", started(heritage, InheritorDetailsActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun aHeritageItemShowsItsPictureAndIsLiked() {
        Screens.logIn()
        val details = heritageDetails("1")
        assertEquals("中心馆非遗项目1", text(details, R.id.tv_title))
        assertEquals("2026-11-01 10:00:00 发布", text(details, R.id.tv_time))
        // Opening the details counts a view on the server, so browse_num reads 4 afterwards.
        assertEquals(4, item("heritage", "1")["browse_num"].asInt)
        click(details.findViewById(R.id.image_view))
        // Tapping the image passes its full URL to the big picture screen as a one-item "paths"
        // list.
        assertEquals(listOf("http://www.cultural-centre.example/uploads/heritage1.png"),
            started(details, BigPictureActivity::class.java).getStringArrayListExtra("paths"))

        click(details.findViewById(R.id.rl_like))
        Screens.idleUntil { details.islike }
        // The like raises like_num from 1 to 2.
        assertEquals(2, item("heritage", "1")["like_num"].asInt)
        // A freshly built details screen reads the liked state back from the server.
        assertTrue(heritageDetails("1").islike)
    }

    @Test
    fun anInheritorsProfileIsShownAndLiked() {
        Screens.logIn()
        val details = Robolectric.buildActivity(InheritorDetailsActivity::class.java, Intent().putExtra(InheritorDetailsActivity.ID, "22")).setup().get()
        Screens.idleUntil { text(details, R.id.tv_user_name) == "王强" }
        assertEquals(listOf("技艺：木雕", "性别：男", "民族：苗族", "级别：省级", "地址：东区分馆文化路22号"),
            listOf(R.id.tv_title, R.id.tv_sex, R.id.tv_ethnic, R.id.tv_belong, R.id.tv_address).map { text(details, it) })
        click(details.findViewById(R.id.rl_like))
        Screens.idleUntil { details.islike }
        assertEquals(2, item("inheritors", "22")["like_num"].asInt)
    }

    @Test
    fun likingTwiceTakesTheLikeBack() {
        Screens.logIn()
        val details = heritageDetails("3")
        click(details.findViewById(R.id.rl_like))
        Screens.idleUntil { details.islike }
        // Waiting 600 ms clears the 500 ms double-tap guard, so the second tap counts.
        Screens.settle(600)
        click(details.findViewById(R.id.rl_like))
        Screens.idleUntil { !details.islike }
        // The count goes 3, then 4, then back to 3.
        assertEquals(3, item("heritage", "3")["like_num"].asInt)
        assertFalse(heritageDetails("3").islike)
    }

    @Test
    fun aLikeWithoutLoginOpensTheLoginGateAndChangesNothing() {
        val details = heritageDetails("1")
        click(details.findViewById(R.id.rl_like))
        // The login screen is started instead of a request being sent.
        started(details, LoginOrRegisterActivity::class.java)
        assertFalse(details.islike)
        assertEquals(1, item("heritage", "1")["like_num"].asInt)
    }

    @Test
    fun aLikeAfterTheSessionEndedIsRefused() {
        Screens.logIn()
        val details = heritageDetails("1")
        // Clearing the server's sessions ends the login on the server side only. The refusal then
        // shows as a toast while the app still believes it is logged in.
        server.sessions.clear()
        click(details.findViewById(R.id.rl_like))
        Screens.idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertFalse(details.islike)
        assertEquals(1, item("heritage", "1")["like_num"].asInt)
    }

    @Test
    fun anUnknownIdShowsTheServersError() {
        val details = heritageDetails("999")
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.lin_kong).visibility)
        assertEquals("内容不存在", text(details, R.id.txt_kong))
    }

    @Test
    fun listsHoldTheChosenBranchAndPageToTheEnd() {
        // Branch 1 is chosen before the module opens.
        PowerHelper().libraryId = "1"
        // Nine more branch-1 items, with ids 10 to 18, make enough rows to need a second page.
        for (n in 10..18) server.list("heritage").add(JsonObject().apply {
            addProperty("id", "$n"); addProperty("stadium_id", 1); addProperty("title", "中心馆非遗项目$n")
            addProperty("like_num", 0); addProperty("browse_num", 0)
        })
        val heritage = module("heritage", NonHeritageCultureActivity::class.java)
        val items = page<NonHeritageCultureFragment>(heritage)
        // The first page holds 10 items.
        assertEquals(10, items.mAdapter.data.size)
        list(items.view!!)
        // The second page adds 2 more, for 12 in the branch.
        Screens.idleUntil { items.mAdapter.data.size == 12 }
        list(items.view!!)
        Screens.settle(500)
        // Another layout and pause load nothing further, and since no id repeats, the last page is
        // not fetched twice.
        assertEquals(12, items.mAdapter.data.size)
        assertEquals(12, items.mAdapter.data.map { it.id }.toSet().size)
        assertTrue(items.mAdapter.data.all { it.title!!.startsWith("中心馆") })
        // With rows present the empty view stays hidden.
        assertEquals(View.GONE, items.view!!.findViewById<View>(R.id.lin_kong).visibility)
    }

    @Test
    fun theCultureDatabaseIsListed() {
        val culture = loaded(module("culture", CulturalDatabaseListActivity::class.java))
        // The database lists all branches' entries, with no branch filter applied.
        assertEquals(listOf("中心馆文化资料1", "东区分馆文化资料2", "西区分馆文化资料3", "中心馆文化资料4"), culture.mAdapter.data.map { it.title })
        clickRow(culture.window.decorView, 1)
        assertEquals("2", started(culture, CulturalDatabaseDetailsActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun anExhibitionWorkIsOpenedByItsYearAndItsLikeShowsInTheList() {
        Screens.logIn()
        val exhibitions = module("exhibition", ExhibitionHomeActivity::class.java)
        val works = page<ExhibitionFragment>(exhibitions)
        // The first tab's year is the newest one.
        assertEquals("2026", works.year)
        assertEquals(listOf("1", "2"), works.mAdapter.data.map { it.id })
        clickRow(works.view!!, 0)
        val details = follow(exhibitions, ExhibitionDetailsActivity::class.java)
        Screens.idleUntil { text(details, R.id.tv_title) == "中心馆2026年展品1" }
        assertEquals("作者1 2026-06-01 10:00:00 发布", text(details, R.id.tv_author))
        assertEquals(View.VISIBLE, details.findViewById<Banner>(R.id.banner).visibility)
        click(details.findViewById(R.id.rl_like))
        // Liking in the details updates the list's item: like_num becomes 2, is_like becomes true,
        // and the row's text changes too.
        Screens.idleUntil { works.mAdapter.data[0].like_num == 2 }
        assertTrue(details.islike)
        assertTrue(works.mAdapter.data[0].is_like)
        assertEquals("2", list(works.view!!).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_like).text.toString())
    }

    @Test
    fun yearTabsHoldTheBranchsYearsAndFilterTheWorks() {
        val exhibitions = module("exhibition", ExhibitionHomeActivity::class.java)
        val pager = exhibitions.findViewById<ViewPager>(R.id.view_pager)
        // The default branch has three year tabs, newest first.
        Screens.idleUntil { pager.adapter?.count == 3 }
        assertEquals(listOf("2026", "2025", "2024"), (0..2).map { pager.adapter!!.getPageTitle(it).toString() })
        pager.currentItem = 1
        // year is read through runCatching because it may throw on a fragment not yet set up. Such
        // fragments are skipped.
        Screens.idleUntil { exhibitions.supportFragmentManager.fragments.filterIsInstance<ExhibitionFragment>().any { runCatching { it.year }.getOrNull() == "2025" && it.mAdapter.data.isNotEmpty() } }
        val works = exhibitions.supportFragmentManager.fragments.filterIsInstance<ExhibitionFragment>().first { runCatching { it.year }.getOrNull() == "2025" }
        assertEquals(listOf("中心馆2025年展品3", "西区分馆2025年展品4"), works.mAdapter.data.map { it.title })

        // Switching to branch 2 and reopening the module leaves a single year tab.
        PowerHelper().libraryId = "2"
        val east = module("exhibition", ExhibitionHomeActivity::class.java)
        Screens.idleUntil { east.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 1 }
        assertEquals("2026", east.findViewById<ViewPager>(R.id.view_pager).adapter!!.getPageTitle(0).toString())
    }

    @Test
    fun anArticleIsRead() {
        val essays = loaded(module("article", EssayListActivity::class.java))
        assertEquals(server.list("articles").map { it.asJsonObject["title"].asString }, essays.mAdapter.data.map { it.title })
        clickRow(essays.window.decorView, 0)
        val essay = follow(essays, EssayDetailsActivity::class.java)
        Screens.idleUntil { text(essay, R.id.tv_title) == "中心馆美文1" }
        assertEquals("2026-11-01 08:00:00 作者1 发布", text(essay, R.id.tv_time))
        // Opening the article raises its view count to 2.
        assertEquals("浏览量：2", text(essay, R.id.tv_browse))
    }

    @Test
    fun anAlbumsPicturesArePagedAndOneIsZoomed() {
        val albums = loaded(module("culture_elegant", LibraryPicturesActivity::class.java))
        assertEquals(8, albums.mAdapter.data.size)
        clickRow(albums.window.decorView, 0)
        val album = loaded(follow(albums, LibraryPicturesDetailsActivity::class.java))
        // The first page shows 10 of the album's 12 pictures, and the layout below brings the
        // other 2.
        assertEquals(10, album.mAdapter.data.size)
        list(album.window.decorView)
        Screens.idleUntil { album.mAdapter.data.size == 12 }
        // Taps the image of the 11th picture, at index 10.
        clickRow(album.window.decorView, 10, R.id.image_view)
        val intent = started(album, BigPictureActivity::class.java)
        // The index is passed as "currentPage" along with every URL. The title counts from 1,
        // showing 11 of 12.
        assertEquals(10, intent.getIntExtra("currentPage", -1))
        assertEquals("http://www.cultural-centre.example/uploads/album1_11.png", intent.getStringArrayListExtra("paths")!![10])
        val picture = Robolectric.buildActivity(BigPictureActivity::class.java, intent).setup().get()
        assertEquals("查看图片11/12", text(picture, R.id.txt_bar_title))
    }
}
