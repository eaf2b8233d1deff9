/*
 * Drives LoginActivity under Robolectric. Each test types an account and a password, clicks log in
 * and settles, then checks the next started screen, the latest toast, and what sits under user_key
 * or in the server's store. The launcher test starts at SplashActivity and idles 3000 ms. It
 * replays the started intent as LoginActivity and accepts the first-start dialog. It then selects
 * each of the four bottom navigation items of MainActivity, checking that the pager follows. The
 * other tests start LoginActivity directly: either with frist_key already set, or with the
 * isSinglePointLogin extra.
 */
package com.dorvivex.saftjx

import android.app.Activity
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.ui.activity.LoginActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.SplashActivity
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Log in: from the launcher through the consent and the log-in form to the main screen's four tabs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest : AppTestBase() {

    /**
     * Both fields are filled before the click, which reads them, and settle() follows so that the
     * assertions see what the click led to.
     */
    private fun logIn(login: Activity, phone: String, password: String) {
        login.findViewById<EditText>(R.id.account).setText(phone)
        login.findViewById<EditText>(R.id.pwd).setText(password)
        login.findViewById<android.view.View>(R.id.login).performClick()
        settle()
    }

    @Test
    fun singlePointLoginWithoutCommunityStoresTheUserBeforeItsProfile() {
        // Blanking this user's vcommunity in the server's store is the only setup difference here;
        // with it the login must start MyInfoActivity and still store the bean with vid 1001.
        server.store().user("13800000001").addProperty("vcommunity", "")
        val intent = android.content.Intent(app, LoginActivity::class.java).putExtra("isSinglePointLogin", true)
        val login = start(LoginActivity::class.java, intent).get()
        logIn(login, "13800000001", "Volun@2024")

        assertEquals(com.dorvivex.saftjx.ui.activity.MyInfoActivity::class.java.name, nextStarted(login)?.component?.className)
        assertEquals("1001", SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java)?.vid)
    }

    @Test
    fun rightPasswordFromLauncherReachesMainAndStoresUser() {
        val splash = start(SplashActivity::class.java).get()
        screenshot(splash, "1-splash")
        // Idling 3000 ms lets the splash screen start its next activity, whose intent is then
        // replayed to create LoginActivity.
        idleFor(3000)
        val login = start(LoginActivity::class.java, nextStarted(splash)).get()
        // first start: the consent dialog, accepted
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.sure).performClick()
        screenshot(login, "2-login")
        logIn(login, "13800000001", "Volun@2024")

        val next = nextStarted(login)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(login.isFinishing)
        val stored = SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java)!!
        // The stored vid is compared with the store's own row for the same phone, not a literal,
        // so the test follows whatever the store seeds.
        assertEquals(server.store().user("13800000001").get("vid").asString, stored.vid)

        val main = start(MainActivity::class.java, next).get()
        settle()
        val nav = main.findViewById<BottomNavigationView>(R.id.bnve)
        val pager = main.findViewById<ViewPager>(R.id.content)
        // forEachIndexed pairs each menu item with its expected pager page, 0 for home through 3
        // for me, so a reordered menu fails at the first mismatch.
        listOf(R.id.index to "3-main-home", R.id.info_square to "4-main-community",
            R.id.friends to "5-main-mien", R.id.my to "6-main-me").forEachIndexed { page, (item, name) ->
            nav.selectedItemId = item
            settle()
            assertEquals(page, pager.currentItem)
            screenshot(main, name)
        }
    }

    @Test
    fun wrongPasswordStaysOnLoginWithServerMessage() {
        // Setting frist_key beforehand starts LoginActivity past the first-start step, which the
        // launcher test clears by accepting the consent dialog.
        SharedPreferencesUtil.putString(app, "frist_key", "already")
        val login = start(LoginActivity::class.java).get()
        logIn(login, "13800000001", "Wrong@2024")
        assertFalse(login.isFinishing)
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast())
        // A rejected password must leave user_key empty, not just keep the screen open.
        assertEquals(null, SharedPreferencesUtil.getBean(app, "user_key", UserBean::class.java))
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyRequest() {
        SharedPreferencesUtil.putString(app, "frist_key", "already")
        val login = start(LoginActivity::class.java).get()
        logIn(login, "13800000001", "")
        assertEquals("密码未填写", ShadowToast.getTextOfLatestToast())
        // No row in logins shows that the empty password is refused on the device, before a login
        // request is sent.
        assertTrue(server.store().rows("logins").isEmpty())
    }
}
