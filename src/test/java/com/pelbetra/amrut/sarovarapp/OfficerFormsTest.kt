/*
 * Covers three officer forms: basic information, testimonial and pond rejuvenation. Each test logs
 * in through OfficerScreens, opens a form, picks a sarovar in its spinner, types into fields,
 * submits, and reads what the test server stored under the sarovar ID. open waits for the spinner
 * to load before selecting, fill writes text by view id, and submit confirms the success dialog
 * and expects a return to PLODashboardActivity. The tests also check that a reopened form shows
 * the saved values and that no form submits without a sarovar.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OfficerFormsTest : AppTest() {


    /**
     * Waits for three spinner entries because they load asynchronously and selecting sooner would
     * point past the list. The default position 1 is the entry stored as "1001", position 2 is
     * "1003", and null leaves the prompt at position 0.
     */
    private fun open(dashboard: Activity, item: Int, spinner: Int, position: Int? = 1): Activity {
        val screen = OfficerScreens.open<Activity>(dashboard, item)
        Host.waitUntil { screen.findViewById<Spinner>(spinner).adapter?.count == 3 }
        if (position != null) {
            screen.findViewById<Spinner>(spinner).setSelection(position)
            settle()
        }
        return screen
    }

    /**
     * Each key is the id of an EditText; the value is set as its text.
     */
    private fun fill(screen: Activity, values: Map<Int, String>) = values.forEach { (id, v) -> screen.findViewById<EditText>(id).setText(v) }

    /**
     * The success dialog has to be confirmed before the screen moves on; the assertion fails if
     * anything other than the officer dashboard was started.
     */
    private fun submit(screen: Activity, button: Int) {
        screen.findViewById<View>(button).performClick()
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)
    }

    @Test
    fun officerRecordsBasicInformationAndSeesItAgain() {
        val dashboard = OfficerScreens.dashboard(server)
        val screen = open(dashboard, R.id.txt_basic_information_plo_dashboard, R.id.sp_name_of_sarovar_basic_information)
        val values = mapOf(R.id.et_foundation_stone_laid_by to "Sarpanch", R.id.et_foundation_stone_laid_by_name to "Shri Mohan Lal",
            R.id.et_user_group_name to "Kolar Jal Samiti", R.id.et_user_group_mobile_number to "9000011111",
            R.id.et_name_soil_taken_by to "PWD", R.id.et_quantity_soil_taken_in_cm to "120")
        fill(screen, values)
        // The first segment is the answer stored as "Yes" and read back as position 0 further
        // down.
        screen.findViewById<ViewGroup>(R.id.sg_soil_taken_yes_no).getChildAt(0).performClick()
        submit(screen, R.id.txt_submit_basic_information)
        val stored = server.basicInformation["1001"]!!
        // The officer name is not typed on this form, yet the stored record has it, so it comes
        // from the logged-in officer.
        assertEquals(listOf("Sarpanch", "Kolar Jal Samiti", "Yes", "120", "Ramesh Kumar"), listOf(stored["foundation_stone_laid_by"],
            stored["user_group_name"], stored["soil_taken_yes_no"], stored["quantity_soil_taken_in_cm"], stored["name_of_panchayat_level_officer"]))

        val again = open(dashboard, R.id.txt_basic_information_plo_dashboard, R.id.sp_name_of_sarovar_basic_information)
        // Saved values arrive after the sarovar is selected, so the test waits until one field
        // shows its value before comparing all of them.
        Host.waitUntil { again.findViewById<EditText>(R.id.et_user_group_name).text.toString() == "Kolar Jal Samiti" }
        assertEquals(values, values.mapValues { again.findViewById<EditText>(it.key).text.toString() })
        // Position 0 is the segment clicked before submitting.
        assertEquals(0, again.findViewById<SegmentedButtonGroup>(R.id.sg_soil_taken_yes_no).position)
    }

    @Test
    fun officerRecordsTestimonialsWithAndWithoutAPhotograph() {
        val dashboard = OfficerScreens.dashboard(server)
        val withPhoto = open(dashboard, R.id.txt_testimonial_plo_dashboard, R.id.sp_name_of_sarovar_testimonial)
        fill(withPhoto, mapOf(R.id.et_type_of_water_body to "Pond", R.id.et_testimonial_que_one to "Yes", R.id.et_remark_que_one to "Wells recharged",
            R.id.et_number_of_beneficiaries to "240"))
        // Picks the photo through the gallery option.
        Host.photograph(withPhoto, R.id.txt_upload_photo_testimonial, R.id.lytGalleryPick, "testimonial", confirm = false)
        val photo = Host.photo(withPhoto, "testimonial")
        submit(withPhoto, R.id.txt_submit_testimonial)
        val first = server.testimonials["1001"]!!
        assertEquals(listOf("Pond", "Yes", "Wells recharged", "240"),
            listOf(first["type_of_water_body"], first["testimonial_que_one"], first["remark_que_one"], first["number_of_beneficiaries"]))
        // The file stored on the server must have the same length as the local photo, showing the
        // whole file was uploaded.
        assertEquals(photo.length(), File(server.fileRoot, first["uploaded_photo_of_testimonial"]!!).length())

        // Position 2 selects the sarovar stored as "1003", so the second testimonial does not
        // overwrite the first.
        val withoutPhoto = open(dashboard, R.id.txt_testimonial_plo_dashboard, R.id.sp_name_of_sarovar_testimonial, 2)
        fill(withoutPhoto, mapOf(R.id.et_type_of_water_body to "Tank", R.id.et_income_generated to "15000"))
        submit(withoutPhoto, R.id.txt_submit_testimonial)
        val second = server.testimonials["1003"]!!
        // With no photo attached, the record has no photo key at all, so the lookup gives null.
        assertEquals(listOf("Tank", "15000", null), listOf(second["type_of_water_body"], second["income_generated"], second["uploaded_photo_of_testimonial"]))
    }

    @Test
    fun officerRecordsPondRejuvenationWithTheDifferenceOfLevels() {
        val screen = open(OfficerScreens.dashboard(server), R.id.txt_pond_rejuvenation_plo_dashboard, R.id.sp_name_of_sarovar_pond_rejuvenation)
        fill(screen, mapOf(R.id.et_at_present_water_level to "3.5", R.id.et_old_water_level to "2.0"))
        submit(screen, R.id.txt_submit_pond_rejuvenation)
        val stored = server.pondRejuvenation["1001"]!!
        // The difference is computed by the app, not typed: 3.5 minus 2.0 gives "1.5".
        assertEquals(listOf("3.5", "2.0", "1.5"), listOf(stored["at_present_water_level"], stored["old_water_level"], stored["difference_between_water_level"]))
    }

    @Test
    fun eachFormNeedsASarovar() {
        val dashboard = OfficerScreens.dashboard(server)
        listOf(Triple(R.id.txt_basic_information_plo_dashboard, R.id.sp_name_of_sarovar_basic_information, R.id.txt_submit_basic_information),
            Triple(R.id.txt_testimonial_plo_dashboard, R.id.sp_name_of_sarovar_testimonial, R.id.txt_submit_testimonial),
            Triple(R.id.txt_pond_rejuvenation_plo_dashboard, R.id.sp_name_of_sarovar_pond_rejuvenation, R.id.txt_submit_pond_rejuvenation))
            .forEach { (item, spinner, button) ->
                val screen = open(dashboard, item, spinner, null)
                ShadowToast.reset()
                screen.findViewById<View>(button).performClick()
                assertEquals("Please Select Name of Sarovar..!", ShadowToast.getTextOfLatestToast())
            }
        // A refused submit sends nothing: no records of the first two kinds exist, and no pond
        // record exists for "1001".
        assertTrue(server.basicInformation.isEmpty() && server.testimonials.isEmpty())
        assertNull(server.pondRejuvenation["1001"])
    }
}
