/*
 * Tests the venues flow: reaching VenuesHomeActivity from the home tab, AMap's TextureMapView
 * markers kept in step with the ViewPager of branch cards, the branch details screen, its
 * navigation popup and phone call. Expected values come from the stub server's "branches" list,
 * whose order is the markers' order. A marker's title is a branch name and its id joined by "#%#",
 * and markers are found by that title as their content description. Screens are built by hand from
 * the intents that taps start.
 */
package com.rallemex.culturalcentre

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.amap.api.maps.TextureMapView
import com.rallemex.culturalcentre.Screens.started
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.venues.VenuesDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.venues.VenuesHomeActivity
import com.rallemex.culturalcentre.operation.ui.venues.VenuesInfoFragment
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
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Venues (4.1-4.4): the branches on the map and their cards, a branch's details, navigation and dialling. */
@RunWith(RobolectricTestRunner::class)
class VenuesTest {

    private lateinit var server: StubServer

    @Before
    fun server() {
        // The handle whose "branches" list card and branch read for expected values.
        server = StubServer.reset()
    }

    /** A click as a user makes it: the app's clicks drop a second one within 500 ms of the first. */
    private fun click(view: View) {
        // 550 ms is just over the app's 500 ms window; it sleeps in real time, so even
        // back-to-back taps in a test are each accepted.
        Thread.sleep(550)
        Screens.click(view)
    }

    /** The venues screen as the home tab's "branch_info" button opens it, with its markers placed. */
    private fun venues(): VenuesHomeActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the news list means the home tab has loaded, so its child fragment of
        // buttons exists.
        Screens.idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.newsAdapter?.data?.isNotEmpty() == true }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The first child fragment is the first page of module buttons, and ll_1 is its second
        // slot.
        click(home.childFragmentManager.fragments[0].view!!.findViewById(R.id.ll_1))
        val intent = started(main)
        val venues = Robolectric.buildActivity(VenuesHomeActivity::class.java, intent).setup().get()
        // Markers are added only after the branches arrive, so the screen is handed over once
        // mapScreenMarkers is non-empty.
        Screens.idleUntil { map(venues).map.mapScreenMarkers.isNotEmpty() }
        return venues
    }

    private fun map(venues: VenuesHomeActivity) = venues.findViewById<TextureMapView>(R.id.texture_map_view)

    private fun marker(venues: VenuesHomeActivity, title: String): View {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches views by their content description; single
        // fails if no view or more than one matches.
        map(venues).findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.single()
    }

    /**
     * Finds a card by its branch's id rather than by pager position; data must already be set or
     * the !! fails.
     */
    private fun card(venues: VenuesHomeActivity, i: Int) = venues.supportFragmentManager.fragments.filterIsInstance<VenuesInfoFragment>()
        .first { it.data!!.id == server.list("branches")[i].asJsonObject["id"].asInt }

    private fun branch(i: Int) = server.list("branches")[i].asJsonObject

    private fun details(libId: String): VenuesDetailsWebViewTextActivity {
        // Opens details directly with a LIBID extra, without going through the map.
        val intent = Intent(RuntimeEnvironment.getApplication(), VenuesDetailsWebViewTextActivity::class.java).putExtra("LIBID", libId)
        val details = Robolectric.buildActivity(VenuesDetailsWebViewTextActivity::class.java, intent).setup().get()
        // Waits for either data or the empty layout, so the helper serves known and unknown ids
        // alike.
        Screens.idleUntil { details.data != null || details.findViewById<View>(R.id.lin_kong).visibility == View.VISIBLE }
        return details
    }

    @Test
    fun eachBranchHasAMarkerAndACardAndTheMapStartsOnTheFirst() {
        val venues = venues()
        // Markers follow the seed's order, each title carrying the branch id after the "#%#"
        // separator.
        assertEquals(listOf("中心馆#%#1", "东区分馆#%#2", "西区分馆#%#3"), map(venues).map.mapScreenMarkers.map { it.title })
        assertEquals(3, venues.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        assertEquals("东区分馆", card(venues, 1).view!!.findViewById<TextView>(R.id.tv_title).text.toString())
        // The first branch is typed as the main hall and the others as branches, so cards 0 and 1
        // show different type names.
        assertEquals("分馆", card(venues, 1).view!!.findViewById<TextView>(R.id.tv_type_name).text.toString())
        assertEquals("总馆", card(venues, 0).view!!.findViewById<TextView>(R.id.tv_type_name).text.toString())
        // The camera starts on the first branch, compared to within 1e-9 degrees.
        assertEquals(branch(0)["lat"].asDouble, map(venues).map.cameraPosition.target.latitude, 1e-9)
    }

    @Test
    fun tappingAMarkerSelectsTheCardOfTheBranchInItsTitleAndShowsItsName() {
        val venues = venues()
        click(marker(venues, "西区分馆#%#3"))
        // The marker of branch id 3 selects pager item 2, its index in the seed.
        assertEquals(2, venues.findViewById<ViewPager>(R.id.view_pager).currentItem)
        val shown = map(venues).map.mapScreenMarkers.single { it.isInfoWindowShown }
        assertEquals("西区分馆#%#3", shown.title)
        // txt_info_wind is the info window's text, which shows the name without the "#%#" and id.
        assertEquals("西区分馆", map(venues).findViewById<TextView>(R.id.txt_info_wind).text.toString())
        assertEquals(branch(2)["lon"].asDouble, map(venues).map.cameraPosition.target.longitude, 1e-9)
    }

    @Test
    fun pagingTheCardsRecentresTheMapAndClosesTheInfoWindow() {
        val venues = venues()
        click(marker(venues, "西区分馆#%#3"))
        // Setting currentItem in code fires the pager's page listener just as a swipe would.
        venues.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        Screens.idleUntil { true }
        assertEquals(branch(1)["lat"].asDouble, map(venues).map.cameraPosition.target.latitude, 1e-9)
        assertTrue(map(venues).map.mapScreenMarkers.none { it.isInfoWindowShown })
        // A null lookup shows the info window's view was taken off the map rather than hidden.
        assertNull(map(venues).findViewById<View>(R.id.txt_info_wind))
    }

    @Test
    fun aCardOpensItsBranchsDetails() {
        val venues = venues()
        click(card(venues, 1).view!!.findViewById(R.id.all_view))
        val intent = started(venues)
        assertEquals(VenuesDetailsWebViewTextActivity::class.java.name, intent.component!!.className)
        // The card of branch index 1 passes its id, 2, as a string.
        assertEquals("2", intent.getStringExtra("LIBID"))
        val details = Robolectric.buildActivity(VenuesDetailsWebViewTextActivity::class.java, intent).setup().get()
        Screens.idleUntil { details.data != null }
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("东区分馆", "东风街8号", "09:00-18:00", "李老师:0851-1000002"),
            listOf(text(R.id.tv_lib_name), text(R.id.tv_address), text(R.id.tv_open_time), text(R.id.tv_user_name)))
        val sections = details.findViewById<RecyclerView>(R.id.rec_content)
        // Laid out by hand so the first section's view holder exists.
        sections.measure(0, 0); sections.layout(0, 0, 1000, 2000)
        assertEquals("舞蹈室", sections.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        val intro = shadowOf(details.findViewById<android.webkit.WebView>(R.id.tv_content)).lastLoadDataWithBaseURL
        // endsWith allows for content the screen loads ahead of the seed's intro text.
        assertTrue(intro.data.endsWith(branch(1)["intro"].asString))
        val toggle = details.findViewById<TextView>(R.id.tv_content_scroll)
        // Each tap flips the label; the 550 ms wait in click lets the second tap through.
        click(toggle)
        assertEquals("收起", toggle.text.toString())
        click(toggle)
        assertEquals("展开全部", toggle.text.toString())
    }

    @Test
    fun anUnknownBranchIdShowsTheServersError() {
        // Id 99 is not in the seed, so the server's error message is shown in txt_kong.
        val details = details("99")
        assertEquals("场馆不存在", details.findViewById<TextView>(R.id.txt_kong).text.toString())
    }

    @Test
    fun navigationOpensTheInstalledMapAppAtThePlaceOrSaysItIsNotInstalled() {
        val details = details("1")
        fun choose(id: Int) {
            // Each choice opens the popup from rl_map and taps a row in the latest PopupWindow.
            click(details.findViewById(R.id.rl_map))
            click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(id))
        }
        choose(R.id.gaode)
        // With neither map app installed, each choice only shows a toast.
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast())
        choose(R.id.baidu)
        assertEquals("未安装百度地图", ShadowToast.getTextOfLatestToast())
        listOf("com.autonavi.minimap", "com.baidu.BaiduMap").forEach {
            // Registering both packages with the shadow PackageManager makes the app see the map
            // apps as installed.
            shadowOf(details.packageManager).installPackage(PackageInfo().apply { packageName = it; applicationInfo = ApplicationInfo().apply { packageName = it } })
        }
        val name = details.getString(R.string.app_name)
        choose(R.id.gaode)
        // The address, coordinates and app name in this uri come from branch 1 and the app's
        // strings.
        assertEquals("androidamap://viewMap?sourceApplication=$name&poiname=文化路1号&lat=26.58&lon=106.72&dev=0", started(details).dataString)
        choose(R.id.baidu)
        val baidu = started(details)
        // The second map app's intent is aimed at its package explicitly.
        assertEquals("com.baidu.BaiduMap", baidu.`package`)
        assertEquals("bdapp://map/direction?destination=文化路1号&mode=transit&src=$name", baidu.dataString)
    }

    @Test
    fun callingAsksForThePermissionAndThenDials() {
        val details = details("1")
        click(details.findViewById(R.id.rl_call))
        // lastRequestedPermission holds the request the tap made.
        val asked = shadowOf(details).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), asked.requestedPermissions.toList())
        // Before the grant no dial intent may have been started.
        assertFalse(shadowOf(details).peekNextStartedActivity()?.action == Intent.ACTION_DIAL)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // Robolectric does not answer a permission request itself, so the test delivers the
        // granted result with the request's own code.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val dial = started(details)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number dialled is branch 1's.
        assertEquals(Uri.parse("tel:0851-1000001"), dial.data)
    }
}
