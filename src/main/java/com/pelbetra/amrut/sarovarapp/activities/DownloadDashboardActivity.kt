/*
 * Lists downloadable documents by title and opens the tapped one in WebViewActivity, passing its
 * address as pdfUrl and its title for the toolbar.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R

/** The documents the app offers for download; each opens in the web view. */
class DownloadDashboardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_download_dashboard)
        // The title and address arrays are paired by index: tapping title i opens address i. Both
        // arrays must keep the same order, and a title with no matching address would make the
        // lookup throw.
        val titles = resources.getStringArray(R.array.download_document_titles)
        val urls = resources.getStringArray(R.array.download_document_urls)
        val list = findViewById<ListView>(R.id.lv_download_documents)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, titles)
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("pdfUrl", urls[position])
                .putExtra("toolbarTitle", titles[position]))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
