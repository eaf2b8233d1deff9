/*
 * Tests the publish form, reached from the management menu after the notice dialog is accepted,
 * with location permissions granted and a fixed test location set. An area admin fills the form
 * and publishes, and the activity then appears in a volunteer's sign-up list for that area. A unit
 * admin picks recruiting units through a screen that returns a result, adds a cover picture, and
 * publishes. A description that is too short is refused with no new row stored. The test location
 * is global, so it is reset after each test.
 */
package com.dorvivex.saftjx

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.dorvivex.saftjx.ActivityJoinTest.Companion.currentList
import com.dorvivex.saftjx.ActivityJoinTest.Companion.row
import com.dorvivex.saftjx.server.Store.text
import com.dorvivex.saftjx.ui.activity.ActiveManageActivity
import com.dorvivex.saftjx.ui.activity.UploadVolActiveActivity
import com.dorvivex.saftjx.ui.activity.VolunteerActiveActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Publish an activity (area admin), which then lists for the volunteers of that area. */
class ActivityPublishTest : AppTestBase() {

    /**
     * LocationClient's test location is global, so it is set back to null after every test.
     */
    @After
    fun clearLocation() = LocationClient.setTestLocation(null)

    private fun openPublish(phone: String = "13800000005", password: String = "County&Admin2024"): UploadVolActiveActivity {
        saveLogin(phone, password)
        // The form's permissions are granted up front so no permission request interrupts the
        // flow.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // This location is what the form uses as its address, district and city; the stored
        // vpaddress is checked against addrStr.
        LocationClient.setTestLocation(BDLocation().apply {
            latitude = 28.68; longitude = 115.92; addrStr = "江西省南昌市东湖区八一广场"; city = "南昌市"; district = "东湖区"
        })
        val menu = start(ActiveManageActivity::class.java).get()
        settle()
        row(menu, menu.findViewById(R.id.recycler), "发起活动", R.id.title)!!.findViewById<View>(R.id.hdgl_item).performClick()
        val publish = start(UploadVolActiveActivity::class.java, nextStarted(menu)).get()
        settle()
        // The publish screen opens with a notice dialog, which must be accepted before the form is
        // used.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick() // the notice, agreed
        return publish
    }

    /** The type 开展平安宣传, three days ahead from 9:00 to 12:00, and 15 places. */
    private fun fillTypeTimesAndPlaces(publish: UploadVolActiveActivity) {
        // Clicking the type row's item view selects that activity type.
        row(publish, publish.findViewById(R.id.recycler_type), "开展平安宣传", R.id.item)!!.performClick()
        pickTime(publish, R.id.edit_starttime, 3, 9)
        pickTime(publish, R.id.edit_endtime, 3, 12)
        publish.findViewById<EditText>(R.id.edit_personnum).setText("15")
    }

    @Test
    fun publishedActivityListsForVolunteersOfTheArea() {
        val publish = openPublish()
        // The contact field is filled in ahead of time for the logged-in area admin.
        assertEquals("陈刚", publish.findViewById<EditText>(R.id.edit_lxr).text.toString())
        publish.findViewById<EditText>(R.id.edit_name).setText("八一广场防诈骗宣传")
        fillTypeTimesAndPlaces(publish)
        publish.findViewById<EditText>(R.id.edit_desc).setText("在八一广场设点，向过往群众讲解常见电信诈骗手法并发放宣传资料。")
        publish.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        // The toast text includes its trailing space, so the comparison must match it exactly.
        assertEquals("活动发布成功 ", ShadowToast.getTextOfLatestToast())
        assertTrue(publish.isFinishing)
        val act = server.store().find("activities", "vpname", "八一广场防诈骗宣传")
        assertEquals("东湖区", text(act, "orgname"))
        assertEquals("开展平安宣传", text(act, "vpclass"))
        // The contact is stored as the admin's id, not the name shown in the form.
        assertEquals("1005", text(act, "vpcontacts"))
        assertEquals("江西省南昌市东湖区八一广场", text(act, "vpaddress"))

        // a volunteer of 幸福社区, in 东湖区, finds it among the activities open for sign-up
        saveLogin("13800000001", "Volun@2024")
        val list = start(VolunteerActiveActivity::class.java).get()
        settle()
        assertNotNull(row(list, currentList(list.findViewById<ViewPager>(R.id.report_viewpager)), "八一广场防诈骗宣传"))
    }

    @Test
    fun unitAdminPublishesForItsUnitsWithAPicture() {
        val publish = openPublish("13800000002", "Unit#Admin2024")
        publish.findViewById<EditText>(R.id.edit_name).setText("应急救援装备开放体验")
        row(publish, publish.findViewById(R.id.recycler_type), "维护公共安全", R.id.item)!!.performClick()
        pickTime(publish, R.id.edit_starttime, 5, 14)
        pickTime(publish, R.id.edit_endtime, 5, 17)
        publish.findViewById<EditText>(R.id.edit_personnum).setText("10")
        publish.findViewById<EditText>(R.id.edit_desc).setText("开放应急救援队装备库，由队员讲解破拆、照明和通信装备的使用。")

        // the units it recruits from: its own and the one under it
        publish.findViewById<View>(R.id.add_scope).performClick()
        val toUnits = shadowOf(publish).nextStartedActivityForResult
        val units = start(com.dorvivex.saftjx.ui.activity.ReleaseActiveUnitsActivity::class.java, toUnits.intent).get()
        settle()
        // Select-all picks the admin's unit and the one under it; sure sets the picker's result.
        units.findViewById<View>(R.id.checkall).performClick()
        units.findViewById<View>(R.id.sure).performClick()
        // The picker's result code and intent are handed back to the publish screen by hand,
        // matched to the request through the same intent.
        shadowOf(publish).receiveResult(toUnits.intent, shadowOf(units).resultCode, shadowOf(units).resultIntent)

        // a cover picture from the gallery
        pickFromGallery(publish, publish.findViewById(R.id.fm_layout),
            listOf(java.io.File(app.cacheDir, "gear.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 1)) }))

        publish.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        assertEquals("活动发布成功 ", ShadowToast.getTextOfLatestToast())
        val act = server.store().find("activities", "vpname", "应急救援装备开放体验")
        // The chosen units are stored joined by "、" in orgname.
        assertEquals("东湖区应急管理局、东湖区应急救援队", text(act, "orgname"))
        // The cover picture is stored as a single entry in files.
        assertEquals(1, act.getAsJsonArray("files").size())

        // a volunteer of 东湖区应急救援队 finds it
        saveLogin("13800000001", "Volun@2024")
        val list = start(VolunteerActiveActivity::class.java).get()
        settle()
        assertNotNull(row(list, currentList(list.findViewById<ViewPager>(R.id.report_viewpager)), "应急救援装备开放体验"))
    }

    @Test
    fun tooShortADescriptionIsRefusedBeforeSending() {
        val publish = openPublish()
        // the "?" help page first
        publish.findViewById<View>(R.id.doubt).performClick()
        // The help page is started with the intent the "?" click launched.
        val help = start(com.dorvivex.saftjx.ui.activity.DoubtActivity::class.java, nextStarted(publish)).get()
        assertEquals("发布说明", help.findViewById<android.widget.TextView>(R.id.title).text.toString())
        publish.findViewById<EditText>(R.id.edit_name).setText("八一广场防诈骗宣传")
        fillTypeTimesAndPlaces(publish)
        publish.findViewById<EditText>(R.id.edit_desc).setText("防诈骗宣传")
        publish.findViewById<View>(R.id.saveBtn).performClick()
        settle()
        // The description has fewer than 20 characters, so the form refuses it before sending.
        assertEquals("为了活动顺利开展，请您尽量详细描述活动详情(至少20字)", ShadowToast.getTextOfLatestToast())
        // The store still holds only the five seeded activities.
        assertEquals(5, server.store().rows("activities").size)
    }

    @Test
    fun clearingThePlacesFieldLeavesItEmpty() {
        // When "12" is replaced by an empty string, the field reads empty afterwards rather than
        // being filled with a value.
        val places = openPublish().findViewById<EditText>(R.id.edit_personnum)
        places.setText("12")
        places.setText("")
        assertEquals("", places.text.toString())
    }
}
