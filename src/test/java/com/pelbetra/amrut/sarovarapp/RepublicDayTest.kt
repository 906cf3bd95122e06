/*
 * Robolectric tests drive the officer's Republic Day form from the dashboard: open it, pick a
 * sarovar, fill the dignitary fields, attach photographs and submit, then check what the test
 * server stored and served. The private helpers set the steps each test follows: screen opens the
 * form, pickSarovar chooses the first sarovar and submit presses the submit text. The first test
 * also reopens the form to see stored values come back and a second sarovar kept apart. The second
 * test checks that incomplete input gives a toast and stores nothing.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepublicDayTest : AppTest() {


    /**
     * Opens the form through the dashboard's Republic Day entry. It returns only once the sarovar
     * spinner's adapter counts three entries, so that later selections of index 1 and 2 have rows
     * to land on.
     */
    private fun screen(dashboard: Activity): Activity {
        val screen = OfficerScreens.open<Activity>(dashboard, R.id.txt_republic_day_information_plo_dashboard)
        Host.waitUntil { screen.findViewById<Spinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).adapter?.count == 3 }
        return screen
    }

    private fun pickSarovar(screen: Activity) {
        // Index 1 is the sarovar whose record the server keys as "1001". Index 0 is no sarovar,
        // since submitting before this pick gives the "Please Select Name of Sarovar" toast.
        screen.findViewById<Spinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setSelection(1)
        settle()
    }

    private fun submit(screen: Activity) = screen.findViewById<View>(R.id.txt_submit_physical_progress_panchayat_user_activity).performClick()

    @Test
    fun officerRecordsRepublicDayWithBothPhotographs() {
        val dashboard = OfficerScreens.dashboard(server)
        val screen = screen(dashboard)
        pickSarovar(screen)
        screen.findViewById<Spinner>(R.id.sp_category_of_dignitary).setSelection(1)
        screen.findViewById<EditText>(R.id.et_name_of_the_dignitary).setText("Shri Ram Prasad")
        screen.findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).setText("9988776655")
        Host.photograph(screen, R.id.txt_upload_photo_of_dignitary_panchayat_user_activity, R.id.lytCameraPick, "dignitary")
        Host.photograph(screen, R.id.txt_upload_photo_of_flag_hosting_panchayat_user_activity, R.id.lytGalleryPick, "flag")
        submit(screen)
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)

        // The form sent under sarovar index 1 is stored under key "1001". Category index 1 is
        // expected to be stored as "Freedom Fighter".
        val stored = server.twentySixJanuary["1001"]!!
        assertEquals(listOf("Freedom Fighter", "Shri Ram Prasad", "9988776655"),
            listOf(stored["category_of_the_dignitary"], stored["name_of_the_dignitary"], stored["mobile_number_of_the_dignitary"]))
        val photos = listOf(stored["uploaded_photo_of_dignitary_person"]!!, stored["uploaded_photo_of_flag_hosting"]!!)
        // Each stored photograph name is opened as a file under the server's fileRoot, and its
        // first byte must be 0xFF. This checks the uploaded bytes, not just the names.
        photos.forEach { assertEquals(0xFF.toByte(), File(server.fileRoot, it).readBytes()[0]) }

        // Reopening the form for the same sarovar must fill the fields back from the server. The
        // name field is refilled, the category comes back with its label prefix, and both stored
        // photographs are requested from the server by name.
        val again = screen(dashboard)
        pickSarovar(again)
        Host.waitUntil { again.findViewById<EditText>(R.id.et_name_of_the_dignitary).text.toString() == "Shri Ram Prasad" }
        assertEquals("Category of the dignitary :-\nFreedom Fighter", again.findViewById<TextView>(R.id.txt_category_of_the_dignitary).text.toString())
        Host.waitUntil { server.servedFiles.containsAll(photos) }

        // Another sarovar, with nothing on file: one new photograph, and the server refuses the form without a name.
        again.findViewById<Spinner>(R.id.sp_name_of_sarovar_basic_info_panchayat_user_activity).setSelection(2)
        settle()
        again.findViewById<Spinner>(R.id.sp_category_of_dignitary).setSelection(1)
        // The name is blanked explicitly so that this submission goes without one. That blank form
        // must end in the generic error toast, and the same screen is then resubmitted with a
        // name.
        again.findViewById<EditText>(R.id.et_name_of_the_dignitary).setText("")
        Host.photograph(again, R.id.txt_upload_photo_of_flag_hosting_panchayat_user_activity, R.id.lytGalleryPick, "flag2")
        submit(again)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "Something Went Wrong,\nplease try again later..!" }
        again.findViewById<EditText>(R.id.et_name_of_the_dignitary).setText("Smt Kamla Devi")
        submit(again)
        // Sarovar index 2 is stored under key "1003". Only a flag photograph was attached there,
        // so the dignitary photograph field must hold "-".
        Host.sweetAlert("Uploaded Successfully...")
        // the first sarovar's dignitary photograph is not the second one's
        assertEquals("-", server.twentySixJanuary["1003"]!!["uploaded_photo_of_dignitary_person"])
    }

    @Test
    fun republicDayNeedsASarovarACategoryAndAFullMobileNumber() {
        val screen = screen(OfficerScreens.dashboard(server))
        submit(screen)
        assertEquals("Please Select Name of Sarovar..!", ShadowToast.getTextOfLatestToast())
        pickSarovar(screen)
        submit(screen)
        assertEquals("Please Select Category of dignitary..!", ShadowToast.getTextOfLatestToast())
        // Category index 2 passes the category check. The five-digit mobile number then fails the
        // mobile number check, and key "1001" must stay absent, so nothing reached storage.
        screen.findViewById<Spinner>(R.id.sp_category_of_dignitary).setSelection(2)
        screen.findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary).setText("12345")
        submit(screen)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "Please Enter Valid Dignitary Mobile Number ..!  ..!" }
        assertNull(server.twentySixJanuary["1001"])
    }
}
