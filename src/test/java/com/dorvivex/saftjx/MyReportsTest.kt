/*
 * Robolectric tests that drive the report screens through the UI against the test server's store,
 * then check both what the screens show and what the store holds afterwards. Most tests first file
 * a report with fileReportAsVolunteer, open MyReportActivity and read its lists through the
 * fragments' views. The helpers rows, tab and showTab read recycler rows and switch tabs, and each
 * step is followed by settle so that loads finish before anything is asserted. One test runs
 * DownloadService directly on a half-written file, and another marks a report solved in the store
 * with EventRoutes.solve before the lists load.
 */
package com.dorvivex.saftjx

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.dorvivex.saftjx.server.EventRoutes
import com.dorvivex.saftjx.service.DownloadService
import com.dorvivex.saftjx.ui.activity.MyReportActivity
import com.dorvivex.saftjx.ui.activity.ReportDetailActivity
import com.dorvivex.saftjx.ui.activity.UnderReportActivity
import com.dorvivex.saftjx.ui.activity.UnitEventActivity
import com.dorvivex.saftjx.ui.fragment.SolveReportFragment
import com.dorvivex.saftjx.ui.fragment.UnSolveReportFragment
import com.dorvivex.saftjx.ui.fragment.WaitEvaluateFragment
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.widget.star.RatingStarView
import com.google.gson.JsonObject
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** My reports (three tabs), a report's detail with its flow, deletion and rating, and the reports admins see. */
@Config(shadows = [RecordingMediaRecorder::class])
class MyReportsTest : AppTestBase() {

    /**
     * Filing a report sets a test location through phoneOnHappinessRoad, and clearing it after
     * each test keeps it out of later tests in the same process.
     */
    @After
    fun clearStandIns() = LocationClient.setTestLocation(null)

    /**
     * Maps each adapter position to its bound item view; an empty adapter gives an empty list.
     * findViewHolderForAdapterPosition returns null for a row that was not laid out, so the !!
     * fails if the list holds more rows than are bound.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }

    /** Taps a tab (0 unsolved, 1 solved, 2 waiting for a rating): its list loads when first shown. */
    private fun showTab(my: MyReportActivity, i: Int) {
        // The index follows the tab order, 0 to 2. settle lets the fragment's first load reach the
        // server and bind before the caller reads its list.
        my.findViewById<SmartTabLayout>(R.id.report_tab).getTabAt(i).performClick()
        settle()
    }

    /**
     * single() needs exactly one attached fragment of type F. It throws if that tab was never
     * shown, so showTab must come before reading a later tab.
     */
    private inline fun <reified F : Fragment> tab(my: MyReportActivity) =
        my.supportFragmentManager.fragments.filterIsInstance<F>().single().requireView().findViewById<RecyclerView>(R.id.recycler)


    /**
     * Looks up the stored event row whose pid matches, to read its file entries and the rating
     * saved on the server side.
     */
    private fun event(pid: String): JsonObject = server.store().find("events", "pid", pid)

    /**
     * settle after the start lets the first tab's list load before any row is read.
     */
    private fun openMyReports(): MyReportActivity =
        start(MyReportActivity::class.java, Intent(app, MyReportActivity::class.java)).get().also { settle() }

    @Test
    fun filedReportIsUnsolvedAndItsPhotoPreviewsAndVoiceDownloadsAndPlays() {
        // The report's file URLs use hosts under .example; routing those hosts to the test server
        // lets the image preview and the voice download be served from the store.
        fileHostsAreTheStandIn()
        val pid = fileReportAsVolunteer("幸福路18号路灯不亮")
        val my = openMyReports()
        val row = rows(tab<UnSolveReportFragment>(my)).single()
        assertEquals("幸福路18号路灯不亮", text(row, R.id.report_content))
        assertEquals("待受理", text(row, R.id.status))

        // The photo comes first and the voice second, in upload order; the indexes files[0] and
        // files[1] below rely on that.
        val files = event(pid).getAsJsonArray("files").map { it.asJsonObject }
        row.findViewById<RecyclerView>(R.id.recycler_imgs).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.item_img).performClick()
        // nextStarted reads the intent the image tap fired without running the preview activity.
        val preview = nextStarted(my)!!
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val image = (preview.getSerializableExtra("IMAGE_INFO") as List<ImageInfo>).single()
        // Only the stored fpath suffix is compared, because the host part of the URL is rewritten.
        assertTrue(image.bigImageUrl.endsWith("/" + files[0].get("fpath").asString))

        val voice = files[1]
        val bytes = server.store().file(voice.get("fname").asString).bytes
        // The row downloads into safeJx/download under external storage, keeping the stored file
        // name, so the bytes are checked there.
        val dest = File(Environment.getExternalStorageDirectory(), "safeJx/download/" + voice.get("fname").asString)
        // Registers the file with the media player at bytes/4 ms. The recording is 3 s at 4 bytes
        // per ms, so 12000 bytes are read as 3000 ms, which is shown as "3 ' 0 ''".
        playable(dest.path, bytes.size.toLong())
        // Before the tap, the label offers the download because the file is not yet on the device.
        assertEquals("下载语音", text(row, R.id.voice_duration_iv))
        row.findViewById<View>(R.id.myreport_voice_ll).performClick()
        // settle lets the download finish and playback start, and then the label changes from the
        // download prompt to the duration.
        settle()
        assertArrayEquals(bytes, dest.readBytes())
        assertEquals("3 ' 0 ''", text(row, R.id.voice_duration_iv))
        assertTrue(VoiceUtils.mPlayer!!.isPlaying)
    }

    @Test
    fun downloadCutShortIsFinishedByTheDownloadService() {
        fileHostsAreTheStandIn()
        val bytes = server.store().file("head_default.png").bytes
        val dest = File(Environment.getExternalStorageDirectory(), "safeJx/download/head_default.png")
        dest.parentFile!!.mkdirs()
        // Keeps only the first half of the bytes, which gives a download that ended short.
        dest.writeBytes(bytes.copyOf(bytes.size / 2))
        // what ReportedAdapter starts when a download ends short of its size
        val intent = Intent(app, DownloadService::class.java).putExtras(Bundle().apply {
            putString("url", "https://reports.example/files/head_default.png")
            putString("destPath", dest.path)
        })
        // startCommand with flags 0 and start id 1 delivers the intent straight to the service's
        // onStartCommand.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        // The file grows outside the main looper, so the test polls until its length reaches the
        // full size instead of settling once.
        waitUntil("the download is finished") { dest.length() == bytes.size.toLong() }
        settle()
        assertArrayEquals(bytes, dest.readBytes())
    }

    @Test
    fun detailShowsFlowAndDeletesOwnUnhandledReport() {
        val pid = fileReportAsVolunteer("幸福路垃圾桶破损")
        val my = openMyReports()
        rows(tab<UnSolveReportFragment>(my)).single().findViewById<View>(R.id.report_item_content).performClick()
        // The row tap only fires an intent. The detail screen is started from that intent so that
        // it gets the extras the row set.
        val detail = start(ReportDetailActivity::class.java, nextStarted(my)).get()
        settle()
        assertEquals("幸福路垃圾桶破损", detail.findViewById<TextView>(R.id.report_content).text.toString())
        // A freshly filed report has a single flow step, its filing, attributed to the community.
        val step = rows(detail.findViewById(R.id.recycler)).single()
        assertEquals("上报", text(step, R.id.state))
        assertEquals("幸福社区", text(step, R.id.tv_unit))

        detail.findViewById<View>(R.id.delete).performClick()
        // Tapping sure in the confirm dialog sends the delete, and settle waits for the reply
        // before the toast and store checks.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(detail.isFinishing)
        // The event row is removed from the store, not merely hidden on screen.
        assertEquals(null, server.store().find("events", "pid", pid))
    }

    @Test
    fun solvedReportIsRatedAndMovesFromWaitingToRated() {
        val pid = fileReportAsVolunteer("幸福路雨后积水")
        // Marks the event solved in the store with a handling unit, a handler and a note, so the
        // report starts out outside the unsolved tab.
        EventRoutes.solve(server.store(), pid, "幸福社区", "王芳", "已疏通排水口")
        val my = openMyReports()
        assertEquals(0, tab<UnSolveReportFragment>(my).adapter!!.itemCount)
        showTab(my, 1)
        assertEquals("已办结", text(rows(tab<SolveReportFragment>(my)).single(), R.id.status))
        showTab(my, 2)
        val waiting = tab<WaitEvaluateFragment>(my)
        val chip = rows(waiting).single().findViewById<TextView>(R.id.status)
        assertEquals("去评价", chip.text.toString())

        chip.performClick()
        // The touch position below is computed from the star view's measured width and height, so
        // the popup has to be laid out first.
        idleFor(100) // the popup is laid out
        val popup = shadowOf(app as Application).latestPopupWindow.contentView
        val star = popup.findViewById<RatingStarView>(R.id.star)
        // A touch at 70% of the star's width is read as the rating that the store later holds as
        // 4.0 and the popup labels 好.
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, star.width * 0.7f, star.height / 2f, 0))
        assertEquals("好", popup.findViewById<TextView>(R.id.rating).text.toString())
        popup.findViewById<EditText>(R.id.comment).setText("处理及时，积水已排干")
        popup.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast())
        // The rated report leaves the waiting list without the screen being reopened.
        assertEquals(0, waiting.adapter!!.itemCount)
        // The rating is stored in extend3 as a decimal string.
        assertEquals("4.0", event(pid).get("extend3").asString)

        // the message that it was solved opens the detail by its pid, and is then read
        val push = server.store().rows("pushinfo").single { it.get("extend3")?.asString == pid }
        // Opening the detail with type 1, the pid and the message's pushId, as the pushed message
        // does, marks that message read in the store.
        val detail = start(ReportDetailActivity::class.java, Intent(app, ReportDetailActivity::class.java)
            .putExtra("type", 1).putExtra("pid", pid).putExtra("pushId", push.get("pushId").asString)).get()
        settle()
        assertEquals("1", push.get("isRead").asString)
        assertEquals("已评价", detail.findViewById<TextView>(R.id.status).text.toString())
        val flow = rows(detail.findViewById(R.id.recycler))
        // The flow lists the rating first, followed by the filing and then the solving.
        assertEquals(listOf("评价", "上报", "办结"), flow.map { text(it, R.id.state) })
        assertEquals("评分：4.0星(好)", text(flow[0], R.id.tv_desc))
    }

    @Test
    fun streetAndUnitAdminsSeeTheVolunteersReport() {
        fileReportAsVolunteer("幸福路楼道电动车充电")
        // As a street admin, the volunteer's report shows up with the filer's name.
        saveLogin("13800000004", "Street%Admin2024")
        val under = start(UnderReportActivity::class.java, Intent(app, UnderReportActivity::class.java)).get()
        settle()
        val row = rows(under.findViewById(R.id.recycler)).single()
        assertEquals("幸福路楼道电动车充电", text(row, R.id.report_content))
        assertEquals("张明", text(row, R.id.name))

        // A unit admin sees the same report in the unit event list.
        saveLogin("13800000002", "Unit#Admin2024")
        val unit = start(UnitEventActivity::class.java, Intent(app, UnitEventActivity::class.java)).get()
        settle()
        assertEquals("幸福路楼道电动车充电", text(rows(unit.findViewById(R.id.recycler)).single(), R.id.report_content))
    }
}
