package com.rallemex.culturalcentre

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.google.gson.JsonPrimitive
import com.rallemex.culturalcentre.shareprefence.UserHelper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What the tests share: the server replacement, taps, waiting for network answers, screenshots. */
object Screens {

    fun server(): StubServer = StubServer.start()

    /**
     * Logs the seed's user 1 in on [device] (this device is "this-device") as the login screen
     * does: a server session, kept by UserHelper; for jobs that sit behind the login gate.
     */
    fun logIn(device: String = "this-device"): UserHelper {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "this-device")
        val user = server().user(JsonPrimitive(1))!!
        val token = server().login(user, device)
        return UserHelper().apply { login(user["username"].asString, token, user["telephone"].asString, user["volun_status"].asInt, user["perfection"].asBoolean) }
    }

    /** Runs the main looper until [done] holds; network answers arrive from other threads. */
    fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** A tap, then the work it starts. */
    fun click(view: View) {
        view.performClick()
        idleUntil { true }
    }

    /** The intent [from] starts next, once it has started one. */
    fun started(from: Activity): Intent {
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    /** Lets pending work (network answers included) settle: idles for [ms] of real time. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
    }

    /** Saves the activity's window as target/screenshots/<name>.png. */
    fun shot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshots.dir", "target/screenshots"))
        dir.mkdirs()
        val file = File(dir, "$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
