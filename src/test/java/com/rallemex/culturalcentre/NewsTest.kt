/*
 * Drives the news screens and the picture and web viewers under Robolectric, against a StubServer
 * that is replaced before every test, and reaches them from MainActivity's home tab. Helpers build
 * each activity from the Intent the previous screen started, so a test chains main(), a click,
 * started() and open() to move from screen to screen. Each step then passes Screens.idleUntil a
 * condition on the data it expects to arrive. Expected values are read from the stub server's own
 * news and news_types lists, and one test edits such a list to check a refresh.
 */
package com.rallemex.culturalcentre

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.rallemex.culturalcentre.Screens.click
import com.rallemex.culturalcentre.Screens.started
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.operation.ui.home.HomeFragment
import com.rallemex.culturalcentre.operation.ui.home.MainActivity
import com.rallemex.culturalcentre.operation.ui.home.WebViewActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeListFragment
import com.rallemex.culturalcentre.shareprefence.PowerHelper
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import uk.co.senab.photoview.PhotoView

/** News (3.1, 3.2) and the picture and web viewers (18.1, 18.2), from the home tab. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /**
     * Tests read this server's lists to work out expected ids, titles and counts, and the refresh
     * test changes an entry in place.
     */
    private lateinit var server: StubServer

    @Before
    fun server() {
        server = StubServer.reset()
    }

    private fun main(): MainActivity {
        // setup() takes the activity through create, start and resume, so its fragments exist once
        // it returns.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The condition is true only once the HomeFragment's newsAdapter holds an item, and the ?.
        // chain with == true gives false rather than throwing while the fragment or its data are
        // still missing.
        Screens.idleUntil { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.newsAdapter?.data?.isNotEmpty() == true }
        return main
    }

    /**
     * Builds whichever activity class the intent names and hands it that same intent, so extras
     * such as newsId reach it. The intent needs an explicit component or !! throws, and the
     * unchecked cast means a wrong T fails only where the caller uses it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The news screen as the home tab's "news" button opens it, with its first tab loaded. */
    private fun newsHome(): NewsHomeActivity {
        val main = main()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // ll_0 in the home fragment's first child fragment is the news entry. The click only
        // produces a start request, which started(main) reads back for open().
        click(home.childFragmentManager.fragments[0].view!!.findViewById(R.id.ll_0))
        val news = open<NewsHomeActivity>(started(main))
        Screens.idleUntil { tab(news, 0)?.mAdapter?.data?.isNotEmpty() == true }
        return news
    }

    /**
     * Matches typeId against the i-th type_id in the server's news_types rather than the pager
     * position. It returns null while that fragment has not been created, which callers allow for
     * with ?. or !!.
     */
    private fun tab(news: NewsHomeActivity, i: Int) = news.supportFragmentManager.fragments.filterIsInstance<NewsHomeListFragment>()
        .firstOrNull { it.typeId == server.list("news_types")[i].asJsonObject["type_id"].asString }

    private fun list(fragment: NewsHomeListFragment) = fragment.view!!.findViewById<RecyclerView>(R.id.rec_content).apply {
        // A 1000 by 100000 layout gives the RecyclerView room to bind rows right to the list's
        // end, so findViewHolderForAdapterPosition finds holders and the paging test can reach the
        // last row. It is called again inside waits to lay out rows that were added.
        measure(0, 0); layout(0, 0, 1000, 100000)
    }

    private fun details(intent: Intent): NewsDetailsWebViewTextActivity {
        val details = open<NewsDetailsWebViewTextActivity>(intent)
        // Text in tv_browse is taken as the sign that the article's details have been filled in.
        Screens.idleUntil { details.findViewById<TextView>(R.id.tv_browse).text.isNotEmpty() }
        return details
    }

    @Test
    fun newsHasATabPerCategoryListingItsItemsAndAnItemOpensTheArticle() {
        val news = newsHome()
        val tabs = news.findViewById<TabLayout>(R.id.tab_layout)
        // Tab titles are compared in order, and this is the same order tab() indexes through
        // news_types.
        assertEquals(listOf("公示公告", "文化资讯"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val first = tab(news, 0)!!
        assertTrue(first.mAdapter.data.all { it.type_name == "公示公告" })
        // all_adapter_view is the row's clickable area, and the intent it starts must carry the
        // row's id as a string extra.
        click(list(first).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.all_adapter_view))
        val intent = started(news)
        assertEquals(NewsDetailsWebViewTextActivity::class.java.name, intent.component!!.className)
        assertEquals("${first.mAdapter.data[0].id}", intent.getStringExtra("newsId"))
    }

    @Test
    fun scrollingLoadsPageAfterPageUntilTheLast() {
        val first = tab(newsHome(), 0)!!
        // The first load holds 10 items.
        assertEquals(10, first.mAdapter.data.size)
        // 12 items in total means 10 from the first page plus 2 from the second, and laying the
        // list out again inside the wait lets the next page be requested.
        Screens.idleUntil { list(first); first.mAdapter.data.size == 12 }
        list(first)
        Screens.settle(500)
        // Another layout and Screens.settle(500) give a further load the chance to fire. The size
        // staying at 12 with 12 distinct ids shows no page was fetched twice, and page is expected
        // to read 3 afterwards.
        assertEquals(12, first.mAdapter.data.size)
        assertEquals(12, first.mAdapter.data.map { it.id }.toSet().size)
        assertEquals(3, first.page)
    }

    @Test
    fun pullToRefreshStartsAgainFromTheFirstPage() {
        val first = tab(newsHome(), 0)!!
        Screens.idleUntil { list(first); first.mAdapter.data.size == 12 }
        Screens.settle(500)
        // Renames on the server the item that is currently first, so the new title can only show
        // up after a fresh request.
        server.list("news").first { it.asJsonObject["id"].asInt == first.mAdapter.data[0].id }.asJsonObject.addProperty("title", "刷新后的新闻")
        first.view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        Screens.idleUntil { first.mAdapter.data[0].title == "刷新后的新闻" }
        // The refresh keeps only the 10 items of the first page, not the 12 loaded before.
        assertEquals(10, first.mAdapter.data.size)
    }

    @Test
    fun aBranchAndACategoryFilterTheList() {
        // The branch id is set before newsHome() so the screens created afterwards read it.
        PowerHelper().libraryId = "2"
        val news = newsHome()
        // Moving to the second page creates that tab's fragment, which is then waited on
        // separately.
        news.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        Screens.idleUntil { tab(news, 1)?.mAdapter?.data?.isNotEmpty() == true }
        // For branch 2 each tab holds a fixed set of ids, and the two tabs share none.
        assertEquals(listOf(5, 11, 17, 23), tab(news, 0)!!.mAdapter.data.map { it.id })
        assertEquals(listOf(2, 8, 14, 20), tab(news, 1)!!.mAdapter.data.map { it.id })
    }

    @Test
    fun theBannerOpensItsArticleAndAnItemsImageTheViewer() {
        PowerHelper().libraryId = "2"
        val news = newsHome()
        val first = tab(news, 0)!!
        val banner = first.view!!.findViewById<Banner>(R.id.banner)
        assertEquals(View.VISIBLE, first.view!!.findViewById<View>(R.id.rl_banner).visibility)
        // The Banner's first child is its pager, and the child whose left edge equals the pager's
        // scrollX is the page on screen, so that is the one clicked.
        val pager = banner.getChildAt(0) as ViewGroup
        click((0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX })
        assertEquals("2", started(news).getStringExtra("newsId"))
        // Row 0 here is item 5, as in the filter test, and its image must open BigPictureActivity
        // with all of that item's img entries in server order.
        click(list(first).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.image_view))
        val intent = started(news)
        assertEquals(BigPictureActivity::class.java.name, intent.component!!.className)
        assertEquals(server.list("news").first { it.asJsonObject["id"].asInt == 5 }.asJsonObject["img"].asJsonArray.map { it.asString },
            intent.getStringArrayListExtra("paths"))
    }

    @Test
    fun anArticleShowsItsPageAndItsViewCountRisesPerRead() {
        val news = newsHome()
        val first = tab(news, 0)!!
        click(list(first).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.all_adapter_view))
        val intent = started(news)
        val item = server.list("news").first { it.asJsonObject["id"].asString == intent.getStringExtra("newsId") }.asJsonObject
        // Read before the article is opened, because each details load is expected to add one to
        // browse_num.
        val before = item["browse_num"].asInt
        var details = details(intent)
        assertEquals(item["title"].asString, details.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("${item["create_time"].asString} 发布", details.findViewById<TextView>(R.id.tv_time).text.toString())
        assertEquals("浏览量：${before + 1}", details.findViewById<TextView>(R.id.tv_browse).text.toString())
        // The WebView shadow records the last loadDataWithBaseURL call, so its base URL and the
        // html ending in the item's content can be checked.
        val page = shadowOf(details.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL
        assertEquals("file:///android_asset/", page.baseUrl)
        assertTrue(page.data.endsWith(item["content"].asString))
        // A second activity opened for the same intent counts as another read, so the count
        // becomes before + 2.
        details = details(intent)
        assertEquals("浏览量：${before + 2}", details.findViewById<TextView>(R.id.tv_browse).text.toString())
    }

    @Test
    fun anImageInTheArticleOpensTheViewerAtThatImageThroughThePagesBridge() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailsWebViewTextActivity::class.java).putExtra("newsId", "1")
        val details = details(intent)
        // The page's script would call the registered imageListener, and here the test takes that
        // object and invokes openImage by reflection with the second of news 1's two images.
        val bridge = shadowOf(details.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("imageListener")
        val image = "http://www.cultural-centre.example/uploads/news1_b.png"
        bridge.javaClass.getMethod("openImage", String::class.java).apply { isAccessible = true }.invoke(bridge, image)
        val viewer = started(details)
        assertEquals(listOf("http://www.cultural-centre.example/uploads/news1_a.png", image), viewer.getStringArrayListExtra("paths"))
        // currentPage 1 is the zero-based index of the clicked image, and the title shows it
        // one-based as 2/2.
        assertEquals(1, viewer.getIntExtra("currentPage", 0))
        val pictures = open<BigPictureActivity>(viewer)
        val pager = pictures.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        assertEquals("查看图片2/2", pictures.findViewById<TextView>(R.id.txt_bar_title).text.toString())
        assertTrue((0 until pager.childCount).all { pager.getChildAt(it) is PhotoView })
    }

    @Test
    fun anUnknownArticleShowsTheServersError() {
        val details = open<NewsDetailsWebViewTextActivity>(
            Intent(RuntimeEnvironment.getApplication(), NewsDetailsWebViewTextActivity::class.java).putExtra("newsId", "999"))
        // For unknown id 999 the empty view lin_kong must become visible, with the server's
        // message in txt_kong.
        Screens.idleUntil { details.findViewById<View>(R.id.lin_kong).visibility == View.VISIBLE }
        assertEquals("新闻不存在", details.findViewById<TextView>(R.id.txt_kong).text.toString())
    }

    @Test
    fun aLinkBannerOpensThePageAndHtmlIsShownWithTheAppsStyle() {
        PowerHelper().libraryId = "1"
        val main = main()
        val pager = main.findViewById<Banner>(R.id.banner).getChildAt(0) as ViewGroup
        click((0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX })
        var web = open<WebViewActivity>(started(main))
        // A link banner loads its address directly rather than as data.
        assertEquals("http://www.cultural-centre.example/page/banner1.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Passing html instead of an address makes the activity prepend the stylesheet link and
        // load the result as data.
        WebViewActivity.startActivity(main, "<p>说明</p>", null)
        web = open(started(main))
        val page = shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL
        assertEquals("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /><p>说明</p>", page.data)
        // Opening style.css under the asset base path shows that the linked stylesheet exists,
        // since open throws when the asset is missing.
        RuntimeEnvironment.getApplication().assets.open(page.baseUrl.removePrefix("file:///android_asset/") + "style.css").close()
    }
}
