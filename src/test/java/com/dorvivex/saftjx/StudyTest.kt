/*
 * Drives the study video list into the player, and an experience video from recording through to
 * deletion, checking the screens against the test server's store. The row helpers read bound view
 * holders of a RecyclerView. list picks the recycler of the one fragment of a given type inside
 * ExpcommuActivity, so the all tab and the mine tab can both be read at any point. Each click's
 * started intent is taken through nextStarted and launched by the test itself.
 */
package com.dorvivex.saftjx

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ui.activity.ExpcommuActivity
import com.dorvivex.saftjx.ui.activity.PubExpcommuActivity
import com.dorvivex.saftjx.ui.activity.StudyVideosActivity
import com.dorvivex.saftjx.ui.activity.VideoPlayActivity
import com.dorvivex.saftjx.ui.fragment.ExpcommuFragment
import com.dorvivex.saftjx.ui.fragment.MyExpcommuFragment
import com.dorvivex.saftjx.widget.videos.SampleVideo
import com.luck.picture.lib.PictureSelectorActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Study videos played through the player, and experience videos shared, listed and deleted. */
class StudyTest : AppTestBase() {

    /**
     * Throws if position i has no bound holder, which is the case for rows that were not laid out.
     */
    private fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView

    private fun RecyclerView.titles() =
        (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.title).text.toString() }

    /**
     * single() fails unless exactly one fragment of type F is attached, and requireView() throws
     * before that fragment has a view.
     */
    private inline fun <reified F : Fragment> ExpcommuActivity.list(): RecyclerView =
        supportFragmentManager.fragments.filterIsInstance<F>().single().requireView().findViewById(R.id.recycler)

    @Test
    fun chosenStudyVideoPlaysAndCountsAView() {
        saveLogin("13800000001", "Volun@2024")
        val videos = start(StudyVideosActivity::class.java, Intent(app, StudyVideosActivity::class.java)).get()
        settle()
        val list = videos.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf("家庭火灾逃生演练", "心肺复苏急救教学"), list.titles())
        assertEquals("12人学习过", list.row(0).findViewById<TextView>(R.id.desc).text.toString())

        list.row(0).findViewById<View>(R.id.thumb).performClick()
        val intent = nextStarted(videos)!!
        val path = intent.getStringExtra("path")!!
        assertEquals("https://portal.example/files/study_fire.mp4", path)
        // the device's media player knows the stream: a 1 s video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(path)), MediaInfo(1000, 0))
        val play = start(VideoPlayActivity::class.java, intent).get()
        settle()
        val player = play.findViewById<SampleVideo>(R.id.video_player)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)
        assertEquals("家庭火灾逃生演练", player.titleTextView.text.toString())
        // Playing the video raises its view count from the 12 shown in the list to 13 in extend1.
        assertEquals("13", server.store().find("videos", "tgid", "7101").get("extend1").asString)
    }

    @Test
    fun publishedExperienceShowsInBothTabsAndItsOwnerDeletesIt() {
        saveLogin("13800000001", "Volun@2024")
        val controller = start(ExpcommuActivity::class.java, Intent(app, ExpcommuActivity::class.java))
        val exp = controller.get()
        settle()
        assertEquals(listOf("汛期巡查经验分享"), exp.list<ExpcommuFragment>().titles())
        assertEquals(0, exp.list<MyExpcommuFragment>().adapter!!.itemCount)

        exp.findViewById<View>(R.id.add).performClick()
        val pub = start(PubExpcommuActivity::class.java, nextStarted(exp)).get()
        // the camera records a video (a file this run wrote) of 30 s
        val recorded = File(app.cacheDir, "recorded.mp4").apply { writeBytes(server.store().file("exper_flood.mp4").bytes) }
        // Every data source now reports 30000 ms, which is the 30 s length of the recorded video.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(30000, 0) }
        PictureSelectorActivity.setNextPick(Uri.fromFile(recorded))
        pub.findViewById<View>(R.id.addVideo).performClick()
        val pick = nextStarted(pub)!!
        val selector = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick).setup().get()
        // Robolectric does not carry the selector's result back on its own. Its result code and
        // intent are handed to the publish screen, which then shows the video view.
        shadowOf(pub).receiveResult(pick, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        assertEquals(View.VISIBLE, pub.findViewById<View>(R.id.video).visibility)

        pub.findViewById<EditText>(R.id.pTitleEdit).setText("楼道堵塞处置经验")
        pub.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(pub.isFinishing)
        val row = server.store().find("expers", "title", "楼道堵塞处置经验")
        assertEquals("1001", row.get("userid").asString)
        val fpath = row.getAsJsonArray("files")[0].asJsonObject.get("fpath").asString
        // fpath is stored with a files/ prefix; stripping it finds the uploaded file, whose bytes
        // must match the recorded one.
        assertArrayEquals(recorded.readBytes(), server.store().file(fpath.removePrefix("files/")).bytes)

        // The lists are expected to show the new experience only after a pause and resume, listed
        // ahead of the seeded one.
        controller.pause().resume()
        settle()
        assertEquals(listOf("楼道堵塞处置经验", "汛期巡查经验分享"), exp.list<ExpcommuFragment>().titles())
        val mine = exp.list<MyExpcommuFragment>()
        assertEquals(listOf("楼道堵塞处置经验"), mine.titles())
        // watching it from either tab counts a view
        for (list in listOf(exp.list<ExpcommuFragment>(), mine)) {
            list.row(0).findViewById<View>(R.id.thumb).performClick()
            start(VideoPlayActivity::class.java, nextStarted(exp))
            settle()
        }
        assertEquals("2", server.store().find("expers", "title", "楼道堵塞处置经验").get("extend1").asString)

        mine.row(0).findViewById<View>(R.id.deleteExp).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, server.store().find("expers", "title", "楼道堵塞处置经验"))
        // Confirming the dialog removes the row from the store and empties the mine list.
        assertEquals(0, mine.adapter!!.itemCount)
    }
}
