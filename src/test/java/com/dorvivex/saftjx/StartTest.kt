/*
 * Checks where the splash leads: to log-in with nothing saved, to the main screen with a saved
 * login, and to the password change screen for a weak saved password, even when the login answers
 * late. afterSplash idles past the splash's 3000 ms and returns the class name of the next started
 * intent, or null.
 */
package com.dorvivex.saftjx

import com.dorvivex.saftjx.ui.activity.LoginActivity
import com.dorvivex.saftjx.ui.activity.MainActivity
import com.dorvivex.saftjx.ui.activity.ModifyPwdActivity
import com.dorvivex.saftjx.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The launcher: the splash passes to the main screen with a saved login, else to log-in. */
class StartTest : AppTestBase() {

    private fun afterSplash(): String? {
        val splash = start(SplashActivity::class.java).get()
        settle()
        idleFor(3000)
        return nextStarted(splash)?.component?.className
    }

    @Test
    fun noSavedLoginGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, afterSplash())
    }

    @Test
    fun savedLoginGoesToMain() {
        saveLogin("13800000001", "Volun@2024")
        assertEquals(MainActivity::class.java.name, afterSplash())
        assertEquals(1, server.store().rows("logins").size)
    }

    @Test
    fun weakSavedPasswordGoesToModifyPwdEvenWhenTheLoginAnswersLate() {
        saveLogin("13800000009", "123456")
        // the server holds the login until the splash's 3 s have passed
        val splash = synchronized(server.store()) { start(SplashActivity::class.java).get().also { idleFor(3000) } }
        settle()
        assertEquals(ModifyPwdActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun weakSavedPasswordGoesToModifyPwd() {
        saveLogin("13800000009", "123456")
        assertEquals(ModifyPwdActivity::class.java.name, afterSplash())
    }
}
