/*
 * Drives the district user's flows through the app's real screens against SarovarServer: the
 * dashboard filling the offline sarovar cache and following location, a failed sarovar list, GPS
 * switched off, nominating a panchayat pratinidhi or level officer, logout and session expiry.
 * Most tests start from LoginScreen.districtDashboard, which logs in as the Bhopal district user.
 * They reach the nomination form through nominationScreen, then fill it with pick, segment, type
 * and submit in the order the form's checks run. The server lives for one test, so a second
 * nominationScreen call in the same test reads back what the first one uploaded. Replies arrive on
 * server threads, so every check waits through Host.waitUntil or settle.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.DistrictUserDashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.LoginActivity
import com.pelbetra.amrut.sarovarapp.activities.OTPVerificationActivity
import com.pelbetra.amrut.sarovarapp.activities.PanchayatPratinidhiLevelOfficerNominationActivity
import com.pelbetra.amrut.sarovarapp.custom.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DistrictTest : AppTest() {


    /**
     * Taps the dashboard's nomination link and builds the activity from the intent the dashboard
     * started. It returns only after the sarovar spinner's adapter holds three entries, so the
     * list request has been answered before any selection is made.
     */
    private fun nominationScreen(dashboard: Activity): Activity {
        dashboard.findViewById<View>(R.id.txt_panchayat_paritinidhi_or_level_officer).performClick()
        val next = Host.nextStarted(dashboard)
        // Checking the class name first makes a wrong screen fail here with a plain message rather
        // than somewhere inside Host.open.
        assertEquals(PanchayatPratinidhiLevelOfficerNominationActivity::class.java.name, next.component!!.className)
        val screen = Host.open<Activity>(next)
        // The adapter is null until the list arrives, hence the safe call; waitUntil gives up
        // after its 10 second default.
        Host.waitUntil { screen.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list).adapter?.count == 3 }
        return screen
    }

    /**
     * Selects an entry, then waits for the submit button to be visible and the selected-sarovar ID
     * label to be filled. settle then lets the follow-up requests from that selection finish,
     * because a spinner reports its selection again when it is laid out.
     */
    private fun pick(screen: Activity, position: Int) {
        screen.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list).setSelection(position)
        Host.waitUntil { screen.findViewById<TextView>(R.id.txt_submit_panchayat_pratinidhi_level_officer).visibility == View.VISIBLE &&
            screen.findViewById<TextView>(R.id.txt_selected_sarovar_id).text.isNotEmpty() }
        settle()
    }

    /**
     * Taps child number position of a segmented button group; positions are 0-based child indexes,
     * so 0 is the first option.
     */
    private fun segment(screen: Activity, id: Int, position: Int) = screen.findViewById<ViewGroup>(id).getChildAt(position).performClick()

    /**
     * Sets the text directly, without key events.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    private fun submit(screen: Activity) = screen.findViewById<View>(R.id.txt_submit_panchayat_pratinidhi_level_officer).performClick()

    @Test
    fun dashboardFillsTheOfflineCacheAndFollowsTheDevicesLocation() {
        val dashboard = LoginScreen.districtDashboard()
        // Compared as exact text, so any change to the build's version name or to the label's
        // prefix fails this line.
        assertEquals("AppVersion : 1.0", dashboard.findViewById<TextView>(R.id.txCurrentAppVersionName).text.toString())
        val db = DatabaseHelper(dashboard)
        // Both the sarovar names and the offline physical-progress rows must be written before the
        // test goes on. A separate DatabaseHelper on the dashboard's context reads the same
        // database the app wrote.
        Host.waitUntil { db.allSarovarDetails.size == 2 && db.getSelectedSarovarPhysicalProgressdataForOffline("Bhojpur Talab").firstOrNull()?.physical_progress == "40" }
        assertEquals(listOf("Kolar Talab", "Bhojpur Talab"), db.allSarovarDetails.map { it.name_sarovar })

        // The fix is stamped with the current time so that it counts as a fresh location.
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.2599; longitude = 77.4126; time = System.currentTimeMillis() }
        shadowOf(dashboard.getSystemService(LocationManager::class.java)).simulateLocation(location)
        // wayLatitude is a private field, so it is read by reflection. The exact double match
        // holds because the simulated value is handed through unchanged.
        Host.waitUntil { DistrictUserDashboardActivity::class.java.getDeclaredField("wayLatitude").apply { isAccessible = true }.get(dashboard) == 23.2599 }
    }

    @Test
    fun sarovarListThatTheServerFailsIsToldAndLeavesNoProgressDialog() {
        // outages maps an endpoint name to the HTTP status the server returns for it, so only the
        // sarovar-list request fails here.
        server.outages["get_all_sarovar_name_list_using_user_name"] = 500
        LoginScreen.districtDashboard()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "The server did not respond,\nplease try again later..!" }
        // Every dialog recorded so far must be dismissed, so the progress dialog shown during the
        // request is closed on the error path as well.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun dashboardSendsTheUserToTheLocationSettingsWhenGpsIsOff() {
        val login = LoginScreen.open()
        login.login(1, "bhopal", "District@123")
        val next = Host.nextStarted(login.activity)
        // GPS is switched off after login but before the dashboard is built; Host.start had
        // enabled it, and the dashboard finds it off during setup.
        shadowOf(login.activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val dashboard = Host.open<Activity>(next)
        // Asserted right after setup, with no wait, so the dashboard starts the settings screen
        // synchronously while it is created.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(dashboard).nextStartedActivity.action)
        assertEquals("Please turn on GPS", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun districtUserNominatesAnOfficerWhoCanThenLogIn() {
        val dashboard = LoginScreen.districtDashboard()
        val screen = nominationScreen(dashboard)
        // List position 2 is the entry whose ID label reads 1002.
        pick(screen, 2)
        assertEquals("Sarovar ID :- 1002", screen.findViewById<TextView>(R.id.txt_selected_sarovar_id).text.toString())
        // Child 1 is the level-officer choice, whose name, designation and mobile fields follow;
        // the other test shows that child 0 asks for the pratinidhi's fields.
        segment(screen, R.id.sg_panchayat_pratinidhi, 1)
        type(screen, R.id.et_name_panchayat_level_officer, "Sita Devi")
        type(screen, R.id.et_designation_panchayat_level_officer, "Gram Sevak")
        type(screen, R.id.et_mobile_panchayat_level_officer, "9123456780")
        segment(screen, R.id.sg_training_imparted, 0)
        submit(screen)
        // Confirming the success alert sends the user back to the district dashboard.
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(DistrictUserDashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)
        // server.nominations records the fields of each upload, and training child 0 is sent as
        // "Yes".
        assertEquals("Yes", server.nominations.last()["training_imparted"])

        val again = nominationScreen(dashboard)
        // Selecting the same sarovar again makes the form load the stored nomination into its
        // fields.
        again.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list).setSelection(2)
        Host.waitUntil { again.findViewById<EditText>(R.id.et_name_panchayat_level_officer).text.toString() == "Sita Devi" }
        assertEquals("9123456780", again.findViewById<EditText>(R.id.et_mobile_panchayat_level_officer).text.toString())
        // The level-officer section is shown again because the stored nomination is of that type.
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_panchayat_level_officer).visibility)

        // The officer's mobile number now passes the officer login (user type 2), which leads to
        // the OTP screen and saves the officer's name in prefs.
        val login = LoginScreen.open()
        login.login(2, mobile = "9123456780")
        val otp = Host.nextStarted(login.activity)
        assertEquals(OTPVerificationActivity::class.java.name, otp.component!!.className)
        assertEquals("Sita Devi", Host.prefs().getString("name_of_panchayat_level_officer", ""))
    }

    @Test
    fun nominationChecksStopTheUploadThenAPratinidhiAloneShowsAsAllocated() {
        val dashboard = LoginScreen.districtDashboard()
        val screen = nominationScreen(dashboard)
        // The count is taken before any submit, so the check after the failed submits proves none
        // of them reached the server.
        val nominations = server.nominations.size
        submit(screen)
        // With nothing chosen, a single submit shows both the sarovar toast and the type toast,
        // and the type toast comes last.
        assertEquals("Please Select Type!", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowToast.showedToast("Please Select Name of Sarovar!"))
        segment(screen, R.id.sg_panchayat_pratinidhi, 0)
        submit(screen)
        assertEquals("Please Select Name of Sarovar!", ShadowToast.getTextOfLatestToast())
        pick(screen, 2)
        segment(screen, R.id.sg_panchayat_pratinidhi, 0)
        submit(screen)
        // Each following submit stops at the next missing field, in the order name, mobile, then
        // training imparted.
        assertEquals("Please Enter Name For Panchayat Pratinidhi..!", ShadowToast.getTextOfLatestToast())
        type(screen, R.id.et_name_panchayat_pratinidhi, "Mohan Lal")
        submit(screen)
        assertEquals("Please Enter Mobile Number For Panchayat Pratinidhi ..!", ShadowToast.getTextOfLatestToast())
        type(screen, R.id.et_mobile_panchayat_pratinidhi, "9000000001")
        submit(screen)
        assertEquals("Please select Training Imparted..!", ShadowToast.getTextOfLatestToast())
        assertEquals(nominations, server.nominations.size)

        // Training child 1 is the other answer from the one in the first nomination test.
        segment(screen, R.id.sg_training_imparted, 1)
        submit(screen)
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(DistrictUserDashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)
        val again = nominationScreen(dashboard)
        again.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list).setSelection(2)
        Host.waitUntil { again.findViewById<EditText>(R.id.et_name_panchayat_pratinidhi).text.toString() == "Mohan Lal" }
        // settle waits for late replies before the mobile field is read, so a late reply cannot
        // change it after the assert.
        settle()
        assertEquals("9000000001", again.findViewById<EditText>(R.id.et_mobile_panchayat_pratinidhi).text.toString())
        // When only a pratinidhi is stored, the form shows the pratinidhi section and hides the
        // level-officer section entirely (GONE).
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_panchayat_pratinidhi).visibility)
        assertEquals(View.GONE, again.findViewById<View>(R.id.ll_panchayat_level_officer).visibility)
    }

    @Test
    fun districtUserLogsOutAndIsLoggedOutWhenTheSessionExpires() {
        val dashboard = LoginScreen.districtDashboard()
        dashboard.findViewById<View>(R.id.ivLogout).performClick()
        // Logout asks for confirmation, and its yes button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()
        val loginAgain = Host.nextStarted(dashboard)
        assertEquals(LoginActivity::class.java.name, loginAgain.component!!.className)
        // The mask checks only that CLEAR_TOP is set; other flags may be set with it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, loginAgain.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertTrue(dashboard.isFinishing)
        // Logout removes user_name from the shared prefs.
        assertFalse(Host.prefs().contains("user_name"))

        val login = LoginScreen.open()
        login.login(1, "bhopal", "District@123")
        val next = Host.nextStarted(login.activity)
        // Tokens expire after login but before the dashboard exists, so the dashboard's first
        // requests are the ones that meet the expired token.
        server.expireTokens()
        // Empties the sarovar cache that the earlier dashboard filled, so this dashboard starts
        // with no stored sarovars.
        DatabaseHelper(login.activity).deleteAllSarovarDetails()
        val expired = Host.open<Activity>(next)
        // The session-timeout dialog is recognised by its yes button, and tapping yes returns to
        // LoginActivity.
        Host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_yes) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()
        assertEquals(LoginActivity::class.java.name, Host.nextStarted(expired).component!!.className)
    }
}
