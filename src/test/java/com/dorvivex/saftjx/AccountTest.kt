/*
 * Drives the account screens end to end under Robolectric against the test server, then checks
 * both the UI (toasts, views, started activities) and the records in server.store(). Helpers type
 * into and tap views by id, read the SMS code stored for a phone, log in on a fresh LoginActivity,
 * and step through the area picker by names. Each action that sends a request is followed by
 * settle() before anything is asserted. The @Before and @After hooks reset class-level location
 * and geocoder test data, so one test's places or fix do not reach the next.
 */
package com.dorvivex.saftjx

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCoder
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.ui.activity.ChooseAddressActivity
import com.dorvivex.saftjx.ui.activity.ForgetPwdActivity
import com.dorvivex.saftjx.ui.activity.LoginActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.ModifyPhoneActivity
import com.dorvivex.saftjx.ui.activity.ModifyPwdActivity
import com.dorvivex.saftjx.ui.activity.MyInfoActivity
import com.dorvivex.saftjx.ui.activity.RegisterActivity
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Account jobs: register, forgotten password, change password, change phone, log out. */
class AccountTest : AppTestBase() {

    @Before
    fun consentGiven() {
        // Written before any activity starts, so screens that read this key find it already set.
        SharedPreferencesUtil.putString(app, "frist_key", "already")
        // No location fix and no geocoder places unless a test adds its own; both are cleared
        // again after each test.
        LocationClient.setTestLocation(null)
        GeoCoder.clearTestPlaces()
    }

    @After
    fun clearStandIns() {
        GeoCoder.clearTestPlaces()
        LocationClient.setTestLocation(null)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** The code the stand-in made for the phone (it sends no SMS); waited for, as settle() may return before a cold first request starts. */
    private fun smsCode(phone: String): String {
        waitUntil("a code for $phone") { server.store().find("smscodes", "telephone", phone) != null }
        // Settles once the record appears, so the screen has reacted to the reply before the
        // caller asserts its toast or countdown.
        settle()
        return server.store().find("smscodes", "telephone", phone).get("code").asString
    }

    /**
     * Null when there is no user with that phone or the user has no password field.
     */
    private fun password(phone: String) = server.store().user(phone)?.get("password")?.asString

    /** Logs in on a fresh LoginActivity; returns the screen it went on to, if any. */
    private fun logIn(phone: String, pwd: String): String? {
        val login = start(LoginActivity::class.java).get()
        login.type(R.id.account, phone)
        login.type(R.id.pwd, pwd)
        login.tap(R.id.login)
        settle()
        // Null when logging in started no activity; the password tests use this to show a login
        // was refused.
        return nextStarted(login)?.component?.className
    }

    /** Drills the shown AreaLevelDialog down by names, then confirms. */
    private fun pickArea(dialog: Dialog, vararg names: String) {
        val list = dialog.findViewById<RecyclerView>(R.id.province_recycler)
        for (name in names) {
            // Settles before each lookup so the list has been rebound to the level below the last
            // pick.
            settle()
            // Only rows currently laid out are searched, so each name must be visible without
            // scrolling; first throws if no row matches.
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.name).text == name }
            row.findViewById<View>(R.id.item).performClick()
        }
        settle()
        dialog.findViewById<View>(R.id.sure).performClick()
    }

    /** RegisterActivity from the log-in screen, its account step filled and the phone's code fetched. */
    private fun registerAccountStep(phone: String, pwd: String): RegisterActivity {
        val login = start(LoginActivity::class.java).get()
        login.tap(R.id.register)
        // Starts RegisterActivity with the intent LoginActivity actually fired, so the real
        // navigation path is followed.
        val reg = start(RegisterActivity::class.java, nextStarted(login)).get()
        reg.type(R.id.phone, phone)
        reg.type(R.id.name, "李华")
        // Checked here so that the stored vsex can be asserted after registering.
        reg.findViewById<RadioGroup>(R.id.rbsex).check(R.id.rbwoman)
        reg.type(R.id.pwd, pwd)
        reg.type(R.id.sure_pwd, pwd)
        reg.tap(R.id.code_btn)
        settle()
        return reg
    }

    /** registerAccountStep, then the phone's right code entered and next tapped. */
    private fun nextWithTheRightCode(phone: String, pwd: String) = registerAccountStep(phone, pwd).apply {
        type(R.id.code, smsCode(phone))
        tap(R.id.register_next)
        settle()
    }

    @Test
    fun smsCodeOneReachesFailAsSentAndAWrongCodeIsRefused() {
        // The SMS endpoints answer code 1 for "done"; the parser must hand it to fail(1, msg).
        val reg = registerAccountStep("13900000011", "Regis@2024")
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        val wrong = if (smsCode("13900000011") == "000000") "111111" else "000000"
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast())
        // One second later the button's label has counted down by one and the button stays
        // disabled.
        idleFor(1000)
        assertEquals("59s获取", reg.findViewById<TextView>(R.id.code_btn).text.toString())
        assertTrue(!reg.findViewById<View>(R.id.code_btn).isEnabled)

        reg.type(R.id.code, wrong)
        reg.tap(R.id.register_next)
        settle()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // No address fragment means the flow stayed on the account step.
        assertNull(reg.supportFragmentManager.findFragmentByTag("address"))
    }

    @Test
    fun backOnTheAddressStepReturnsToTheFilledAccountStep() {
        val reg = nextWithTheRightCode("13900000011", "Regis@2024")
        assertNotNull(reg.supportFragmentManager.findFragmentByTag("address"))
        // Back removes the address fragment instead of finishing the activity, and the typed
        // fields survive.
        reg.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        settle()
        assertFalse(reg.isFinishing)
        assertNull(reg.supportFragmentManager.findFragmentByTag("address"))
        assertEquals("13900000011", reg.findViewById<EditText>(R.id.phone).text.toString())
        // With the same fields still filled, next leads straight back to the address step.
        reg.tap(R.id.register_next)
        settle()
        assertNotNull(reg.supportFragmentManager.findFragmentByTag("address"))
    }

    @Test
    fun weakPasswordIsRefusedOnRegisterBeforeTheCodeIsChecked() {
        // The password has no uppercase letter and no special character.
        val reg = nextWithTheRightCode("13900000011", "regis2024")
        assertEquals("密码必须包含大小写字母、数字和特殊字符且不能少于8位", ShadowToast.getTextOfLatestToast())
        // The code record stays unverified, which shows the password check ran first.
        assertEquals(false, server.store().find("smscodes", "telephone", "13900000011").get("verified").asBoolean)
    }

    @Test
    fun registerWithTypedAddressThenTheNewAccountLogsIn() {
        // 和平社区's centre, in the map's BD-09 coordinates, where the geocoder finds the typed address
        val typed = "江西省南昌市东湖区示范街道和平社区3栋201"
        // Gives the full typed address a point, so the geocoder can resolve it on registering.
        GeoCoder.addTestPlace(typed, LatLng(28.695987, 115.923264), null, null)
        val reg = nextWithTheRightCode("13900000011", "Regis@2024")

        // no location fix: registering offers to type the address
        reg.tap(R.id.register)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        val request = shadowOf(reg).nextStartedActivityForResult
        assertEquals(ChooseAddressActivity::class.java.name, request.intent.component?.className)
        // Runs the picker with the intent RegisterActivity asked a result for.
        val choose = start(ChooseAddressActivity::class.java, request.intent).get()
        choose.tap(R.id.area_tv)
        pickArea(ShadowDialog.getLatestDialog(), "江西省", "南昌市", "东湖区", "示范街道", "和平社区")
        choose.type(R.id.address_tv, "3栋201")
        choose.tap(R.id.sure)
        // Hands the picker's result back to RegisterActivity by hand, since the two activities
        // were started separately in the test.
        shadowOf(reg).receiveResult(request.intent, 0, shadowOf(choose).resultIntent)
        settle()
        // The community label is built from the picked levels, without the province.
        assertEquals("南昌市东湖区示范街道和平社区", reg.findViewById<TextView>(R.id.community).text.toString())

        reg.tap(R.id.register)
        settle()
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        assertTrue(reg.isFinishing)
        val user = server.store().user("13900000011")
        // Stores the typed full address along with the area codes of each picked level.
        assertEquals(listOf("李华", "女", typed, "3601", "360102", "360102001", "360102001002"),
            listOf("vname", "vsex", "vaddress", "vcity", "vcounty", "vstreet", "vcommunity").map { user.get(it).asString })
        assertEquals(MainActivity::class.java.name, logIn("13900000011", "Regis@2024"))
    }

    @Test
    fun registerWhereNoCommunityIsFoundWithTheCommunityPickedByHand() {
        // Granted so the app can read the test location fix.
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A fix that lies outside every opened community, so no community is matched.
        LocationClient.setTestLocation(BDLocation().apply { latitude = 28.74; longitude = 115.99; addrStr = "江西省南昌市青山湖区湖滨路1号" })
        val reg = nextWithTheRightCode("13900000011", "Regis@2024")
        assertEquals("该位置不在已开通的社区范围内", ShadowToast.getTextOfLatestToast())

        reg.tap(R.id.community)
        pickArea(ShadowDialog.getLatestDialog(), "江西省", "南昌市", "东湖区", "滨江街道", "青山社区")
        reg.tap(R.id.register)
        settle()
        val user = server.store().user("13900000011")
        // vaddress keeps the fix's address, while the area codes follow the community picked by
        // hand.
        assertEquals(listOf("江西省南昌市青山湖区湖滨路1号", "3601", "360102", "360102002", "360102002001"),
            listOf("vaddress", "vcity", "vcounty", "vstreet", "vcommunity").map { user.get(it).asString })
    }

    @Test
    fun forgottenPasswordIsResetBySmsCodeAndOnlyTheNewOneLogsIn() {
        val login = start(LoginActivity::class.java).get()
        login.tap(R.id.forget)
        val forget = start(ForgetPwdActivity::class.java, nextStarted(login)).get()
        forget.type(R.id.phone, "13800000001")
        forget.tap(R.id.code_btn)
        settle()
        forget.type(R.id.code, smsCode("13800000001"))
        forget.tap(R.id.reset_pwd)
        settle()
        // code 1 (verified) reaches fail(1), which turns the form to the new password
        assertEquals(View.GONE, forget.findViewById<View>(R.id.reset_pwd).visibility)
        forget.type(R.id.pwd, "Reset#2025")
        forget.type(R.id.pwd_confim, "Reset#2025")
        forget.tap(R.id.confim)
        settle()

        assertEquals("Reset#2025", password("13800000001"))
        // After the reset the screen goes on to LoginActivity.
        assertEquals(LoginActivity::class.java.name, nextStarted(forget)?.component?.className)
        // The old password now starts no activity.
        assertEquals(null, logIn("13800000001", "Volun@2024"))
        assertEquals(MainActivity::class.java.name, logIn("13800000001", "Reset#2025"))
    }

    @Test
    fun weakPasswordLoginIsSentToChangeItAndAWrongOldPasswordIsRefused() {
        val login = start(LoginActivity::class.java).get()
        login.type(R.id.account, "13800000009")
        login.type(R.id.pwd, "123456")
        login.tap(R.id.login)
        var next: android.content.Intent? = null
        // Logging in may start other screens first. The loop polls until an intent for
        // ModifyPwdActivity turns up and keeps it once found.
        waitUntil("the change-password screen") {
            next = next ?: nextStarted(login)?.takeIf { it.component?.className == ModifyPwdActivity::class.java.name }
            next != null
        }
        val modify = start(ModifyPwdActivity::class.java, next).get()
        modify.type(R.id.new_pwd, "Strong@2025")
        modify.type(R.id.confim_pwd, "Strong@2025")
        modify.type(R.id.old_pwd, "654321")
        modify.tap(R.id.modify_pwd)
        settle()
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast())
        // A wrong old password leaves the stored one unchanged.
        assertEquals("123456", password("13800000009"))

        // The new-password fields still hold their text, so only the old one is corrected.
        modify.type(R.id.old_pwd, "123456")
        modify.tap(R.id.modify_pwd)
        settle()
        assertEquals("Strong@2025", password("13800000009"))
        assertEquals(LoginActivity::class.java.name, nextStarted(modify)?.component?.className)
        assertEquals(MainActivity::class.java.name, logIn("13800000009", "Strong@2025"))
    }

    @Test
    fun changedPhoneFromMyInfoIsTheNewLogin() {
        // Starts the test already logged in, so MyInfoActivity can load the user.
        saveLogin("13800000001", "Volun@2024")
        val info = start(MyInfoActivity::class.java).get()
        settle()
        info.tap(R.id.change)
        val modify = start(ModifyPhoneActivity::class.java, nextStarted(info)).get()
        modify.type(R.id.phone, "13900000022")
        modify.tap(R.id.code_btn)
        settle()
        modify.type(R.id.code, smsCode("13900000022"))
        modify.tap(R.id.modify_phone)
        settle()

        assertEquals("1001", server.store().user("13900000022")?.get("vid")?.asString)
        // The user record is now under the new phone and no longer under the old one.
        assertNull(server.store().user("13800000001"))
        // The saved local user is cleared, so the next start needs a fresh login.
        assertNull(SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java))
        assertEquals(LoginActivity::class.java.name, nextStarted(modify)?.component?.className)
        assertEquals(MainActivity::class.java.name, logIn("13900000022", "Volun@2024"))
    }

    @Test
    fun logOutConfirmReturnsToLoginWithTheUserGoneAndCancelKeepsIt() {
        saveLogin("13800000001", "Volun@2024")
        val main = start(MainActivity::class.java).get()
        settle()
        // Switches to the "my" tab, where the log-out button lives.
        main.findViewById<BottomNavigationView>(R.id.bnve).selectedItemId = R.id.my
        settle()
        main.tap(R.id.loginOut)
        // Cancel keeps both the saved user and the activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertNotNull(SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java))
        assertTrue(!main.isFinishing)

        main.tap(R.id.loginOut)
        // Confirming clears the saved user, opens LoginActivity and finishes MainActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sure).performClick()
        assertNull(SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java))
        assertEquals(LoginActivity::class.java.name, nextStarted(main)?.component?.className)
        assertTrue(main.isFinishing)
    }
}
