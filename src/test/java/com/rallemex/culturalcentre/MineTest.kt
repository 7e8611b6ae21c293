/*
 * Robolectric tests of MainActivity's Mine tab and the screens it leads to, run against a stub
 * HTTP server. Those screens include settings, messages, points, account info, QR code, sharing,
 * cache clearing, pushes and the update download. Most tests log in through Screens, open the tab
 * with mine(), click a view, and then read the text that results or take the started Intent.
 * started() only pops the Intent; next() also builds the target activity from it, so the test can
 * carry on inside that screen. After actions, tests read the server's JSON lists back to check
 * what the app sent. Pushes are injected as broadcasts for the app's receiver to handle.
 */
package com.rallemex.culturalcentre

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.preference.PreferenceManager
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.rallemex.culturalcentre.Screens.click
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.QrCodeBean
import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesListAuditActivity
import com.rallemex.culturalcentre.operation.ui.activities.CreateOrChangeTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.MyActivitiesListActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyAppointmentListActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentActivity
import com.rallemex.culturalcentre.operation.ui.down.AndroidOPermissionActivity
import com.rallemex.culturalcentre.operation.ui.down.DownLoadApk
import com.rallemex.culturalcentre.operation.ui.down.DownLoadService
import com.rallemex.culturalcentre.operation.ui.home.AboutUsActivity
import com.rallemex.culturalcentre.operation.ui.home.IntegralListActivity
import com.rallemex.culturalcentre.operation.ui.home.LoginOrRegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.operation.ui.home.ProblemListActivity
import com.rallemex.culturalcentre.operation.ui.home.QrCodeActivity
import com.rallemex.culturalcentre.operation.ui.home.SetActivity
import com.rallemex.culturalcentre.operation.ui.home.UserInfoActivity
import com.rallemex.culturalcentre.operation.ui.home.WebViewActivity
import com.rallemex.culturalcentre.operation.ui.msg.MessageDetailsActivity
import com.rallemex.culturalcentre.operation.ui.msg.MessageListActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameMyWorksListActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameWorksDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.MyVideoRecordActivity
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.rallemex.culturalcentre.view.dialog.UpdateAppDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.yancy.gallerypick.config.GalleryPickActivity
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.lang.reflect.Proxy
import java.net.URL
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTest {

    private lateinit var server: StubServer
    /**
     * A getter, so the application is looked up on each use and not kept between tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        server = StubServer.reset()
    }

    /** The Mine tab's view, from the start, once its profile (or the logged-out state) shows. */
    private fun mine(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Mine tab button is clicked only after the outer pager has its four pages. Before
        // that, there is no page for the click to select.
        Screens.idleUntil { main.findViewById<ViewPager>(R.id.view_pager).adapter?.count == 4 }
        click(main.findViewById(R.id.ll_mine))
        // isLoaded on the MineFragment is the readiness flag awaited here, before its view is
        // read.
        Screens.idleUntil { main.supportFragmentManager.fragments.any { it is MineFragment && it.isLoaded } }
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().view!!
        // The awaited name depends on UserHelper().isLogin at the time of the wait. Tests that log
        // in before calling mine() wait for the profile name, and the rest wait for the logged-out
        // label. Each call builds a new MainActivity.
        Screens.idleUntil { text(mine, R.id.tv_user_name) == (if (UserHelper().isLogin) "张三" else "未登录") }
        return mine
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The next screen the app starts, opened with the app's own intent. */
    private fun <T : Activity> next(cls: Class<T>): T {
        // Waits for a pending start and then pops it. Because the intent is consumed, the next
        // call sees the following start.
        Screens.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // The target activity is built from the app's own intent, so it receives exactly the
        // extras the click put in.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun started(): Intent {
        Screens.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Waits until the adapter holds exactly size items, so callers state how many rows they expect
     * from the server data.
     */
    private fun rows(activity: Activity, size: Int): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rec_content)
        Screens.idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == size }
        return list
    }

    private fun row(list: RecyclerView, position: Int): View {
        // A fixed 1000x5000 layout gives view holders to the rows on screen, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun rowText(list: RecyclerView, position: Int, id: Int) = row(list, position).findViewById<TextView>(id).text.toString()

    private fun settings(): SetActivity {
        click(mine().findViewById(R.id.iv_set))
        return next(SetActivity::class.java)
    }

    private fun messages(): MessageListActivity {
        Screens.logIn()
        click(mine().findViewById(R.id.iv_msg))
        return next(MessageListActivity::class.java)
    }

    private fun push(action: String, extra: String) {
        // The broadcast carries the package name as its category and the JSON payload under the
        // push library's extra key, which is how the app's receiver is reached.
        app.sendBroadcast(Intent(action).addCategory(app.packageName).putExtra(JPushInterface.EXTRA_EXTRA, extra))
        Screens.idleUntil { true }
    }

    /**
     * Only the messages whose user_id matches are kept, which lets tests check one user's read
     * flags apart from another's.
     */
    private fun userMessages(userId: Int) = server.list("messages").map { it.asJsonObject }.filter { it["user_id"].asInt == userId }

    @Test
    fun dashboardShowsTheProfileCountsAndCheckInStateAndFollowsSignUps() {
        Screens.logIn()
        val tab = mine()
        // Before check-in, the dashboard is expected to show 13 points, the certified label, an
        // enabled check-in button and zero sign-ups.
        assertEquals("13", text(tab, R.id.tv_jifens_number))
        assertEquals("已认证", text(tab, R.id.tv_register))
        assertEquals("签到", text(tab, R.id.submit_sign))
        assertTrue(tab.findViewById<View>(R.id.submit_sign).isEnabled)
        assertEquals("0", text(tab, R.id.tv_activities_number))
        // A sign-up for user 1 is added on the server, and then the integer 8 is posted on the
        // RxBus. The test expects that event to make the tab fetch its counts again and show "1".
        server.list("signups").add(JsonObject().apply { addProperty("user_id", 1); addProperty("activity_id", 1) })
        RxBus.getDefault().post(8)
        Screens.idleUntil { text(tab, R.id.tv_activities_number) == "1" }
    }

    @Test
    fun reviewStripShowsTheFirstEntryAndOpensThemAll() {
        Screens.logIn()
        val tab = mine()
        Screens.idleUntil { tab.findViewById<View>(R.id.cl_examine).visibility == View.VISIBLE }
        // The strip is expected to show the activity with id 2. Its "more" label carries the count
        // 2, and the list handed on holds ids 2 and 101 in that order.
        val first = server.list("activities").map { it.asJsonObject }.first { it["id"].asInt == 2 }
        assertEquals(first["title"].asString, text(tab, R.id.tv_activities_name))
        assertEquals("查看所有(2)>", text(tab, R.id.tv_activities_more))
        click(tab.findViewById(R.id.tv_activities_more))
        val intent = started()
        assertEquals(ActivitiesListAuditActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf(2, 101), intent.getParcelableArrayListExtra<ActivitiesEntity>("list")!!.map { it.id })
    }

    @Test
    fun shortcutsOpenTheirScreensOnlyForALoggedInUser() {
        val shortcuts = mapOf(
            R.id.rl_my_appointment to MyAppointmentListActivity::class.java,
            R.id.rl_my_coll to MyCollAppointmentActivity::class.java,
            R.id.rl_my_activities to MyActivitiesListActivity::class.java,
            R.id.tv_my_team to CreateOrChangeTeamActivity::class.java,
            R.id.tv_my_online_game to OnlineGameMyWorksListActivity::class.java,
            R.id.tv_video_record to MyVideoRecordActivity::class.java,
            R.id.rl_my_jifen to IntegralListActivity::class.java,
            R.id.iv_msg to MessageListActivity::class.java
        )
        val loggedOut = mine()
        // While logged out, only the appointment shortcut is tried, and it is expected to lead to
        // the login screen.
        click(loggedOut.findViewById(R.id.rl_my_appointment))
        assertEquals(LoginOrRegisterActivity::class.java.name, started().component!!.className)
        Screens.logIn()
        // After logging in, a new tab is built so it reflects the logged-in state. Every shortcut
        // in the map is then clicked in turn, and each click must start its own screen.
        val tab = mine()
        for ((id, screen) in shortcuts) {
            click(tab.findViewById(id))
            assertEquals(screen.name, started().component!!.className)
        }
    }

    @Test
    fun checkInIsMarkedAndTheRefreshedDashboardShowsThePoints() {
        Screens.logIn()
        val tab = mine()
        click(tab.findViewById(R.id.submit_sign))
        Screens.idleUntil { text(tab, R.id.submit_sign) == "已签到" }
        assertFalse(tab.findViewById<View>(R.id.submit_sign).isEnabled)
        (tab as AutoSwipeRefreshLayout).autoRefresh()
        // The refresh is expected to raise the points from 13 to 18, which is the 5 points of the
        // new check-in.
        Screens.idleUntil { text(tab, R.id.tv_jifens_number) == "18" }
        // the next start shows today's check-in as made
        assertFalse(mine().findViewById<View>(R.id.submit_sign).isEnabled)
    }

    @Test
    fun aSecondCheckInTheSameDayIsRefusedWithTheServersMessage() {
        Screens.logIn()
        val earlier = mine()
        // The check-in is made on a second, fresh tab. The earlier tab still shows the unchecked
        // state, so its button can be tapped again.
        click(mine().findViewById(R.id.submit_sign))
        // The points list growing to 5 entries shows that the first check-in reached the server.
        Screens.idleUntil { server.list("points").size() == 5 }
        click(earlier.findViewById(R.id.submit_sign))
        Screens.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == "今日已签到" }
        // The refused second check-in leaves the server's list at 5 entries, and the earlier tab's
        // button keeps its unchecked label.
        assertEquals(5, server.list("points").size())
        assertEquals("签到", text(earlier, R.id.submit_sign))
    }

    @Test
    fun pointsHistoryListsTheCheckInFirst() {
        Screens.logIn()
        val tab = mine()
        click(tab.findViewById(R.id.submit_sign))
        Screens.idleUntil { text(tab, R.id.submit_sign) == "已签到" }
        click(tab.findViewById(R.id.rl_my_jifen))
        val list = rows(next(IntegralListActivity::class.java), 4)
        // Newest first, the amounts are 5, -2, 5 and 10. Without the new check-in they sum to 13,
        // the dashboard's starting figure, and with it they sum to 18, the total after refresh.
        assertEquals(listOf("每日签到 5", "取消活动报名 -2", "每日签到 5", "注册赠送 10"), (0..3).map { rowText(list, it, R.id.info) })
    }

    /** Picks a photo in the picker the app opened; the cropped file it hands on, and the user's avatar once changed. */
    private fun pickPhoto(): Pair<File, String> {
        // The user with id 1 on the server is the one whose head_img is watched. Its value before
        // the pick is kept, so a change can be detected.
        val user = server.user(com.google.gson.JsonPrimitive(1))!!
        val before = user["head_img"]?.asString
        val picker = next(GalleryPickActivity::class.java)
        val photo = File(app.externalCacheDir, "photo.png")
        // A placeholder image from the stub's folder is copied into the external cache, to serve
        // as the picked photo.
        Files.copy(StubServer.DIR.resolve("placeholder.png"), photo.toPath())
        // Answers the picker's own request for a result with RESULT_OK and the photo's file Uri,
        // as a gallery app would.
        shadowOf(picker).receiveResult(shadowOf(picker).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        Screens.idleUntil { user["head_img"]?.asString.let { it != null && it != before } }
        // Exactly one cropped file is expected in gallery_pick; single() fails the test on none or
        // on several.
        return File(app.externalCacheDir, "gallery_pick").listFiles()!!.single() to user["head_img"].asString
    }

    @Test
    fun avatarPickedAndCroppedIsUploadedAndBecomesTheUsersAvatar() {
        Screens.logIn()
        // Camera and storage permissions are granted before the tap, so no permission prompt comes
        // between the tap and the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(mine().findViewById(R.id.user_head))
        val (cropped, avatar) = pickPhoto()
        // The uploaded file is fetched under the new avatar name and must match the cropped file
        // byte for byte.
        assertArrayEquals(cropped.readBytes(), URL("http://www.media-host.example/uploads/$avatar").readBytes())
    }

    @Test
    fun avatarChangedInAccountInfoIsHandedBackToTheMineTab() {
        Screens.logIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(mine().findViewById(R.id.user_change))
        val info = next(UserInfoActivity::class.java)
        click(info.findViewById(R.id.rl_head))
        val (_, avatar) = pickPhoto()
        Screens.idleUntil { shadowOf(info).resultIntent != null }
        assertEquals(Activity.RESULT_OK, shadowOf(info).resultCode)
        // The account screen returns RESULT_OK with the new avatar name under "data" for the Mine
        // tab to use.
        assertEquals(avatar, shadowOf(info).resultIntent.getStringExtra("data"))
    }

    @Test
    fun accountInfoShowsTheUsersDetails() {
        Screens.logIn()
        click(mine().findViewById(R.id.user_change))
        val info = next(UserInfoActivity::class.java)
        Screens.idleUntil { text(info, R.id.tv_user_name) == "张三" }
        assertEquals("13800000001", text(info, R.id.tv_telephone))
        assertEquals("110101199003070011", text(info, R.id.tv_id_card))
        // The WeChat row is expected to stay hidden for this user.
        assertEquals(View.GONE, info.findViewById<View>(R.id.rl_wx).visibility)
    }

    @Test
    fun qrCodeShowsTheUsersCode() {
        Screens.logIn()
        click(mine().findViewById(R.id.iv_qr))
        val intent = started()
        assertEquals(QrCodeActivity::class.java.name, intent.component!!.className)
        // The QR code path comes in as a parcelable extra, and the QR screen is then built from
        // the same intent.
        assertEquals("qrcode/user_1.png", intent.getParcelableExtra<QrCodeBean.DataBean>("data")!!.qrCode)
        val qr = Robolectric.buildActivity(QrCodeActivity::class.java, intent).setup().get()
        assertEquals("张三", text(qr, R.id.use_name))
        assertEquals("示例文化馆", text(qr, R.id.type_name))
    }

    @Test
    fun messagesShowTheirReadStateAndReadAllMarksThemReadForThisUserOnly() {
        val list = rows(messages(), 4)
        // With four messages for this user, the first three are expected to be unread and the last
        // one read.
        assertEquals(listOf("未读", "未读", "未读", "已读"), (0..3).map { rowText(list, it, R.id.tv_type) })
        click(list.rootView.findViewById(R.id.radio_ok))
        Screens.idleUntil { (0..3).all { rowText(list, it, R.id.tv_type) == "已读" } }
        // After read-all, every message of user 1 is read on the server, while user 2's messages
        // are still unread.
        assertTrue(userMessages(1).all { it["read"]?.asBoolean == true })
        assertFalse(userMessages(2).any { it["read"]?.asBoolean == true })
    }

    @Test
    fun aMessageOpensItsTargetByType() {
        val screen = messages()
        val list = rows(screen, 4)
        // Row 0 is expected to open activity 1 of type "1", and row 1 activity 101 of type "2".
        click(row(list, 0).findViewById(R.id.all_adapter_view))
        started().let {
            assertEquals(ActivitiesDetailsActivity::class.java.name, it.component!!.className)
            assertEquals(listOf("1", "1"), listOf(it.getStringExtra("id"), it.getStringExtra("type")))
        }
        click(row(list, 1).findViewById(R.id.all_adapter_view))
        started().let {
            assertEquals(ActivitiesDetailsActivity::class.java.name, it.component!!.className)
            assertEquals(listOf("101", "2"), listOf(it.getStringExtra("id"), it.getStringExtra("type")))
        }
        // Row 3 is expected to start nothing. It is tried before row 2 so that no start from
        // another row can be pending when the check runs.
        click(row(list, 3).findViewById(R.id.all_adapter_view))
        Screens.settle(300)
        assertNull(shadowOf(app).peekNextStartedActivity())
        click(row(list, 2).findViewById(R.id.all_adapter_view))
        val details = next(MessageDetailsActivity::class.java)
        Screens.idleUntil { text(details, R.id.title_content) == "系统维护通知" }
        assertEquals("本周六凌晨系统维护两小时", text(details, R.id.value_txt))
        // Opening the message shows its title and body, and also marks message 3 as read on the
        // server.
        assertTrue(userMessages(1).first { it["id"].asInt == 3 }["read"].asBoolean)
    }

    @Test
    fun logOutEndsTheSessionAndTheMineTabShowsTheLoggedOutState() {
        val user = Screens.logIn()
        // The userId is kept as the session key, to check afterwards that the server dropped it.
        val token = user.userId
        val tab = mine()
        click(tab.findViewById(R.id.iv_set))
        val set = next(SetActivity::class.java)
        click(set.findViewById(R.id.tv_login_out))
        // The logout is expected to take effect locally at once, while the server session and the
        // tab are updated later.
        assertFalse(user.isLogin)
        assertEquals(View.GONE, set.findViewById<View>(R.id.tv_login_out).visibility)
        Screens.idleUntil { !server.sessions.containsKey(token) }
        Screens.idleUntil { text(tab, R.id.tv_user_name) == "未登录" }
        assertEquals("0", text(tab, R.id.tv_jifens_number))
        // The logged-out tab shows zero points, and the check-in button shows the logged-out
        // label.
        assertEquals("未登录", text(tab, R.id.submit_sign))
    }

    @Test
    fun sharingTheAppHandsWeChatTheAppsTitleAndLink() {
        // the WeChat API as the app holds it, installed WeChat behind it; Robolectric's PNG encoder
        // stores the thumbnail uncompressed, past the size the real API checks, so it is not reached
        val sent = mutableListOf<SendMessageToWX.Req>()
        (app as MyApplication).api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
            if (method.name == "sendReq") sent.add(args[0] as SendMessageToWX.Req)
            true
        } as IWXAPI
        val set = settings()
        // Each share button is paired with the WeChat scene it must use: the chat scene for one
        // and the timeline scene for the other.
        for ((button, scene) in listOf(R.id.rb_weixin to SendMessageToWX.Req.WXSceneSession, R.id.rb_friends to SendMessageToWX.Req.WXSceneTimeline)) {
            Screens.settle(600)
            click(set.findViewById(R.id.rl_share))
            click(shadowOf(app).latestPopupWindow.contentView.findViewById(button))
            // removeAt(0) throws if nothing was sent, failing the test. Removing the request also
            // makes sure each tap is checked against its own request.
            val req = sent.removeAt(0)
            assertEquals("示例场馆", req.message.title)
            assertEquals("http://download.example/index/index/app_download.html", (req.message.mediaObject as WXWebpageObject).webpageUrl)
            assertEquals(scene, req.scene)
        }
    }

    @Test
    fun sharingWithoutWeChatSaysSo() {
        // Here the app's real API object is left in place, and the test expects the not-installed
        // toast.
        val set = settings()
        click(set.findViewById(R.id.rl_share))
        click(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.rb_weixin))
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheFolders() {
        // External storage is marked as mounted, so the external cache folder is part of what gets
        // cleared.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val set = settings()
        Screens.settle(1000)
        File(app.cacheDir, "pictures").mkdirs()
        File(app.cacheDir, "pictures/a.jpg").writeBytes(ByteArray(4096))
        File(app.externalCacheDir, "b.jpg").writeBytes(ByteArray(1024))
        // Sums the sizes of all files in both cache folders. The two files written above give 4096
        // + 1024 = 5120 bytes.
        val size = { listOf(app.cacheDir, app.externalCacheDir!!).sumOf { d -> d.walk().filter { it.isFile }.sumOf { it.length() } } }
        assertTrue(size() >= 5120)
        click(set.findViewById(R.id.rl_cancel))
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
        assertTrue(dialog.isShowing)
        // Runs the main looper 1.5 s ahead, covering the delay before the progress dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(0L, size())
        // Only the contents are removed; the cache folder itself is expected to remain.
        assertTrue(app.cacheDir.isDirectory)
        assertFalse(dialog.isShowing)
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun faqListsTheQuestionsWithTheirAnswers() {
        click(settings().findViewById(R.id.common_problem))
        val list = rows(next(ProblemListActivity::class.java), 3)
        assertEquals("如何报名活动？", rowText(list, 0, R.id.txt_title))
        assertEquals("在活动详情页点击报名，填写信息后提交。", rowText(list, 0, R.id.txt_content))
    }

    @Test
    fun aboutUsShowsTheVersionChecksForUpdatesAndOpensTheAgreement() {
        click(settings().findViewById(R.id.rl_about_us))
        val about = next(AboutUsActivity::class.java)
        click(about.findViewById(R.id.txt_app_code))
        // The first tap shows the current version and then the up-to-date toast.
        assertEquals("当前版本号：V1.0", text(about, R.id.txt_app_code))
        Screens.idleUntil { ShadowToast.getTextOfLatestToast()?.toString() == "已是最新版本" }
        server.data.getAsJsonObject("version").addProperty("version", "2")
        // After the server version is raised, the test waits 1100 ms before the second tap, which
        // is then expected to offer the update dialog.
        Screens.settle(1100)
        click(about.findViewById(R.id.txt_app_code))
        Screens.idleUntil { ShadowDialog.getLatestDialog() is UpdateAppDialog }
        click(about.findViewById(R.id.rel_user_agreement))
        val agreement = started()
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals("http://www.library-portal.example/port2/text/userProtocol.html", agreement.getStringExtra("url"))
    }

    @Test
    fun aTappedPushOpensItsTargetByType() {
        // The push payload has a type and a node. Type 4 is expected to open activity details with
        // node as id and type "1", type 12 to open works details with pro_id, type 8 to open
        // message details, and type 20 to start nothing.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":4,\"node\":\"1\"}")
        started().let {
            assertEquals(ActivitiesDetailsActivity::class.java.name, it.component!!.className)
            assertEquals(listOf("1", "1"), listOf(it.getStringExtra("id"), it.getStringExtra("type")))
        }
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":12,\"node\":\"7\"}")
        started().let {
            assertEquals(OnlineGameWorksDetailsActivity::class.java.name, it.component!!.className)
            assertEquals("7", it.getStringExtra("pro_id"))
        }
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":8,\"node\":\"3\"}")
        started().let {
            assertEquals(MessageDetailsActivity::class.java.name, it.component!!.className)
            assertEquals("3", it.getStringExtra("id"))
        }
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":20,\"node\":\"0\"}")
        Screens.settle(300)
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun aLoggedInElsewherePushLogsOutAndOffersLogIn() {
        val user = Screens.logIn()
        val tab = mine()
        // A received message with an empty JSON object is expected to log the user out, show a
        // dialog and return the tab to the logged-out state.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{}")
        Screens.idleUntil { !user.isLogin }
        assertTrue(ShadowDialog.getShownDialogs().any { it is CommonDialog && it.isShowing })
        Screens.idleUntil { text(tab, R.id.tv_user_name) == "未登录" }
    }

    @Test
    fun anAcceptedPackageAsksForTheInstallPermissionThenOpensTheInstaller() {
        // as the download's completion receiver calls it, from a context that is no activity
        val apk = Uri.parse("content://downloads/all_downloads/1")
        // Called with the application, not an activity, so the permission screen has to be started
        // from outside any activity.
        DownLoadApk.androidOInstallPermission(app, apk)
        val ask = next(AndroidOPermissionActivity::class.java)
        // Reports the install permission as granted, as if the user had allowed it.
        ask.onRequestPermissionsResult(AndroidOPermissionActivity.INSTALL_PACKAGES_REQUESTCODE,
            arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val install = started()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals(apk, install.data)
        assertEquals("application/vnd.android.package-archive", install.type)
        // After the installer intent starts, the permission screen is expected to finish.
        assertTrue(ask.isFinishing)
    }

    @Test
    fun updateDownloadsTheServersPackageAndDeletesOneNotSignedAsThisApp() {
        // With the server version raised and storage permissions granted, confirming the update
        // dialog is expected to start DownLoadService.
        server.data.getAsJsonObject("version").addProperty("version", "2")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.idleUntil { ShadowDialog.getLatestDialog() is UpdateAppDialog }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.radio_dialog_yes))
        Screens.idleUntil { shadowOf(main).peekNextStartedService() != null }
        val start = shadowOf(main).nextStartedService
        assertEquals(DownLoadService::class.java.name, start.component!!.className)
        // The service is created and started with the same intent the app sent.
        val service = Robolectric.buildService(DownLoadService::class.java, start).create().startCommand(0, 1).get()

        // plays the download manager: fetches the queued link into the request's destination
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The download id is read from the key the app stores in default preferences; -1 means
        // nothing was stored.
        val id = PreferenceManager.getDefaultSharedPreferences(app).getLong("extra_download_id", -1)
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(manager.getRequest(id))
        assertEquals("http://download.example/app/culturalcentre-1.apk", request.uri.toString())
        val file = File(request.destination.path!!)
        file.parentFile!!.mkdirs()
        // The file is written to the request's destination from its link, as the download manager
        // would do. It must equal the stub's upgrade package.
        file.writeBytes(URL(request.uri.toString()).readBytes())
        assertArrayEquals(Files.readAllBytes(StubServer.DIR.resolve("upgrade.apk")), file.readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The request is marked successful first, because the completion broadcast that follows
        // carries the same id.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        Screens.idleUntil { true }

        // The package is expected to fail the check against this app. The toast shows, the file is
        // deleted and the service stops itself.
        assertEquals("更新包校验失败", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
