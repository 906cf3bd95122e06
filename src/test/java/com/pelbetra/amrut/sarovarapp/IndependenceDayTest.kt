/*
 * Drives the officer's Independence Day form: picking a sarovar and a dignitary category, entering
 * the name and mobile number, adding two photographs (one from the camera, one from the gallery),
 * uploading, and reading it all back, plus the checks that stop an upload. The officer dashboard
 * and the form come from OfficerScreens. screen waits for the sarovar list, pickSarovar selects
 * the first sarovar, and photograph answers the picker and confirms the image. The server keeps
 * uploaded fields in independenceDay, keyed by sarovar ID, and stores the files under fileRoot.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.IndependencedaytTwoZeroTwoThreePanchayatUserActivity
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class IndependenceDayTest : AppTest() {


    /**
     * Returns only when the sarovar spinner holds three entries, which means the list has arrived
     * before any selection.
     */
    private fun screen(dashboard: Activity): IndependencedaytTwoZeroTwoThreePanchayatUserActivity {
        val screen = OfficerScreens.open<IndependencedaytTwoZeroTwoThreePanchayatUserActivity>(dashboard, R.id.txt_independence_day_information_plo_dashboard)
        Host.waitUntil { screen.findViewById<Spinner>(R.id.sp_name_of_sarovar_independence_day_activity).adapter?.count == 3 }
        return screen
    }

    /**
     * Position 1 is the sarovar whose ID is 1001. settle lets the requests started by the
     * selection finish before the label is read.
     */
    private fun pickSarovar(screen: Activity) {
        screen.findViewById<Spinner>(R.id.sp_name_of_sarovar_independence_day_activity).setSelection(1)
        settle()
        assertEquals("Sarovar ID :- 1001", screen.findViewById<TextView>(R.id.txt_selected_sarovar_id_independence_day_activity).text.toString())
    }

    /**
     * Host.photograph taps the link, picks the source, answers with a new 40×30 JPEG and confirms
     * it. The check afterwards makes sure no confirm-image dialog is still showing.
     */
    private fun photograph(screen: Activity, link: Int, from: Int, name: String) {
        Host.photograph(screen, link, from, name)
        settle()
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.img_upload_photo) != null })
    }

    private fun submit(screen: Activity) = screen.findViewById<View>(R.id.txt_submit_independence_day_activity).performClick()

    @Test
    fun officerRecordsIndependenceDayWithBothPhotographs() {
        val dashboard = OfficerScreens.dashboard(server)
        val screen = screen(dashboard)
        pickSarovar(screen)
        // Category position 4 is uploaded as "Padma Awardee", as the stored values checked below
        // show.
        screen.findViewById<Spinner>(R.id.sp_category_of_dignitary_independence_day_activity).setSelection(4)
        screen.findViewById<EditText>(R.id.et_name_of_the_dignitary_independence_day_activity).setText("Smt. Kamla Bai")
        screen.findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary_independence_day_activity).setText("9811122233")
        // The camera and the gallery are each used once, so both picker paths go through the
        // upload.
        photograph(screen, R.id.txt_upload_photo_of_flag_hosting_independence_day_activity, R.id.lytCameraPick, "flag")
        photograph(screen, R.id.txt_upload_photo_of_dignitary_independence_day_activity, R.id.lytGalleryPick, "dignitary")
        submit(screen)
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)

        val stored = server.independenceDay["1001"]!!
        assertEquals(listOf("Padma Awardee", "Smt. Kamla Bai", "9811122233"),
            listOf(stored["category_of_the_dignitary"], stored["name_of_the_dignitary"], stored["mobile_number_of_the_dignitary"]))
        val photos = listOf(stored["uploaded_photo_of_flag_hosting"]!!, stored["uploaded_photo_of_dignitary_person"]!!)
        // A JPEG file begins with the byte 0xFF, so this checks that each stored file holds image
        // data and not some other content.
        photos.forEach { assertEquals(0xFF.toByte(), File(server.fileRoot, it).readBytes()[0]) }

        val again = screen(dashboard)
        pickSarovar(again)
        // Opening the form again with the same sarovar loads the stored record; the category then
        // appears as a label with a prefix and a line break.
        Host.waitUntil { again.findViewById<EditText>(R.id.et_name_of_the_dignitary_independence_day_activity).text.toString() == "Smt. Kamla Bai" }
        assertEquals("Category of the dignitary :-\nPadma Awardee",
            again.findViewById<TextView>(R.id.txt_category_of_the_dignitary_independence_day_activity).text.toString())
        // server.servedFiles records the files that were downloaded, so this waits until the form
        // has fetched both stored photographs back.
        Host.waitUntil { server.servedFiles.containsAll(photos) }
    }

    @Test
    fun independenceDayNeedsASarovarACategoryAndAFullMobileNumber() {
        val screen = screen(OfficerScreens.dashboard(server))
        submit(screen)
        assertEquals("Please Select Name of Sarovar..!", ShadowToast.getTextOfLatestToast())
        pickSarovar(screen)
        submit(screen)
        assertEquals("Please Select Category of dignitary..!", ShadowToast.getTextOfLatestToast())
        screen.findViewById<Spinner>(R.id.sp_category_of_dignitary_independence_day_activity).setSelection(1)
        // Five digits fail the length check. The name is left empty, yet the message that appears
        // is about the mobile number.
        screen.findViewById<EditText>(R.id.et_mobile_number_of_the_dignitary_independence_day_activity).setText("98111")
        submit(screen)
        assertEquals("Please Enter Valid Dignitary Mobile Number ..!  ..!", ShadowToast.getTextOfLatestToast())
        // No record exists for 1001, so none of the failed submits uploaded anything.
        assertNull(server.independenceDay["1001"])
    }
}
