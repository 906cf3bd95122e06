/*
 * Covers the district user's physical progress screen: an online entry with a photo, an offline
 * entry saved on the device and synced later, and the checks that stop an entry. setUp gives every
 * test a GPS fix, and online swaps the active network between the one seen at start and none.
 * dashboard waits until the local database holds two sarovars. progressScreen waits for the
 * spinner's three entries. pick selects one and waits for its last recorded percentage to appear.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.app.AlertDialog
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.DistrictUserDashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.PhysicalProgressDistrictUserActivity
import com.pelbetra.amrut.sarovarapp.custom.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProgressTest : AppTest() {
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    /**
     * Captured once when the test object is built, so online(true) restores the same network that
     * online(false) removed.
     */
    private val network = connectivity.activeNetworkInfo

    @Before
    fun setUp() {
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.2599; longitude = 77.4126; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    private fun online(on: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(if (on) network else null)

    private fun dashboard(): DistrictUserDashboardActivity {
        val dashboard = LoginScreen.districtDashboard()
        // The two sarovars must be in the device database before anything else; the offline
        // spinner is filled from them.
        Host.waitUntil { DatabaseHelper(dashboard).allSarovarDetails.size == 2 }
        return dashboard
    }

    private fun progressScreen(dashboard: Activity): PhysicalProgressDistrictUserActivity {
        dashboard.findViewById<View>(R.id.txt_physical_progress).performClick()
        val screen = Host.open<PhysicalProgressDistrictUserActivity>(Host.nextStarted(dashboard))
        Host.waitUntil { spinner(screen).adapter?.count == 3 }
        return screen
    }

    private fun spinner(screen: Activity) = screen.findViewById<Spinner>(R.id.spNameOfSarovarListPhysicalProgressDistrictUser)
    private fun percentage(screen: Activity) = screen.findViewById<EditText>(R.id.et_physical_progress_district_user)
    private fun ongoing(screen: Activity) = screen.findViewById<ViewGroup>(R.id.sg_physical_progress_status).getChildAt(0).performClick()
    private fun submit(screen: Activity) = screen.findViewById<View>(R.id.txt_submit_physical_progress_district_user_activity).performClick()

    /**
     * lastValue is the percentage the screen fills in for that sarovar, or "" when it has none
     * yet.
     */
    private fun pick(screen: Activity, position: Int, lastValue: String) {
        spinner(screen).setSelection(position)
        Host.waitUntil { percentage(screen).text.toString() == lastValue }
        settle()
    }

    @Test
    fun districtUserRecordsProgressOnlineWithAPhoto() {
        val dashboard = dashboard()
        val screen = progressScreen(dashboard)
        pick(screen, 2, "40")
        assertEquals("Sarovar ID :- 1002", screen.findViewById<TextView>(R.id.txt_selected_sarovar_id).text.toString())
        // The latitude is shown with six decimals, while the server receives "23.2599".
        assertEquals("23.259900", screen.findViewById<EditText>(R.id.edt_latitude_physical_progress_activity).text.toString())
        ongoing(screen)
        percentage(screen).setText("55")

        screen.findViewById<View>(R.id.txt_upload_photo_or_document_physical_progress_activity).performClick()
        val photo = Host.photo(screen, "site")
        // The upload option starts the camera, and Host.returnImage hands the photo back to the
        // screen.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Host.returnImage(screen, photo).action)
        Host.confirmImage()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.image_upload_photo_image).visibility)
        assertEquals(photo, screen.imgFileOne)

        submit(screen)
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(DistrictUserDashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)
        assertEquals(listOf("55", "Ongoing", "23.2599"), server.progress.last().let { listOf(it["physical_progress"], it["project_status"], it["latitude"]) })
        // The photo goes to the server as Base64 text; the MIME decoder allows line breaks in it,
        // and the decoded bytes must equal the file.
        assertTrue(java.util.Base64.getMimeDecoder().decode(server.progress.last()["physical_progress_photo_jpg"]!!).contentEquals(photo.readBytes()))

        // Picking the same sarovar on a fresh screen must now show 55, the value just uploaded.
        pick(progressScreen(dashboard), 2, "55")
    }

    @Test
    fun offlineEntryIsSavedOnTheDeviceAndSyncedWhenBackOnline() {
        val dashboard = dashboard()
        // Going offline before the screen opens makes it list the sarovars from the device
        // database.
        online(false)
        dashboard.findViewById<View>(R.id.txt_physical_progress).performClick()
        val screen = Host.open<PhysicalProgressDistrictUserActivity>(Host.nextStarted(dashboard))
        assertEquals(listOf("Please Select Name Of Sarovar", "Kolar Talab", "Bhojpur Talab"),
            (0 until spinner(screen).adapter.count).map { spinner(screen).adapter.getItem(it).toString() })
        pick(screen, 2, "40")
        ongoing(screen)
        percentage(screen).setText("60")
        submit(screen)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Confirmation Required", shadowOf(confirm).title)
        // Offline, submit asks for confirmation first; the positive button saves the record on the
        // device.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "Your Record has been Saved successfully." }
        assertEquals(DistrictUserDashboardActivity::class.java.name, Host.nextStarted(screen).component!!.className)
        assertEquals(1, DatabaseHelper(screen).allSaveRecord.size)
        val before = server.progress.size

        online(true)
        val sync = progressScreen(dashboard)
        // Makes the upload endpoint answer 503, so the first sync fails with the no-response toast
        // and the saved record stays.
        server.outages["amrut_sarovar_physical_progress_data_upload"] = 503
        sync.findViewById<View>(R.id.img_sync_data_upload).performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "The server did not respond,\nplease try again later..!" }
        assertEquals(1, DatabaseHelper(screen).allSaveRecord.size)
        server.outages.clear()
        sync.findViewById<View>(R.id.img_sync_data_upload).performClick()
        // Once the outage is cleared, the sync reports one uploaded record, the server gains it,
        // and the device table is emptied.
        Host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_message)?.text.toString() == "Total Offline Uploaded Record is :-1" }
        assertEquals(before + 1, server.progress.size)
        assertEquals("60", server.progress.last()["physical_progress"])
        assertEquals(0, DatabaseHelper(screen).allSaveRecord.size)
    }

    @Test
    fun progressChecksStopTheEntry() {
        val dashboard = dashboard()
        // No location is known yet when the screen opens: the first fix comes later.
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // With no last known location, the screen opens without a fix; the one simulated next
        // arrives afterwards.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        val screen = progressScreen(dashboard)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.3; longitude = 77.5; time = System.currentTimeMillis() })
        submit(screen)
        assertTrue(ShadowToast.showedToast("Please Select Name of Sarovar!"))
        // With nothing chosen, the sarovar message is shown first and the status message last.
        assertEquals("Please Select Project Status!", ShadowToast.getTextOfLatestToast())
        val uploads = server.progress.size
        ongoing(screen)
        percentage(screen).setText("50")
        submit(screen)
        settle()
        assertEquals("Please Select Name of Sarovar!", ShadowToast.getTextOfLatestToast())
        // Status and percentage alone are not enough: the sarovar is still missing and nothing is
        // uploaded.
        assertEquals(uploads, server.progress.size)

        pick(screen, 2, "40")
        ongoing(screen)
        percentage(screen).setText("")
        submit(screen)
        assertEquals("Enter Name Physical Progress Data ..!", ShadowToast.getTextOfLatestToast())

        percentage(screen).setText("130")
        // A value over 100 is cleared as soon as it is typed, with a toast, before any submit.
        assertEquals("", percentage(screen).text.toString())
        assertEquals("Enter Valid  Physical Progress Percentage Value", ShadowToast.getTextOfLatestToast())

        percentage(screen).setText("30")
        submit(screen)
        // 30 is below the sarovar's previous 40, so a confirmation dialog quotes the previous
        // value.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_message).text.contains("Previous Value for this sarovar is:-40"))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()

        // A sarovar with no progress yet takes any value: the previous sarovar's is no minimum for it.
        pick(screen, 1, "")
        percentage(screen).setText("10")
        submit(screen)
        Host.sweetAlert("Uploaded Successfully...")
        // The upload carries 23.3, the latitude of the fix that came after the screen opened.
        assertEquals(listOf("10", "23.3"), server.progress.last().let { listOf(it["physical_progress"], it["latitude"]) })
    }
}
