/*
 * Tests the home tab and the screens it leads to, each after a volunteer's stored login.
 * MainActivity is checked for its community contacts, rank labels, latest messages and the
 * newest-notice popup. Permission requests are answered by answerPermissionRequest, which returns
 * a result to the activity as the system dialog would. MainActivity asks for permissions at
 * start-up, so that request has to be answered before the police call's own request can be read.
 * The notice board and the services grid are checked through the intents they start.
 */
package com.dorvivex.saftjx

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvivex.saftjx.ui.activity.GanFuTongActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.NoticeActivity
import com.dorvivex.saftjx.ui.activity.NoticeDetailActivity
import com.dorvivex.saftjx.ui.activity.TalkListActivity
import com.dorvivex.saftjx.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home tab: community contacts and calls, the latest messages, the notice popup, notices and services. */
class HomeTest : AppTestBase() {


    /**
     * Stores the login, starts MainActivity and settles so that the home requests have answered.
     */
    private fun openHome(phone: String, password: String): MainActivity {
        saveLogin(phone, password)
        val main = start(MainActivity::class.java).get()
        settle()
        return main
    }

    @Test
    fun homeShowsCommunityContactsLatestMessagesAndNewestNoticePopup() {
        val main = openHome("13800000001", "Volun@2024")
        assertEquals("幸福社区", main.text(R.id.communityName))
        assertEquals("网格长:陈立", main.text(R.id.gridLeader))
        assertEquals("13900000011", main.text(R.id.gridTel))
        assertEquals("民警:周强", main.text(R.id.policName))
        assertEquals("13900000012", main.text(R.id.policeTel))
        // the user's ranks, each beside its label
        for ((label, rank) in listOf("小区排名" to R.id.xhpm, "社区排名" to R.id.sqpm, "单位排名" to R.id.dwpm)) {
            // Each rank must show a value, and its label text must be somewhere in the window.
            assertTrue(main.text(rank).isNotEmpty() && main.window.decorView.withText(label) != null)
        }
        // the administrators' message first, then the newest of the user's own
        assertEquals("您提交的个人信息修改已通过管理员审核", main.text(R.id.dt_desc1))
        assertEquals("汛期安全提醒：请查看防汛避险须知", main.text(R.id.dt_desc2))

        // the community's newest notice asks for a popup; its button opens the notice
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("本周六上午九点在社区广场举行防汛演练，请志愿者准时参加。", popup.findViewById<TextView>(R.id.content).text.toString())
        popup.findViewById<View>(R.id.sure).performClick()
        val detail = nextStarted(main)!!
        assertEquals(NoticeDetailActivity::class.java.name, detail.component?.className)
        assertEquals("幸福社区防汛演练通知", detail.getStringExtra("mTitle"))
    }

    /** Answers the permission request the activity made last, as the system's dialog does. */
    private fun answerPermissionRequest(activity: Activity, grant: Boolean) {
        // A permission request is started as an activity with a fixed action, so it shows up as
        // the next started intent.
        val request = nextStarted(activity)!!
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.action)
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granting also records the permissions on the shadow application, so later permission
        // checks return granted.
        if (grant) shadowOf(activity.application).grantPermissions(*names)
        // One result per requested name, all granted or all denied.
        val answer = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // Delivering this result reaches the activity's permission callback, as the system
        // dialog's answer would.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answer))
        // Lets any work the callback started finish.
        settle()
    }

    @Test
    fun callingThePoliceAsksForThePhonePermissionThenCalls() {
        val main = openHome("13800000001", "Volun@2024")
        // Denies the start-up request first, so that the next request read is the one from the
        // police tap.
        answerPermissionRequest(main, grant = false)   // the start-up request
        main.findViewById<View>(R.id.police_layout).performClick()
        // The police tap asks only for the phone permission.
        assertEquals(listOf(Manifest.permission.CALL_PHONE), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        answerPermissionRequest(main, grant = true)

        // granted: the confirmation shows the officer's number and its button calls it
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("13900000012", dialog.findViewById<TextView>(R.id.zzPhone).text.toString())
        dialog.findViewById<View>(R.id.sure).performClick()
        val call = nextStarted(main)!!
        assertEquals(Intent.ACTION_CALL, call.action)
        // The call intent dials the officer's number that the dialog showed.
        assertEquals("tel:13900000012", call.data.toString())
    }

    @Test
    fun noticeBoardListsTheCommunitysNoticesAndOpensThem() {
        saveLogin("13800000001", "Volun@2024")
        val board = start(NoticeActivity::class.java).get()
        settle()
        val list = board.findViewById<View>(R.id.recycler)
        // the community's, its street's and its county's notices, not a neighbouring community's
        assertNull(list.withText("和平社区停水通知"))
        // A notice of the community's street is listed.
        list.withText("示范街道志愿者表彰公示")!!
        // A notice carrying a link opens WebViewActivity with that link in its url extra.
        list.row("东湖区夏季消防安全提示", R.id.nitem).performClick()
        val web = nextStarted(board)!!
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://safety-pages.example/fire/summer.html", web.getStringExtra("url"))

        // A notice without a link opens NoticeDetailActivity instead.
        list.row("幸福社区防汛演练通知", R.id.nitem).performClick()
        val detail = start(NoticeDetailActivity::class.java, nextStarted(board)).get()
        assertEquals("幸福社区居委会", detail.text(R.id.pubsoure))
        assertEquals("2024-06-20 09:00:00", detail.text(R.id.pubTime))
        // The picture path from the server is prefixed with the server's base URL.
        assertEquals(server.baseUrl() + "files/notice_flood.png", detail.intent.getStringExtra("mPic"))
    }

    @Test
    fun servicesOpenTheirPagesAndHotlinesDial() {
        saveLogin("13800000001", "Volun@2024")
        val services = start(GanFuTongActivity::class.java).get()
        settle()
        val grid = services.findViewById<View>(R.id.recycler)
        // A service entry opens WebViewActivity with its page address and its title as extras.
        grid.withText("实时路况")!!.performClick()
        val page = nextStarted(services)!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("http://ganfutong.jiangxi.gov.cn/jmopen/webapp/html5/gftlklkcx/index.html", page.getStringExtra("url"))
        assertEquals("实时路况", page.getStringExtra("title"))

        grid.withText("一键咨询")!!.performClick()
        // The consultation entry opens TalkListActivity, which loads the hotlines from the server.
        val talk = start(TalkListActivity::class.java, nextStarted(services)).get()
        settle()
        // without the phone permission a hotline opens the dialler with its number
        talk.findViewById<View>(R.id.recycler).row("火警", R.id.item).performClick()
        val dial = nextStarted(talk)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The hotline's number goes into the dialler as a tel URI.
        assertEquals("tel:119", dial.data.toString())
    }
}
