package com.pelbetra.amrut.sarovarapp.activities

import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.io.File

// The members its helper files use; [independence-day] writes the screen.
class IndependencedaytTwoZeroTwoThreePanchayatUserActivity : AppCompatActivity() {
    var imgFileOne: File? = null
    var imgFileTwo: File? = null
    var imgFileUriOne: Uri? = null
    var imgFileUriTwo: Uri? = null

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

    fun bitmapToFile(bitmap: Bitmap): File = TODO("[independence-day]")

    fun showImageUploadOne(uri: Uri): Unit = TODO("[independence-day]")

    fun showImageUploadTwo(uri: Uri): Unit = TODO("[independence-day]")

    fun get_independence_day_data_amrut_using_sarovar_id(sarovarId: String): Unit = TODO("[independence-day]")
}
