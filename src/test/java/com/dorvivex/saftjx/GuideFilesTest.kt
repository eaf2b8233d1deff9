/*
 * Exercises GuideFilesActivity and GuideFileDetailActivity for a logged-in volunteer. The list
 * loads the seeded guides, a search narrows them, and tapping a row opens the detail with separate
 * word, excel, pdf and image lists. A Word attachment only opens when an office launcher activity
 * is registered with the shadow package manager; otherwise a toast asks for it to be installed. An
 * unknown id shows the server's message and closes the loading dialog.
 */
package com.dorvivex.saftjx

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvivex.saftjx.ui.activity.GuideFileDetailActivity
import com.dorvivex.saftjx.ui.activity.GuideFilesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Guide files: the list with its search, the detail and its Word, Excel and PDF attachments. */
class GuideFilesTest : AppTestBase() {

    /**
     * Reads each row's title by adapter position. The non-null assertion fails if a row has no
     * bound view holder, which requires every row to be laid out.
     */
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun searchOpensGuideAndItsWordFileGoesToOffice() {
        saveLogin("13800000001", "Volun@2024")
        val files = start(GuideFilesActivity::class.java, Intent(app, GuideFilesActivity::class.java)).get()
        settle()
        val list = files.findViewById<RecyclerView>(R.id.recycler)
        // The seeded guides arrive in this order.
        assertEquals(listOf("汛期防汛应急预案", "社区消防安全守则", "电动自行车充电管理规定"), titles(list))

        val search = files.findViewById<EditText>(R.id.search_edit)
        search.setText("消防")
        // The search runs on the keyboard's done action, not on each change of text.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
        assertEquals(listOf("社区消防安全守则"), titles(list))

        // The click lands on guide_item, the view inside the row that holds the listener.
        row(list, 0).findViewById<View>(R.id.guide_item).performClick()
        val detail = start(GuideFileDetailActivity::class.java, nextStarted(files)).get()
        settle()
        assertEquals("社区消防安全守则", detail.findViewById<TextView>(R.id.gtitle).text.toString())
        assertEquals("东湖区应急管理局", detail.findViewById<TextView>(R.id.unitvalue).text.toString())
        val words = detail.findViewById<RecyclerView>(R.id.recycler_words)
        assertEquals(listOf("guide_fire_rules.docx"), titles(words))
        assertEquals(listOf("guide_duty_roster.xlsx"), titles(detail.findViewById(R.id.recycler_excels)))
        assertEquals(listOf("guide_evacuation.pdf"), titles(detail.findViewById(R.id.recycler_pdfs)))
        // The image list holds one entry.
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.recycler_imgs).adapter!!.itemCount)

        // without the office app the user is told to install it
        row(words, 0).findViewById<View>(R.id.guide_item).performClick()
        // With no office app installed, only the toast is shown and no activity starts.
        assertEquals("请先安装wps office软件！", ShadowToast.getTextOfLatestToast())
        assertEquals(null, nextStarted(detail))

        val office = ComponentName("cn.wps.moffice_eng", "cn.wps.moffice_eng.Launcher")
        // Registering a launcher activity for the office package makes the app see it as
        // installed.
        shadowOf(app.packageManager).addActivityIfNotPresent(office)
        shadowOf(app.packageManager).addIntentFilterForActivity(office,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        row(words, 0).findViewById<View>(R.id.guide_item).performClick()
        // The file now opens in that component, read-only, with the attachment's address as its
        // data.
        val open = nextStarted(detail)!!
        assertEquals(office, open.component)
        assertEquals("https://guide.example/files/guide_fire_rules.docx", open.dataString)
        assertEquals("ReadOnly", open.getStringExtra("OpenMode"))
    }

    @Test
    fun unknownGuideShowsTheServerMessage() {
        saveLogin("13800000001", "Volun@2024")
        // Id 999 does not exist in the seed.
        val detail = start(GuideFileDetailActivity::class.java,
            Intent(app, GuideFileDetailActivity::class.java).putExtra("tgid", "999")).get()
        settle()
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast())
        // After the error the loading dialog is no longer showing.
        assertEquals(false, detail.dialog.isShowing)
    }
}
