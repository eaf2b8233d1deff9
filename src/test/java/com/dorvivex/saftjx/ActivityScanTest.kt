/*
 * Tests the scan button on the Me tab. Scanning a running activity's sign-in code signs the
 * volunteer in, and a second scan is refused. Scanning an invitation code joins the activity and
 * raises its count. A non-picture file from the album leaves the scanner open, and a code from
 * outside the app sends nothing. scan drives a full round trip: open the scanner, feed it a frame
 * or text, then hand its result back to the main screen. Each outcome is checked against the toast
 * and the signup rows in the server's store.
 */
package com.dorvivex.saftjx

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import com.dorvivex.saftjx.ActivityDetailTest.Companion.openDetail
import com.dorvivex.saftjx.server.Store.text
import com.dorvivex.saftjx.ui.activity.ActiveDetailActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.ScanActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.client.android.BaseCaptureActivity
import com.luck.picture.lib.PictureSelectorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Me tab's scan: sign in to a running activity with its sign-in code, or join by an invitation code. */
class ActivityScanTest : AppTestBase() {

    /**
     * Returns the volunteer's signup row for the activity, or null when there is none.
     */
    private fun signup(vpid: String, vid: String) =
        server.store().findAll("signups", "vpid", vpid).firstOrNull { text(it, "vid") == vid }

    /** Opens the Me tab, taps scan, lets the scanner see the code (a frame or a text), hands its result back. */
    private fun scan(main: MainActivity, see: () -> Unit) {
        // The scan button is on the Me tab, so that tab is selected and settled first.
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.my
        settle()
        main.findViewById<View>(R.id.scan).performClick()
        val toScanner = nextStarted(main)!!
        val scanner = start(ScanActivity::class.java, toScanner).get()
        // see feeds the scanner a bitmap frame or decoded text; idling the looper lets it handle
        // the code and finish.
        see()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(scanner.isFinishing)
        // The scanner's result is delivered back to the main screen by hand; settle then lets the
        // request made from it complete.
        shadowOf(main).receiveResult(toScanner, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        settle()
    }

    private fun mainAs(phone: String, password: String): MainActivity {
        saveLogin(phone, password)
        // The camera permission is granted so the scanner opens without a permission prompt.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val main = start(MainActivity::class.java).get()
        settle()
        return main
    }

    @Test
    fun scanningTheActivitySignInCodeSignsTheParticipantIn() {
        // the sign-in code as the activity's detail shows it
        val detail = start(ActiveDetailActivity::class.java,
            Intent(app, ActiveDetailActivity::class.java).putExtra("vpid", "9002")).get()
        settle()
        // The sign-in code is taken from the barcode background on detail tab 3 as a bitmap, so
        // the scanner reads the code the app actually draws.
        val code = (ActivityDetailTest.tabs(detail)[3].findViewById<View>(R.id.barcode).background as BitmapDrawable).bitmap

        val main = mainAs("13800000001", "Volun@2024")
        scan(main) { BaseCaptureActivity.scanFrame(code) }
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast())
        // A successful sign-in writes a non-empty ssigntime on the volunteer's signup for 9002.
        assertTrue(text(signup("9002", "1001"), "ssigntime").isNotEmpty())

        // Scanning the same code again is refused, since that signup already has a sign-in time.
        scan(main) { BaseCaptureActivity.scanFrame(code) }
        assertEquals("您已签到，请勿重复签到", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun invitationCodeJoinsTheActivityAndItsCountShowsIt() {
        // The "\$" escape keeps Kotlin from reading the dollar sign as a string template.
        val main = mainAs("13800000003", "Comm\$Admin2024")
        // The invitation payload is JSON with type "1" and the activity's vpid and pnum.
        scan(main) { BaseCaptureActivity.scanText("""{"type":"1","data":{"vpid":"9004","pnum":"HD2024080101"}}""") }
        assertEquals("已接受邀请，成功加入活动", ShadowToast.getTextOfLatestToast())
        assertEquals("1", text(signup("9004", "1003"), "invited"))

        val detail = openDetail(Intent(app, ActiveDetailActivity::class.java).putExtra("vpid", "9004"))
        // The count shows 2 of 10: the seed's one participant for 9004 plus the one who just
        // joined.
        assertEquals("2/10", ActivityDetailTest.tabs(detail)[0].findViewById<TextView>(R.id.scope_num).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPickedFileThatIsNoPictureLeavesTheScannerOpen() {
        val main = mainAs("13800000001", "Volun@2024")
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.my
        settle()
        main.findViewById<View>(R.id.scan).performClick()
        val scanner = start(ScanActivity::class.java, nextStarted(main)).get()
        // The picker is set up to return this file, which holds text rather than image data.
        PictureSelectorActivity.setNextPick(Uri.fromFile(File(app.cacheDir, "note.jpg").apply { writeText("no picture") }))
        scanner.findViewById<View>(R.id.album).performClick()
        val pick = shadowOf(scanner).nextStartedActivityForResult
        val picker = start(PictureSelectorActivity::class.java, pick.intent).get()
        // The picker's result is handed back to the scanner by hand, matched through the same
        // intent.
        shadowOf(scanner).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast())
        // When no code is found, the scanner shows a toast and stays open so the user can try
        // again.
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun aCodeThatIsNotTheAppsIsNotSent() {
        val main = mainAs("13800000001", "Volun@2024")
        // Text that is not the app's JSON format is rejected on the device, before any request is
        // made.
        scan(main) { BaseCaptureActivity.scanText("https://example.org/not-an-activity") }
        assertEquals("无法识别二维码", ShadowToast.getTextOfLatestToast())
        // The store still has only the seed's six signup rows.
        assertEquals(6, server.store().rows("signups").size) // the seed's six, none added
    }
}
