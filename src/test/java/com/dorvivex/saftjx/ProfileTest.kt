/*
 * Robolectric tests for editing the profile screen that is reached from the Me tab of
 * MainActivity. openMyInfo logs in, selects the Me tab, taps the first grid entry and starts
 * MyInfoActivity from the intent that tap fired. It also stores main and me, which the first test
 * reads after saving, so it must run before those fields are used. find searches a view tree depth
 * first for a TextView whose text equals a label, and clickText and clickRow use it to tap dialog
 * entries by the text they show. One test edits the name, sex, skills, community and unit, saves,
 * and checks both the stored user and what the screens show again; the other checks that a
 * one-character name is refused while the store stays unchanged.
 */
package com.dorvivex.saftjx

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.MyInfoActivity
import com.dorvivex.saftjx.ui.activity.SelectUnitActivity
import com.dorvivex.saftjx.ui.fragment.MyFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Edit my profile: from the Me tab's "个人信息" to the stand-in and back on screen. */
class ProfileTest : AppTestBase() {

    /**
     * Set only by openMyInfo; reading either field before that call throws.
     */
    private lateinit var main: MainActivity
    private lateinit var me: View

    /** Logs in, opens the Me tab and taps "个人信息". */
    private fun openMyInfo(): MyInfoActivity {
        saveLogin("13800000001", "Volun@2024")
        main = start(MainActivity::class.java).get()
        // Selecting the bottom navigation item switches to the Me fragment, and settle lets it
        // load the user before its grid is read.
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.my
        settle()
        me = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().first().requireView()
        val grid = me.findViewById<RecyclerView>(R.id.my_recycler_normal)
        // Grid position 0 is the profile entry. The tap only fires an intent, and that intent is
        // started on the next line.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.my_fun_item_desc).performClick()
        val info = start(MyInfoActivity::class.java, nextStarted(main)).get()
        settle()
        return info
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text equals the
     * label, or null when none does; the sequence stops at the first match.
     */
    private fun find(root: View, label: String): View? = when {
        root is TextView && root.text.toString() == label -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), label) }.firstOrNull()
        else -> null
    }

    private fun clickText(root: View, label: String) {
        // The !! fails the test when no view shows the label.
        find(root, label)!!.performClick()
        settle()
    }

    /** Clicks the list row (the view of that id) that shows the label. */
    private fun clickRow(root: View, label: String, rowId: Int) {
        var row = find(root, label)!!
        // Walks up from the matched text to the ancestor carrying rowId, because the click
        // listener sits on the row rather than on the text. If no ancestor has that id, the cast
        // fails once the walk passes the top of the tree.
        while (row.id != rowId) row = row.parent as View
        row.performClick()
        settle()
    }

    /**
     * The dialog's decor view, so that all of its content can be searched by text.
     */
    private val Dialog.root: View get() = window!!.decorView

    @Test
    fun editedProfileIsSavedAndShownAgain() {
        val info = openMyInfo()
        info.findViewById<EditText>(R.id.name).setText("张小明")
        info.findViewById<View>(R.id.rbwoman).performClick()
        // skills: one of the dialog's presets besides the stored free text
        info.findViewById<View>(R.id.skilltv).performClick()
        settle()
        val skills = ShadowDialog.getLatestDialog()
        // Adds a preset skill; the stored value puts it before the existing free text, separated
        // by a space.
        clickText(skills.root, "心理咨询")
        skills.root.findViewById<View>(R.id.sure).performClick()
        // community: drill down the area levels and pick another community
        info.findViewById<View>(R.id.community).performClick()
        settle()
        val areas = ShadowDialog.getLatestDialog()
        // Each level's row is tapped in turn, and clickRow settles after each tap so the next
        // level's list has loaded.
        for (level in listOf("江西省", "南昌市", "东湖区", "滨江街道", "青山社区")) clickRow(areas.root, level, R.id.item)
        areas.root.findViewById<View>(R.id.sure).performClick()
        // unit: "选择单位" opens the unit list of the province; pick one and confirm
        info.findViewById<View>(R.id.companyName).performClick()
        // The dialog's entry starts SelectUnitActivity, and its intent is captured as the next
        // started one.
        clickText(ShadowDialog.getLatestDialog().root, "选择单位")
        val pickIntent = nextStarted(info)!!
        val pick = start(SelectUnitActivity::class.java, pickIntent).get()
        settle()
        clickRow(pick.window.decorView, "幸福社区卫生服务站", R.id.unit_item)
        pick.findViewById<View>(R.id.sure).performClick()
        // Robolectric does not pass activity results back on its own, so the picker's result code
        // and intent are delivered to the profile screen by hand.
        shadowOf(info).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        info.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(info.isFinishing)
        val user = server.store().user("13800000001")
        assertEquals("张小明", user.get("vname").asString)
        assertEquals("女", user.get("vsex").asString)
        // Skills are stored joined by a single space, with the new preset first.
        assertEquals("心理咨询 急救", user.get("vspecialty").asString)
        assertEquals("5003", user.get("vunit").asString)
        // The community is stored as its area code, not its name.
        assertEquals("360102002001", user.get("vcommunity").asString)

        // the Me tab logged in again on the change; the profile screen opened anew shows what was saved
        assertEquals("张小明", me.findViewById<TextView>(R.id.name).text.toString())
        // There is no settle here, so the fields asserted are already filled by the time the
        // activity is created.
        val again = start(MyInfoActivity::class.java).get()
        assertEquals("张小明", again.findViewById<EditText>(R.id.name).text.toString())
        assertTrue(again.findViewById<RadioButton>(R.id.rbwoman).isChecked)
        assertEquals("心理咨询 急救", again.findViewById<TextView>(R.id.skilltv).text.toString())
        assertEquals("幸福社区卫生服务站", again.findViewById<TextView>(R.id.companyName).text.toString())
        assertEquals("青山社区", again.findViewById<TextView>(R.id.community).text.toString())
    }

    @Test
    fun oneCharacterNameIsRefusedBeforeAnyRequest() {
        val info = openMyInfo()
        info.findViewById<EditText>(R.id.name).setText("张")
        info.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        // The refusal appears in a dialog rather than a toast, so the dialog is searched for its
        // text.
        assertTrue(find(ShadowDialog.getLatestDialog().root, "姓名不能为空且不能小于两位，不能大于四位") != null)
        assertFalse(info.isFinishing)
        // The stored name is unchanged, so the save never reached the server.
        assertEquals("张明", server.store().user("13800000001").get("vname").asString)
    }
}
