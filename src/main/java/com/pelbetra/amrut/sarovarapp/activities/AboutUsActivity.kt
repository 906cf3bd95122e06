/*
 * Shows the helpdesk contact screen from activity_about_us after turning night mode off for the
 * whole app, so the layout always uses its light resources.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R

/** The contact details of the Amrit Sarovar helpdesk. */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_about_us)
    }
}
