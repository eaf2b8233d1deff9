/*
 * Opens the area and unit statistics screens as a county admin and as a unit admin, and reads the
 * header figures and each table row. table joins a row's five text columns in a fixed order, so
 * expected rows read as name, people, activities, admins and reports. The area test switches the
 * year to all and then moves to the unit tab.
 */
package com.dorvivex.saftjx

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.ui.activity.DataCountActivity
import com.dorvivex.saftjx.ui.activity.UnitCountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Statistics of an area (DataCountActivity, area and unit tabs, by year) and of a unit (UnitCountActivity). */
class StatisticsTest : AppTestBase() {

    /** Each row as "name people activities admins reports". */
    private fun table(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { i ->
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        listOf(R.id.qy, R.id.zcrs, R.id.hdzzs, R.id.glys, R.id.sbsj).joinToString(" ") {
            row.findViewById<TextView>(it).text.toString()
        }
    }


    @Test
    fun countyAdminSeesAreaFiguresByYearAndUnitFigures() {
        saveLogin("13800000005", "County&Admin2024")
        // a report made just now in 青山社区 (滨江街道)
        server.store().insert("events", com.google.gson.JsonObject().apply {
            addProperty("pid", server.store().nextId())
            addProperty("parea", "360102002001")
            addProperty("createdate", System.currentTimeMillis().toString())
        })
        val count = start(DataCountActivity::class.java, Intent(app, DataCountActivity::class.java)).get()
        settle()
        val root = count.window.decorView
        assertEquals("东湖区", text(root, R.id.title))
        assertEquals(listOf("6", "5", "3"), listOf(text(root, R.id.ryzs), text(root, R.id.hdzs), text(root, R.id.yxzyz)))

        // this year (nothing seeded runs in a street from 2025 to 2029), then every year through the picker's "全部"
        val areas = count.adcf!!.view!!.findViewById<RecyclerView>(R.id.recycler)
        // the figures and the table's columns are named
        assertTrue(listOf("人员总数", "活动总数").all { root.withText(it) != null } && count.adcf!!.view!!.withText("上报事件") != null)
        assertEquals(listOf("示范街道 4 0 2 0", "滨江街道 2 0 0 1"), table(areas))
        count.findViewById<View>(R.id.time).performClick()
        // The picker is closed through its view tagged cancel, and the time label is expected to
        // show that choice as 全部.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("cancel").performClick()
        settle()
        assertEquals("全部", text(root, R.id.time))
        // Between the two year views only the activities column changes: 示范街道 goes from 0 to 2,
        // while 滨江街道 keeps its 1 report.
        assertEquals(listOf("示范街道 4 2 2 0", "滨江街道 2 0 0 1"), table(areas))

        // Page 1 of the pager is the unit tab; its fragment's list is read only after settle.
        count.findViewById<ViewPager>(R.id.report_viewpager).currentItem = 1
        settle()
        val units = count.udcf!!.view!!.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("东湖区应急管理局 2 0 1 0", "幸福社区卫生服务站 0 0 0 0"), table(units))
    }

    @Test
    fun unitAdminSeesUnitFiguresAndSubUnits() {
        saveLogin("13800000002", "Unit#Admin2024")
        val count = start(UnitCountActivity::class.java, Intent(app, UnitCountActivity::class.java)).get()
        settle()
        val root = count.window.decorView
        assertEquals("东湖区应急管理局", text(root, R.id.title))
        assertEquals(listOf("2", "1", "1"), listOf(text(root, R.id.ryzs), text(root, R.id.hdzs), text(root, R.id.zhpm)))
        assertEquals(listOf("东湖区应急救援队 1 0 0 0"), table(count.findViewById(R.id.recycler)))
    }
}
