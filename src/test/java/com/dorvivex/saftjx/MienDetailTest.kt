/*
 * Exercises a mien post on the feed card and on VolunteeringDetailActivity: likes, comments,
 * replies, deletion, and the My comments screen. The feed tests log in, grant location permissions
 * and set a test location of 南昌市 before MainActivity starts, then reach VolunteeringFragment
 * inside MiensFragment. The detail tests start the detail directly with a gid extra. Helpers read
 * the comment list back as "who: text" lines, so each assertion compares whole lists. Counts on
 * screen are checked against the likes and comments rows in the server's store. The tall screen
 * qualifier keeps every row laid out, since the helpers use findViewHolderForAdapterPosition with
 * !!.
 */
package com.dorvivex.saftjx

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.MyCommentsActivity
import com.dorvivex.saftjx.ui.activity.VolunteeringDetailActivity
import com.dorvivex.saftjx.ui.fragment.MiensFragment
import com.dorvivex.saftjx.ui.fragment.VolunteeringFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lzy.ninegrid.preview.ImagePreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A mien post: likes on the card and the detail, comments, replies and deletes, and My comments. */
@Config(qualifiers = "w400dp-h1800dp")
class MienDetailTest : AppTestBase() {

    /**
     * The test location is a static setting, so it is cleared after each test to keep it out of
     * later ones.
     */
    @After
    fun clearLocation() = LocationClient.setTestLocation(null)

    /** Logs in as the volunteer, located in Nanchang, and shows the mien feed. */
    private fun openFeed(): Pair<MainActivity, VolunteeringFragment> {
        saveLogin("13800000001", "Volun@2024")
        shadowOf(app as Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Permissions and location are set before MainActivity starts so that the feed's locating
        // step finds them.
        LocationClient.setTestLocation(BDLocation().apply { city = "南昌市" })
        val main = start(MainActivity::class.java).get()
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.friends
        settle()
        // Exactly one MiensFragment and one VolunteeringFragment in its child manager are
        // expected; single() fails otherwise.
        val feed = main.supportFragmentManager.fragments.filterIsInstance<MiensFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<VolunteeringFragment>().single()
        return main to feed
    }

    private fun card(feed: VolunteeringFragment, i: Int): View =
        feed.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(i)!!.itemView


    /** The detail's comment list as "who: text" lines (replies as "who 回复 whom: text"). */
    private fun comments(detail: VolunteeringDetailActivity): List<String> {
        val list = detail.findViewById<RecyclerView>(R.id.recycler)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            // Rows holding a reply_item view are replies, read as "who 回复 whom: text"; all others
            // are read as top-level comments.
            if (row.findViewById<View>(R.id.reply_item) != null)
                text(row, R.id.reply_pople) + " 回复 " + text(row, R.id.reply_comment_pople) + ": " + text(row, R.id.comment_content)
            else text(row, R.id.comment_pople) + ": " + text(row, R.id.comment_content)
        }
    }

    private fun commentRow(detail: VolunteeringDetailActivity, line: String): View {
        val list = detail.findViewById<RecyclerView>(R.id.recycler)
        // indexOf returns -1 for a line not shown, and the holder lookup then yields null, so the
        // !! fails at once.
        return list.findViewHolderForAdapterPosition(comments(detail).indexOf(line))!!.itemView
    }

    /** Types into the comment popup that is showing and confirms it. */
    private fun writeInPopup(text: String) {
        // The comment popup is the latest popup window; its field is filled and its confirm button
        // clicked in one step.
        val popup = shadowOf(app as Application).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.comment).setText(text)
        popup.findViewById<View>(R.id.sure).performClick()
        settle()
    }

    private fun openDetail(gid: String): VolunteeringDetailActivity {
        saveLogin("13800000001", "Volun@2024")
        val detail = start(VolunteeringDetailActivity::class.java,
            Intent(app, VolunteeringDetailActivity::class.java).putExtra("gid", gid)).get()
        settle()
        return detail
    }

    @Test
    fun likeOnCardThenUnlikeOnDetailFollowCountAndLikers() {
        val (main, feed) = openFeed()
        assertEquals("和平社区消防安全宣传", text(card(feed, 1), R.id.name))
        assertEquals("1", text(card(feed, 1), R.id.zan_num_tv))
        card(feed, 1).findViewById<View>(R.id.zan_tv).performClick()
        settle()
        assertEquals("2", text(card(feed, 1), R.id.zan_num_tv))
        // Liking from the card adds the volunteer 1001 after the existing 1003 in the likes rows
        // for gid 9001.
        assertEquals(listOf("1003", "1001"), server.store().findAll("likes", "gid", "9001").map { it.get("muser").asString })

        card(feed, 1).findViewById<View>(R.id.volunteering_item_content).performClick()
        // The card opens the detail for a result, so this intent is kept and used below to deliver
        // the detail's result back.
        val opened = shadowOf(main).nextStartedActivityForResult
        val detail = start(VolunteeringDetailActivity::class.java, opened.intent).get()
        settle()
        assertEquals("赞 2", text(detail.window.decorView, R.id.zan_tv))
        // The likers line shows both names joined by "，", and the unlike below must drop 张明 from
        // it.
        assertTrue(text(detail.window.decorView, R.id.like).contains("王芳，张明"))

        detail.findViewById<View>(R.id.zan_tv).performClick()
        settle()
        assertEquals("赞 1", text(detail.window.decorView, R.id.zan_tv))
        assertFalse(text(detail.window.decorView, R.id.like).contains("张明"))
        assertEquals(listOf("1003"), server.store().findAll("likes", "gid", "9001").map { it.get("muser").asString })

        // back on the feed the card shows the detail's count
        detail.finish()
        // Finishing the detail and passing its result to MainActivity is what brings the card's
        // count down to 1.
        shadowOf(main).receiveResult(opened.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        settle()
        assertEquals("1", text(card(feed, 1), R.id.zan_num_tv))
    }

    @Test
    fun commentReplyAndDeleteOnDetail() {
        val detail = openDetail("9001")
        assertEquals(listOf("赵强: 讲得很实用，灭火器演示学会了。"), comments(detail))
        detail.findViewById<RecyclerView>(R.id.recycler_imgs).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.item_img).performClick()
        // Clicking the first picture must start ImagePreviewActivity.
        assertEquals(ImagePreviewActivity::class.java.name, nextStarted(detail)?.component?.className)

        detail.findViewById<View>(R.id.comm_tv).performClick()
        writeInPopup("下次活动我也报名。")
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        // Clicking another user's comment opens the popup again, this time as a reply to that
        // comment.
        commentRow(detail, "赵强: 讲得很实用，灭火器演示学会了。").findViewById<View>(R.id.comment_item).performClick()
        writeInPopup("同感，演示很清楚。")
        // The reply is listed right after the comment it answers, and the new top-level comment
        // after both.
        assertEquals(listOf("赵强: 讲得很实用，灭火器演示学会了。", "张明 回复 赵强: 同感，演示很清楚。", "张明: 下次活动我也报名。"),
            comments(detail))
        assertEquals("评论 2", text(detail.window.decorView, R.id.comm_tv))

        // one's own comment: the action sheet deletes it
        commentRow(detail, "张明: 下次活动我也报名。").findViewById<View>(R.id.comment_item).performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // findViewsWithText collects every view showing 删除 in the sheet; single() requires exactly
        // one, which is then clicked.
        ArrayList<View>().also { sheet.findViewsWithText(it, "删除", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        settle()
        assertEquals(listOf("赵强: 讲得很实用，灭火器演示学会了。", "张明 回复 赵强: 同感，演示很清楚。"), comments(detail))
        // After the delete the store keeps two comment rows for 9001, with mtype 1 then 2.
        assertEquals(listOf("1", "2"), server.store().findAll("comments", "gid", "9001").map { it.get("mtype").asString })
    }

    @Test
    fun emptyCommentIsRefusedBeforeAnyRequest() {
        val detail = openDetail("9002")
        detail.findViewById<View>(R.id.comm_tv).performClick()
        writeInPopup("")
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast())
        // After the refusal the popup must still be showing, so the user can keep typing, and no
        // row for 9002 is written.
        assertTrue(shadowOf(app as Application).latestPopupWindow.isShowing)
        assertTrue(server.store().rows("comments").none { it.get("gid").asString == "9002" })
    }

    @Test
    fun myCommentsListsCommentWrittenOnCard() {
        val (main, feed) = openFeed()
        assertEquals("幸福社区夜间治安巡逻", text(card(feed, 0), R.id.name))
        card(feed, 0).findViewById<View>(R.id.comment_tv).performClick()
        writeInPopup("巡逻辛苦了！")
        // Commenting from the card itself raises the card's count to 1, without opening the
        // detail.
        assertEquals("1", text(card(feed, 0), R.id.comment_num_tv))

        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.my
        settle()
        ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "我的评论", View.FIND_VIEWS_WITH_TEXT) }
            .single().performClick()
        val mine = start(MyCommentsActivity::class.java, nextStarted(main)).get()
        settle()
        val row = mine.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("巡逻辛苦了！", text(row, R.id.content))
        // The entry names the post's publisher after "你评论了 @", and it is the only one listed.
        assertTrue(text(row, R.id.desc).startsWith("你评论了 @王芳"))
        assertEquals(1, mine.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }
}
