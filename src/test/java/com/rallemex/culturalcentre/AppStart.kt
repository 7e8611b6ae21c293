package com.rallemex.culturalcentre

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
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
        // choose another branch: the home feed reloads with that branch's items
        main.findViewById<View>(R.id.lib_name).performClick()
        Screens.settle(1500)
        val popup = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().popopWindow!!
        val list = popup.contentView.findViewById<RecyclerView>(R.id.rec_content)
        list.measure(0, 0); list.layout(0, 0, 720, 800)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.all_adapter_view).performClick()
        Screens.settle(3000)
        Screens.shot(main, "3_main_branch_2")
        main.findViewById<View>(R.id.ll_mine).performClick()
        Screens.settle(3000)
        Screens.shot(main, "4_main_mine_tab")
    }
}
