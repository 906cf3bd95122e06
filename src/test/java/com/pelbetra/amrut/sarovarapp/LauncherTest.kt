/*
 * Builds whatever activity the package's launch intent names, and checks that it offers the three
 * user types in order along with a Login button. It does not extend AppTest, so no server is
 * started and only the layout is checked.
 */
package com.pelbetra.amrut.sarovarapp

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    @Test
    fun launcherOpensTheLoginScreen() {
        val context = RuntimeEnvironment.getApplication()
        // The launcher activity comes from the manifest instead of a named class, so changing the
        // launcher activity is caught too.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>,
            Intent(launch)).setup().get()
        val userTypes = activity.findViewById<SegmentedButtonGroup>(R.id.sg_select_user_type_login_activity)
        // This child order gives the positions that LoginScreen.login uses: 0 state, 1 district, 2
        // panchayat level officer.
        assertEquals(listOf("State User", "District User", "Panchayat Level Officer"),
            (0 until userTypes.childCount).map { (userTypes.getChildAt(it) as TextView).text.toString() })
        assertEquals("Login", activity.findViewById<TextView>(R.id.btn_login_login_new_activity).text.toString())
    }
}
