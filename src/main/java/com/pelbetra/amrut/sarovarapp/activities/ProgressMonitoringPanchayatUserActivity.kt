package com.pelbetra.amrut.sarovarapp.activities

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.pelbetra.amrut.sarovarapp.model.VideoDetailsModel
import java.io.File

// The members its helper files use; [progress-monitoring] writes the screen.
class ProgressMonitoringPanchayatUserActivity : AppCompatActivity() {
    var imgFileOne: File? = null
    var imgFileUri: Uri? = null
    val data: MutableList<VideoDetailsModel> = ArrayList()
    val uris: MutableList<Uri> = ArrayList()
    var uris_video: String? = null

    val name_sarovarNameList: MutableList<String> = ArrayList()
    val id_sarovarNameList: MutableList<String> = ArrayList()
    val state_name_sarovarNameList: MutableList<String> = ArrayList()
    val taluka_name_sarovarNameList: MutableList<String> = ArrayList()
    val village_name_sarovarNameList: MutableList<String> = ArrayList()
    val district_name_sarovarNameList: MutableList<String> = ArrayList()
    val district_code_sarovarNameList: MutableList<String> = ArrayList()
    val state_code_sarovarNameList: MutableList<String> = ArrayList()
    val taluka_code_sarovarNameList: MutableList<String> = ArrayList()
    val village_code_sarovarNameList: MutableList<String> = ArrayList()

    var selected_sarovar_name: String = ""
    var selected_sarovar_id: String = ""
    var selected_state_name: String = ""
    var selected_taluka_name: String = ""
    var selected_village_name: String = ""
    var selected_district_name: String = ""
    var selected_district_code: String = ""
    var selected_state_code: String = ""
    var selected_taluka_code: String = ""
    var selected_village_code: String = ""

    fun showImageUploadOne(uri: Uri): Unit = TODO("[progress-monitoring]")

    fun getExistingDetailsPLOFilledSarovarDetails(sarovarId: String): Unit = TODO("[progress-monitoring]")
}
