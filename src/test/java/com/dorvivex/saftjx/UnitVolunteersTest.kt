/*
 * Exercises three volunteer screens: a unit admin's list with moving a member out, a county
 * admin's jurisdiction lists filtered by area, keyword and unit, and the list of units in an
 * admin's area. Each screen is read through bound view holders of its RecyclerView, and the
 * summary line through tips. Pickers are driven through the latest dialog. The unit picker is a
 * started activity instead, and its result is passed back by hand.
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
import com.dorvivex.saftjx.ui.activity.UnderSelectUnitActivity
import com.dorvivex.saftjx.ui.activity.UnderVolActivity
import com.dorvivex.saftjx.ui.activity.UnitVolActivity
import com.dorvivex.saftjx.ui.activity.VolunteerListByUnitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The volunteers of a unit (moving one out) and of an admin's jurisdiction, by tab, keyword and unit. */
@Config(qualifiers = "h2000dp")
class UnitVolunteersTest : AppTestBase() {

    /**
     * row throws unless position i is bound. The 2000 dp tall screen set on the class lets every
     * row of these lists be laid out and bound.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    private fun texts(list: RecyclerView, id: Int = R.id.name) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(id).text.toString() }

    /**
     * Any no-break spaces in the summary become plain spaces, so it can be compared as 共  1  名志愿者.
     */
    private fun tips(root: View) = root.findViewById<TextView>(R.id.tips).text.toString().replace('\u00a0', ' ')

    private fun exitShown(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<View>(R.id.exit_people).visibility == View.VISIBLE }

    @Test
    fun unitAdminMovesAVolunteerOutAfterConfirming() {
        saveLogin("13800000002", "Unit#Admin2024")
        val vol = start(UnitVolActivity::class.java, Intent(app, UnitVolActivity::class.java)).get()
        settle()
        val list = vol.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("张明", "李华"), texts(list))
        assertEquals(listOf("东湖区应急救援队", "东湖区应急管理局"), texts(list, R.id.unit))
        assertEquals("活动：3", texts(list, R.id.act)[0])
        // The move-out button is expected on the first volunteer and hidden on the second.
        assertEquals(listOf(true, false), exitShown(list))

        row(list, 0).findViewById<View>(R.id.exit_people).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals(listOf("李华"), texts(list))
        assertEquals("共  1  名志愿者", tips(vol.window.decorView))
        assertEquals("", server.store().user("13800000001").get("vunit").asString)
        // After confirming, the moved volunteer leaves the list and the count drops from 2 to 1.
        // The user's vunit is emptied in the store, and one unitMoves row records the name still
        // listed as oper.
        assertEquals("李华", server.store().rows("unitMoves").single().get("oper").asString)
    }

    @Test
    fun countyAdminFiltersJurisdictionVolunteersByAreaTabKeywordAndUnit() {
        saveLogin("13800000005", "County&Admin2024")
        val under = start(UnderVolActivity::class.java, Intent(app, UnderVolActivity::class.java)).get()
        settle()
        val all = under.uvfall!!.view!!
        // Both tab fragments are taken once and read again after each filter, so the same views
        // show each new result.
        val admins = under.uvfadmin!!.view!!
        assertEquals(listOf("张明", "李华", "王芳", "赵强", "陈刚", "周亮"), texts(all.findViewById(R.id.recycler)))
        assertEquals("共  6  名志愿者", tips(all))

        // the area picker: the county, then one of its streets
        under.findViewById<View>(R.id.location_tv).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        val levels = dialog.findViewById<RecyclerView>(R.id.province_recycler)
        row(levels, 0).findViewById<View>(R.id.item).performClick()
        settle()
        // The test expects the first click, on the county, to turn the list into its streets, so
        // that the second row is a street. Confirming then narrows the all tab from six to two.
        row(levels, 1).findViewById<View>(R.id.item).performClick()
        settle()
        dialog.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("滨江街道", under.findViewById<TextView>(R.id.location_tv).text.toString())
        assertEquals(listOf("陈刚", "周亮"), texts(all.findViewById(R.id.recycler)))
        under.findViewById<View>(R.id.location_tv).performClick()
        settle()
        val again = ShadowDialog.getLatestDialog()
        row(again.findViewById(R.id.province_recycler), 0).findViewById<View>(R.id.item).performClick()
        settle()
        again.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals(6, texts(all.findViewById(R.id.recycler)).size)

        under.findViewById<ViewPager>(R.id.report_viewpager).currentItem = 1
        settle()
        assertEquals(listOf("李华", "王芳", "赵强", "陈刚"), texts(admins.findViewById(R.id.recycler)))
        assertEquals("共  4  名管理员", tips(admins))
        val search = under.findViewById<EditText>(R.id.search_edit)
        search.setText("陈")
        // The search is triggered by the keyboard's done action; of the four admins, only the one
        // matching 陈 stays.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals(listOf("陈刚"), texts(admins.findViewById(R.id.recycler)))

        under.findViewById<View>(R.id.unit).performClick()
        val pickIntent = nextStarted(under)!!
        val pick = start(UnderSelectUnitActivity::class.java, pickIntent).get()
        settle()
        val units = pick.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("东湖区应急管理局", "东湖区应急救援队", "幸福社区卫生服务站"), texts(units))
        row(units, 1).findViewById<View>(R.id.unit_item).performClick()
        pick.findViewById<View>(R.id.sure).performClick()
        // Robolectric does not deliver the picker's result by itself. Its code and intent are
        // passed to the jurisdiction screen, whose label then shows the picked unit.
        shadowOf(under).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        settle()
        assertEquals("东湖区应急救援队", under.findViewById<TextView>(R.id.unit).text.toString())
        assertEquals(listOf("张明"), texts(all.findViewById(R.id.recycler)))
        // With that unit chosen, the all tab keeps one volunteer, while the admins tab, whose
        // search box still holds 陈, counts 0.
        assertEquals("共  0  名管理员", tips(admins))
    }

    @Test
    fun communityAdminPicksItsCommunityInTheAreaDialog() {
        saveLogin("13800000003", "Comm\$Admin2024")
        val units = start(VolunteerListByUnitActivity::class.java, Intent(app, VolunteerListByUnitActivity::class.java)).get()
        settle()
        units.findViewById<View>(R.id.unit_level).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        row(dialog.findViewById(R.id.province_recycler), 0).findViewById<View>(R.id.item).performClick()
        dialog.findViewById<View>(R.id.sure).performClick()
        settle()
        // For a community admin, the dialog's first row is its own community; one click and sure
        // close the dialog and set the label.
        assertFalse(dialog.isShowing)
        assertEquals("幸福社区", units.findViewById<TextView>(R.id.unit_level).text.toString())
    }

    @Test
    fun countyAdminOpensAUnitsVolunteersFromTheJurisdictionUnits() {
        saveLogin("13800000005", "County&Admin2024")
        val units = start(VolunteerListByUnitActivity::class.java, Intent(app, VolunteerListByUnitActivity::class.java)).get()
        settle()
        val list = units.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("东湖区应急管理局 (2人)", "东湖区应急救援队 (1人)", "幸福社区卫生服务站 (0人)"), texts(list))
        assertEquals("共  3  个单位", tips(units.window.decorView))

        row(list, 2).findViewById<View>(R.id.unit_item).performClick()
        // The unit with 0 people opens nothing, so no intent is started.
        assertEquals(null, nextStarted(units))
        row(list, 1).findViewById<View>(R.id.unit_item).performClick()
        val vol = start(UnitVolActivity::class.java, nextStarted(units)).get()
        settle()
        val people = vol.findViewById<RecyclerView>(R.id.recycler)
        assertEquals("东湖区应急救援队", vol.findViewById<TextView>(R.id.unit_level).text.toString())
        assertEquals(listOf("张明"), texts(people))
        // Opened from the county admin's list, the unit's volunteer is shown without the move-out
        // button.
        assertEquals(listOf(false), exitShown(people))
    }
}
