/*
 * Tests the splash LoadingActivity's countdown on Robolectric's paused main looper, where idleFor
 * advances fake time, so each test decides exactly when timers fire. One test checks the label
 * after 1.1 s and the start of MainActivity by 3.6 s. One checks that back and destroy before the
 * end start nothing. One checks that skip starts MainActivity at once and never a second time.
 */
package com.rallemex.culturalcentre

import android.os.Looper
import android.widget.TextView
import com.rallemex.culturalcentre.operation.ui.home.LoadingActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun countdownOpensMainAfterThreeAndAHalfSeconds() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // After 1.1 s of looper time the label should show 2 and nothing should have been started
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("跳过:2秒", loading.findViewById<TextView>(R.id.tvSkip).text.toString())
        assertNull(shadowOf(loading).nextStartedActivity)
        // 1.1 s plus 2.5 s is 3.6 s, just past the three and a half seconds in the test's name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(MainActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertTrue(loading.isFinishing)
    }

    @Test
    fun leavingWithBackBeforeTheCountdownEndsOpensNothing() {
        val controller = Robolectric.buildActivity(LoadingActivity::class.java).setup()
        controller.get().onBackPressed()
        // The lifecycle is driven to destroyed as the system would do after back, so a timer still
        // running would show up as a started activity within the 4 s.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun skipOpensMainAtOnceAndOnlyOnce() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        loading.findViewById<TextView>(R.id.tvSkip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertTrue(loading.isFinishing)
        // nextStartedActivity consumed the first start; running 4 s past the countdown's end and
        // finding none shows the timer does not start MainActivity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(loading).nextStartedActivity)
    }
}
