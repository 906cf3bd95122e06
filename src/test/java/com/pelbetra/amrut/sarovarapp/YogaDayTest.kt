/*
 * A Robolectric test walks the officer's Yoga Day photograph screen. Once the sarovar spinner
 * fills, picking a sarovar shows its details and fetches its stored photographs, while picking one
 * with nothing stored fetches nothing. Three photographs attached through camera and gallery then
 * end up in the activity's file and Uri fields.
 */
package com.pelbetra.amrut.sarovarapp

import android.net.Uri
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.YogaDayPhotographUploadPanchayatUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YogaDayTest : AppTest() {


    @Test
    fun officerSeesStoredYogaDayPhotographsAndAttachesThree() {
        val screen = OfficerScreens.open<YogaDayPhotographUploadPanchayatUserActivity>(OfficerScreens.dashboard(server), R.id.txt_yoga_day_photograph_dashboard)
        val spinner = screen.findViewById<Spinner>(R.id.spSelectNameOfTheSarovar)
        // Index 1 is sarovar 1001, which has photographs stored on the server, and index 2 is
        // sarovar 1003.
        Host.waitUntil { spinner.adapter?.count == 3 }
        spinner.setSelection(1)
        settle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.viewYogaDay).visibility)
        assertEquals(listOf("Sarovar ID : 1001", "Sarovar Name : Kolar Talab", "Name of State/UT : Madhya Pradesh",
            "Name of District : Bhopal", "Name of Block : Huzur", "Name of Village : Kolar"),
            listOf(R.id.txt_selected_sarovar_id, R.id.txt_selected_name_of_sarovar, R.id.txt_selected_sarovar_state,
                R.id.txt_selected_sarovar_district, R.id.txt_selected_sarovar_block, R.id.txt_selected_sarovar_village)
                .map { screen.findViewById<TextView>(it).text.toString() })
        Host.waitUntil { server.servedFiles.containsAll(server.yogaDay["1001"]!!.values) }

        // The served count is taken before switching, so the check after it shows that the second
        // sarovar caused no file request.
        val served = server.servedFiles.size
        spinner.setSelection(2)
        settle()
        assertEquals("Sarovar ID : 1003", screen.findViewById<TextView>(R.id.txt_selected_sarovar_id).text.toString())
        assertEquals(served, server.servedFiles.size)

        // The picks alternate camera, gallery and camera, and are named yoga0 to yoga2 after their
        // index.
        listOf(R.id.txt_yoga_day_photograph_one to R.id.lytCameraPick, R.id.txt_yoga_day_photograph_two to R.id.lytGalleryPick,
            R.id.txt_yoga_day_photograph_three to R.id.lytCameraPick).forEachIndexed { i, (link, from) ->
            Host.photograph(screen, link, from, "yoga$i", confirm = false)
        }
        // The wait is only on the third file, the last one picked. Each Uri must then be the file
        // Uri of the photograph Host.photo names for it, and each file must be non-empty.
        Host.waitUntil { screen.imgFileYogaDayThree != null }
        settle()
        assertEquals((0..2).map { Uri.fromFile(Host.photo(screen, "yoga$it")) },
            listOf(screen.imgFileUriYogaDayOne, screen.imgFileUriYogaDayTwo, screen.imgFileUriYogaDayThree))
        assertTrue(listOf(screen.imgFileYogaDayOne, screen.imgFileYogaDayTwo, screen.imgFileYogaDayThree).all { it!!.length() > 0 })
    }
}
