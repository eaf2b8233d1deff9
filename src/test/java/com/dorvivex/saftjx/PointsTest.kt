package com.dorvivex.saftjx

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ui.activity.IntergralRuleActivity
import com.dorvivex.saftjx.ui.activity.MyIntegralActivity
import com.dorvivex.saftjx.ui.activity.UnitRankActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** Points and ranks: the time bank and the unit ranking, from the activities signed in to and rated. */
class PointsTest : AppTestBase() {

    /** A grade as the activity step's scoring stores it: "1" good, "0" normal, "2" poor. */
    private fun rate(vpid: String, vid: String, score: String) {
        server.store().insert("scores", JsonObject().apply {
            addProperty("vpid", vpid); addProperty("vid", vid); addProperty("score", score)
        })
    }



    @Test
    fun pointsAndRanksFollowRatedActivities() {
        // 张明 signed in to 9003 (2 hours) and 9004 (3 hours), 王芳 of the same community to 9003
        rate("9003", "1001", "1")
        rate("9004", "1001", "0")
        rate("9003", "1003", "2")
        saveLogin("13800000001", "Volun@2024")

        val bank = start(MyIntegralActivity::class.java).get()
        settle()
        assertEquals("7", text(bank, R.id.wdjf))        // 2 h good (x2) + 3 h normal (x1)
        assertEquals("2", text(bank, R.id.cyhd))
        assertEquals("1", text(bank, R.id.sqpm))
        val records = bank.findViewById<RecyclerView>(R.id.time_recycler)
        assertEquals(2, records.adapter!!.itemCount)
        // the "上报问题" filter has no records: the activity rows must not stay on screen
        bank.findViewById<View>(R.id.report_layout).performClick()
        settle()
        assertEquals(0, records.adapter!!.itemCount)
        bank.findViewById<View>(R.id.rule).performClick()
        assertEquals(IntergralRuleActivity::class.java.name, nextStarted(bank)!!.component!!.className)

        // a second member of the unit with more points ranks first
        server.store().user("13800000009").addProperty("vunit", "5002")
        for (vpid in listOf("9003", "9005")) server.store().insert("signups", JsonObject().apply {
            addProperty("vpid", vpid); addProperty("vid", "1009"); addProperty("ssigntime", "1720573200000")
        })
        rate("9003", "1009", "1")
        rate("9005", "1009", "0")
        val rank = start(UnitRankActivity::class.java).get()
        settle()
        assertEquals("东湖区应急救援队", text(rank, R.id.unitName))
        assertEquals("2", text(rank, R.id.dwrs))
        val rows = rank.findViewById<RecyclerView>(R.id.time_recycler)
        val first = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("周亮", text(first, R.id.name))
        assertEquals("12", text(first, R.id.score))    // 2 h good + 8 h normal
        assertEquals("张明", text(rows.findViewHolderForAdapterPosition(1)!!.itemView, R.id.name))
    }
}
