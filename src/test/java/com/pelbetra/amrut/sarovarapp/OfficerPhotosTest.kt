/*
 * Covers the officer dashboard's navigation and logout, the inlet and outlet photograph upload
 * screen, and what an expired session does. Every test starts from OfficerScreens.dashboard. The
 * navigation test clicks each item and checks only the class of the activity it starts. The upload
 * tests open the screen with inletOutletScreen, select sarovar 1001 with pickSarovar, attach
 * photos with Host.photograph and submit. They then check the server's stored paths, or the toast
 * that stops a submit.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.BasicInformationPanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.IndependencedaytTwoZeroTwoThreePanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.InletOutletPhotographUploadPanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.LoginActivity
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.PondRejuvenationPanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.ProgressMonitoringPanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.RepublicDayPanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.TestimonialPanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.YogaDayPhotographUploadPanchayatUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfficerPhotosTest : AppTest() {


    @Test
    fun officerDashboardOpensEachScreenAndLogsOut() {
        // One dashboard serves all eight items; each started intent is checked by class name
        // without bringing that screen up.
        val dashboard = OfficerScreens.dashboard(server)
        mapOf(
            R.id.txt_republic_day_information_plo_dashboard to RepublicDayPanchayatUserActivity::class.java,
            R.id.txt_basic_information_plo_dashboard to BasicInformationPanchayatUserActivity::class.java,
            R.id.txt_panchayat_level_officer_plo_dashboard to ProgressMonitoringPanchayatUserActivity::class.java,
            R.id.txt_testimonial_plo_dashboard to TestimonialPanchayatUserActivity::class.java,
            R.id.txt_pond_rejuvenation_plo_dashboard to PondRejuvenationPanchayatUserActivity::class.java,
            R.id.txt_upload_inlet_outlet_photograph_plo_dashboard to InletOutletPhotographUploadPanchayatUserActivity::class.java,
            R.id.txt_yoga_day_photograph_dashboard to YogaDayPhotographUploadPanchayatUserActivity::class.java,
            R.id.txt_independence_day_information_plo_dashboard to IndependencedaytTwoZeroTwoThreePanchayatUserActivity::class.java,
        ).forEach { (item, screen) ->
            dashboard.findViewById<View>(item).performClick()
            assertEquals(screen.name, Host.nextStarted(dashboard).component!!.className)
        }
        dashboard.findViewById<View>(R.id.imgLogout).performClick()
        // Logout asks for confirmation first; only the yes button leads back to the login screen.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()
        assertEquals(LoginActivity::class.java.name, Host.nextStarted(dashboard).component!!.className)
        // Logging out must remove the officer's mobile number from the shared preferences.
        assertFalse(Host.prefs().contains("mobile_panchayat_level_officer"))
    }

    private fun inletOutletScreen(dashboard: Activity): InletOutletPhotographUploadPanchayatUserActivity {
        val screen = OfficerScreens.open<InletOutletPhotographUploadPanchayatUserActivity>(dashboard, R.id.txt_upload_inlet_outlet_photograph_plo_dashboard)
        // Sarovar names load asynchronously; three entries must be present before pickSarovar can
        // select position 1.
        Host.waitUntil { screen.findViewById<Spinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).adapter?.count == 3 }
        return screen
    }

    private fun pickSarovar(screen: Activity) {
        screen.findViewById<Spinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setSelection(1)
        settle()
        // Position 1 is the sarovar with ID 1001, and the label must confirm it before any photo
        // is attached.
        assertEquals("Sarovar ID :- 1001", screen.findViewById<TextView>(R.id.txt_selected_sarovar_id).text.toString())
    }

    @Test
    fun officerUploadsTheFourInletAndOutletPhotographs() {
        val dashboard = OfficerScreens.dashboard(server)
        val screen = inletOutletScreen(dashboard)
        pickSarovar(screen)
        // Host.photograph returns the intent the screen started: the camera option asks for an
        // image capture, and the gallery option asks for content.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Host.photograph(screen, R.id.crdInletPhotographOne, R.id.lytCameraPick, "inlet1").action)
        assertEquals(Intent.ACTION_GET_CONTENT, Host.photograph(screen, R.id.crdInletPhotographTwo, R.id.lytGalleryPick, "inlet2").action)
        Host.photograph(screen, R.id.crdOutletPhotographOne, R.id.lytCameraPick, "outlet1")
        Host.photograph(screen, R.id.crdOutletPhotographTwo, R.id.lytGalleryPick, "outlet2")
        screen.findViewById<View>(R.id.txt_submit_physical_progress_panchayat_user_activity).performClick()
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)

        val stored = server.inletOutlet["1001"]!!
        val paths = listOf("file_path_inlet_photograph_one", "file_path_inlet_photograph_two", "file_path_outlet_photograph_one", "file_path_outlet_photograph_two").map { stored[it]!! }
        // Each of the four stored paths must sit under "uploads/" and name a non-empty file on the
        // server.
        assertTrue(paths.all { it.startsWith("uploads/") && java.io.File(server.fileRoot, it).length() > 0 })

        pickSarovar(inletOutletScreen(dashboard))
        // Reselecting the same sarovar on a fresh screen must make it fetch all four stored files
        // back from the server.
        Host.waitUntil { server.servedFiles.containsAll(paths) }
    }

    /**
     * The sarovar is checked first, then the photographs in order; with only inlet one attached,
     * the message names inlet two and nothing is stored.
     */
    @Test
    fun uploadNeedsASarovarAndAllFourPhotographs() {
        val screen = inletOutletScreen(OfficerScreens.dashboard(server))
        val submit = screen.findViewById<View>(R.id.txt_submit_physical_progress_panchayat_user_activity)
        submit.performClick()
        assertEquals("Please Select Name of Sarovar..!", ShadowToast.getTextOfLatestToast())
        pickSarovar(screen)
        Host.photograph(screen, R.id.crdInletPhotographOne, R.id.lytCameraPick, "inlet1")
        submit.performClick()
        assertEquals("Please Upload Inlet Photograph Two!", ShadowToast.getTextOfLatestToast())
        assertNull(server.inletOutlet["1001"])
    }

    @Test
    fun expiredSessionOnTheOfficerScreenLogsOut() {
        val dashboard = OfficerScreens.dashboard(server)
        // Tokens are expired after login, so the first server call made by the opened screen is
        // refused.
        server.expireTokens()
        dashboard.findViewById<View>(R.id.txt_upload_inlet_outlet_photograph_plo_dashboard).performClick()
        val screen = Host.open<Activity>(Host.nextStarted(dashboard))
        // The logout dialog appears only after that refused call, so the test waits for its yes
        // button to exist.
        Host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_yes) != null }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()
        assertEquals(LoginActivity::class.java.name, Host.nextStarted(screen).component!!.className)
        // Accepting the dialog must leave the login screen started and the stored token removed.
        assertFalse(Host.prefs().contains("Token"))
    }
}
