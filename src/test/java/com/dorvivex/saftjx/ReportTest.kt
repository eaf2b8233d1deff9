package com.dorvivex.saftjx

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.ReportActivity
import com.luck.picture.lib.PictureSelectorActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import rxhttp.wrapper.param.RxHttp
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The device's recorder: Robolectric's MediaRecorder writes no file, this one writes what the app's
 * AAC recorder at 32 kbit/s would (4000 bytes a second of recording) and lets the media player read
 * the file as that long.
 */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {
    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = SystemClock.elapsedRealtime()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val file = File(outputPath)
        file.writeBytes(ByteArray(((SystemClock.elapsedRealtime() - startedAt) * 4).toInt()) { (it % 251).toByte() })
        playable(file.path, file.length())
    }
}

/** The media player reads a recording of that many bytes at path as 1 ms per 4 bytes (the recorder's rate). */
fun playable(path: String, bytes: Long) =
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo((bytes / 4).toInt(), 0))

/** Requests to the app's hard-coded file hosts (any host under .example) go to the stand-in server, which serves the files. */
fun AppTestBase.fileHostsAreTheStandIn() {
    val base = AppTestBase.server.baseUrl().toHttpUrl()
    RxHttp.init(RxHttp.getOkHttpClient().newBuilder().addInterceptor { chain ->
        val url = chain.request().url
        chain.proceed(if (!url.host.endsWith(".example")) chain.request() else chain.request().newBuilder()
            .url(url.newBuilder().scheme("http").host(base.host).port(base.port).build()).build())
    }.build(), false)
}

/** The phone is on 幸福路 (bd09 coordinates, in 幸福社区) and the report screen may locate it. */
fun AppTestBase.phoneOnHappinessRoad() {
    shadowOf(app as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    LocationClient.setTestLocation(BDLocation().apply {
        latitude = 28.69095; longitude = 115.91455
        addrStr = "江西省南昌市东湖区幸福路18号"; city = "南昌市"; district = "东湖区"
    })
}

fun clickText(root: View, text: String) {
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(root)!!.performClick()
}

/** Picks a photo from the gallery, holds the voice button for 3 s, writes the description; returns the photo's bytes. */
fun AppTestBase.fillReport(report: ReportActivity, description: String): ByteArray {
    val photo = File(app.cacheDir, "pothole.jpg")
    photo.writeBytes(ByteArrayOutputStream().also {
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray())
    PictureSelectorActivity.setNextPick(Uri.fromFile(photo))
    report.findViewById<View>(R.id.add_pic).performClick()
    clickText(ShadowDialog.getLatestDialog().window!!.decorView, "图库")
    val pick = nextStarted(report)!!
    val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick).setup().get()
    shadowOf(report).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

    val voice = report.findViewById<View>(R.id.voice_tv)
    voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
    idleFor(3000)
    voice.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 20f, 20f, 0))

    report.findViewById<EditText>(R.id.edit_content).setText(description)
    return photo.readBytes()
}

/** Confirms the upload dialog and waits for the reply. */
fun AppTestBase.submit(report: ReportActivity) {
    report.findViewById<View>(R.id.sure).performClick()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
    settle()
}

/** The volunteer 张明 files a report with a photo and a voice note from 幸福路; returns its pid. */
fun AppTestBase.fileReportAsVolunteer(description: String): String {
    saveLogin("13800000001", "Volun@2024")
    phoneOnHappinessRoad()
    val report = start(ReportActivity::class.java, Intent(app, ReportActivity::class.java)).get()
    settle()
    fillReport(report, description)
    submit(report)
    return AppTestBase.server.store().rows("events").single { it.get("sayinfo").asString == description }.get("pid").asString
}

/** Report an event: from the main screen's report button, with a photo, a voice note, the located place and community. */
@Config(shadows = [RecordingMediaRecorder::class])
class ReportTest : AppTestBase() {

    @After
    fun clearStandIns() = LocationClient.setTestLocation(null)

    @Test
    fun reportWithPhotoAndVoiceIsStoredWithItsFiles() {
        saveLogin("13800000001", "Volun@2024")
        phoneOnHappinessRoad()
        val main = start(MainActivity::class.java).get()
        settle()
        main.findViewById<View>(R.id.pp).performClick()
        val report = start(ReportActivity::class.java, nextStarted(main)).get()
        settle()
        assertEquals("江西省南昌市东湖区幸福路18号", report.findViewById<TextView>(R.id.edit_address).text.toString())
        assertEquals("南昌市东湖区示范街道", report.findViewById<TextView>(R.id.community).text.toString())

        // nothing picked or recorded yet: no video to show, and the voice button asks to be held
        assertEquals(View.INVISIBLE, report.findViewById<View>(R.id.video).visibility)
        assertEquals("按住说话", report.findViewById<TextView>(R.id.voice_tv).text.toString())
        val photo = fillReport(report, "幸福路18号门口井盖缺失，夜间行人容易踩空")
        assertEquals(1, report.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).adapter!!.itemCount)
        assertEquals("3 ' 0 ''", report.findViewById<TextView>(R.id.voice_time).text.toString())
        submit(report)

        assertEquals("上报成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
        val event = server.store().rows("events").single()
        assertEquals("幸福路18号门口井盖缺失，夜间行人容易踩空", event.get("sayinfo").asString)
        assertEquals("江西省南昌市东湖区幸福路18号", event.get("pplace").asString)
        assertEquals("360102001001", event.get("parea").asString)
        assertEquals("张明", event.get("puser").asString)
        assertEquals("5002", event.get("vunit").asString)
        assertEquals("待受理", event.get("cirstatus").asString)
        val files = event.getAsJsonArray("files").map { it.asJsonObject }
        assertEquals(listOf("1", "2"), files.map { it.get("ftype").asString })
        val stored = { f: com.google.gson.JsonObject -> server.store().file(f.get("fpath").asString.removePrefix("files/")).bytes }
        assertArrayEquals(photo, stored(files[0]))
        val recorded = File(app.getExternalFilesDir(null), "voice").listFiles()!!.single()
        assertArrayEquals(recorded.readBytes(), stored(files[1]))
    }

    @Test
    fun reportWithoutDescriptionIsRefusedBeforeUpload() {
        saveLogin("13800000001", "Volun@2024")
        phoneOnHappinessRoad()
        val report = start(ReportActivity::class.java, Intent(app, ReportActivity::class.java)).get()
        settle()
        fillReport(report, "")
        report.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("请输入上报内容描述", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().rows("events").isEmpty())
    }
}
