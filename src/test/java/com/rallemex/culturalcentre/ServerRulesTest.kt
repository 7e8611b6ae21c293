/*
 * Asks the stub server directly through the app's ApiService, without any screen, blocking on each
 * RxJava call's first answer. It pins three rules that the screen tests lean on: filtering by
 * branch, paging of lists, and refusing an account check that has no token.
 */
package com.rallemex.culturalcentre

import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.http.subscribers.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The server replacement's rules, asked through the app's own ApiService. */
@RunWith(RobolectricTestRunner::class)
class ServerRulesTest {

    private lateinit var api: ApiService

    @Before
    fun setUp() {
        StubServer.reset()
        // Taking ApiService from the application's component sends the requests through the same
        // client the screens use.
        api = (RuntimeEnvironment.getApplication() as MyApplication).appComponent.apiService
    }

    @Test
    fun homeFeedHoldsOnlyTheChosenBranchsItems() {
        // The second argument picks the branch: "0" returns every branch's items, "3" only those
        // whose titles carry the west branch's prefix.
        val all = api.getHomeData("", "0", "app").blockingFirst().data!!
        val west = api.getHomeData("", "3", "app").blockingFirst().data!!
        // More than one distinct two-character title prefix shows that the unfiltered feed mixes
        // branches.
        assertTrue(all.news!!.map { it.title!!.substring(0, 2) }.toSet().size > 1)
        assertTrue(west.news!!.isNotEmpty())
        assertTrue(west.news!!.all { it.title!!.startsWith("西区分馆") })
        assertTrue(west.activity!!.all { it.title!!.startsWith("西区分馆") })
        assertTrue(west.banner!!.all { it.name!!.startsWith("西区分馆") })
    }

    @Test
    fun listsPageByPageUntilNoData() {
        val first = api.getNewsList("1", "0", 1).blockingFirst()
        val second = api.getNewsList("1", "0", 2).blockingFirst()
        val past = api.getNewsList("1", "0", 3).blockingFirst()
        // A page holds up to ten items: twelve news give 10 on page 1 and 2 on page 2, and page 3
        // answers code 202 with no data.
        assertEquals(10, first.data!!.data!!.size)
        assertEquals(2, second.data!!.data!!.size)
        assertTrue((first.data!!.data!! + second.data!!.data!!).map { it!!.id }.toSet().size == 12)
        assertEquals(202, past.code)
        // With branch "2", page 1 holds only ids 5, 11, 17 and 23.
        assertEquals(listOf(5, 11, 17, 23), api.getNewsList("1", "2", 1).blockingFirst().data!!.data!!.map { it!!.id })
    }

    @Test
    fun accountCheckNeedsAToken() {
        // An empty token with a device id must be answered with NOT_LOGGED_IN.
        val answer = api.checkUserInfo("", "this-device", "android").blockingFirst()
        assertEquals(StubServer.NOT_LOGGED_IN, answer.code)
    }
}
