/*
 * Tests video, live and culture-database screens through the UI against the stub server. Before
 * each test a ShadowMediaPlayer info provider records every address a player opens into opened and
 * decides whether it plays. Screens are reached as a user would, through the home tab's module
 * buttons or the Mine tab. Each started intent is turned into a real activity by follow, whose
 * helper also asserts the expected class. Lists are waited on until their adapters fill, and
 * expected titles and ids are looked up in the server's seed.
 */
package com.rallemex.culturalcentre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.dueeeke.videoplayer.player.VideoView
import com.rallemex.culturalcentre.Screens.click
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseDetailsActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseListActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.operation.ui.video.LiveConfigureActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveListByTypeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveListFragment
import com.rallemex.culturalcentre.operation.ui.video.LiveingActivity
import com.rallemex.culturalcentre.operation.ui.video.MyVideoRecordActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoListFragment
import com.rallemex.culturalcentre.operation.ui.video.VideoSeriesListActivity
import com.rallemex.culturalcentre.utils.video.ErrorView
import com.rallemex.culturalcentre.utils.video.LiveControlView
import com.rallemex.culturalcentre.utils.video.PrepareView
import com.rallemex.culturalcentre.utils.video.TitleView
import com.rallemex.culturalcentre.utils.video.VodControlView
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.yancy.gallerypick.config.GalleryPickActivity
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
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Videos and series, lives and replays, the play history, my live broadcast, the culture database's entries. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /**
     * Handle whose lists give expected titles and ids, and which some tests change before opening
     * a screen.
     */
    private lateinit var server: StubServer

    /** The addresses the players opened, in order. */
    private val opened = mutableListOf<String>()

    @Before
    fun server() {
        // Resetting first means the provider installed next serves this test's seed.
        server = StubServer.reset()
        // The device's decoder: an address plays when its host serves media there (a live stream
        // always); any other fails to open.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val url = ReflectionHelpers.getField<String>(source, "dataSource")
            opened += url
            // MediaInfo(60000, 0) gives every playable source a 60 s length with no prepare delay;
            // the culture test's bar max of 60 comes from this.
            if (url.startsWith("rtmp:") || serves(url)) ShadowMediaPlayer.MediaInfo(60000, 0) else null
        }
    }

    private fun serves(url: String): Boolean = try {
        // A real request to the address; any IOException, such as an unknown host, counts as not
        // served.
        val c = URL(url).openConnection() as HttpURLConnection
        c.responseCode == 200 && c.contentType.startsWith("audio/")
    } catch (e: java.io.IOException) {
        false
    }

    /**
     * Posts a form straight to the server, bypassing the app, to set up or probe server state.
     * Values are URL-encoded, keys are not, and the answer's body comes back as text.
     */
    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val c = URL("http://www.cultural-centre.example/$path").openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out -> out.write(fields.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        return c.inputStream.reader().readText()
    }

    private fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits only for HomeFragment's view, not for its data; callers wait for what they need.
        Screens.idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        return main
    }

    /** Starts the app and taps the home tab's module button [name]; the screen it opens. */
    private fun <T : Activity> module(name: String, screen: Class<T>): T {
        val main = main()
        // Button names in seed order; a button's index fixes its page and slot.
        val modules = server.data.getAsJsonObject("modules").getAsJsonArray("up_button").map { it.asJsonObject["name"].asString }
        val index = modules.indexOf(name)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Four buttons to a page, so index / 4 is the page: index 5 is on page 1.
        home.view!!.findViewById<ViewPager>(R.id.view_pager).currentItem = index / 4
        // Button pages load as the pager shows them, so the one whose key names this module must
        // exist and have a view before it is tapped.
        Screens.idleUntil { home.childFragmentManager.fragments.any { it.arguments?.getString("key")?.contains("$name|") == true && it.view != null } }
        val buttons = home.childFragmentManager.fragments.first { it.arguments?.getString("key")?.contains("$name|") == true }
        // index % 4 picks the slot: index 5 taps ll_1.
        click(buttons.view!!.findViewById(listOf(R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3)[index % 4]))
        return follow(main, screen)
    }

    /** Starts the app logged in and opens the Mine tab. */
    private fun mine(): Pair<MainActivity, MineFragment> {
        val main = main()
        click(main.findViewById(R.id.ll_mine))
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // The user name appearing shows the logged-in profile has loaded.
        Screens.idleUntil { mine.view?.findViewById<TextView>(R.id.tv_user_name)?.text == "张三" }
        return main to mine
    }

    private fun started(from: Activity, screen: Class<*>): Intent =
        Screens.started(from).also { assertEquals(screen.name, it.component?.className ?: it.toString()) }

    private fun <T : Activity> follow(from: Activity, screen: Class<T>): T =
        Robolectric.buildActivity(screen, started(from, screen)).setup().get()

    private fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    private fun row(list: RecyclerView, position: Int, id: Int = R.id.all_adapter_view): View {
        // Laid out by hand so the view holder at position exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    private inline fun <reified F : BaseListFragment<*, *>> page(activity: FragmentActivity, crossinline which: (F) -> Boolean = { true }): F {
        // Checks isLoaded together with the predicate so that the fragment picked is one that has
        // started loading.
        Screens.idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<F>().any { it.isLoaded && which(it) } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().first { which(it) }
        // Then waits for the chosen fragment's adapter to fill.
        Screens.idleUntil { fragment.mAdapter.data.isNotEmpty() }
        return fragment
    }

    private fun <T : BaseListActivity<*, *>> loaded(activity: T): T {
        Screens.idleUntil { activity.mAdapter.data.isNotEmpty() }
        return activity
    }

    private fun title(name: String, id: Int): String =
        server.list(name).first { it.asJsonObject["id"].asInt == id }.asJsonObject["title"].asString

    private fun videos(vararg ids: Int) = ids.map { title("videos", it) }

    /** Taps the row [text] of a filter popup and waits for the list to load again. */
    private fun choose(popup: PopupWindow?, text: String, fragment: BaseListFragment<*, *>) {
        val list = popup!!.contentView.findViewById<RecyclerView>(R.id.rec_content)
        // Finds the popup row whose text_0 equals text; first throws if none does.
        val position = (0 until list.adapter!!.itemCount).first { row(list, it, R.id.text_0).let { v -> (v as TextView).text == text } }
        val before = fragment.mAdapter.data.toList()
        click(row(list, position))
        // Compares with the list before the tap, so a choice that leaves the list unchanged times
        // out after 10 s.
        Screens.idleUntil { fragment.mAdapter.data != before }
    }

    /**
     * Depth-first, root included, returning the first match in child order.
     */
    private fun <V : View> find(root: View, type: Class<V>): V? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    private inline fun <reified V : View> find(root: View): V? = find(root, V::class.java)

    /**
     * Gathers the text of every TextView under root, subclasses included.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(root: View, text: String) {
        // Matches the whole text exactly; the !! fails the test if no view has it.
        fun search(v: View): View? = if (v is TextView && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { search(g.getChildAt(it)) }.firstOrNull() }
        click(search(root)!!)
    }

    private fun player(activity: Activity): VideoView<*> = activity.findViewById(R.id.vv_player)

    /** Taps the player's cover and waits until it plays. */
    private fun play(activity: Activity) {
        // PrepareView is the player's cover; it must be attached before it can be tapped.
        Screens.idleUntil { find<PrepareView>(player(activity)) != null }
        click(find<PrepareView>(player(activity))!!)
        // The provider only lets known sources play, so isPlaying also confirms the address was
        // accepted.
        Screens.idleUntil { player(activity).isPlaying }
    }

    @Test
    fun videosAreListedByTypeTabAndFilteredByTime() {
        val home = module("mkvideo", VideoHomeActivity::class.java)
        // Two type tabs from the server; their titles are checked next.
        Screens.idleUntil { home.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 2 }
        val pager = home.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(listOf("书画", "音乐"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        // The tab with key "1" lists videos 2, 4, 6 and 8.
        val list = page<VideoListFragment>(home) { it.arguments?.getString("key") == "1" }
        assertEquals(videos(2, 4, 6, 8), list.mAdapter.data.map { it.title })
        click(list.view!!.findViewById(R.id.tv_type))
        Screens.idleUntil { list.timePop?.isShowing == true }
        // The shortest length filter keeps only video 2; the longest keeps only video 6.
        choose(list.timePop, "10分钟以内", list)
        assertEquals(videos(2), list.mAdapter.data.map { it.title })
        // The popup is opened again before the second choice.
        click(list.view!!.findViewById(R.id.tv_type))
        choose(list.timePop, "30分钟以上", list)
        assertEquals(videos(6), list.mAdapter.data.map { it.title })
        assertEquals(View.VISIBLE, list.view!!.findViewById<View>(R.id.view_tv_type).visibility)
    }

    @Test
    fun theTypeExtraPreselectsItsTabAndTheTeacherFilterNarrowsIt() {
        // TYPE_ID "2" preselects the second tab, pager item 1.
        val home = open(VideoHomeActivity::class.java, VideoHomeActivity.TYPE_ID to "2")
        Screens.idleUntil { home.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 2 }
        assertEquals(1, home.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val list = page<VideoListFragment>(home) { it.arguments?.getString("key") == "2" }
        assertEquals(videos(1, 3, 5, 7, 9), list.mAdapter.data.map { it.title })
        click(list.view!!.findViewById(R.id.tv_area))
        Screens.idleUntil { list.teacherPop?.isShowing == true }
        // The teacher filter narrows 1, 3, 5, 7, 9 down to 5, 7, 9.
        choose(list.teacherPop, "李老师", list)
        assertEquals(videos(5, 7, 9), list.mAdapter.data.map { it.title })
    }

    @Test
    fun aVideoPlaysPausesAndListsItsSeriesAndIsFirstInThePlayHistory() {
        // Logged in so that opening the video is recorded in the play history.
        Screens.logIn()
        val home = module("mkvideo", VideoHomeActivity::class.java)
        val list = page<VideoListFragment>(home) { it.arguments?.getString("key") == "1" }
        click(row(list.view!!.findViewById(R.id.rec_content), 0))
        val details = follow(home, VideoDetailsActivity::class.java)
        Screens.idleUntil { details.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertEquals(title("videos", 2), details.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(texts(find<TitleView>(player(details))!!).contains(title("videos", 2)))
        play(details)
        // The player opened video 2's own file.
        assertEquals("http://www.cultural-centre.example/uploads/video2.mp4", opened.last())
        // The first ImageView in the vod controls is tapped as play/pause.
        click(find<ImageView>(find<VodControlView>(player(details))!!)!!)
        assertFalse(player(details).isPlaying)
        // the series' episodes; another one opens its own details
        val episodes = details.findViewById<RecyclerView>(R.id.rec_content_video)
        // Video 2's series holds 2, 5 and 8 in that order.
        assertEquals(videos(2, 5, 8), details.videosAdapter.data.map { it.title })
        click(row(episodes, 1))
        // Row 1 is video 5, opened with its own id.
        assertEquals("5", started(details, VideoDetailsActivity::class.java).getStringExtra("id"))

        val (main, mine) = mine()
        click(mine.view!!.findViewById(R.id.tv_video_record))
        val history = loaded(follow(main, MyVideoRecordActivity::class.java))
        assertEquals(title("videos", 2), history.mAdapter.data[0].title)
    }

    @Test
    fun aVideoWhoseFileCannotBeHadShowsTheErrorView() {
        // Points video 1 at a file the stub does not serve as audio, so the provider returns no
        // media info and the player fails.
        server.list("videos")[0].asJsonObject.addProperty("videos", "http://www.cultural-centre.example/uploads/video1.avi")
        val details = open(VideoDetailsActivity::class.java, VideoDetailsActivity.ID to "1")
        Screens.idleUntil { find<PrepareView>(player(details)) != null }
        click(find<PrepareView>(player(details))!!)
        Screens.idleUntil { find<ErrorView>(player(details))!!.visibility == View.VISIBLE }
        assertFalse(player(details).isPlaying)
    }

    @Test
    fun theHistoryIsNewestFirstWithoutRepeatsAndOpensVideosAndLives() {
        Screens.logIn()
        // Opens video 1, live 205, video 3, then video 1 again; waiting for each title lets each
        // screen load before the next.
        for ((screen, id) in listOf(VideoDetailsActivity::class.java to "1", LiveDetailsActivity::class.java to "205", VideoDetailsActivity::class.java to "3", VideoDetailsActivity::class.java to "1")) {
            val details = open(screen, "id" to id)
            Screens.idleUntil { details.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        }
        val (main, mine) = mine()
        click(mine.view!!.findViewById(R.id.tv_video_record))
        val history = loaded(follow(main, MyVideoRecordActivity::class.java))
        // Newest first without repeats: the second visit moves video 1 to the top, giving 1, 3,
        // 205.
        assertEquals(listOf(title("videos", 1), title("videos", 3), title("lives", 205)), history.mAdapter.data.map { it.title })
        val list = history.findViewById<RecyclerView>(R.id.rec_content)
        click(row(list, 2))
        assertEquals("205", started(history, LiveDetailsActivity::class.java).getStringExtra("id"))
        click(row(list, 0))
        assertEquals("1", started(history, VideoDetailsActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun aSeriesListsItsEpisodesAndOpensOne() {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The series list is filled before its more link is tapped.
        Screens.idleUntil { home.videoListsAdapter.data.isNotEmpty() }
        click(main.findViewById(R.id.tv_video_more_series))
        val series = loaded(follow(main, VideoSeriesListActivity::class.java))
        // The series list holds 1, 4 and 7.
        assertEquals(videos(1, 4, 7), series.mAdapter.data.map { it.title })
        click(row(series.findViewById(R.id.rec_content), 1))
        assertEquals("4", started(series, VideoDetailsActivity::class.java).getStringExtra("id"))
        // The list screen closes itself once an episode is opened.
        assertTrue(series.isFinishing)
    }

    private fun liveTab(home: LiveHomeActivity, state: Int): LiveListFragment {
        // Tab state 1 is pager item 0 and state 2 is item 1; page then waits for the fragment with
        // that stateId.
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = state - 1
        return page(home) { it.stateId == state }
    }

    /**
     * Each group as its channel name with the ids of its lives.
     */
    private fun groups(tab: LiveListFragment) = tab.mAdapter.data.map { g -> g.type_name to g.data!!.map { it.id } }

    @Test
    fun livesAreGroupedByChannelAndALiveShowsItsStream() {
        val home = module("livevideo", LiveHomeActivity::class.java)
        val tab = liveTab(home, 1)
        assertEquals(listOf("文艺演出" to listOf(202, 204), "讲座" to listOf(201, 203)), groups(tab))
        // Each group row holds its own inner list under rec_content, tapped here at its first
        // item, live 202.
        val inner = row(tab.view!!.findViewById(R.id.rec_content), 0, R.id.rec_content) as RecyclerView
        click(row(inner, 0))
        val live = follow(home, LiveDetailsActivity::class.java)
        Screens.idleUntil { live.findViewById<TextView>(R.id.tv_title).text.isNotEmpty() }
        assertEquals(title("lives", 202), live.findViewById<TextView>(R.id.tv_title).text.toString())
        // A running live shows live controls, unlike a replay.
        assertTrue(find<LiveControlView>(player(live)) != null)
        play(live)
        // A live's address is an rtmp stream, which the provider always plays.
        assertEquals("rtmp://pull.cultural-centre.example/live/c202", opened.last())
    }

    @Test
    fun aReplayPlaysItsClipsAndAClipSwitchesTheAddress() {
        val home = module("livevideo", LiveHomeActivity::class.java)
        val tab = liveTab(home, 2)
        // Group 1 of the replay tab holds 205 and 207; its first item, 205, is opened.
        click(row(row(tab.view!!.findViewById(R.id.rec_content), 1, R.id.rec_content) as RecyclerView, 0))
        val replay = follow(home, LiveDetailsActivity::class.java)
        Screens.idleUntil { replay.clipAdapter.data.isNotEmpty() }
        assertEquals(title("lives", 205), replay.findViewById<TextView>(R.id.tv_title).text.toString())
        // A replay shows no live controls.
        assertTrue(find<LiveControlView>(player(replay)) == null)
        // The other replay of the same channel is listed below.
        assertEquals(listOf(title("lives", 207)), replay.videosAdapter.data.map { it.title })
        play(replay)
        assertEquals("http://www.cultural-centre.example/uploads/live205_1.mp4", opened.last())
        // Tapping the second clip's title switches the player to that clip's file.
        click(row(replay.findViewById(R.id.rec_content), 1, R.id.tv_title))
        Screens.idleUntil { player(replay).isPlaying }
        assertEquals("http://www.cultural-centre.example/uploads/live205_2.mp4", opened.last())
    }

    @Test
    fun aChannelsMoreListsAllItsLives() {
        val home = module("livevideo", LiveHomeActivity::class.java)
        // Group 1's more link opens the list for its channel.
        click(row(liveTab(home, 1).view!!.findViewById(R.id.rec_content), 1, R.id.look_more))
        val channel = loaded(follow(home, LiveListByTypeActivity::class.java))
        assertEquals("讲座", channel.findViewById<TextView>(R.id.txt_bar_title).text.toString())
        assertEquals(listOf(201, 203), channel.mAdapter.data.map { it.id })
    }

    @Test
    fun theReplayTimeFilterKeepsReplaysOfThatLength() {
        val home = module("livevideo", LiveHomeActivity::class.java)
        val tab = liveTab(home, 2)
        assertEquals(listOf("文艺演出" to listOf(206, 208), "讲座" to listOf(205, 207)), groups(tab))
        click(tab.view!!.findViewById(R.id.tv_type))
        Screens.idleUntil { tab.timePopwin?.isShowing == true }
        // The longest time filter keeps only 208 and 207, one per channel.
        choose(tab.timePopwin, "30分钟以上", tab)
        assertEquals(listOf("文艺演出" to listOf(208), "讲座" to listOf(207)), groups(tab))
    }

    @Test
    fun aCultureEntrysAudioPlaysPausesAndSeeks() {
        val list = loaded(module("culture", CulturalDatabaseListActivity::class.java))
        click(row(list.findViewById(R.id.rec_content), 0))
        val entry = follow(list, CulturalDatabaseDetailsActivity::class.java)
        val bar = entry.findViewById<SeekBar>(R.id.progress_bar)
        // the bar is enabled in the layout: the audio is ready once it has its length
        Screens.idleUntil { bar.isEnabled && bar.max == 60 }
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.constraint_layout_mp3).visibility)
        assertEquals(View.VISIBLE, entry.findViewById<View>(R.id.image_view).visibility)
        // 60 seconds, from the provider's 60000 ms length.
        assertEquals(60, bar.max)
        val audio = entry.mediaPlayer!!
        click(entry.findViewById(R.id.iv_mp3))
        assertTrue(audio.isPlaying)
        Thread.sleep(550) // the button takes one tap per 500 ms
        click(entry.findViewById(R.id.iv_mp3))
        assertFalse(audio.isPlaying)
        bar.progress = 30
        // Setting progress alone does not seek; the app seeks when tracking stops, as after a
        // drag.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        Screens.idleUntil { true }
        // Bar position 30 is 30 s, so the player is at 30000 ms.
        assertEquals(30000, audio.currentPosition)
        assertEquals("http://www.cultural-centre.example/uploads/culture1.mp3", opened.last())
        // an entry with a video shows the player instead of the picture
        val video = open(CulturalDatabaseDetailsActivity::class.java, "id" to "2")
        Screens.idleUntil { player(video).visibility == View.VISIBLE }
        play(video)
        assertEquals("http://www.cultural-centre.example/uploads/culture2.mp4", opened.last())
    }

    /** The [n]th message dialog shown (a loading dialog shows too). */
    private fun commonDialog(n: Int): CommonDialog {
        // n counts from 1; waits until at least n message dialogs have been shown.
        Screens.idleUntil { ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>().size >= n }
        return ShadowDialog.getShownDialogs().filterIsInstance<CommonDialog>()[n - 1]
    }

    /**
     * The newest live of userId; lives without a user_id are skipped.
     */
    private fun liveOf(userId: Int) = server.list("lives").map { it.asJsonObject }.last { it["user_id"]?.asInt == userId }

    @Test
    fun anAllowedUserBroadcastsAndTheEndedBroadcastIsAReplay() {
        Screens.logIn()
        // Granted up front so configuring and pushing need no prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val (main, mine) = mine()
        Screens.idleUntil { mine.view!!.findViewById<View>(R.id.tv_start_live).visibility == View.VISIBLE }
        click(mine.view!!.findViewById(R.id.tv_start_live))
        val configure = follow(main, LiveConfigureActivity::class.java)
        // the cover, picked from the gallery
        val picture = File(configure.cacheDir, "cover.png")
        // A 640 by 360 PNG in the cache dir, to be handed back as the picked cover.
        FileOutputStream(picture).use { Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        click(configure.findViewById(R.id.iv_cover))
        val gallery = follow(configure, GalleryPickActivity::class.java)
        // The gallery screen has started a picker of its own; giving that request RESULT_OK with
        // the file's uri completes the pick.
        shadowOf(gallery).receiveResult(shadowOf(gallery).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Screens.idleUntil { configure.cover != null }
        configure.findViewById<EditText>(R.id.et_title).setText("我的直播")
        configure.findViewById<EditText>(R.id.et_info).setText("直播简介")
        click(configure.findViewById(R.id.rl_type))
        Screens.idleUntil { texts(configure.window.decorView).contains("确定") }
        // Confirms the type dialog's preselection, which gives type_id 1.
        clickText(configure.window.decorView, "确定")
        click(configure.findViewById(R.id.rl_lib))
        Screens.idleUntil { texts(configure.window.decorView).contains("确定") }
        // Confirms the branch dialog's preselection, which gives stadium_id 1.
        clickText(configure.window.decorView, "确定")
        click(configure.findViewById(R.id.submit))
        val intent = started(configure, LiveingActivity::class.java)
        val live = liveOf(1)
        // The server now holds the new live with state 1, running.
        assertEquals(listOf("我的直播", "直播简介", "1", "1", "1"), listOf("title", "intro", "type_id", "stadium_id", "state").map { live[it].asString })
        // The cover's file was uploaded under the live's img name.
        assertTrue(server.files.containsKey("uploads/" + live["img"].asString))
        assertEquals(live["cid"].asString, intent.getStringExtra(LiveingActivity.CID))

        val controller = Robolectric.buildActivity(LiveingActivity::class.java, intent).setup()
        val liveing = controller.get()
        Screens.idleUntil { liveing.findViewById<TextView>(R.id.txt_live_state).text.isNotEmpty() }
        assertEquals("直播中", liveing.findViewById<TextView>(R.id.txt_live_state).text.toString())
        assertTrue(liveing.pusher.isPublishing)
        // Pushing to the live's cid on the push host.
        assertEquals("rtmp://push.cultural-centre.example/live/" + live["cid"].asString, liveing.pusher.pushUrl)
        liveing.onBackPressed()
        // Back asks to end the broadcast; the first message dialog's yes confirms.
        click(commonDialog(1).findViewById(R.id.radio_dialog_yes))
        Screens.idleUntil { liveing.isFinishing }
        controller.pause().stop().destroy() // what the system does with a finished screen
        assertFalse(liveing.pusher.isPublishing)
        // The server marks the ended live state 2, which lists it as a replay.
        assertEquals(2, liveOf(1)["state"].asInt)

        val replays = liveTab(module("livevideo", LiveHomeActivity::class.java), 2)
        assertTrue(groups(replays).first { it.first == "文艺演出" }.second.contains(live["id"].asInt))
    }

    @Test
    fun aRunningBroadcastIsResumedOrEnded() {
        // UserHelper's userId is what these requests send as the token.
        val token = Screens.logIn().userId
        // Creates a running live for user 1 on the server, as a broadcast left open earlier.
        post("live/liveservice/create", "img" to "", "title" to "上次的直播", "intro" to "简介", "type_id" to "2", "stadium_id" to "3", "token" to token)
        val cid = liveOf(1)["cid"].asString
        val (main, mine) = mine()
        Screens.idleUntil { mine.view!!.findViewById<View>(R.id.tv_start_live).visibility == View.VISIBLE }
        click(mine.view!!.findViewById(R.id.tv_start_live))
        // Yes resumes the running broadcast with its existing cid.
        click(commonDialog(1).findViewById(R.id.radio_dialog_yes))
        assertEquals(cid, started(main, LiveingActivity::class.java).getStringExtra(LiveingActivity.CID))

        Screens.settle(600) // taps closer than half a second count as one
        click(mine.view!!.findViewById(R.id.tv_start_live))
        // No ends it, state 2 on the server, and opens configuration for a new one.
        click(commonDialog(2).findViewById(R.id.radio_dialog_no))
        started(main, LiveConfigureActivity::class.java)
        assertEquals(2, liveOf(1)["state"].asInt)
    }

    @Test
    fun aUserNotAllowedToBroadcastHasNoStartButtonAndIsRefused() {
        // Set before logging in so the session sees a user who may not broadcast.
        server.user(com.google.gson.JsonPrimitive(1))!!.addProperty("is_live", false)
        val token = Screens.logIn().userId
        val (_, mine) = mine()
        Screens.settle(500)
        assertEquals(View.GONE, mine.view!!.findViewById<View>(R.id.tv_start_live).visibility)
        // Both calls, made straight to the server with this token, are answered with code ERROR.
        assertTrue(post("live/liveservice/getLiveState", "token" to token).contains("\"code\":${StubServer.ERROR}"))
        assertTrue(post("live/liveservice/create", "img" to "", "title" to "t", "intro" to "i", "type_id" to "1", "stadium_id" to "1", "token" to token)
            .contains("\"code\":${StubServer.ERROR}"))
    }
}
