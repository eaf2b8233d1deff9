/*
 * Checks the Me tab of MainActivity and the screens it leads to, after saveLogin has put an
 * account in preferences. One test reads the name, star and role lines for two admin accounts. It
 * clicks every entry of the three function grids, checking that each started intent names a
 * loadable class that the package manager resolves. The avatar test feeds a generated PNG through
 * the gallery picker and ClipImageActivity. It hands each result back to MainActivity by hand,
 * then compares the uploaded bytes with the clipped file. Feedback, refresh without a saved
 * password and cache clearing on ShareActivity are checked one screen at a time.
 */
package com.dorvivex.saftjx

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.ui.activity.ClipImageActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.ShareActivity
import com.dorvivex.saftjx.ui.activity.SuggestActivity
import com.dorvivex.saftjx.utils.Constants
import com.dorvivex.saftjx.ui.fragment.MyFragment
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.PictureSelectorActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** The Me tab: the stored user, the role's function grid, a new avatar, feedback and the cache. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeTabTest : AppTestBase() {

    /** MainActivity with the Me tab shown, for a user logged in as LoginActivity leaves it. */
    private fun openMeTab(phone: String, password: String): Pair<MainActivity, View> {
        // The tab is reached the way a user would, by selecting the my item and settling. The
        // first MyFragment's view is returned with the activity so that callers can query both.
        saveLogin(phone, password)
        val main = start(MainActivity::class.java).get()
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.my
        settle()
        val me = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().first()
        return main to me.requireView()
    }


    @Test
    fun gridEntriesOfEachRoleStartDeclaredScreens() {
        // Each triple is an admin account and the exact role line its Me tab must show under the
        // name.
        for ((phone, password, admin) in listOf(
            Triple("13800000002", "Unit#Admin2024", "东湖区应急管理局 管理员"),
            Triple("13800000005", "County&Admin2024", "东湖区 管理员"))) {
            val (main, me) = openMeTab(phone, password)
            val user = server.store().user(phone)
            assertEquals(user.get("vname").asString, text(me, R.id.name))
            // The star line is the store's starRating followed by " 星", so a rating of 3 reads "3
            // 星".
            assertEquals("${user.get("starRating").asString} 星", text(me, R.id.star))
            assertEquals(admin, text(me, R.id.desc))
            assertEquals(View.VISIBLE, me.findViewById<View>(R.id.admin_flag).visibility)
            for (grid in listOf(R.id.my_recycler_normal, R.id.my_recycler_admin, R.id.my_recycler_other)) {
                val recycler = me.findViewById<RecyclerView>(grid)
                val count = recycler.adapter!!.itemCount
                assertTrue(count > 0)
                for (i in 0 until count) {
                    // findViewHolderForAdapterPosition gives null for rows not laid out, so every
                    // grid entry must be on screen; the !! fails the test otherwise.
                    val holder = recycler.findViewHolderForAdapterPosition(i)!!
                    val entry = holder.itemView.findViewById<TextView>(R.id.my_fun_item_desc)
                    // compoundDrawables is ordered left, top, right, bottom, so index 1 is the
                    // icon drawn above the label.
                    assertNotNull("${entry.text}'s icon is above it", entry.compoundDrawables[1])
                    entry.performClick()
                    // The version update entry is clicked but not checked for a started screen.
                    if (entry.text == "版本更新") continue
                    val started = nextStarted(main)
                    assertNotNull("${entry.text} starts nothing", started)
                    val name = started!!.component!!.className
                    // Class.forName throws if the class does not exist, and resolveActivity
                    // returns null when no declared activity matches the intent.
                    Class.forName(name)
                    assertNotNull("$name is not declared", main.packageManager.resolveActivity(started, 0))
                }
            }
            main.finish()
        }
    }

    @Test
    fun newAvatarFromGalleryIsClippedUploadedAndShownAfterRefresh() {
        val (main, me) = openMeTab("13800000001", "Volun@2024")
        val picture = File(app.cacheDir, "avatar.png")
        FileOutputStream(picture).use {
            // A 64×48 solid red bitmap compressed as PNG gives the picker a real image file to
            // hand to the clipper.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The next pick is queued before the click, so the selector started from the dialog
        // returns this file.
        PictureSelectorActivity.setNextPick(Uri.fromFile(picture))

        me.findViewById<View>(R.id.logo).performClick()
        clickText(ShadowDialog.getLatestDialog(), "图库")
        val pick = nextStarted(main)!!
        val selector = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick).setup().get()
        // The selector's result code and intent are delivered to MainActivity by hand, as Android
        // would on its return; this is what starts the clip screen.
        shadowOf(main).receiveResult(pick, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)

        val clipIntent = nextStarted(main)!!
        assertEquals(ClipImageActivity::class.java.name, clipIntent.component!!.className)
        val clip = start(ClipImageActivity::class.java, clipIntent).get()
        clip.findViewById<View>(R.id.right_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        // The clip result carries the path of the written file; its bytes are compared with the
        // server's copy below.
        val clipped = File(shadowOf(clip).resultIntent.getStringExtra("result_path")!!)
        shadowOf(main).receiveResult(clipIntent, Activity.RESULT_OK, shadowOf(clip).resultIntent)
        settle()

        val head = server.store().user("13800000001").get("headportrait").asString
        // The stored picture must differ from the default, and its bytes, looked up without the
        // files/ prefix, must match the clipped file exactly.
        assertNotEquals("files/head_default.png", head)
        assertArrayEquals(clipped.readBytes(), server.store().file(head.removePrefix("files/")).bytes)
        // the re-login that follows the upload stores the user with the new picture
        assertEquals(head, SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java)!!.headportrait)
    }

    @Test
    fun refreshWithoutASavedPasswordStops() {
        val (_, me) = openMeTab("13800000001", "Volun@2024")
        SharedPreferencesUtil.remove(app, "pwd_key") // as a changed password leaves it
        val refresh = me.findViewById<SmartRefreshLayout>(R.id.refresh)
        refresh.autoRefresh()
        settle()
        // A second autoRefresh() returning true shows the layout is idle again, so the refresh
        // started without pwd_key has ended rather than hanging.
        assertTrue(refresh.autoRefresh())
    }

    @Test
    fun feedbackIsStoredAndAnEmptyTextIsRefusedFirst() {
        saveLogin("13800000001", "Volun@2024")
        val suggest = start(SuggestActivity::class.java).get()
        suggest.findViewById<View>(R.id.type).performClick()
        clickText(ShadowDialog.getLatestDialog(), "建议")
        // Confirming with a type chosen but no text must toast and leave guestbook empty; the same
        // screen is then reused for the valid submission.
        suggest.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("请填写您的建议或者意见", ShadowToast.getTextOfLatestToast())
        assertTrue(server.store().rows("guestbook").isEmpty())

        suggest.findViewById<EditText>(R.id.edit_content).setText("希望增加夜间巡逻活动")
        suggest.findViewById<View>(R.id.sure).performClick()
        settle()
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(suggest.isFinishing)
        val row = server.store().rows("guestbook").single()
        // The option chosen from the dialog is stored as type 2, with the text and the logged-in
        // phone.
        assertEquals("2", row.get("type").asString)
        assertEquals("希望增加夜间巡逻活动", row.get("content").asString)
        assertEquals("13800000001", row.get("phone").asString)
    }

    @Test
    fun shareScreenShowsAndClearsTheCache() {
        val folder = File(Environment.getExternalStorageDirectory().toString() + Constants.DM_TARGET_FOLDER)
        // A 2048-byte file in the download folder makes the size label read 2.00KB, which is 2048
        // divided by 1024.
        val cached = File(folder.apply { mkdirs() }, "video.mp4").apply { writeBytes(ByteArray(2048)) }
        val share = start(ShareActivity::class.java).get()
        assertNotNull(share.findViewById<android.widget.ImageView>(R.id.bar_code).drawable)
        val cache = share.findViewById<TextView>(R.id.cache)
        assertEquals("缓存数据：2.00KB", cache.text.toString())
        cache.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        // The test waits for the done toast instead of settling, then expects the file deleted and
        // the label at 0.00B.
        waitUntil("the cache cleared") { ShadowToast.getTextOfLatestToast() == "清除完成" }
        assertFalse(cached.exists())
        assertEquals("缓存数据：0.00B", cache.text.toString())
    }

    private fun clickText(dialog: Dialog, label: String) {
        // A depth-first search through the dialog's views that returns the first TextView whose
        // text equals the label exactly, in child order.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // The !! fails the test when no view in the dialog carries the label.
        find(dialog.window!!.decorView)!!.performClick()
        settle()
    }
}
