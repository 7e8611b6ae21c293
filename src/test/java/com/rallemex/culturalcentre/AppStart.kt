package com.rallemex.culturalcentre

import android.os.Looper
import com.rallemex.culturalcentre.operation.ui.home.LoadingActivity
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The program's start (README): the server replacement, then LoadingActivity under Robolectric,
 * following each screen it opens and saving a PNG of each under target/screenshots/.
 * Not part of the test run (its name matches no test pattern); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        Screens.server()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        Screens.shot(loading, "1_loading")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
        Screens.settle(4000)
        Screens.shot(main, "2_main")
    }
}
