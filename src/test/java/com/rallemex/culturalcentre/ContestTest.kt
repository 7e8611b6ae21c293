/*
 * Drives the contest, works and questionnaire screens end to end under Robolectric against
 * StubServer. Each test resets the server, and the assertions read back its stored lists
 * ("contests", "works", "surveys"). The navigation helpers build on one another: main opens the
 * home tab, contests and openContest walk into a contest's details, join and submit carry a
 * contribution through the form, and myWorks and myWork reach the user's own works. Each helper
 * waits through Screens.idleUntil for a visible effect before it reads views. It hands screens on
 * by taking the intent the app started and building that activity from it. Tests that vote,
 * contribute or edit call Screens.logIn first.
 */
package com.rallemex.culturalcentre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.support.v4.view.ViewPager
import android.text.Html
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chinalwb.are.AREditText
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.rallemex.culturalcentre.Screens.click
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.operation.ui.onlinegame.JoinOnlineGameActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameDetailsActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameHomeActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameListFragment
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameMyWorksListActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksDetailsActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksListFragment
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksSearchActivity
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireDetailsActivity
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireListActivity
import com.rallemex.culturalcentre.utils.video.PrepareView
import com.dueeeke.videoplayer.player.VideoView
import com.yancy.gallerypick.config.GalleryPickActivity
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ContestTest {

    /**
     * Set anew before every test by server(). The tests also change its lists directly to steer
     * what the app loads.
     */
    private lateinit var server: StubServer
    /**
     * A getter rather than a stored value, so it reads the application of whichever test is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        server = StubServer.reset()
    }

    /** A tap on a view tapped before: after the app's 500 ms guard against double taps. */
    private fun again(view: View) {
        // 600 ms leaves a margin past the 500 ms window, so the second tap is not swallowed as a
        // double tap.
        Screens.settle(600)
        click(view)
    }

    /**
     * Throws if [id] is missing or not a TextView under [root]. It is used both on single row
     * views and, through the overload below, on whole screens.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun text(activity: Activity, id: Int) = text(activity.window.decorView, id)

    /** The next screen the app starts, opened with the app's own intent. */
    private fun <T : Activity> next(cls: Class<T>): T {
        // Peeking leaves the intent on the queue, so the wait can poll until the app has started
        // [cls]. The next line then removes it, so a later call sees the start that follows.
        Screens.idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == cls.name }
        val intent = shadowOf(app).nextStartedActivity
        // Robolectric only records started activities. The screen is therefore built and brought
        // up here with the same intent and extras the app used.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The list's row views once it holds [size] rows. */
    private fun rows(list: RecyclerView, size: Int): List<View> {
        // The wait is for exactly [size] rows, not at least that many. A caller passing a smaller
        // number therefore waits until the list shrinks to it, as the search and refresh checks
        // rely on.
        Screens.idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == size }
        // Without a measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null for the !! below. The 10000-pixel
        // height leaves room for every row the tests use.
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        return (0 until size).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the home tab's news to load makes sure the home fragment's views, such as
        // the contest entry tapped in contests, are in place.
        Screens.idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.newsAdapter?.data?.isNotEmpty() == true }
        return main
    }

    /** The contests screen from the home tab's recommended block, on the given tab. */
    private fun contests(tab: Int): Pair<OnlineGameHomeActivity, RecyclerView> {
        click(main().findViewById(R.id.tv_online_game))
        val home = next(OnlineGameHomeActivity::class.java)
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = tab
        // The condition holds at once, so this is a single wait step that lets the page switch
        // take effect before the list is looked up.
        Screens.idleUntil { true }
        // The list fragments are indexed by [tab], which holds while the fragment manager keeps
        // them in page order.
        val list = home.supportFragmentManager.fragments.filterIsInstance<OnlineGameListFragment>()[tab].view!!.findViewById<RecyclerView>(R.id.rec_content)
        return home to list
    }

    /** The details of contest 1 (the open one, first of the current contests). */
    private fun openContest(): OnlineGameDetailsActivity {
        // The current tab lists three contests, and the first row opens contest 1.
        click(rows(contests(0).second, 3)[0].findViewById(R.id.all_adapter_view))
        return next(OnlineGameDetailsActivity::class.java)
    }

    /** The contest's works tab. */
    private fun works(details: OnlineGameDetailsActivity): OnlineGameWorksListFragment {
        // The details screen sets its pager adapter only after loading. Setting currentItem before
        // that would have no page to move to.
        Screens.idleUntil { details.findViewById<ViewPager>(R.id.view_pager).adapter != null }
        details.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // The wait for isLoaded means the returned fragment has already requested its works before
        // callers read its rows.
        Screens.idleUntil { details.supportFragmentManager.fragments.any { it is OnlineGameWorksListFragment && it.isLoaded } }
        return details.supportFragmentManager.fragments.filterIsInstance<OnlineGameWorksListFragment>().first()
    }

    private fun titles(rows: List<View>) = rows.map { text(it, R.id.tv_title) }

    /**
     * Reads the server's stored record, not the screen. first throws if no work has this id.
     */
    private fun work(id: Int): JsonObject = server.list("works").map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * Waits until the newest toast has exactly this text.
     */
    private fun toast(text: String) = Screens.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == text }

    /** Chooses the picker's [index]th option and confirms. */
    private fun pick(activity: Activity, index: Int) {
        // The picker is searched for in the screen's own decor view, so it has to be part of that
        // window.
        Screens.idleUntil { find<NumberPicker>(activity.window.decorView) != null }
        find<NumberPicker>(activity.window.decorView)!!.value = index
        val confirm = ArrayList<View>()
        // The confirm button is found by its visible label. single() fails the test if no view, or
        // more than one, carries it.
        activity.window.decorView.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT)
        click(confirm.single())
    }

    private inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    private fun <T : View> find(root: View, type: Class<T>): T? {
        // Searches depth first, parent before children, so the first match in layout order wins.
        // Returns null when nothing matches.
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Picks [photo] through the gallery the screen opens from [button]. */
    private fun pickPhoto(screen: Activity, button: Int, photo: File) {
        // Granting both permissions beforehand keeps the app from stopping at a runtime permission
        // request when the gallery opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(screen.findViewById(button))
        val picker = next(GalleryPickActivity::class.java)
        // The gallery screen starts another activity for the image. The test answers that request
        // with RESULT_OK and a file Uri pointing at [photo].
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.idleUntil { true }
    }

    /**
     * Files.copy without options throws if the target exists, so each call needs a name of its
     * own. Every photo has the same bytes as the server's placeholder.png.
     */
    private fun photo(name: String) = File(app.externalCacheDir, name).also { Files.copy(StubServer.DIR.resolve("placeholder.png"), it.toPath()) }

    /** The contribution form of contest 1 with title, type and intro filled in. */
    private fun join(title: String, type: Int): JoinOnlineGameActivity {
        val details = openContest()
        // The contribute button turns visible only once the contest's details have loaded.
        Screens.idleUntil { details.findViewById<View>(R.id.radio_ok).visibility == View.VISIBLE }
        click(details.findViewById(R.id.radio_ok))
        val join = next(JoinOnlineGameActivity::class.java)
        join.findViewById<EditText>(R.id.et_title).setText(title)
        click(join.findViewById(R.id.tv_type))
        // [type] is the picker index. Index 1 is read back later as the label the edit form shows.
        pick(join, type)
        // The intro is derived from the title, so a title T gives "T 的简介".
        join.findViewById<EditText>(R.id.et_info).setText("$title 的简介")
        return join
    }

    private fun submit(join: JoinOnlineGameActivity) {
        click(join.findViewById(R.id.radio_ok))
        // The form finishes only after a successful send, so waiting for isFinishing tells callers
        // the work reached the server.
        Screens.idleUntil { join.isFinishing }
    }

    /**
     * Relies on the server appending new works at the end of its list.
     */
    private fun newest(): JsonObject = server.list("works").last().asJsonObject

    /**
     * Fetches an uploaded file from the media host's uploads path, so byte comparisons check what
     * the server stored rather than the local copy.
     */
    private fun served(path: String) = URL("http://www.media-host.example/uploads/$path").readBytes()

    private fun myWorks(): OnlineGameMyWorksListActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The mine tab is tapped only after the main pager holds all four pages.
        Screens.idleUntil { main.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 4 }
        click(main.findViewById(R.id.ll_mine))
        Screens.idleUntil { main.supportFragmentManager.fragments.any { it is MineFragment && it.isLoaded } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().view!!
        // The user name appears once the profile has loaded. Only then is the works entry tapped.
        Screens.idleUntil { text(mine, R.id.tv_user_name) == "张三" }
        click(mine.findViewById(R.id.tv_my_online_game))
        return next(OnlineGameMyWorksListActivity::class.java)
    }

    /** My work at [inner] of contest group [group], opened from my works. */
    private fun myWork(group: Int, inner: Int, size: Int): OnlineGameWorksDetailsActivity {
        // [size] is the number of contest groups in my works.
        val groups = rows(myWorks().findViewById(R.id.rec_content), size)
        // rows waits for exactly inner + 1 works, so [inner] must be the last work of group
        // [group].
        click(rows(groups[group].findViewById(R.id.rec_content), inner + 1)[inner].findViewById(R.id.all_adapter_view))
        return next(OnlineGameWorksDetailsActivity::class.java)
    }

    @Test
    fun currentAndPastContestsAreListedOnTheirTabs() {
        val (home, current) = contests(0)
        // Each current row shows its contest's state, and the first row also shows its create
        // time.
        assertEquals(listOf("投稿期", "投票期", "未开始"), rows(current, 3).map { text(it, R.id.tv_state) })
        assertEquals(View.VISIBLE, rows(current, 3)[0].findViewById<View>(R.id.tv_create_time).visibility)
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // The past tab's fragment loads only after the page switch. Waiting on every list fragment
        // covers both tabs.
        Screens.idleUntil { home.supportFragmentManager.fragments.filterIsInstance<OnlineGameListFragment>().all { it.isLoaded } }
        val past = home.supportFragmentManager.fragments.filterIsInstance<OnlineGameListFragment>()[1].view!!.findViewById<RecyclerView>(R.id.rec_content)
        assertEquals(listOf("已结束"), rows(past, 1).map { text(it, R.id.tv_state) })
    }

    @Test
    fun anOpenContestShowsItsRulesAndOffersToContribute() {
        Screens.logIn()
        val details = openContest()
        Screens.idleUntil { details.findViewById<View>(R.id.radio_ok).visibility == View.VISIBLE }
        assertEquals("投稿", text(details, R.id.radio_ok))
        // The rules arrive as HTML loaded into a WebView, so the check reads the data Robolectric
        // recorded as loaded.
        Screens.idleUntil { details.findViewById<WebView?>(R.id.web_view_3) != null }
        val web = details.findViewById<WebView>(R.id.web_view_3)
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>作品须为<b>原创</b>，主题围绕家乡。</p>"))
        assertEquals("示例文化馆", text(details, R.id.tv_author))
        click(details.findViewById(R.id.radio_ok))
        // The form receives the contest id as a string extra under "con_id".
        assertEquals("1", next(JoinOnlineGameActivity::class.java).intent.getStringExtra("con_id"))
    }

    @Test
    fun aClosedContestTakesNoContributions() {
        Screens.logIn()
        val (home, _) = contests(1)
        // contests(1) has already moved to the past tab, and the fragment at index 1 is that tab's
        // list.
        val past = home.supportFragmentManager.fragments.filterIsInstance<OnlineGameListFragment>()[1].view!!.findViewById<RecyclerView>(R.id.rec_content)
        click(rows(past, 1)[0].findViewById(R.id.all_adapter_view))
        val closed = next(OnlineGameDetailsActivity::class.java)
        Screens.idleUntil { closed.supportFragmentManager.fragments.isNotEmpty() }
        // A finished contest hides the contribute button entirely.
        assertEquals(View.GONE, closed.findViewById<View>(R.id.radio_ok).visibility)
        // the contest closes while the form is being filled in
        val join = join("稻花香", 0)
        pickPhoto(join, R.id.rl_img, photo("rice.png"))
        // The end time of the first stored contest is changed only after the form is open. The
        // refusal therefore comes from the server at send time, not from the form.
        server.list("contests")[0].asJsonObject.addProperty("con_end_time", "2026-01-02 00:00:00")
        click(join.findViewById(R.id.radio_ok))
        toast("不在投稿期")
        // The form stays open after the refusal, and the server still holds its 6 seeded works.
        assertFalse(join.isFinishing)
        assertEquals(6, server.list("works").size())
    }

    @Test
    fun worksAreSortedSearchedAndVotedFor() {
        Screens.logIn()
        val details = openContest()
        val tab = works(details)
        val list = tab.view!!.findViewById<RecyclerView>(R.id.rec_content)
        // newest first; the rejected work is not shown
        assertEquals(listOf("故乡的河", "山间晨雾"), titles(rows(list, 2)))
        // Rank order puts the work with more votes first. The second work starts with two votes
        // (one more makes 3 in the next test), and the first starts with one (one more makes 2
        // below).
        click(tab.view!!.findViewById(R.id.rb_rank))
        Screens.idleUntil { titles(rows(list, 2)) == listOf("山间晨雾", "故乡的河") }
        click(tab.view!!.findViewById(R.id.search_button))
        // The search screen is started for a result from the details activity hosting the tab. The
        // test builds it and passes its result back by hand.
        val request = shadowOf(details).nextStartedActivityForResult
        val search = Robolectric.buildActivity(OnlineGameWorksSearchActivity::class.java, request.intent).setup().get()
        search.findViewById<EditText>(R.id.txt_bar_title).setText("河")
        click(search.findViewById(R.id.radio_ok))
        shadowOf(details).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // The returned search term narrows the tab to the single matching work.
        Screens.idleUntil { titles(rows(list, 1)) == listOf("故乡的河") }
        click(rows(list, 1)[0].findViewById(R.id.is_vote))
        // The count on the vote button rises from 1 to 2, and the server records user 1 among the
        // work's voters.
        Screens.idleUntil { text(rows(list, 1)[0], R.id.is_vote) == "2" }
        assertTrue(work(2)["voted_by"].asJsonArray.contains(JsonPrimitive(1)))
    }

    @Test
    fun aSecondVoteForTheSameWorkIsRefused() {
        Screens.logIn()
        val details = openContest()
        val tab = works(details)
        val list = tab.view!!.findViewById<RecyclerView>(R.id.rec_content)
        // Opens the second work's details. They stay open while the list below votes for the same
        // work.
        click(rows(list, 2)[1].findViewById(R.id.all_adapter_view))
        val work = next(OnlineGameWorksDetailsActivity::class.java)
        Screens.idleUntil { text(work, R.id.tv_title) == "山间晨雾" }
        // voted from the list meanwhile: the details still offer the vote, the server refuses it
        click(rows(list, 2)[1].findViewById(R.id.is_vote))
        Screens.idleUntil { text(rows(list, 2)[1], R.id.is_vote) == "3" }
        // The repeat tap goes through again() so the 500 ms guard does not swallow it. The refusal
        // arrives from the server as a toast.
        again(rows(list, 2)[1].findViewById(R.id.is_vote))
        toast("今日已投票")
        click(work.findViewById(R.id.tv_good))
        toast("您已为该作品投过票")
        // The details were loaded before the list vote, so they still offer the vote. After the
        // server's refusal the label stays unchanged.
        assertEquals("投票", text(work, R.id.tv_good))
        // Two earlier voters plus the vote from the list make 3. The two refused votes add none.
        assertEquals(3, work(1)["voted_by"].asJsonArray.size())
    }

    @Test
    fun aPictureWorkAndARichTextWorkAreSubmittedAndListedUnderMyWorks() {
        Screens.logIn()
        val picture = join("村口的老槐树", 0)
        val photo = photo("tree.png")
        pickPhoto(picture, R.id.rl_img, photo)
        submit(picture)
        // The stored picture work has type_id 1 and state 3, the state the edit test later shows
        // as under review.
        assertEquals(listOf("村口的老槐树", "1", "3"), listOf(newest()["title"].asString, newest()["type_id"].asString, newest()["state"].asString))
        assertArrayEquals(photo.readBytes(), served(newest()["img"].asString))

        val text = join("故乡的秋天", 1)
        pickPhoto(text, R.id.rl_img, photo("cover.png"))
        val editor = text.findViewById<AREditText>(R.id.arEditText)
        editor.setText("稻谷金黄，炊烟袅袅")
        // Selecting the first four characters before tapping bold makes only those characters bold
        // in the saved HTML.
        editor.setSelection(0, 4)
        // The bold control is taken as the first child of the toolbar's first group, so this
        // depends on the toolbar's layout order.
        val bold = (text.findViewById<ViewGroup>(R.id.areToolbar).getChildAt(0) as ViewGroup).getChildAt(0)
        click(bold)
        submit(text)
        assertEquals("故乡的秋天", newest()["title"].asString)
        val html = newest()["content"].asString
        // Only the text between the first <b> and </b> is checked. Decoded from HTML, it must
        // equal the four selected characters.
        assertEquals("稻谷金黄", Html.fromHtml(html.substringAfter("<b>").substringBefore("</b>")).toString())
        assertEquals("稻谷金黄，炊烟袅袅", Html.fromHtml(html).toString().trim())
        // The cover is checked only by its presence among the server's stored files, not by its
        // bytes.
        assertTrue(server.files.containsKey("uploads/" + newest()["cover"].asString))

        val groups = rows(myWorks().findViewById(R.id.rec_content), 2)
        assertEquals("我的家乡摄影征文大赛", text(groups[0], R.id.tv_title))
        // Group 0 is contest 1. It holds its earlier work, then the two works just sent, in that
        // order.
        assertEquals(listOf("稻田", "村口的老槐树", "故乡的秋天"), titles(rows(groups[0].findViewById(R.id.rec_content), 3)))
    }

    @Test
    fun anMp3WorkIsPickedFromAFolder() {
        Screens.logIn()
        val join = join("乡音", 2)
        pickPhoto(join, R.id.rl_img, photo("voice-cover.png"))
        // The audio file is written straight to external storage, where the app's file dialog
        // lists it. Three bytes suffice because only the name and the bytes are compared.
        val mp3 = File(Environment.getExternalStorageDirectory(), "xiangyin.mp3").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        click(join.findViewById(R.id.submit_mp3))
        val files = find<ListView>(ShadowDialog.getLatestDialog().window!!.decorView)!!
        // The dialog's list holds File items. The row is found by file name rather than by a fixed
        // position.
        val at = (0 until files.adapter.count).first { (files.adapter.getItem(it) as File?)?.name == mp3.name }
        shadowOf(files).performItemClick(at)
        assertEquals("已选择：xiangyin.mp3", text(join, R.id.txt_mp3_name))
        submit(join)
        // The stored voice name is the file's name, and the served file carries the same three
        // bytes.
        assertEquals("xiangyin.mp3", newest()["voice_name"].asString)
        assertArrayEquals(mp3.readBytes(), served(newest()["voice"].asString))
    }

    @Test
    fun aContributionWithAMissingFieldIsNotSent() {
        Screens.logIn()
        val details = openContest()
        Screens.idleUntil { details.findViewById<View>(R.id.radio_ok).visibility == View.VISIBLE }
        click(details.findViewById(R.id.radio_ok))
        val join = next(JoinOnlineGameActivity::class.java)
        // With nothing filled in, the first check to fail is the title.
        click(join.findViewById(R.id.radio_ok))
        toast("请上传作品标题")
        join.findViewById<EditText>(R.id.et_title).setText("秋收")
        // Each retry waits out the 500 ms guard through again(). The toasts show the checks run in
        // order: title, type, cover, then work content.
        again(join.findViewById(R.id.radio_ok))
        toast("请选择图片类型")
        click(join.findViewById(R.id.tv_type))
        pick(join, 1)
        join.findViewById<EditText>(R.id.et_info).setText("秋收的田野")
        again(join.findViewById(R.id.radio_ok))
        toast("请上传封面")
        pickPhoto(join, R.id.rl_img, photo("autumn.png"))
        again(join.findViewById(R.id.radio_ok))
        toast("请输入作品")
        // A pause past the guard window confirms that no late send closes the form. The server
        // still holds only its 6 seeded works.
        Screens.settle(500)
        assertFalse(join.isFinishing)
        assertEquals(6, server.list("works").size())
    }

    @Test
    fun worksShowTheirPictureTextOrAudioAndOfferSharing() {
        val details = openContest()
        val list = works(details).view!!.findViewById<RecyclerView>(R.id.rec_content)
        click(rows(list, 2)[0].findViewById(R.id.all_adapter_view))
        val text = next(OnlineGameWorksDetailsActivity::class.java)
        Screens.idleUntil { text(text, R.id.tv_title) == "故乡的河" }
        assertEquals(View.VISIBLE, text.findViewById<View>(R.id.web_view).visibility)
        // The text work's body is HTML shown in the web view, with its bold part kept.
        assertTrue(shadowOf(text.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data.contains("<b>静静流淌</b>"))
        assertEquals("分享", text(text, R.id.radio_ok))
        click(text.findViewById(R.id.radio_ok))
        // Sharing opens a popup window on the current screen rather than a new screen.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        assertEquals(View.VISIBLE, shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rb_friends).visibility)

        click(rows(list, 2)[1].findViewById(R.id.all_adapter_view))
        val picture = next(OnlineGameWorksDetailsActivity::class.java)
        Screens.idleUntil { text(picture, R.id.tv_title) == "山间晨雾" }
        // A picture work shows the image view and hides the web view.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.image_view, R.id.web_view).map { picture.findViewById<View>(it).visibility })
        assertEquals("李四 2026-03-01 10:00:00 发布", text(picture, R.id.type_create))

        // the device's decoder opens what the media host serves as audio
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = ReflectionHelpers.getField<String>(source, "dataSource")
            val c = URL(url).openConnection()
            // Robolectric's media player needs this provider to accept a source. It opens the URL
            // and returns a MediaInfo with a 60000 ms duration and no preparation delay only when
            // the host answers with an audio content type, otherwise null.
            if (c.contentType.startsWith("audio/")) ShadowMediaPlayer.MediaInfo(60000, 0) else null
        }
        // Opened straight from an intent carrying the contest and work ids as string extras, the
        // way the app passes them.
        val audio = Robolectric.buildActivity(OnlineGameWorksDetailsActivity::class.java,
            Intent(app, OnlineGameWorksDetailsActivity::class.java).putExtra("con_id", "2").putExtra("pro_id", "4")).setup().get()
        Screens.idleUntil { text(audio, R.id.tv_title) == "将进酒" }
        val player = audio.findViewById<VideoView<*>>(R.id.video_view)
        assertEquals(View.VISIBLE, player.visibility)
        // Tapping the player's prepare overlay starts playback. The wait ends once the player
        // reports it is playing.
        click(find<PrepareView>(player)!!)
        Screens.idleUntil { player.isPlaying }
    }

    @Test
    fun myWorkUnderReviewIsWithdrawnThenEditedAndSentForReviewAgain() {
        Screens.logIn()
        val song = join("山歌", 1)
        pickPhoto(song, R.id.rl_img, photo("song.png"))
        song.findViewById<AREditText>(R.id.arEditText).setText("山歌一曲")
        submit(song)
        val id = newest()["id"].asInt
        // The stored content is remembered so each edit below can be checked to leave it
        // unchanged.
        val content = work(id)["content"].asString
        // Group 0 now holds the earlier work and this one, so this one is index 1 of 2.
        val mine = myWork(0, 1, 2)
        Screens.idleUntil { text(mine, R.id.type_name) == "审核中" }
        assertEquals("编辑", text(mine, R.id.radio_ok))
        click(mine.findViewById(R.id.radio_ok))
        val menu = shadowOf(app).latestPopupWindow.contentView
        // While the work is under review the popup hides the edit entry (view_1) and offers only
        // withdraw (view_0).
        assertEquals(View.GONE, menu.findViewById<View>(R.id.view_1).visibility)
        click(menu.findViewById(R.id.view_0))
        Screens.idleUntil { text(mine, R.id.type_name) == "已撤销" }
        // Withdrawing sets the stored state to 4.
        assertEquals(4, work(id)["state"].asInt)

        // edited twice, the text left as it was: the content comes back unchanged each time
        for (title in listOf("山歌嘹亮", "山歌悠扬")) {
            again(mine.findViewById(R.id.radio_ok))
            // view_1 opens the form prefilled with the work. The wait below checks that the title
            // comes from the stored record.
            click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.view_1))
            val edit = next(JoinOnlineGameActivity::class.java)
            Screens.idleUntil { text(edit, R.id.et_title) == work(id)["title"].asString }
            assertEquals("征文作品", text(edit, R.id.tv_type))
            edit.findViewById<EditText>(R.id.et_title).setText(title)
            submit(edit)
            // Each send returns the work to state 3 with the new title, and the content stays
            // equal to the remembered one.
            assertEquals(listOf(title, "3", content), listOf(work(id)["title"].asString, work(id)["state"].asString, work(id)["content"].asString))
            // The edit form was started for a result from the details screen. Answering RESULT_OK
            // makes the details reload and show the new state and title.
            shadowOf(mine).receiveResult(shadowOf(mine).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            Screens.idleUntil { text(mine, R.id.type_name) == "审核中" && text(mine, R.id.tv_title) == title }
            // Only the first pass withdraws again, so both passes start editing from the withdrawn
            // state.
            if (title == "山歌嘹亮") {
                again(mine.findViewById(R.id.radio_ok))
                click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.view_0))
                Screens.idleUntil { text(mine, R.id.type_name) == "已撤销" }
            }
        }
    }

    @Test
    fun aRejectedWorkShowsItsReason() {
        Screens.logIn()
        // Index 0 of group 0 is the work the server rejected, in a group of two.
        val mine = myWork(0, 0, 2)
        Screens.idleUntil { text(mine, R.id.type_name) == "未通过" }
        // A rejected work has no edit button.
        assertEquals(View.GONE, mine.findViewById<View>(R.id.radio_ok).visibility)
        click(mine.findViewById(R.id.type_name))
        val reason = ArrayList<View>()
        // The reason appears in a dialog and is found by its full text.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(reason, "拒绝理由：与主题不符", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, reason.size)
    }

    @Test
    fun myWorksAreGroupedByContest() {
        Screens.logIn()
        val groups = rows(myWorks().findViewById(R.id.rec_content), 2)
        assertEquals(listOf("我的家乡摄影征文大赛", "新春书画大赛"), groups.map { text(it, R.id.tv_title) })
        assertEquals(listOf("福字"), titles(rows(groups[1].findViewById(R.id.rec_content), 1)))
        click(rows(groups[1].findViewById(R.id.rec_content), 1)[0].findViewById(R.id.all_adapter_view))
        // Only the extras are checked, so the intent is taken without building the screen.
        val intent = shadowOf(app).nextStartedActivity
        // All three extras are strings, including "YES" under "ismy".
        assertEquals(listOf("3", "5", "YES"), listOf("con_id", "pro_id", "ismy").map { intent.getStringExtra(it) })
    }

    /** The questionnaire list from the home tab's strip. */
    private fun questionnaires(main: MainActivity): QuestionnaireListActivity {
        Screens.idleUntil { main.findViewById<View>(R.id.rl_wenquandiaocha).visibility == View.VISIBLE }
        click(main.findViewById(R.id.rl_wenquandiaocha))
        return next(QuestionnaireListActivity::class.java)
    }

    /** Taps answer [answer] of the [problem]th question on the page shown. */
    private fun answer(details: QuestionnaireDetailsActivity, problem: Int, answer: Int) {
        val problems = details.findViewById<RecyclerView>(R.id.rec_content)
        // The row count is read from the adapter, so the wait never asks for more rows than the
        // page holds.
        val row = rows(problems, (problems.adapter as BaseQuickAdapter<*, *>).data.size)[problem]
        // Each question row nests its own answer list under the same id rec_content, so it is
        // looked up from the row.
        val answers = row.findViewById<RecyclerView>(R.id.rec_content)
        click(rows(answers, answers.adapter!!.itemCount)[answer].findViewById(R.id.all_adapter_view))
    }

    @Test
    fun aQuestionnaireIsAnsweredPageByPageAndLeavesTheList() {
        Screens.logIn()
        val main = main()
        val list = questionnaires(main)
        val surveys = rows(list.findViewById(R.id.rec_content), 2)
        assertEquals(listOf("文化活动满意度调查", "场馆开放时间意见征集"), titles(surveys))
        click(surveys[0].findViewById(R.id.all_adapter_view))
        val request = shadowOf(list).nextStartedActivityForResult
        // The list starts the details for a result. The test builds them from that request so the
        // result can be handed back below.
        val details = Robolectric.buildActivity(QuestionnaireDetailsActivity::class.java, request.intent).setup().get()
        // 11 questions in total, none answered yet.
        Screens.idleUntil { text(details, R.id.tv_pro) == "0/11" }
        val problems = details.findViewById<RecyclerView>(R.id.rec_content)
        // The first page shows 10 questions and has no earlier page.
        assertEquals(10, rows(problems, 10).size)
        assertFalse(details.findViewById<View>(R.id.previous_page).isEnabled)
        // The answers cycle through the first three options: 0, 1, 2, 0, and so on.
        for (i in 0 until 10) answer(details, i, i % 3)
        click(details.findViewById(R.id.next_page))
        // The second page holds only question 11, which allows several answers, and there is no
        // page after it.
        assertEquals("11、您希望增加哪些活动(多选)", text(rows(problems, 1)[0], R.id.problem))
        assertFalse(details.findViewById<View>(R.id.next_page).isEnabled)
        // Submit stays hidden until every question has an answer.
        assertEquals(View.GONE, details.findViewById<View>(R.id.radio_ok).visibility)
        answer(details, 0, 0)
        // On the multiple-choice question both taps count, bringing progress to 11 of 11.
        answer(details, 0, 2)
        assertEquals("11/11", text(details, R.id.tv_pro))
        // Paging back shows the first 10 questions again, and submit still succeeds, so the
        // earlier answers are kept.
        click(details.findViewById(R.id.previous_page))
        assertEquals(10, rows(problems, 10).size)
        click(details.findViewById(R.id.radio_ok))
        Screens.idleUntil { details.isFinishing }
        // Stored under key "1" as eleven "|"-separated entries, one per question. The last entry
        // holds two comma-joined values for its two picks.
        assertEquals("101.1000|102.1011|103.1022|104.1030|105.1041|106.1052|107.1060|108.1071|109.1082|110.1090|111.1110,1112",
            server.list("surveys")[0].asJsonObject["answers"].asJsonObject["1"].asString)
        // Handing the result back makes the list drop the answered survey.
        shadowOf(list).receiveResult(request.intent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        Screens.idleUntil { titles(rows(list.findViewById(R.id.rec_content), 1)) == listOf("场馆开放时间意见征集") }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Refreshing the home tab brings the strip's count down to the one survey left.
        home.view!!.findViewById<com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        Screens.idleUntil { text(main, R.id.tv_wenquandiaocha) == "叮—！您有1份调查问卷" }
    }

    @Test
    fun aQuestionnaireWithAnUnansweredQuestionCannotBeSubmitted() {
        Screens.logIn()
        val list = questionnaires(main())
        click(rows(list.findViewById(R.id.rec_content), 2)[1].findViewById(R.id.all_adapter_view))
        val details = next(QuestionnaireDetailsActivity::class.java)
        // The second survey has 2 questions.
        Screens.idleUntil { text(details, R.id.tv_pro) == "0/2" }
        answer(details, 0, 1)
        // a second tap on a single choice moves the choice, it does not add one
        answer(details, 0, 2)
        // Moving the choice still counts as a single answered question.
        assertEquals("1/2", text(details, R.id.tv_pro))
        assertEquals(View.GONE, details.findViewById<View>(R.id.radio_ok).visibility)
        answer(details, 1, 0)
        // Submit appears once both questions are answered.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.radio_ok).visibility)
        // taking the only answer back leaves the question unanswered again
        answer(details, 1, 0)
        assertEquals("1/2", text(details, R.id.tv_pro))
        assertEquals(View.GONE, details.findViewById<View>(R.id.radio_ok).visibility)
        // Nothing is sent while the form is incomplete, so the survey's answered_by list stays
        // empty.
        assertEquals(0, server.list("surveys")[1].asJsonObject["answered_by"].asJsonArray.size())
    }
}
