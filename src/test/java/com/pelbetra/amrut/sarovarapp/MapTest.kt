/*
 * Drives the district user's area-marking flow under Robolectric. It goes from the dashboard
 * through the create-sarovar screen into MapActivity, adds vertices by touching the map fragment's
 * view, and checks the polygon string handed back to the form. It also checks the record the test
 * server stores on submit and the refusals for too few points or an area the server rejects.
 * openMap, tap and square build on one another: square is four taps in a fixed order, and tap
 * turns fractions of the view size into pixel positions. One test exercises
 * LatLngInterpolator.Spherical directly with no screen at all.
 */
package com.pelbetra.amrut.sarovarapp

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.pelbetra.amrut.sarovarapp.custom.LatLngInterpolator
import com.pelbetra.amrut.sarovarapp.activities.CreateNewSarovarActivity
import com.pelbetra.amrut.sarovarapp.activities.DistrictUserDashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MapTest : AppTest() {


    /** From the dashboard's "Mark area" to the map, as the user goes. */
    private fun openMap(dashboard: Activity): MapActivity {
        // Clicking the dashboard item starts the create screen; Host.nextStarted takes the intent
        // the dashboard started and Host.open brings that activity up.
        dashboard.findViewById<View>(R.id.txt_mark_area_of_amrit_sarovar).performClick()
        val create = Host.open<CreateNewSarovarActivity>(Host.nextStarted(dashboard))
        // The form starts hidden; the main test later expects VISIBLE after returning from the
        // map, which shows it is the returned area that reveals it.
        assertEquals(View.GONE, create.findViewById<View>(R.id.ll_new_sarovar_form).visibility)
        create.findViewById<View>(R.id.txt_mark_area_on_map).performClick()
        val map = Host.open<MapActivity>(Host.nextStarted(create))
        // The map is settled before it is returned, so callers tap only after the work queued by
        // opening it has been run.
        settle()
        return map
    }

    /**
     * fx and fy are fractions of the map view's width and height, so on a 400 by 800 view a tap at
     * 0.25, 0.75 lands at pixel 100, 600.
     */
    private fun tap(map: MapActivity, fx: Float, fy: Float) {
        // requireView throws if the fragment has no view yet, so tap only works on a map already
        // brought up by openMap.
        val view = (map.supportFragmentManager.findFragmentById(R.id.map_activity) as SupportMapFragment).requireView()
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point and the same time, the shape of a tap with no
        // movement.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fx * view.width, fy * view.height, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, fx * view.width, fy * view.height, 0))
    }

    /**
     * Taps the top-left, top-right, bottom-right and bottom-left of the middle half of the view,
     * in that clockwise order: exactly the four points Next asks for.
     */
    private fun square(map: MapActivity) {
        tap(map, 0.25f, 0.25f)
        tap(map, 0.75f, 0.25f)
        tap(map, 0.75f, 0.75f)
        tap(map, 0.25f, 0.75f)
    }

    /**
     * Walks the whole happy path: a location fix, a stray tap then clear, four corners, Next, the
     * filled form, upload, and the new sarovar appearing in the nomination spinner.
     */
    @Test
    fun districtUserMarksAnAreaAndCreatesTheSarovar() {
        val dashboard = LoginScreen.districtDashboard()
        val map = openMap(dashboard)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.2599; longitude = 77.4126; time = System.currentTimeMillis() }
        shadowOf(map.getSystemService(LocationManager::class.java)).simulateLocation(here)
        settle()
        // Three seconds of main-looper time let work posted with a delay after the fix run before
        // the markers and camera are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        var googleMap: GoogleMap? = null
        (map.supportFragmentManager.findFragmentById(R.id.map_activity) as SupportMapFragment).getMapAsync { googleMap = it }
        settle()
        // single throws when there are no markers or more than one tagged "dest", so this also
        // checks the marker is not duplicated.
        val position = googleMap!!.markers.single { it.tag == "dest" }.position
        // Both coordinates are rounded to four decimals before comparing: 23.25991 times 1e4 is
        // 232599.1, which rounds to 232599 and gives back 23.2599.
        assertEquals(listOf(23.2599, 77.4126), listOf(position.latitude, position.longitude).map { Math.round(it * 1e4) / 1e4 })
        assertEquals(23.2599, googleMap!!.cameraPosition.target.latitude, 1e-9)

        // The stray tap puts one point into the list so that clear has something to remove; the
        // square then starts from an empty list.
        tap(map, 0.5f, 0.5f)
        map.findViewById<View>(R.id.btn_clear).performClick()
        assertTrue(map.listOfLatLonLinePoly.isEmpty())
        square(map)
        assertEquals(4, map.listOfLatLonLinePoly.size)
        // Each tapped point must lie within 0.01 degrees of the fix, which holds only if the
        // camera was moved to it.
        assertTrue(map.listOfLatLonLinePoly.all { Math.abs(it.latitude - 23.2599) < 0.01 && Math.abs(it.longitude - 77.4126) < 0.01 })
        map.findViewById<View>(R.id.btn_next).performClick()
        val back = Host.nextStarted(map)
        val polygon = back.getStringExtra("list_of_latitude_longitude_polyline_and_polygon")!!
        // The points come back joined by " , "; four taps give five parts because the first point
        // is repeated at the end to close the ring.
        assertEquals(5, polygon.split(" , ").size)
        assertEquals(polygon.split(" , ").first(), polygon.split(" , ").last())

        // Opening the create screen with the intent the map returned is what shows the form and
        // the marked area text.
        val form = Host.open<CreateNewSarovarActivity>(back)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.ll_new_sarovar_form).visibility)
        assertTrue(form.findViewById<TextView>(R.id.txt_marked_area).text.contains(polygon))
        form.findViewById<EditText>(R.id.et_name_of_sarovar).setText("Misrod Talab")
        form.findViewById<EditText>(R.id.et_taluka_name).setText("Huzur")
        form.findViewById<EditText>(R.id.et_village_name).setText("Misrod")
        form.findViewById<EditText>(R.id.et_area).setText("2.5")
        form.findViewById<EditText>(R.id.et_cost).setText("950000")
        // The first segment of the expenditure group; the server record below holds "Yes" for it.
        form.findViewById<ViewGroup>(R.id.sg_expenditure_below_seven_digit).getChildAt(0).performClick()
        form.findViewById<View>(R.id.txt_submit_new_sarovar).performClick()
        Host.sweetAlert("Uploaded Successfully...").findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(DistrictUserDashboardActivity::class.java.name, Host.nextStarted(form).component!!.className)

        // The newest stored sarovar must carry the polygon string exactly as the map returned it.
        val created = server.sarovars.last()
        assertEquals(listOf("Misrod Talab", "bhopal", "Bhopal", "Yes", polygon, "MobileApp"),
            listOf(created["name_sarovar"], created["user_name"], created["district_name"],
                created["is_sarovar_expenditure_value_below_seven_digit"], created["list_of_latitude_longitude"], created["data_uploaded_mode"]))

        dashboard.findViewById<View>(R.id.txt_panchayat_paritinidhi_or_level_officer).performClick()
        val nomination = Host.open<Activity>(Host.nextStarted(dashboard))
        val spinner = nomination.findViewById<Spinner>(R.id.sp_naame_of_sarovar_list)
        // The spinner fills asynchronously; it is waited on until it holds four entries, and index
        // 3, the last of them, must be the new sarovar.
        Host.waitUntil { spinner.adapter?.count == 4 }
        assertEquals("Misrod Talab", spinner.adapter.getItem(3))
    }

    /**
     * Halfway along the equator from longitude 0 to 90 is 0, 45; a quarter of the way up meridian
     * 77 from latitude 0 to 80 is latitude 20. Rounding to six decimals absorbs floating-point
     * drift.
     */
    @Test
    fun markerMovesAlongTheGreatCircle() {
        val spherical = LatLngInterpolator.Spherical()
        val equator = spherical.interpolate(0.5f, LatLng(0.0, 0.0), LatLng(0.0, 90.0))
        assertEquals(listOf(0.0, 45.0), listOf(equator.latitude, equator.longitude).map { Math.round(it * 1e6) / 1e6 })
        val meridian = spherical.interpolate(0.25f, LatLng(0.0, 77.0), LatLng(80.0, 77.0))
        assertEquals(listOf(20.0, 77.0), listOf(meridian.latitude, meridian.longitude).map { Math.round(it * 1e6) / 1e6 })
    }

    @Test
    fun areaOutsideIndiaIsRefusedWithTheServersMessage() {
        val map = openMap(LoginScreen.districtDashboard())
        // Three taps along the top edge and the centre; with only three points Next is refused
        // locally with a toast.
        tap(map, 0.0f, 0.0f)
        tap(map, 0.5f, 0.0f)
        tap(map, 0.5f, 0.5f)
        map.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("Please select Four points to proceed", ShadowToast.getTextOfLatestToast())
        tap(map, 0.0f, 0.5f)
        map.findViewById<View>(R.id.btn_next).performClick()
        // The refusal comes back from the server, so the toast is waited for; no activity may be
        // started after it.
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == "The marked area is outside India" }
        assertNull(shadowOf(map).nextStartedActivity)

        // Next again sends the same closed polygon, its first point once more at its end only
        val checks = server.requestCount
        map.findViewById<View>(R.id.btn_next).performClick()
        Host.waitUntil { server.requestCount >= checks + 2 }
        settle()
        // Read straight from the activity's field: still five parts with matching ends after the
        // repeated press.
        val polygon = map.list_of_latitude_longitude_polyline_and_polygon.split(" , ")
        assertEquals(5, polygon.size)
        assertEquals(polygon.first(), polygon.last())
    }

    /**
     * Covers two starts: one with the GPS provider off and one where location permission is denied
     * at open and granted afterwards.
     */
    @Test
    fun mapTakesPointsWhenGpsWasOffOrTheLocationPermissionCameLate() {
        val dashboard = LoginScreen.districtDashboard()
        val app = RuntimeEnvironment.getApplication()
        // Turned off on the application's LocationManager, the same service the activity gets.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val withoutGps = openMap(dashboard)
        tap(withoutGps, 0.25f, 0.25f)
        withoutGps.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("Please select Four points to proceed", ShadowToast.getTextOfLatestToast())
        // One tap still adds a point with GPS off, and Next still applies the four-point rule.
        assertEquals(1, withoutGps.listOfLatLonLinePoly.size)

        // GPS is turned back on so that only the permission differs for the second map.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).denyPermissions(*location)
        val late = openMap(dashboard)
        shadowOf(app).grantPermissions(*location)
        // The permission result is delivered by calling the callback directly with both
        // permissions granted; the map must then accept all four taps.
        late.onRequestPermissionsResult(1000, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        square(late)
        assertEquals(4, late.listOfLatLonLinePoly.size)
    }
}
