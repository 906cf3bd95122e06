/*
 * Drives the officer's progress monitoring screen. screen opens it with the first sarovar
 * selected, a photo or video is attached, and report fills the seven numeric fields, submits, and
 * confirms the success dialog. The test then reads the server's record for "1001". report pairs
 * fields with values by position, so the order of both lists must match. A reopened screen is
 * expected to show the saved values.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.pelbetra.amrut.sarovarapp.activities.PLODashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.ProgressMonitoringPanchayatUserActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProgressMonitoringTest : AppTest() {


    /**
     * The order is digging, bundling, drainage channel, plantation, sluice, neem trees, peepal
     * trees; report relies on it.
     */
    private val fields = listOf(R.id.et_digging_level_officer_home_plo_activity, R.id.et_buldling_level_officer_home_plo_activity,
        R.id.et_drainage_channel_level_officer_home_plo_activity, R.id.et_plantation_level_officer_home_plo_activity,
        R.id.et_sluice_level_officer_home_plo_activity, R.id.et_number_of_neem_tree, R.id.et_number_of_peepal_tree)

    private fun screen(dashboard: Activity): ProgressMonitoringPanchayatUserActivity {
        val screen = OfficerScreens.open<ProgressMonitoringPanchayatUserActivity>(dashboard, R.id.txt_panchayat_level_officer_plo_dashboard)
        Host.waitUntil { screen.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list_home_plo_activity).adapter?.count == 3 }
        screen.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list_home_plo_activity).setSelection(1)
        settle()
        return screen
    }

    private fun report(screen: Activity, values: List<String>) {
        fields.zip(values).forEach { (id, value) -> screen.findViewById<EditText>(id).setText(value) }
        screen.findViewById<View>(R.id.txt_submit_progress_monitoring).performClick()
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(PLODashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)
    }

    @Test
    fun officerReportsProgressWithAPhotograph() {
        val dashboard = OfficerScreens.dashboard(server)
        val screen = screen(dashboard)
        Host.photograph(screen, R.id.txt_upload_photo_progress_monitoring, R.id.lytCameraPick, "works", confirm = false)
        val photo = Host.photo(screen, "works")
        // The preview card becomes visible only after the photo is processed, so the test waits
        // for it before checking the stored file.
        Host.waitUntil { screen.findViewById<View>(R.id.card_img_preview_progress_monitoring).visibility == View.VISIBLE }
        assertEquals(photo, screen.imgFileOne)
        report(screen, listOf("60", "45", "30", "20", "10", "12", "8"))

        val stored = server.progressMonitoring["1001"]!!
        // The app derives total_number_of_tree: 12 neem plus 8 peepal gives "20". is_video is "0"
        // for a photo.
        assertEquals(listOf("60", "45", "30", "20", "10", "20", "0"),
            listOf(stored["digging"], stored["bundling"], stored["drainage_channel"], stored["plantation"], stored["sluice_through"],
                stored["total_number_of_tree"], stored["is_video"]))
        assertEquals(photo.length(), File(server.fileRoot, stored["photo_or_video"]!!).length())

        val again = screen(dashboard)
        // The saved values come back after the sarovar is selected; the neem count is shown on its
        // own, not as the total.
        Host.waitUntil { again.findViewById<EditText>(R.id.et_digging_level_officer_home_plo_activity).text.toString() == "60" }
        assertEquals("12", again.findViewById<EditText>(R.id.et_number_of_neem_tree).text.toString())
    }

    @Test
    fun officerReportsProgressWithAVideoThroughTheCompressor() {
        val screen = screen(OfficerScreens.dashboard(server))
        // A 150,000-byte file written to the screen's cache stands as the picked video.
        val video = File(screen.cacheDir, "works.mp4").apply { writeBytes(ByteArray(150_000) { (it % 251).toByte() }) }
        screen.findViewById<View>(R.id.txt_upload_video_progress_monitoring).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals("video/*", request.type)
        // Feeds the file's Uri back as the picker's result, as if the user had chosen it.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        Host.waitUntil { screen.uris_video != null }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ll_video_layout_progress_monitoring).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.card_img_preview_progress_monitoring).visibility)
        // The one list entry must be complete at 100 and show the size 150,000 divided by 1024,
        // which is 146.484, printed as "146.48 KB".
        assertEquals(listOf(100f, "146.48 KB"), screen.data.single().let { listOf(it.progress, it.newSize) })
        report(screen, listOf("70", "50", "40", "25", "15", "3", "2"))

        val stored = server.progressMonitoring["1001"]!!
        assertEquals("1", stored["is_video"])
        // The stored file must match the original video byte for byte.
        assertEquals(video.readBytes().toList(), File(server.fileRoot, stored["photo_or_video"]!!).readBytes().toList())
    }
}
