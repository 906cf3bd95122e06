/*
 * Robolectric tests follow the report dashboards: the all-India report opened from the login
 * screen, a state user's dashboard after login, the state and district lists reached through View
 * report, and logout. dashboardAfterLogin logs in through the login screen and opens whichever
 * activity it started next. open and text shorten starting an activity from an intent and reading
 * a TextView. The counts come from the test server, so each test waits for one count to arrive
 * before asserting the others.
 */
package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.activities.LoginActivity
import com.pelbetra.amrut.sarovarapp.activities.StateListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StateTest : AppTest() {


    private fun open(intent: Intent): Activity = Host.open(intent)

    /**
     * userType goes to LoginScreen.login unchanged; both the state and the district login here
     * pass 0. The started activity's class is not checked.
     */
    private fun dashboardAfterLogin(userType: Int, user: String, password: String): Activity {
        val login = LoginScreen.open()
        login.login(userType, user, password)
        return open(Host.nextStarted(login.activity))
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun allIndiaReportFromTheLoginScreen() {
        val login = LoginScreen.open()
        login.activity.findViewById<View>(R.id.txt_report).performClick()
        val next = Host.nextStarted(login.activity)
        // The national view is requested through the view_type extra. That dashboard must show the
        // all-state totals, 4 identified sites and 1 work started, and no logout button.
        assertEquals("national_level", next.getStringExtra("view_type"))
        val dashboard = open(next)
        Host.waitUntil { text(dashboard, R.id.txt_val_identified_sites) == "4" }
        assertEquals("1", text(dashboard, R.id.txt_val_work_started))
        assertEquals("ALL State Report", text(dashboard, R.id.txt_dashboard_title))
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.iv_logout).visibility)
    }

    @Test
    fun stateUserSeesTheirStatesCountsOrTheEnteredNameWhenNoStateIsFound() {
        val dashboard = dashboardAfterLogin(0, "mpstate", "State@123")
        Host.waitUntil { text(dashboard, R.id.txt_val_identified_sites) == "3" }
        assertEquals("Madhya Pradesh", text(dashboard, R.id.txt_dashboard_title))
        assertEquals("1", text(dashboard, R.id.txt_val_work_started))

        // A login whose state is not found gets the entered user name upper-cased as its title, so
        // "bhopal" becomes "BHOPAL", with zero counts. View report then passes that same name on
        // as state_name.
        val fallback = dashboardAfterLogin(0, "bhopal", "District@123")
        Host.waitUntil { text(fallback, R.id.txt_dashboard_title) == "BHOPAL" }
        assertEquals("0", text(fallback, R.id.txt_val_identified_sites))
        fallback.findViewById<View>(R.id.llViewReport).performClick()
        assertEquals("BHOPAL", Host.nextStarted(fallback).getStringExtra("state_name"))
    }

    @Test
    fun viewReportListsTheStatesOrTheDistrictsOfTheState() {
        val login = LoginScreen.open()
        login.activity.findViewById<View>(R.id.txt_report).performClick()
        val national = open(Host.nextStarted(login.activity))
        Host.waitUntil { text(national, R.id.txt_val_identified_sites) == "4" }
        national.findViewById<View>(R.id.llViewReport).performClick()
        val states = open(Host.nextStarted(national))
        assertEquals(StateListActivity::class.java, states.javaClass)
        Host.waitForText(states, "Rajasthan")
        // The list reads the title, three column headers, then name, identified sites and works
        // started for each state. The rows add up to the national totals: 3 + 1 = 4 sites and 1 +
        // 0 = 1 started.
        assertEquals(listOf("State Wise Report", "Name", "Identified Sites", "Works Started", "Madhya Pradesh", "3", "1", "Rajasthan", "1", "0"),
            Host.texts(states))

        val dashboard = dashboardAfterLogin(0, "mpstate", "State@123")
        Host.waitUntil { text(dashboard, R.id.txt_val_identified_sites) == "3" }
        dashboard.findViewById<View>(R.id.llViewReport).performClick()
        val next = Host.nextStarted(dashboard)
        assertEquals("Madhya Pradesh", next.getStringExtra("state_name"))
        val districts = open(next)
        Host.waitForText(districts, "Sehore")
        // drop(4) skips the four leading texts, as many as the state list's title and headers
        // take. The district rows then add up to Madhya Pradesh's row: 2 + 1 = 3 sites and 1 + 0 =
        // 1 started.
        assertEquals(listOf("Bhopal", "2", "1", "Sehore", "1", "0"), Host.texts(districts).drop(4))
    }

    @Test
    fun stateUserLogsOut() {
        val dashboard = dashboardAfterLogin(0, "mpstate", "State@123")
        dashboard.findViewById<View>(R.id.iv_logout).performClick()
        // Logout first asks in a dialog. Only after its yes button does the login screen start,
        // and user_name must be gone from preferences by then.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_yes).performClick()
        assertEquals(LoginActivity::class.java.name, Host.nextStarted(dashboard).component!!.className)
        assertFalse(Host.prefs().contains("user_name"))
    }
}
