/*
 * Covers the login screen's paths: password login for state and district users; the officer OTP
 * flow with a wrong code, a resend after the timer runs out, and a change of number; the privacy
 * policy and gallery web views; the scrolling timer thread ending; an expired token; a newer app
 * version; and the input checks. officerReachesOtpScreen is shared by the OTP tests and checks
 * that the OTP the server sent reaches the OTP screen. server.otpLog records every OTP the server
 * sent, so tests read the right code from it.
 */
package com.pelbetra.amrut.sarovarapp

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.mukesh.OtpView
import com.pelbetra.amrut.sarovarapp.activities.DistrictUserDashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.LoginActivity
import com.pelbetra.amrut.sarovarapp.activities.OTPVerificationActivity
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.StateUserDashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {


    @Test
    fun stateAndDistrictUsersLogInWithPassword() {
        val state = LoginScreen.open()
        state.login(0, "mpstate", "State@123")
        val stateDashboard = Host.nextStarted(state.activity)
        assertEquals(StateUserDashboardActivity::class.java.name, stateDashboard.component!!.className)
        // The state dashboard intent carries view_type "state_level", and login saves the state
        // name in prefs.
        assertEquals("state_level", stateDashboard.getStringExtra("view_type"))
        assertEquals("Madhya Pradesh", Host.prefs().getString("state_name", ""))
        // Building each dashboard from its intent shows it can start with the extras and prefs
        // that login left.
        Robolectric.buildActivity(StateUserDashboardActivity::class.java, stateDashboard).setup()

        val district = LoginScreen.open()
        district.login(1, "bhopal", "District@123")
        val districtDashboard = Host.nextStarted(district.activity)
        assertEquals(DistrictUserDashboardActivity::class.java.name, districtDashboard.component!!.className)
        assertEquals("bhopal", Host.prefs().getString("user_name", ""))
        assertEquals("Bhopal", Host.prefs().getString("district_name", ""))
        Robolectric.buildActivity(DistrictUserDashboardActivity::class.java, districtDashboard).setup()
    }

    @Test
    fun officerLogsInWithTheOtpTheServerSent() {
        val otpScreen = officerReachesOtpScreen()
        val otp = server.otpLog.last()["otp"]!!
        // A deliberately wrong code is entered first, and the OTP screen must show "Wrong OTP".
        otpScreen.findViewById<OtpView>(R.id.otp_view).setText("000000")
        otpScreen.findViewById<View>(R.id.txtVerifyOTP).performClick()
        Host.waitForText(otpScreen, "Wrong OTP")

        otpScreen.findViewById<OtpView>(R.id.otp_view).setText(otp)
        otpScreen.findViewById<View>(R.id.txtVerifyOTP).performClick()
        // The clock moves on two seconds before the next screen is looked for, because
        // nextStarted's waits move it only 20 ms at a time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(otpScreen).component!!.className)
        assertEquals("9876543210", Host.prefs().getString("mobile_panchayat_level_officer", ""))
        // A verified OTP stores the officer's mobile number and sets login_status to true.
        assertEquals(true, Host.prefs().getBoolean("login_status", false))
    }

    @Test
    fun officerAsksForANewOtpOnceTheTimerRanOutOrGoesBackForAnotherNumber() {
        val otpScreen = officerReachesOtpScreen()
        val resend = otpScreen.findViewById<TextView>(R.id.txt_resend_sms)
        // Resend stays disabled while the countdown runs.
        assertFalse(resend.isEnabled)
        // Ten simulated minutes let the countdown reach "00:00".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals("00:00", otpScreen.findViewById<TextView>(R.id.timer_txt).text.toString())
        resend.performClick()
        // A resend sends a second OTP and restarts the timer, so the test waits for both to
        // happen.
        Host.waitUntil { server.otpLog.size == 2 && otpScreen.findViewById<TextView>(R.id.timer_txt).text.toString() != "00:00" }
        otpScreen.findViewById<OtpView>(R.id.otp_view).setText(server.otpLog.last()["otp"])
        otpScreen.findViewById<View>(R.id.txtVerifyOTP).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(otpScreen).component!!.className)

        val again = officerReachesOtpScreen()
        // "Wrong number" takes the officer back to the login screen.
        again.findViewById<View>(R.id.txt_wrong_number).performClick()
        assertEquals(LoginActivity::class.java.name, Host.nextStarted(again).component!!.className)
    }

    private fun officerReachesOtpScreen(): OTPVerificationActivity {
        val login = LoginScreen.open()
        login.login(2, mobile = "9876543210")
        val next = Host.nextStarted(login.activity)
        Host.waitUntilNoSnackbar() // the login screen's "OTP Sent Successfully.. !" leaves before the OTP screen's steps
        assertEquals(OTPVerificationActivity::class.java.name, next.component!!.className)
        // The OTP screen receives the server's code in the generatedOTP extra.
        assertEquals(server.otpLog.last()["otp"], next.getStringExtra("generatedOTP"))
        return Robolectric.buildActivity(OTPVerificationActivity::class.java, next).setup().get()
    }

    @Test
    fun privacyPolicyAndGalleryOpenInTheWebView() {
        val login = LoginScreen.open()
        login.activity.findViewById<View>(R.id.txt_privacy_policy).performClick()
        val privacy = Host.nextStarted(login.activity)
        // The toolbar title and the page URL arrive as the intent extras toolbarTitle and pdfUrl.
        assertEquals("Amrit Sarovar Privacy Policy", privacy.getStringExtra("toolbarTitle"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, privacy).setup().get()
        assertEquals("Amrit Sarovar Privacy Policy", web.findViewById<TextView>(R.id.txtToolbarTitle).text.toString())
        val page = web.findViewById<android.webkit.WebView>(R.id.webview)
        assertEquals(privacy.getStringExtra("pdfUrl"), shadowOf(page).lastLoadedUrl)
        // The page loads, but its favicon fails: the page shows all the same.
        val client = shadowOf(page).webViewClient
        client.onPageStarted(page, shadowOf(page).lastLoadedUrl, null)
        // The failed request has isForMainFrame false, which marks it as a failed sub-resource of
        // the page.
        client.onReceivedError(page, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://api.example/favicon.ico")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, null)
        client.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        // After the error and onPageFinished, the WebView stays visible.
        assertEquals(View.VISIBLE, page.visibility)

        login.activity.findViewById<View>(R.id.txt_gallery).performClick()
        val gallery = Host.nextStarted(login.activity)
        assertEquals(WebViewActivity::class.java.name, gallery.component!!.className)
        assertEquals(true, gallery.getStringExtra("pdfUrl")!!.isNotEmpty())
    }

    @Test
    fun loginScreenStopsItsScrollingTimerWhenItCloses() {
        // Counts the live threads that carry the login screen's timer name.
        fun timers() = Thread.getAllStackTraces().keys.count { it.name == "horizontalScrollViewTimer" }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The count is taken after setup and used only as a baseline, so threads from other tests
        // do not affect the check.
        val running = timers()
        login.pause().stop().destroy()
        // Destroying the activity must end exactly one of those threads.
        Host.waitUntil { timers() == running - 1 }
    }

    @Test
    fun expiredTokenShowsSessionTimeoutWhoseYesLogsOut() {
        val login = LoginScreen.open()
        // LoginScreen.open has already stored the Token, so the tokens expire after the app has
        // one and the login request is the first to meet it.
        server.expireTokens()
        login.login(1, "bhopal", "District@123")
        Host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_yes) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()
        // The timeout dialog's yes button removes Token from prefs and restarts LoginActivity.
        assertFalse(Host.prefs().contains("Token"))
        assertEquals(LoginActivity::class.java.name, Host.nextStarted(login.activity).component!!.className)
    }

    @Test
    fun olderAppVersionIsAskedToInstallTheLatest() {
        val login = LoginScreen.open()
        // The server reports a version above the app's 1.0, and the login stops with the install
        // alert.
        server.applicationVersion = "2.0"
        login.login(1, "bhopal", "District@123")
        Host.waitUntil { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.titleText == "Kindly Install Latest APK..!" }
        // No screen is started while the install alert is showing.
        assertNull(shadowOf(login.activity).nextStartedActivity)
    }

    @Test
    fun inputChecksStopTheLogin() {
        val login = LoginScreen.open()
        // A tap with no user type chosen shows the first check's message.
        login.activity.findViewById<View>(R.id.btn_login_login_new_activity).performClick()
        Host.waitForText(login.activity, "Please Select User Type..!..!")
        // Each message is a snackbar, and the next one is asked for only after it leaves, because
        // a waiting snackbar can be garbage-collected.
        Host.waitUntilNoSnackbar()
        login.login(1, "", "District@123")
        Host.waitForText(login.activity, "Please Fill all the details..!")
        Host.waitUntilNoSnackbar()
        login.login(1, "bhopal", "")
        Host.waitForText(login.activity, "Please Fill all the details..!")
        Host.waitUntilNoSnackbar()
        login.login(2, mobile = "")
        Host.waitForText(login.activity, "Please Enter Mobile Number.!")
        // A wrong captcha is reported in a toast rather than a snackbar, so no snackbar wait is
        // needed before it.
        login.login(1, "bhopal", "District@123", captcha = "wrong!")
        assertEquals("Please Enter valid Captcha", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login.activity).nextStartedActivity)

        val otpScreen = officerReachesOtpScreen()
        // Tapping verify with no code entered shows "Please enter OTP".
        otpScreen.findViewById<View>(R.id.txtVerifyOTP).performClick()
        Host.waitForText(otpScreen, "Please enter OTP")
    }
}
