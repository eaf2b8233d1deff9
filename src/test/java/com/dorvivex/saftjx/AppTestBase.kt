package com.dorvivex.saftjx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import org.robolectric.RuntimeEnvironment
import com.dorvivex.saftjx.rxhttp.Url
import com.dorvivex.saftjx.server.StandInServer
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/** Runs the app under Robolectric against the stand-in server, reset to its seed before each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        lateinit var server: StandInServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StandInServer.start(0)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAppAtServer() {
        server.reset()
        Url.baseUrl = server.baseUrl()
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    fun waitUntil(what: String, timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for: $what")
    }

    /** Waits until no request is running and the main looper has drained. */
    fun settle(timeoutMs: Long = 15000) {
        val dispatcher = rxhttp.wrapper.param.RxHttp.getOkHttpClient().dispatcher
        var quiet = 0
        val end = System.currentTimeMillis() + timeoutMs
        while (quiet < 10) {
            if (System.currentTimeMillis() > end) fail("requests still running")
            shadowOf(Looper.getMainLooper()).idle()
            val idle = rxhttp.pendingAwaits == 0 && dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
            quiet = if (idle) quiet + 1 else 0
            Thread.sleep(20)
        }
    }

    /** Lets the main looper's clock run on (delayed posts fire). */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup()

    /** The activity that the given one started last, or null. */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The text that a TextView with this id under the view (or in the activity) shows. */
    fun text(v: android.view.View, id: Int): String = v.findViewById<android.widget.TextView>(id).text.toString()

    fun text(a: Activity, id: Int): String = text(a.window.decorView, id)

    @JvmName("textOf")
    fun Activity.text(id: Int): String = text(this, id)

    /** The TextView under this view that shows exactly the text, or null. */
    fun android.view.View.withText(text: String): android.widget.TextView? {
        if (this is android.widget.TextView && this.text.toString() == text) return this
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
        return null
    }

    /** The view with that id holding the text (a list row). */
    fun android.view.View.row(text: String, id: Int): android.view.View {
        var v: android.view.View = withText(text)!!
        while (v.id != id) v = v.parent as android.view.View
        return v
    }

    /** Picks the files from the gallery: taps the button, "图库" on the sheet it opens, and hands the picker's result back. */
    fun pickFromGallery(host: Activity, button: android.view.View, files: List<File>) {
        com.luck.picture.lib.PictureSelectorActivity.setNextPick(*files.map { android.net.Uri.fromFile(it) }.toTypedArray())
        button.performClick()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        ArrayList<android.view.View>().also { sheet.findViewsWithText(it, "图库", android.view.View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        val picker = start(com.luck.picture.lib.PictureSelectorActivity::class.java, pick.intent).get()
        shadowOf(host).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Stores a login as LoginActivity does after a successful log-in. */
    fun saveLogin(phone: String, password: String) {
        val user = com.google.gson.Gson().fromJson(
            com.dorvivex.saftjx.server.AccountRoutes.userBean(server.store(), server.store().user(phone)),
            com.dorvivex.saftjx.bean.UserBean::class.java
        )
        SharedPreferencesUtil.putBean(app, "user_key", user)
        SharedPreferencesUtil.putString(app, "phone_key", phone)
        SharedPreferencesUtil.putString(app, "pwd_key", password)
        SharedPreferencesUtil.putString(app, "uid_key", user.vid)
    }

    /** Saves a PNG of what the activity shows under target/screens/. */
    fun screenshot(activity: Activity, name: String) {
        val v = activity.window.decorView
        val bmp = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        val dir = File("target/screens").apply { mkdirs() }
        FileOutputStream(File(dir, "$name.png")).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Turns a wheel of the latest time picker to the value, as a finger would (listeners told). */
    fun turn(column: Int, value: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val pickers = mutableListOf<NumberPicker>()
        fun collect(v: View) {
            if (v is NumberPicker) pickers.add(v) else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(pickers[column], value, true)
    }

    /** Picks day (days from today) and hour in the time picker that the field opens, and confirms it. */
    fun pickTime(screen: Activity, field: Int, daysAhead: Int, hour: Int) {
        screen.findViewById<View>(field).performClick()
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
        turn(0, day.get(Calendar.YEAR))
        turn(1, day.get(Calendar.MONTH) + 1)
        turn(2, day.get(Calendar.DAY_OF_MONTH))
        turn(3, hour)
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("submit").performClick()
    }
}
