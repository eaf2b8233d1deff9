package com.dorvivex.saftjx

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvivex.saftjx.ui.activity.MoreDynamiscActivity
import com.dorvivex.saftjx.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Messages: home → the feed; one message opened and read, then all marked read. */
@Config(qualifiers = "h1200dp")   // the whole feed on one screen
class MessagesTest : AppTestBase() {

    /** Whether the feed row holding the text shows the unread dot. */
    private fun View.dotOf(text: String) = row(text, R.id.dynamics).findViewById<View>(R.id.dot).visibility == View.VISIBLE

    private fun stored(pushId: String) = server.store().find("pushinfo", "pushId", pushId).get("isRead").asString

    @Test
    fun openingAMessageMarksItReadAndAllCanBeMarkedRead() {
        saveLogin("13800000001", "Volun@2024")
        val feed = start(MoreDynamiscActivity::class.java).get()
        settle()
        val list = feed.findViewById<View>(R.id.recycler)
        // the administrators' message first (never dotted), then the user's own, newest first
        assertEquals("您提交的个人信息修改已通过管理员审核", (list as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.dynamics_info).text)
        assertEquals(false, list.dotOf("您提交的个人信息修改已通过管理员审核"))
        assertEquals(true, list.dotOf("汛期安全提醒：请查看防汛避险须知"))
        assertEquals(false, list.dotOf("社区志愿服务满意度调查已开始"))
        assertEquals(true, list.dotOf("邻里守望志愿者招募开始了"))

        // a web message opens its page, which marks it read
        list.row("汛期安全提醒：请查看防汛避险须知", R.id.dynamics).performClick()
        val page = nextStarted(feed)!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://safety-pages.example/flood/guide.html", page.getStringExtra("url"))
        start(WebViewActivity::class.java, page)
        settle()
        idleFor(100)
        assertEquals("1", stored("P1002"))
        assertEquals(false, list.dotOf("汛期安全提醒：请查看防汛避险须知"))
        assertEquals("0", stored("P1004"))

        // all read: the stand-in stores it and the reloaded feed shows no dot
        feed.findViewById<View>(R.id.right_btn).performClick()
        settle()
        idleFor(100)
        assertEquals("1", stored("P1004"))
        assertEquals("1", stored("P1001"))
        assertEquals("0", stored("P1005"))   // another user's
        assertEquals(false, list.dotOf("邻里守望志愿者招募开始了"))
    }
}
