/*
 * Lists the activities open for sign-up, joins one after confirming, and then finds it under my
 * activities on the not-started tab. A second test covers a duplicate join and a join to a full
 * activity, and checks both against signup rows in the server's store. The companion's row and
 * currentList are shared helpers: they find a named row in a RecyclerView, or the list on a
 * pager's current page. Several other test classes import them.
 */
package com.dorvivex.saftjx

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.server.Store.text
import com.dorvivex.saftjx.ui.activity.MyActiveListActivity
import com.dorvivex.saftjx.ui.activity.VolunteerActiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Browse the recruiting activities, join one, and find it under my activities. */
class ActivityJoinTest : AppTestBase() {

    companion object {
        /** The row of the list whose view `id` (the activity's name) shows the name, scrolled into view; or null. */
        fun row(host: Activity, list: RecyclerView, name: String, id: Int = R.id.activeName): View? {
            // A missing adapter counts as zero items, so the loop does not run and the method
            // returns null.
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(i)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
                // A position whose holder is still not bound is skipped rather than failing the
                // search.
                val item = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
                // The first row whose text matches wins; when two rows share a name, only the one
                // with the lower position is returned.
                if (item.findViewById<TextView>(id)?.text?.toString() == name) return item
            }
            return null
        }

        /** The RecyclerView shown on the pager's current page. */
        fun currentList(pager: ViewPager): RecyclerView {
            // The page's fragment must already have its view, so the pager has to have been laid
            // out and settled first.
            val adapter = pager.adapter as androidx.fragment.app.FragmentPagerAdapter
            return adapter.getItem(pager.currentItem).requireView().findViewById(R.id.recycler)
        }
    }

    /**
     * Counts the activity's signup rows for that volunteer; a count of exactly 1 shows that a join
     * added one row and a repeated join added none.
     */
    private fun joinedBy(vpid: String, vid: String) =
        server.store().findAll("signups", "vpid", vpid).count { text(it, "vid") == vid }

    @Test
    fun joinRecruitingActivityThenItShowsUnderMyActivities() {
        saveLogin("13800000001", "Volun@2024")
        val screen = start(VolunteerActiveActivity::class.java).get()
        settle()
        val pager = screen.findViewById<ViewPager>(R.id.report_viewpager)
        val item = row(screen, currentList(pager), "幸福社区消防安全宣传")!!
        // Before the join, the row shows recruiting status and 0 of 20 places taken.
        assertEquals("招募中", item.findViewById<TextView>(R.id.status).text.toString())
        assertEquals("0/20", item.findViewById<TextView>(R.id.activePersonNum).text.toString())
        // only open activities are offered: the ended drill is not listed
        assertEquals(null, row(screen, currentList(pager), "示范街道防汛演练"))

        item.findViewById<View>(R.id.joinActive).performClick()
        // A join only goes through after the confirmation dialog's sure button is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        // vid 1001 is the id under which this test expects the logged-in volunteer's signup to be
        // stored.
        assertEquals(1, joinedBy("9001", "1001"))
        // The row is found again after settle, so the assertions read the row as it is bound now
        // that the list has refreshed.
        val joinedRow = row(screen, currentList(pager), "幸福社区消防安全宣传")!!
        assertEquals("已报名", joinedRow.findViewById<TextView>(R.id.status).text.toString())
        // The count rises by one, from 0/20 to 1/20.
        assertEquals("1/20", joinedRow.findViewById<TextView>(R.id.activePersonNum).text.toString())

        // My activities, "not started" tab
        val mine = start(MyActiveListActivity::class.java).get()
        settle()
        val minePager = mine.findViewById<ViewPager>(R.id.report_viewpager)
        // Page index 1 is the not-started tab; settle lets that page load before it is read.
        minePager.currentItem = 1
        settle()
        val mineRow = row(mine, currentList(minePager), "幸福社区消防安全宣传")
        assertNotNull(mineRow)
        assertEquals("未开始", mineRow!!.findViewById<TextView>(R.id.rstatus).text.toString())
        assertEquals(null, row(mine, currentList(minePager), "滨江公园巡河护水")) // that one is running
    }

    @Test
    fun joiningTwiceIsRefusedAndAFullActivityIsNotOffered() {
        saveLogin("13800000001", "Volun@2024")
        val screen = start(VolunteerActiveActivity::class.java).get()
        settle()
        val pager = screen.findViewById<ViewPager>(R.id.report_viewpager)

        row(screen, currentList(pager), "滨江公园巡河护水")!!.findViewById<View>(R.id.joinActive).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        // 9002 already has this volunteer's signup, so the join is refused and the row count stays
        // at 1.
        assertEquals("您已报名该活动，请勿重复报名", ShadowToast.getTextOfLatestToast())
        assertEquals(1, joinedBy("9002", "1001"))

        // The number of dialogs shown so far is recorded, so the check below can tell whether the
        // full activity opened a confirmation.
        val dialogs = ShadowDialog.getShownDialogs().size
        row(screen, currentList(pager), "东湖区应急救援技能培训")!!.findViewById<View>(R.id.joinActive).performClick()
        assertEquals("招募人数已满!", ShadowToast.getTextOfLatestToast())
        // The full activity is refused with a toast and no new dialog, and it keeps its one
        // signup; the manage test shows its places stored as 1, so 1 of 1 is full.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertTrue(server.store().findAll("signups", "vpid", "9005").size == 1)
    }
}
