/*
 * Walks a unit admin from the activity management menu to the non-compliant activities list, then
 * into one activity's detail, and tests the appeal-for-review button there. The first test adds
 * two invited signups to the server's store before the detail opens. It then sends an appeal from
 * a popup and checks the new appeals row. The second test skips those signups and expects a
 * refusal toast with no appeals row. Finding rows, reading the pager's current list, opening the
 * detail and reaching its tabs are done by the companion helpers of the join and detail tests.
 */
package com.dorvivex.saftjx

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.ActivityDetailTest.Companion.openDetail
import com.dorvivex.saftjx.ActivityDetailTest.Companion.tabs
import com.dorvivex.saftjx.ActivityJoinTest.Companion.currentList
import com.dorvivex.saftjx.ActivityJoinTest.Companion.row
import com.dorvivex.saftjx.server.Store.text
import com.dorvivex.saftjx.ui.activity.ActiveManageActivity
import com.dorvivex.saftjx.ui.activity.UnitErrorActiveActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Abnormal activities (ended with fewer than three people) and the appeal for a review. */
class ActivityAppealTest : AppTestBase() {

    /** The unit admin's abnormal list (活动管理 → 不合规活动), then the open-day row's detail. */
    private fun openAbnormalDetail(): View {
        // The detail can only be reached through these screens, so the login comes first and the
        // menu is opened from it.
        saveLogin("13800000002", "Unit#Admin2024")
        val menu = start(ActiveManageActivity::class.java).get()
        settle()
        // row matches the menu entry by the text of R.id.title, and the click goes to the
        // hdgl_item view inside that entry; nextStarted(menu) is the intent the click launched,
        // and it is passed to start so the list screen gets the same extras.
        row(menu, menu.findViewById(R.id.recycler), "不合规活动", R.id.title)!!.findViewById<View>(R.id.hdgl_item).performClick()
        val abnormal = start(UnitErrorActiveActivity::class.java, nextStarted(menu)).get()
        settle()
        // currentList reads the pager's current page, so this activity must be listed on the tab
        // the screen opens on.
        val list = currentList(abnormal.findViewById<ViewPager>(R.id.report_viewpager))
        row(abnormal, list, "应急管理局开放日讲解")!!.findViewById<View>(R.id.llitem).performClick()
        // The appeal button lives on tab 0 of the detail, which is the one returned.
        return tabs(openDetail(nextStarted(abnormal)!!))[0]
    }

    /**
     * The detail's count of three comes from the seed's one participant for 9004 plus the two rows
     * added here; the scan test's count of "2/10" after a single invitation confirms that one
     * seeded participant.
     */
    @Test
    fun afterInvitationsBringThreePeopleTheAdminAppealsForAReview() {
        // two people accepted the activity's invitation code after it ended
        for (vid in listOf("1003", "1009")) {
            // The rows must be in the store before openAbnormalDetail, because the detail reads
            // its participant count while it loads.
            server.store().insert("signups", JsonObject().apply {
                addProperty("vpid", "9004"); addProperty("vid", vid); addProperty("signtime", "2024-08-02 10:00:00")
                // invited is set to "1", the same value the invitation-code scan test checks on a
                // row that joined by code.
                addProperty("ssigntime", ""); addProperty("invited", "1")
            })
        }
        val detail = openAbnormalDetail()
        val apply = detail.findViewById<TextView>(R.id.apply_verify)
        assertEquals("申请复核", apply.text.toString())
        apply.performClick()
        // The reason field sits in a PopupWindow rather than a dialog, so it is found through the
        // application shadow's latest popup.
        val popup = org.robolectric.Shadows.shadowOf(app as android.app.Application).latestPopupWindow
        popup.contentView.findViewById<EditText>(R.id.comment).setText("邀请了两位居民补充参加，实际到场三人")
        popup.contentView.findViewById<View>(R.id.sure).performClick()
        settle()
        // After settle the reply has arrived, and the success toast shows the appeal was accepted.
        assertEquals("申诉成功!", ShadowToast.getTextOfLatestToast())
        // The button shows the under-review text and is disabled, so this detail cannot send a
        // second appeal.
        assertEquals("复核中", apply.text.toString())
        assertFalse(apply.isEnabled)
        // The stored appeal is looked up by activity id; a new appeal has status "0" and keeps the
        // typed reason unchanged.
        val appeal = server.store().find("appeals", "vpid", "9004")
        assertEquals("0", text(appeal, "status"))
        assertEquals("邀请了两位居民补充参加，实际到场三人", text(appeal, "appealReason"))
    }

    @Test
    fun withFewerThanThreePeopleNoReviewIsAsked() {
        // Without the two added rows only the seed's one participant counts, which is below three.
        val detail = openAbnormalDetail()
        // No popup opens: the refusal toast comes straight from the click, and the empty appeals
        // table shows nothing reached the server.
        detail.findViewById<View>(R.id.apply_verify).performClick()
        assertEquals("参与活动人数少于3人，无法复核!", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().rows("appeals").isEmpty())
    }
}
