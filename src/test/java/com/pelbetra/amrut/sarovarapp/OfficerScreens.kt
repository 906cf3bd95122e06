/*
 * Logs a panchayat level officer in and opens the screens of the officer's dashboard. dashboard
 * logs in with role 2, types the latest OTP recorded by the test server, verifies it, and opens
 * the dashboard. open taps one item and brings up the activity it starts. Each step reads the
 * intent started by the click just before it, so the order cannot change.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.os.Looper
import android.view.View
import com.mukesh.OtpView
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import com.pelbetra.amrut.sarovarapp.server.SarovarServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The panchayat level officer's way in: OTP log-in, then the dashboard. */
object OfficerScreens {
    fun dashboard(server: SarovarServer, mobile: String = "9876543210"): PLODashboardActivity {
        val login = LoginScreen.open()
        login.login(2, mobile = mobile)
        val otp = Host.open<Activity>(Host.nextStarted(login.activity))
        otp.findViewById<OtpView>(R.id.otp_view).setText(server.otpLog.last()["otp"])
        otp.findViewById<View>(R.id.txtVerifyOTP).performClick()
        // Two seconds of main-looper time let the delayed move from the OTP screen to the
        // dashboard happen before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return Host.open(Host.nextStarted(otp))
    }

    /** Taps a dashboard item and opens the screen it starts. */
    fun <T : Activity> open(dashboard: Activity, item: Int): T {
        dashboard.findViewById<View>(item).performClick()
        return Host.open(Host.nextStarted(dashboard))
    }
}
