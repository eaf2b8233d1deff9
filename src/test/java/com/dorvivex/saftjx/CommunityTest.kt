/*
 * Checks the community tab of MainActivity and the community-management screens against seeded
 * server data. The tab test logs in a volunteer, casts the monthly satisfaction vote, and follows
 * the notice marquee, the contribution banner and the contribution list to their detail intents.
 * The admin tests work on PliceActivity: choosing a community through the region picker loads its
 * officer and leader, saving updates the store, and a later home screen reads the new values. The
 * h1200dp qualifier gives the tab enough height for all of its views to be laid out, so that
 * lookups by text find them.
 */
package com.dorvivex.saftjx

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.ui.activity.CommunityManActivity
import com.dorvivex.saftjx.ui.activity.GridListActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.NoticeDetailActivity
import com.dorvivex.saftjx.ui.activity.PliceActivity
import com.dorvivex.saftjx.ui.activity.TGDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The community tab (vote, notices, banner, contributions) and community management (police and grid leader, grid workers). */
@Config(qualifiers = "h1200dp")   // the whole tab on one screen
class CommunityTest : AppTestBase() {


    @Test
    fun communityTabVotesOncePerMonthAndOpensNoticesAndContributions() {
        // Logs in a volunteer of the seeded community, who has not voted this month.
        saveLogin("13800000001", "Volun@2024")
        val main = start(MainActivity::class.java).get()
        settle()
        // Setting the selected item switches to the community tab, and the settle lets its
        // requests answer.
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.info_square
        settle()
        // The label is built from the current month, so the assertion holds in any month.
        assertEquals("${LocalDate.now().monthValue}月", main.text(R.id.month))
        // The seed has no votes this month, so the voter count starts at 0.
        assertEquals("0", main.text(R.id.pjrs))

        // satisfied, confirmed: stored, and the panel shows this month's vote, no second one
        main.findViewById<View>(R.id.my_layout).performClick()
        // The vote is only sent after the confirmation dialog's sure button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        val vote = server.store().find("satisfaction", "vid", "1001")
        // Choosing satisfied stores vhtimes "3" for user 1001.
        assertEquals("3", vote.get("vhtimes").asString)
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        assertEquals("您本月已打分", main.text(R.id.pj_tip))
        // With one vote, and that vote satisfied, the rate is 100% and the count is 1.
        assertEquals("满意度 100%", main.text(R.id.myd))
        assertEquals("1", main.text(R.id.pjrs))
        // Both choices are disabled after voting, so a second vote cannot be cast this month.
        assertFalse(main.findViewById<View>(R.id.my_layout).isEnabled)
        assertFalse(main.findViewById<View>(R.id.bmy_layout).isEnabled)

        // the marquee holds the community's notices; one opens its detail
        val marquee = main.findViewById<View>(R.id.marqueeView)
        // A neighbouring community's notice must not be in the marquee.
        assertNull(marquee.withText("6月22日和平社区停水一天。"))
        marquee.withText("本周六上午九点在社区广场举行防汛演练，请志愿者准时参加。")!!.performClick()
        // Only the started intent is checked; its mTitle extra carries the notice title.
        assertEquals("幸福社区防汛演练通知", nextStarted(main)!!.getStringExtra("mTitle"))

        // the banner and the list show the contributions, newest first; each opens its detail
        val pages = (main.findViewById<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager)
        // The banner's first child is its ViewPager. Its two pages are the two seeded
        // contributions.
        assertEquals(2, pages.adapter!!.count)
        // The first page is the newest contribution, 8001.
        pages.getChildAt(0).performClick()
        assertEquals("8001", nextStarted(main)!!.getStringExtra("tgid"))
        // row climbs from the matching TextView up to the list item with id nitem, which is the
        // view that holds the click listener.
        main.findViewById<View>(R.id.recycler).row("志愿者夜间巡逻纪实", R.id.nitem).performClick()
        val detail = start(TGDetailActivity::class.java, nextStarted(main)).get()
        settle()
        assertEquals("志愿者夜间巡逻纪实", detail.text(R.id.title_text))
        assertEquals("投稿人：李华", detail.text(R.id.author))
    }

    @Test
    fun communityAdminSetsPoliceAndGridLeaderThatHomeThenShows() {
        // Logs in the community admin. The dollar sign is escaped so that Kotlin does not treat it
        // as a template.
        saveLogin("13800000003", "Comm\$Admin2024")
        val menu = start(CommunityManActivity::class.java).get()
        // This menu entry opens PliceActivity.
        menu.findViewById<View>(R.id.mjhwgz).performClick()
        val page = start(PliceActivity::class.java, nextStarted(menu)).get()

        // The community field opens the region picker dialog. It is read before settling so that
        // the dialog reference is the picker itself.
        page.findViewById<View>(R.id.community).performClick()
        val picker = ShadowDialog.getLatestDialog()
        settle()
        // Each tap loads the next region level, from province down to community, so every level
        // needs a settle before its row exists.
        for (name in listOf("江西省", "南昌市", "东湖区", "示范街道", "幸福社区")) {
            picker.findViewById<View>(R.id.province_recycler).row(name, R.id.item).performClick()
            settle()
        }
        picker.findViewById<View>(R.id.sure).performClick()
        settle()
        // the community's present officer and leader are read into the form
        assertEquals("周强", page.findViewById<EditText>(R.id.pname).text.toString())
        assertEquals("陈立", page.findViewById<EditText>(R.id.wname).text.toString())

        // Only the officer's name and phone change; the leader fields keep their loaded values.
        page.findViewById<EditText>(R.id.pname).setText("吴刚")
        page.findViewById<EditText>(R.id.pphone).setText("13900000031")
        page.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        // The community record with this orgId now holds the new officer.
        assertEquals("吴刚", server.store().find("communities", "orgId", "360102001001").get("orgPolice").asString)

        // a volunteer of that community sees the new officer on the home tab
        saveLogin("13800000001", "Volun@2024")
        val home = start(MainActivity::class.java).get()
        settle()
        assertEquals("民警:吴刚", home.text(R.id.policName))
        assertEquals("13900000031", home.text(R.id.policeTel))
    }

    @Test
    fun savingWithoutChoosingACommunityIsRefusedOnTheForm() {
        saveLogin("13800000003", "Comm\$Admin2024")
        val page = start(PliceActivity::class.java).get()
        // Saving with no community chosen is refused on the form, before any request.
        page.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("请您先选择社区", ShadowToast.getTextOfLatestToast())
        // The stored officer is still the seeded one.
        assertEquals("周强", server.store().find("communities", "orgId", "360102001001").get("orgPolice").asString)
    }

    @Test
    fun gridListShowsTheCommunitysGridWorkers() {
        saveLogin("13800000001", "Volun@2024")
        val list = start(GridListActivity::class.java).get()
        settle()
        // Only the volunteer's own community's grid workers appear; a worker of another grid is
        // absent.
        val rows = list.findViewById<View>(R.id.recycler)
        rows.withText("刘洋")!!
        rows.withText("13900000021")!!
        rows.withText("所属网格：幸福社区第二网格")!!
        assertNull(rows.withText("孙磊"))
    }
}
