/*
 * Tests activity management for each role, starting from the management menu. An area admin opens
 * the own-level list with its state tabs and the jurisdiction list with its keyword search. A unit
 * admin opens the unit's list. A manager opens a detail, edits the activity and deletes it.
 * openFromMenu and names are the local helpers: the first follows a menu entry to its screen, the
 * second reads the activity names on a pager's current page. Changes are checked against the
 * server's store through text(); the last test confirms that a refused save leaves the stored
 * value unchanged.
 */
package com.dorvivex.saftjx

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.ActivityDetailTest.Companion.openDetail
import com.dorvivex.saftjx.ActivityDetailTest.Companion.tabs
import com.dorvivex.saftjx.ActivityJoinTest.Companion.currentList
import com.dorvivex.saftjx.ActivityJoinTest.Companion.row
import com.dorvivex.saftjx.server.Store.text
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.ui.activity.ActiveManageActivity
import com.dorvivex.saftjx.ui.activity.EditActiveActivity
import com.dorvivex.saftjx.ui.activity.UnitActivityActivity
import com.dorvivex.saftjx.ui.activity.ZzBjActiveActivity
import com.dorvivex.saftjx.ui.activity.ZzXxActiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Manage activities by role: own level, jurisdiction and unit lists with their filters; edit and delete. */
class ActivityManageTest : AppTestBase() {

    /** Taps the management menu's entry of that title and opens the screen it starts. */
    private fun <T : Activity> openFromMenu(menu: ActiveManageActivity, title: String, cls: Class<T>): T {
        // The entry is matched on R.id.title, but the click listener is on hdgl_item inside it.
        val item = row(menu, menu.findViewById(R.id.recycler), title, R.id.title)!!
        item.findViewById<View>(R.id.hdgl_item).performClick()
        // The target screen is started with the intent the menu launched, so it gets the menu's
        // extras.
        val screen = start(cls, nextStarted(menu)).get()
        settle()
        return screen
    }

    /**
     * Gives the names in adapter order, scrolling to each position and settling so its holder is
     * bound.
     */
    private fun names(screen: Activity): List<String> {
        val list = currentList(screen.findViewById(R.id.report_viewpager))
        return (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            settle()
            // Rows with no holder or no name view are left out by mapNotNull, so the list can be
            // shorter than itemCount.
            list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.activeName)?.text?.toString()
        }
    }

    @Test
    fun areaAdminListsOwnLevelByStateAndJurisdictionByKeyword() {
        saveLogin("13800000005", "County&Admin2024")
        val menu = start(ActiveManageActivity::class.java).get()
        settle()
        val own = openFromMenu(menu, "本级活动", ZzBjActiveActivity::class.java)
        // The own-level list's order is not part of the test, so only its set of names is
        // compared.
        assertEquals(setOf("东湖区应急救援技能培训", "滨江公园巡河护水"), names(own).toSet())
        // Page 2 is the in-progress state; after settle only the running activity is left.
        own.findViewById<ViewPager>(R.id.report_viewpager).currentItem = 2 // 进行中
        settle()
        assertEquals(listOf("滨江公园巡河护水"), names(own))

        val area = openFromMenu(menu, "辖区活动", ZzXxActiveActivity::class.java)
        // The jurisdiction screen shows the admin's area as its location.
        assertEquals("东湖区", area.findViewById<TextView>(R.id.location_tv).text.toString())
        // The jurisdiction list holds four activities before the keyword; the keyword "防汛" leaves
        // only the drill.
        assertEquals(4, names(area).size)
        val search = area.findViewById<EditText>(R.id.search_edit)
        search.setText("防汛")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals(listOf("示范街道防汛演练"), names(area))
    }

    @Test
    fun unitAdminListsTheUnitsActivities() {
        saveLogin("13800000002", "Unit#Admin2024")
        val menu = start(ActiveManageActivity::class.java).get()
        settle()
        val unit = openFromMenu(menu, "单位活动", UnitActivityActivity::class.java)
        assertEquals(listOf("应急管理局开放日讲解"), names(unit))
        val row = row(unit, currentList(unit.findViewById(R.id.report_viewpager)), "应急管理局开放日讲解")!!
        // The unit's single activity is listed with ended status.
        assertEquals("已结束", row.findViewById<TextView>(R.id.rstatus).text.toString())
    }

    /** The detail as the own-level list opens it for a manager. */
    private fun managerDetail(vpid: String) = openDetail(Intent(app, ActiveDetailActivity::class.java)
        .putExtra("vpid", vpid).putExtra("from", "manager").putExtra("shownum", true).putExtra("statue", "未开始"))

    @Test
    fun managerEditsThenDeletesAnActivity() {
        saveLogin("13800000005", "County&Admin2024")
        val detail = managerDetail("9005")
        val tab = tabs(detail)[0]
        tab.findViewById<View>(R.id.edit).performClick()
        val edit = start(EditActiveActivity::class.java, nextStarted(detail)).get()
        // The form opens pre-filled with the stored name.
        assertEquals("东湖区应急救援技能培训", edit.findViewById<EditText>(R.id.edit_name).text.toString())
        edit.findViewById<EditText>(R.id.edit_name).setText("东湖区应急救援技能培训(第二期)")
        edit.findViewById<EditText>(R.id.edit_personnum).setText("30")
        // pickTime is given an end time earlier than the start, so the form refuses it with the
        // date-order toast.
        pickTime(edit, R.id.edit_endtime, 1, 10) // before the start in 2030: refused
        assertEquals("开始日期必须早于结束日期", ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        // Saving still succeeds after the refused pick, and the edit screen finishes.
        assertEquals("活动编辑成功", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isFinishing)
        val stored = server.store().find("activities", "vpid", "9005")
        assertEquals("东湖区应急救援技能培训(第二期)", text(stored, "vpname"))
        assertEquals("30", text(stored, "vpnumber"))
        // The stored end time is the one asserted after the refused pick.
        assertEquals("1907744400000", text(stored, "vpend"))
        // Editing changes the name and places, but the organisation stays as it was.
        assertEquals("东湖区", text(stored, "orgname"))

        // The detail's tab view obtained before the edit is used again for delete, because the
        // detail screen is still open.
        tab.findViewById<View>(R.id.delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(detail.isFinishing)
        // Deleting removes the activity row and also every signup row for it.
        assertNull(server.store().find("activities", "vpid", "9005"))
        assertTrue(server.store().findAll("signups", "vpid", "9005").isEmpty())
    }

    @Test
    fun tooFewPlacesIsRefusedBeforeSaving() {
        saveLogin("13800000005", "County&Admin2024")
        val detail = managerDetail("9005")
        tabs(detail)[0].findViewById<View>(R.id.edit).performClick()
        val edit = start(EditActiveActivity::class.java, nextStarted(detail)).get()
        // Two places is below the form's minimum of three.
        edit.findViewById<EditText>(R.id.edit_personnum).setText("2")
        edit.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        assertEquals("招募人数不能少于3个", ShadowToast.getTextOfLatestToast())
        // Nothing is sent: the stored places stay at the seed's "1".
        assertEquals("1", text(server.store().find("activities", "vpid", "9005"), "vpnumber"))
    }
}
