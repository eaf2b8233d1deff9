/*
 * Tests the mien tab of MainActivity, whose pager holds the feed, hot and personal pages as child
 * fragments of MiensFragment. openMiens logs in, grants location permissions and sets a test
 * location before MainActivity starts, so the feed first shows 南昌市. Screens opened from the feed
 * are created from peekNextStartedActivity. returnResult later takes the same intent with
 * nextStartedActivityForResult and delivers the screen's result, as Android would on its return.
 * Row lists are read through findViewHolderForAdapterPosition, which needs the tall screen
 * qualifier to keep every row laid out.
 */
package com.dorvivex.saftjx

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.dorvivex.saftjx.ui.activity.CityListActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.SearchMiensActivity
import com.dorvivex.saftjx.ui.fragment.HotFragment
import com.dorvivex.saftjx.ui.fragment.MiensFragment
import com.dorvivex.saftjx.ui.fragment.PersonalMienFragment
import com.dorvivex.saftjx.ui.fragment.VolunteeringFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import java.io.File
import com.dorvivex.saftjx.ui.activity.PersonalMiensActivity

/** The mien tab: the feed by city, its search and filters, the hot list, and personal posts (shield, publish). */
@Config(qualifiers = "w400dp-h1800dp")
class MienFeedTest : AppTestBase() {

    /**
     * The test location is static, so it is cleared after each test.
     */
    @After
    fun clearLocation() = LocationClient.setTestLocation(null)

    /** Logs in as the volunteer, located in Nanchang, and opens the mien tab of the main screen. */
    private fun openMiens(): MainActivity {
        saveLogin("13800000001", "Volun@2024")
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both city and address are set; the feed label reads the city.
        LocationClient.setTestLocation(BDLocation().apply { city = "南昌市"; addrStr = "江西省南昌市东湖区" })
        val main = start(MainActivity::class.java)
        main.get().findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.friends
        settle()
        return main.get()
    }

    /**
     * tab<T> finds the single child fragment of type T under the single MiensFragment; single()
     * fails on none or on several.
     */
    private inline fun <reified T : Fragment> tab(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<MiensFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun list(f: Fragment) = f.requireView().findViewById<RecyclerView>(R.id.recycler)

    /**
     * A row not laid out fails with the adapter's item count, the list's child count, height and
     * visibility, to show why it is missing.
     */
    private fun row(f: Fragment, i: Int): View = list(f).findViewHolderForAdapterPosition(i)?.itemView
        ?: error("no row $i: items ${list(f).adapter!!.itemCount} children ${list(f).childCount} h ${list(f).height} shown ${list(f).isShown}")

    private fun names(f: Fragment) = (0 until list(f).adapter!!.itemCount).map {
        row(f, it).findViewById<TextView>(R.id.name).text.toString()
    }

    /** Turns the mien tab's pager to a page (0 feed, 1 hot, 2 personal). */
    private fun showPage(main: MainActivity, page: Int) {
        // The pager is found in the parent of the feed fragment and turned without animation, so
        // settle() sees the page at once.
        tab<VolunteeringFragment>(main).requireParentFragment().requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.report_viewpager).setCurrentItem(page, false)
        settle()
    }

    /** Finishes a screen the fragment started for a result and hands the result back, as Android does. */
    private fun returnResult(main: Activity, screen: Activity) {
        // nextStartedActivityForResult takes the pending intent, so it must be the one the screen
        // was built from.
        val started = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    @Test
    fun feedFollowsLocatedThenPickedCityAndHotListRanksByLikes() {
        val main = openMiens()
        val feed = tab<VolunteeringFragment>(main)
        assertEquals("南昌市", feed.requireView().findViewById<TextView>(R.id.location_tv).text.toString())
        assertEquals(listOf("幸福社区夜间治安巡逻", "和平社区消防安全宣传"), names(feed))

        feed.requireView().findViewById<View>(R.id.location_tv).performClick()
        // peekNextStartedActivity leaves the intent queued, so returnResult can take it after the
        // city is picked.
        val cities = start(CityListActivity::class.java, shadowOf(main).peekNextStartedActivity()).get()
        val cityList = cities.binding.cityList
        // Position 0 is a blank row; clicking it must not finish the screen.
        cityList.performItemClick(null, 0, 0) // the blank row above the hot cities
        assertFalse(cities.isFinishing)
        // The list mixes row types, so 九江市 is found by scanning for the CityBean with that name.
        val jiujiang = (0 until cityList.adapter.count).first { (cityList.adapter.getItem(it) as? com.dorvivex.saftjx.bean.CityBean)?.name == "九江市" }
        cityList.performItemClick(null, jiujiang, 0)
        returnResult(main, cities)
        assertEquals("九江市", feed.requireView().findViewById<TextView>(R.id.location_tv).text.toString())
        assertEquals(listOf("浔阳关爱留守老人"), names(feed))
        assertFalse(main.dialog.isShowing)

        val hot = tab<HotFragment>(main)
        showPage(main, 1)
        // Only the first row of the hot list is checked, the post with the most likes.
        assertEquals("和平社区消防安全宣传", names(hot)[0])
    }

    @Test
    fun searchScreenFiltersFeedByKeywordAndType() {
        val main = openMiens()
        val feed = tab<VolunteeringFragment>(main)
        feed.requireView().findViewById<View>(R.id.search_edit).performClick()
        val search = start(SearchMiensActivity::class.java, shadowOf(main).peekNextStartedActivity()).get()
        val types = search.findViewById<RecyclerView>(R.id.recycler_type)
        // 组织治安巡逻 and 开展平安宣传, then a keyword in the activity name
        types.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item).performClick()
        types.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.item).performClick()
        search.findViewById<RecyclerView>(R.id.recycler_search).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.item).performClick()
        search.findViewById<EditText>(R.id.input).setText("消防")
        search.findViewById<View>(R.id.sure).performClick()
        returnResult(main, search)
        // With the keyword 消防 typed last, the filter label shows only the keyword, and the feed
        // keeps the one matching post.
        assertEquals("筛选条件：关键字(消防)", feed.requireView().findViewById<TextView>(R.id.search_edit).text.toString())
        assertEquals(listOf("和平社区消防安全宣传"), names(feed))

        // "my unit": the volunteer's unit 5002 has published nothing
        feed.requireView().findViewById<View>(R.id.search_edit).performClick()
        val again = start(SearchMiensActivity::class.java, shadowOf(main).peekNextStartedActivity()).get()
        // The my-unit filter ends with an empty feed, as the volunteer's unit 5002 has published
        // nothing.
        again.findViewById<View>(R.id.myunit).performClick()
        returnResult(main, again)
        assertEquals("筛选条件：我的单位", feed.requireView().findViewById<TextView>(R.id.search_edit).text.toString())
        assertEquals(0, list(feed).adapter!!.itemCount)
    }

    @Test
    fun shieldingPersonalPostHidesItFromMe() {
        val main = openMiens()
        val personal = tab<PersonalMienFragment>(main)
        showPage(main, 2)
        assertEquals(listOf("帮邻居修好了水管", "社区垃圾分类宣传"), names(personal))

        row(personal, 0).findViewById<View>(R.id.more).performClick()
        // The screen item of the row's more popup shields the first post; the store gets one
        // shields row, pmid 9102 for user 1001.
        shadowOf(app as android.app.Application).latestPopupWindow.contentView.findViewById<View>(R.id.screen).performClick()
        settle()
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("社区垃圾分类宣传"), names(personal))
        val shield = server.store().rows("shields").single()
        assertEquals("9102" to "1001", shield.get("pmid").asString to shield.get("userid").asString)
    }

    @Test
    fun publishedPersonalPostListsUnderPersonal() {
        val main = openMiens()
        val personal = tab<PersonalMienFragment>(main)
        showPage(main, 2)
        personal.requireView().findViewById<View>(R.id.add).performClick()
        val publish = start(PersonalMiensActivity::class.java, nextStarted(main)).get()
        publish.findViewById<EditText>(R.id.edit_title).setText("楼道灭火器检查")
        publish.findViewById<EditText>(R.id.edit_content).setText("和物业一起检查了三栋楼的灭火器压力表。")

        // three pictures from the gallery
        pickFromGallery(publish, publish.findViewById(R.id.add_pic), (1..3).map { i ->
            File(app.cacheDir, "extinguisher$i.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, i.toByte())) }
        })

        publish.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(publish.isFinishing)
        val post = server.store().find("personalmiens", "gtitle", "楼道灭火器检查")
        // The stored post has guser 1001 and three entries in files, one per picked file.
        assertEquals("1001" to 3, post.get("guser").asString to post.getAsJsonArray("files").size())
        // The new post is listed first, ahead of the two earlier personal posts.
        assertEquals(listOf("楼道灭火器检查", "帮邻居修好了水管", "社区垃圾分类宣传"), names(personal))
    }
}
