/*
 * Covers the unit info form reached from unit management, its check on the worker count, and
 * picking a sub-unit for the user's own info. openInfo goes from the management screen's dwxx
 * entry to the form through the intent it starts, and settles so the saved values are loaded. The
 * pick test walks from MyInfoActivity to SelectUnitActivity to SubUnitActivity and back.
 */
package com.dorvivex.saftjx

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ui.activity.MyInfoActivity
import com.dorvivex.saftjx.ui.activity.SelectUnitActivity
import com.dorvivex.saftjx.ui.activity.SubUnitActivity
import com.dorvivex.saftjx.ui.activity.UnitInfoInputActivity
import com.dorvivex.saftjx.ui.activity.UnitManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Unit management (a unit admin enters the unit's figures and sub-units) and picking a unit down the hierarchy. */
class UnitManageTest : AppTestBase() {

    private fun names(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.unit_name).text.toString()
    }

    private fun openInfo(): UnitInfoInputActivity {
        val manage = start(UnitManageActivity::class.java, Intent(app, UnitManageActivity::class.java)).get()
        manage.findViewById<View>(R.id.dwxx).performClick()
        val info = start(UnitInfoInputActivity::class.java, nextStarted(manage)).get()
        settle()
        return info
    }

    @Test
    fun adminSavesUnitInfoAndSeesItAgain() {
        saveLogin("13800000002", "Unit#Admin2024")
        val info = openInfo()
        assertEquals("东湖区应急管理局", info.findViewById<TextView>(R.id.name).text.toString())
        info.findViewById<EditText>(R.id.people_count).setText("120")
        info.findViewById<EditText>(R.id.under_count).setText("2")
        info.findViewById<EditText>(R.id.add_edit).setText("救援一队")
        info.findViewById<View>(R.id.add_iv).performClick()
        info.findViewById<EditText>(R.id.add_edit).setText("救援二队")
        // Only the first name was added with add_iv; the second is still in the edit box when sure
        // is pressed. Both are saved, so pending text is expected to count as a sub-unit.
        info.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(info.isFinishing)
        val unit = server.store().unit("5001")
        assertEquals("120", unit.get("workerNum").asString)
        // secondaryUnitNames is compared as a JSON array, in the order the names were entered.
        assertEquals("[\"救援一队\",\"救援二队\"]", unit.get("secondaryUnitNames").toString())

        val again = openInfo()
        assertEquals("120", again.findViewById<EditText>(R.id.people_count).text.toString())
        assertEquals("2", again.findViewById<EditText>(R.id.under_count).text.toString())
        // Reopening reads the stored values back: the counts go into the edit boxes and both names
        // into the list.
        assertEquals(listOf("救援一队", "救援二队"), names(again.findViewById(R.id.recycler)))
    }

    @Test
    fun emptyWorkerCountIsRefusedBeforeSending() {
        saveLogin("13800000002", "Unit#Admin2024")
        val info = openInfo()
        info.findViewById<EditText>(R.id.under_count).setText("2")
        info.findViewById<View>(R.id.sure).performClick()
        settle()
        // With the worker count left empty, the form refuses with a toast, stays open and sends
        // nothing, so the unit still has no workerNum.
        assertEquals("请填写职工人数", ShadowToast.getTextOfLatestToast())
        assertFalse(info.isFinishing)
        assertFalse(server.store().unit("5001").has("workerNum"))
    }

    /**
     * Works like names but reads any text view id of each row, since the pick lists name their
     * column name rather than unit_name.
     */
    private fun rows(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun subUnitPickedDownTheHierarchyGoesBackToMyInfo() {
        saveLogin("13800000009", "123456")
        val info = start(MyInfoActivity::class.java, Intent(app, MyInfoActivity::class.java)).get()
        settle()
        val select = start(SelectUnitActivity::class.java, Intent(info, SelectUnitActivity::class.java)).get()
        settle()
        val units = select.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("东湖区应急管理局", "幸福社区卫生服务站"), rows(units, R.id.name))
        // The first unit shows its arrow, and clicking it opens SubUnitActivity with its one
        // sub-unit.
        assertEquals(View.VISIBLE, units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unit_arrow).visibility)

        units.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unit_item).performClick()
        val sub = start(SubUnitActivity::class.java, nextStarted(select)).get()
        settle()
        val subs = sub.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("东湖区应急救援队"), rows(subs, R.id.name))
        subs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.unit_item).performClick()
        sub.findViewById<View>(R.id.sure).performClick()
        settle()
        assertTrue(sub.isFinishing)
        assertTrue(select.isFinishing)
        // Choosing the sub-unit and pressing sure closes both pickers, and the name lands in
        // MyInfoActivity's companyName, two screens back.
        assertEquals("东湖区应急救援队", info.findViewById<TextView>(R.id.companyName).text.toString())
    }
}
