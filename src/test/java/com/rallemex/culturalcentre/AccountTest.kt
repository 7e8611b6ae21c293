/*
 * Drives the account screens under Robolectric against a stub server, covering log-in,
 * registration by SMS code, password reset and change, and WeChat log-in. `open` records each
 * controller so that `close` can destroy the screens afterwards. `next` takes the intent the app
 * itself started and opens it, so the screens chain as they do in the app. Robolectric does not
 * deliver results between these activities, so tests hand them back with `receiveResult`. Account
 * state is read back through `UserHelper` and through the server's JSON `data`, which `server()`
 * replaces via `StubServer.reset()` before each test.
 */
package com.rallemex.culturalcentre

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.rallemex.culturalcentre.operation.ui.home.AddUserInfoActivity
import com.rallemex.culturalcentre.operation.ui.home.LoginActivity
import com.rallemex.culturalcentre.operation.ui.home.LoginOrRegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.MineFragment
import com.rallemex.culturalcentre.operation.ui.home.RegisterActivity
import com.rallemex.culturalcentre.operation.ui.home.SetActivity
import com.rallemex.culturalcentre.operation.ui.home.WebViewActivity
import com.rallemex.culturalcentre.shareprefence.UserHelper
import com.rallemex.culturalcentre.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.WeChatRoutes

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Set fresh in `server()` before every test; tests read and edit its `data` JSON directly to
     * see or change what the server holds.
     */
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        server = StubServer.reset()
        // Gives the device a fixed ANDROID_ID, so any code reading `Settings.Secure` sees the same
        // value in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "this-device")
    }

    /** The screens a test opened; destroyed after it, so that they stop listening to RxBus. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        // Destroys the last-opened screen first. Clearing the list lets a test call `close()`
        // itself in the middle without the later `@After` destroying the same controllers a second
        // time.
        screens.asReversed().forEach { it.destroy() }
        screens.clear()
    }

    /**
     * The controller is recorded before `setup()` drives it through create, start and resume, so a
     * screen whose setup throws is still destroyed by `close`.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    /** The next screen the app starts, opened with the app's own intent. */
    private fun <T : Activity> next(cls: Class<T>): T {
        // `peek` leaves the start in the queue, so the `nextStartedActivity` that follows consumes
        // exactly that one intent.
        Screens.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Fails when the app started some other screen; the `!!` also fails if the intent has no
        // explicit component.
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        Screens.idleUntil { true }
    }

    /**
     * Only sets the text; listeners on the field react at once, which is how the submit button's
     * enabled state is checked without clicking.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Reads `sms_codes[tel].code` from the server data. This throws if no code was ever sent to
     * `tel`, so callers first wait for that entry.
     */
    private fun code(tel: String) = server.data.getAsJsonObject("sms_codes").getAsJsonObject(tel)["code"].asString

    /**
     * Returns the screen so callers can test `isFinishing`: a finishing screen means the server
     * accepted the log-in, and one still open means it was refused. A fixed `settle` is used
     * because a refusal leaves no state to poll for.
     */
    private fun logInWith(tel: String, password: String): LoginActivity {
        val login = open(LoginActivity::class.java)
        type(login, R.id.et_telephone, tel)
        type(login, R.id.et_pass, password)
        click(login, R.id.submit)
        Screens.settle(800)
        return login
    }

    /** RegisterActivity of the type given: phone, the code the server sent, then AddUserInfoActivity. */
    private fun verifyPhone(register: RegisterActivity, tel: String): AddUserInfoActivity {
        type(register, R.id.et_telephone, tel)
        click(register, R.id.send_info)
        // Polls until the server has stored a code for this number, so `code(tel)` has an entry to
        // read.
        Screens.idleUntil { server.data.getAsJsonObject("sms_codes").has(tel) }
        type(register, R.id.et_pass, code(tel))
        click(register, R.id.submit)
        return next(AddUserInfoActivity::class.java)
    }

    /**
     * Puts the same password in both boxes, ticks the checkbox and submits, leaving callers to
     * wait for the outcome.
     */
    private fun fill(form: AddUserInfoActivity, name: String, idCard: String, password: String) {
        type(form, R.id.et_user_name, name)
        type(form, R.id.et_id_card, idCard)
        type(form, R.id.et_txt_pass, password)
        type(form, R.id.et_txt_pass_two, password)
        click(form, R.id.checkbox)
        click(form, R.id.submit)
    }

    /**
     * If the fragment or its view is missing, `?.text` is null and `toString()` gives the text
     * "null" rather than throwing, so `idleUntil` can keep polling until the tab is built.
     */
    private fun mineName(main: MainActivity): String {
        Screens.settle(800)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
        return mine?.view?.findViewById<TextView>(R.id.tv_user_name)?.text.toString()
    }

    /**
     * Runs the full path from the Mine tab to the chooser and then the log-in screen, with the
     * seed account 13800000001 and password 123456.
     */
    @Test
    fun mineTabOpensTheChooserAndLogInShowsTheAccount() {
        val main = open(MainActivity::class.java)
        click(main, R.id.ll_mine)
        Screens.idleUntil { mineName(main) == "未登录" }
        click(main, R.id.user_change)
        val chooser = next(LoginOrRegisterActivity::class.java)
        click(chooser, R.id.tv_login)
        val login = next(LoginActivity::class.java)
        type(login, R.id.et_telephone, "13800000001")
        type(login, R.id.et_pass, "123456")
        click(login, R.id.submit)
        Screens.idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Hands the log-in screen's `RESULT_OK` back to the chooser by hand; the chooser then
        // finishes on its own.
        shadowOf(chooser).receiveResult(login.intent, Activity.RESULT_OK, null)
        assertTrue(chooser.isFinishing)
        assertTrue(UserHelper().isLogin)
        assertEquals("13800000001", UserHelper().useAccount)
        assertEquals("张三", mineName(main))
    }

    /**
     * Ten digits of phone or a five-character password keep submit disabled; eleven digits with
     * six characters enable it.
     */
    @Test
    fun logInNeedsAValidPhoneAndPasswordAndTheRightPassword() {
        val login = open(LoginActivity::class.java)
        val submit = login.findViewById<TextView>(R.id.submit)
        type(login, R.id.et_pass, "123456")
        type(login, R.id.et_telephone, "1380000000")
        assertFalse(submit.isEnabled)
        type(login, R.id.et_telephone, "13800000001")
        assertTrue(submit.isEnabled)
        type(login, R.id.et_pass, "12345")
        assertFalse(submit.isEnabled)
        // A wrong password leaves the screen open, shows the error toast and stores no log-in.
        assertFalse(logInWith("13800000001", "654321").isFinishing)
        assertTrue(ShadowToast.showedToast("账号或密码错误"))
        assertFalse(UserHelper().isLogin)
    }

    @Test
    fun registerWithAnSmsCodeThenLogInWithThePassword() {
        val chooser = open(LoginOrRegisterActivity::class.java)
        click(chooser, R.id.tv_register)
        val register = next(RegisterActivity::class.java)
        val form = verifyPhone(register, "13900000002")
        // Once a code has been sent, the send button is disabled, unlike after a refused number.
        assertFalse(register.findViewById<TextView>(R.id.send_info).isEnabled)
        click(form, R.id.txt_xy)
        // The protocol link opens `WebViewActivity` with the page in the `url` extra.
        assertEquals("http://www.app.example/port2/text/userProtocol.html", next(WebViewActivity::class.java).intent.getStringExtra("url"))
        fill(form, "李四", "110101199003070038", "abcdef")
        Screens.idleUntil { form.isFinishing }
        // Passes the form's own result code back; `RegisterActivity` finishes on receiving it.
        shadowOf(register).receiveResult(form.intent, shadowOf(form).resultCode, null)
        assertTrue(register.isFinishing)
        assertTrue(logInWith("13900000002", "abcdef").isFinishing)
        assertEquals("李四", UserHelper().alias)
    }

    @Test
    fun registrationRefusesAKnownPhoneAWrongOrExpiredCodeAndABadIdCard() {
        // Opened directly with `type` "1", the same value that `weChatAnswers` contrasts with the
        // WeChat flow's "3".
        val register = open(RegisterActivity::class.java, Intent().putExtra("type", "1"))
        type(register, R.id.et_telephone, "13800000001")
        click(register, R.id.send_info)
        Screens.settle(800)
        assertTrue(ShadowToast.showedToast("该手机号已注册"))
        // After the known-phone refusal the send button stays enabled, so another number can be
        // tried.
        assertTrue(register.findViewById<TextView>(R.id.send_info).isEnabled)

        type(register, R.id.et_telephone, "13900000003")
        click(register, R.id.send_info)
        Screens.idleUntil { server.data.getAsJsonObject("sms_codes").has("13900000003") }
        // Picks a code that cannot match: if the server's code is "000000" it types "000001",
        // otherwise "000000".
        type(register, R.id.et_pass, if (code("13900000003") == "000000") "000001" else "000000")
        click(register, R.id.submit)
        Screens.settle(800)
        assertTrue(ShadowToast.showedToast("验证码错误"))
        // Setting `expires` to 0 on the stored entry makes the real code count as expired, so
        // typing it now gives the expiry toast instead of success.
        server.data.getAsJsonObject("sms_codes").getAsJsonObject("13900000003").addProperty("expires", 0)
        type(register, R.id.et_pass, code("13900000003"))
        click(register, R.id.submit)
        Screens.settle(800)
        assertTrue(ShadowToast.showedToast("验证码已过期"))
        // None of the refusals started a screen.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())

        // Counts users first, so the test can show that the rejected ID card added no account.
        val users = server.list("users").size()
        // Skips the SMS step by giving the form the `type` and `telephone` extras that
        // `RegisterActivity` would pass.
        val form = open(AddUserInfoActivity::class.java, Intent().putExtra("type", "1").putExtra("telephone", "13900000003"))
        fill(form, "王五", "110101199003070012", "abcdef")
        Screens.settle(500)
        assertTrue(ShadowToast.showedToast("请填写身份证号码"))
        assertEquals(users, server.list("users").size())
    }

    @Test
    fun forgottenPasswordIsResetWithAnSmsCode() {
        val login = open(LoginActivity::class.java)
        click(login, R.id.tv_forget)
        val form = verifyPhone(next(RegisterActivity::class.java), "13800000001")
        type(form, R.id.et_txt_pass, "newpass1")
        type(form, R.id.et_txt_pass_two, "newpass1")
        click(form, R.id.submit)
        Screens.idleUntil { form.isFinishing }
        // The old password is refused and the new one accepted, which proves the server stored the
        // reset.
        assertFalse(logInWith("13800000001", "123456").isFinishing)
        assertTrue(logInWith("13800000001", "newpass1").isFinishing)
    }

    /** Plays WeChat: installed with its certificate, it answers the log-in request with a code. */
    private fun weChatAnswers(login: LoginActivity, openid: String): RegisterActivity? {
        // Reads the SDK's private `WX_APP_SIGNATURE` by reflection, so the package installed below
        // carries the signature the SDK expects of WeChat.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"; signatures = arrayOf(Signature(signature))
        })
        click(login, R.id.submit_wx)
        val request = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.mm", request.component!!.packageName)
        // The app's request must target the WeChat package and ask for the `snsapi_userinfo`
        // scope.
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"))

        val answer = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // The response code comes from `WeChatRoutes.authorize` for this `openid`, so the server
        // can map it back to that user; `state` is "login".
        SendAuth.Resp().apply { code = WeChatRoutes.authorize(server, openid); state = "login" }.toBundle(answer)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            bundle = answer
        })
        // `MMessageActV2.send` delivers the response as an app start, which `next` opens as
        // `WXEntryActivity`.
        next(WXEntryActivity::class.java)
        Screens.idleUntil { UserHelper().isLogin }
        // After the log-in, the app either starts a screen because the profile is incomplete or
        // closes the log-in screen. `perfection` decides which: null when the profile is complete,
        // otherwise the `RegisterActivity` that the app started.
        Screens.idleUntil { shadowOf(app).peekNextStartedActivity() != null || login.isFinishing }
        return if (UserHelper().perfection) null else next(RegisterActivity::class.java)
    }

    @Test
    fun weChatLogInThenCompletingTheProfileLetsTheUserThrough() {
        val main = open(MainActivity::class.java)
        click(main, R.id.ll_mine)
        Screens.idleUntil { mineName(main) == "未登录" }
        val login = open(LoginActivity::class.java)
        val register = weChatAnswers(login, "o-wx-1")!!
        // The WeChat flow opens the register screen with `type` "3" and takes the alias from the
        // WeChat profile. `isLoginOrPerfection` stays false until the profile is filled in.
        assertEquals("3", register.intent.getStringExtra("type"))
        assertEquals("微信用户甲", UserHelper().alias)
        assertFalse(UserHelper().isLoginOrPerfection(null))

        val form = verifyPhone(register, "13900000004")
        assertEquals("3", form.intent.getStringExtra("type"))
        fill(form, "赵六", "110101199003070038", "abcdef")
        Screens.idleUntil { form.isFinishing }
        assertTrue(UserHelper().isLoginOrPerfection(null))
        // The form set a password for the bound phone, so a normal phone log-in now works and the
        // Mine tab shows the new name.
        assertTrue(logInWith("13900000004", "abcdef").isFinishing)
        assertEquals("赵六", mineName(main))
    }

    @Test
    fun bindingAPhoneThatHasAnAccountMergesTheWeChatLogIn() {
        // The phone here already has an account, so binding it sends the app back to the log-in
        // screen and drops the WeChat session instead of asking for a profile.
        val register = weChatAnswers(open(LoginActivity::class.java), "o-wx-2")!!
        type(register, R.id.et_telephone, "13800000001")
        click(register, R.id.send_info)
        Screens.idleUntil { server.data.getAsJsonObject("sms_codes").has("13800000001") }
        type(register, R.id.et_pass, code("13800000001"))
        click(register, R.id.submit)
        next(LoginActivity::class.java)
        assertFalse(UserHelper().isLogin)
        // Destroys the screens now, so the second WeChat log-in starts from fresh ones; the list
        // is cleared, so `@After` has nothing left to destroy.
        close()
        // WeChat now logs in to the phone's account, which is complete
        assertEquals(null, weChatAnswers(open(LoginActivity::class.java), "o-wx-2"))
        assertEquals("13800000001", UserHelper().useAccount)
    }

    @Test
    fun passwordChangeFromSettingsLogsOut() {
        Screens.logIn()
        val settings = open(SetActivity::class.java)
        click(settings, R.id.change_pass_word)
        val form = next(AddUserInfoActivity::class.java)
        // A wrong old password gives the error toast and keeps the user logged in; the correct one
        // ("123456") saves the change and logs out.
        type(form, R.id.et_txt_old_pass, "000000")
        type(form, R.id.et_txt_pass, "changed1")
        type(form, R.id.et_txt_pass_two, "changed1")
        click(form, R.id.submit)
        Screens.settle(800)
        assertTrue(ShadowToast.showedToast("原密码错误"))
        assertTrue(UserHelper().isLogin)
        type(form, R.id.et_txt_old_pass, "123456")
        click(form, R.id.submit)
        Screens.idleUntil { form.isFinishing }
        assertFalse(UserHelper().isLogin)
        assertTrue(logInWith("13800000001", "changed1").isFinishing)
    }
}
