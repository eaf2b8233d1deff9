/*
 * Drives a street admin through activity management and the add-summary list to the summary screen
 * of the ended drill (vpid 9003), then checks what lands in the server store and what
 * ActiveDetailActivity shows. openPublish is the shared first step of every test, and it leaves
 * the summary screen started but not settled. pickPictures feeds local files through the gallery
 * helper. The "miens" records for 9003 start empty because the base class resets the server before
 * each test, and the assertions on empty lists depend on that.
 */
package com.dorvivex.saftjx

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ActivityDetailTest.Companion.openDetail
import com.dorvivex.saftjx.ActivityDetailTest.Companion.tabs
import com.dorvivex.saftjx.ActivityJoinTest.Companion.row
import com.dorvivex.saftjx.server.Store.text
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.ui.activity.ActiveManageActivity
import com.dorvivex.saftjx.ui.activity.AddSummaryActivity
import com.dorvivex.saftjx.ui.activity.MemChooseActivity
import com.dorvivex.saftjx.ui.activity.MemEvalActivity
import com.dorvivex.saftjx.ui.activity.PublishVolunteeringActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Write an activity's summary (text and pictures) and delete it; grade its participants. */
class ActivitySummaryTest : AppTestBase() {

    /**
     * The summary body, well over the 20-character minimum that the screen enforces (see the
     * short-summary test).
     */
    private val text = "示范街道防汛演练顺利完成，三名志愿者参与人员转移与沙袋封堵，检验了应急预案的可行性。"

    /** The street admin's summary screen for the ended drill, reached from 活动管理 → 添加总结. */
    private fun openPublish(): PublishVolunteeringActivity {
        // The login has to be stored before the first activity starts, because the screens read
        // the user from preferences when they are created.
        saveLogin("13800000004", "Street%Admin2024")
        val menu = start(ActiveManageActivity::class.java).get()
        settle()
        // A click only records the intent it starts, so each next screen is built by hand from
        // nextStarted. The menu row is found by its title text under R.id.title.
        row(menu, menu.findViewById(R.id.recycler), "添加总结", R.id.title)!!.findViewById<View>(R.id.hdgl_item).performClick()
        // Settling after start lets the list's request answer before a row is looked up by its
        // text.
        val list = start(AddSummaryActivity::class.java, nextStarted(menu)).get()
        settle()
        row(list, list.findViewById(R.id.recycler), "示范街道防汛演练")!!.findViewById<View>(R.id.add_summary).performClick()
        // No settle here; each caller settles after its own action on the returned screen.
        return start(PublishVolunteeringActivity::class.java, nextStarted(list)).get()
    }

    /**
     * Writes n small files named drill1.jpg to drillN.jpg into the cache dir. The last byte is the
     * index, so each file's contents differ.
     */
    private fun pickPictures(publish: PublishVolunteeringActivity, n: Int) {
        pickFromGallery(publish, publish.findViewById(R.id.add_pic), (1..n).map { i ->
            File(app.cacheDir, "drill$i.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, i.toByte())) }
        })
        // Lets whatever the returned pick triggered finish before the caller goes on.
        settle()
    }

    @Test
    fun summaryWithPicturesShowsOnTheDetailAndCanBeDeleted() {
        val publish = openPublish()
        publish.findViewById<EditText>(R.id.edit_content).setText(text)
        pickPictures(publish, 3)
        publish.findViewById<View>(R.id.sure).performClick()
        // Waits for the publish request to answer before the toast and finish are checked.
        settle()
        assertEquals("活动总结发布成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(publish.isFinishing)
        // The one mien for the drill holds the text under "sayinfo" and one "files" entry per
        // picked picture, so 3 picks give a size of 3.
        val mien = server.store().find("miens", "vpid", "9003")
        assertEquals(text, text(mien, "sayinfo"))
        assertEquals(3, mien.getAsJsonArray("files").size())

        // the detail as the summary list opens it
        val detail = openDetail(Intent(app, ActiveDetailActivity::class.java).putExtra("vpid", "9003")
            .putExtra("from", "manage").putExtra("shownum", true).putExtra("statue", "已结束"))
        // Index 1 of the detail's tabs is the summary tab.
        val summary = tabs(detail)[1]
        assertEquals(text, summary.findViewById<TextView>(R.id.summary_content).text.toString().trim())
        assertEquals(3, summary.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)

        summary.findViewById<View>(R.id.delete).performClick()
        // Deleting needs the confirmation dialog's sure button; without it no request is sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("删除活动总结成功", ShadowToast.getTextOfLatestToast())
        // findAll is used instead of find so that "no record left" can be asserted as an empty
        // list.
        assertTrue(server.store().findAll("miens", "vpid", "9003").isEmpty())
        // After the delete the tab switches to its empty view.
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun aShortSummaryIsRefusedBeforeSending() {
        val publish = openPublish()
        publish.findViewById<EditText>(R.id.edit_content).setText("演练顺利完成。")
        pickPictures(publish, 3)
        publish.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("内容不能少于20个字", ShadowToast.getTextOfLatestToast())
        // Pictures were picked, but no mien exists, so the refusal came before sending.
        assertTrue(server.store().findAll("miens", "vpid", "9003").isEmpty())
    }

    @Test
    fun gradingParticipantsShowsOnTheGradesTab() {
        val publish = openPublish()
        // The grade button opens MemEvalActivity for the same drill.
        publish.findViewById<View>(R.id.grade_tv).performClick()
        val eval = start(MemEvalActivity::class.java, nextStarted(publish)).get()
        settle()
        eval.findViewById<View>(R.id.goodzyz).performClick()
        // The good-volunteer button starts MemChooseActivity for a result. The recorded request is
        // kept so the chooser's answer can be handed back to it.
        val toChoose = shadowOf(eval).nextStartedActivityForResult
        val choose = start(MemChooseActivity::class.java, toChoose.intent).get()
        settle()
        row(choose, choose.findViewById(R.id.recycler), "张明", R.id.name)!!.findViewById<View>(R.id.item).performClick()
        choose.findViewById<View>(R.id.sure).performClick()
        // The chooser's result is delivered by hand, because under Robolectric a finished activity
        // does not pass its result back by itself.
        shadowOf(eval).receiveResult(toChoose.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
        // in the five-column grid the chosen one's name shows whole, under the picture
        idleFor(100)
        val cell = eval.findViewById<RecyclerView>(R.id.recycler_good).getChildAt(0)
        val name = cell.findViewById<TextView>(R.id.name)
        assertEquals("张明", name.text.toString())
        // The name must sit below the picture on one line, with no ellipsis.
        assertTrue(name.top >= cell.findViewById<View>(R.id.logo).bottom && name.layout.getEllipsisCount(0) == 0 && name.lineCount == 1)
        eval.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("打分成功", ShadowToast.getTextOfLatestToast())
        val scores = server.store().findAll("scores", "vpid", "9003").associate { text(it, "vid") to text(it, "score") }
        // Only the chosen participant gets a score of 1; the other two participants get 0. This
        // gives three records keyed by vid.
        assertEquals(mapOf("1001" to "1", "1003" to "0", "1004" to "0"), scores)

        // the own-level list now labels it 已评分 and opens the grades with that state
        val detail = openDetail(Intent(app, ActiveDetailActivity::class.java).putExtra("vpid", "9003")
            .putExtra("from", "manager").putExtra("shownum", true).putExtra("statue", "已评分"))
        // The grades tab (index 2) is selected directly, and then settled so that its list loads.
        detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.report_viewpager).currentItem = 2
        settle()
        val grades = tabs(detail)[2]
        // The refresh control is visible in the 已评分 state.
        assertEquals(View.VISIBLE, grades.findViewById<View>(R.id.refresh).visibility)
        val good = row(detail, grades.findViewById(R.id.recycler), "张明", R.id.name)!!
        // A score of 1 is shown as 优秀 in the grades list.
        assertEquals("优秀", good.findViewById<TextView>(R.id.grade).text.toString())
    }
}
