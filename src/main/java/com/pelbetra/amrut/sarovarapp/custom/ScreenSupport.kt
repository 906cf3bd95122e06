package com.pelbetra.amrut.sarovarapp.custom

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import cn.pedant.SweetAlert.SweetAlertDialog
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.GsonBuilder
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.activities.LoginActivity
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.model.sarovarResItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
 * What the screens written beside the first commit's share, done as its screens do it: the
 * version check that hands out the base URL, the token, the progress dialog, the session-timeout
 * dialog on a 401, the success dialog, and the officer's list of sarovars.
 */

fun apiAt(baseUrl: String): ApiInterface = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(CommonUtils.getUnsafeOkHttpClient().build())
    .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
    .build().create(ApiInterface::class.java)

fun Context.bearerToken(): String =
    "Bearer " + getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE).getString("Token", "")

/** Runs [call] behind the progress dialog; [onOk] gets the body of a 200, a 401 asks to log in again. */
fun <T> Activity.enqueue(call: Call<T>, onOk: (T) -> Unit) {
    if (!CommonUtils.isNetworkAvailable(this)) {
        Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        return
    }
    CommonUtils.sweetAlertProgressDialogOpen_1(this, "Please Wait")
    call.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            CommonUtils.sweetAlertProgressDialogClose_1()
            val body = response.body()
            when {
                response.code() == 401 -> showSessionTimeoutLogoutDialog()
                response.code() == 200 && body != null -> onOk(body)
                else -> Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            CommonUtils.sweetAlertProgressDialogClose_1()
            Toast.makeText(applicationContext, "network failure,\nplease retry.!", Toast.LENGTH_LONG).show()
        }
    })
}

/** Asks the server whether this version may go on; when it may, [then] gets the application base URL. */
fun Activity.checkLatestVersion(then: (String) -> Unit) {
    val version = packageManager.getPackageInfo(packageName, 0).versionName
    val body = JSONObject().put("application_current_version", version).put("application_name", "AmritSarovar")
        .toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    enqueue<VersionControlWebserviceResponseModel>(apiAt(AppConstants.API_ENDPOINT).versionControlWebservice(body)) { reply ->
        val result = reply.response.error_message
        if (result.equals("NoAppUpdateRequire", ignoreCase = true)) {
            then(reply.response.data_result[0].application_base_url)
        } else if (result.equals("AppUpdateRequire", ignoreCase = true) || result.equals("ApplicationNotFound", ignoreCase = true)) {
            SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).setTitleText("Kindly Install Latest APK..!")
                .setConfirmText("Okay").setConfirmClickListener { it.cancel() }.show()
        }
    }
}

/** "Uploaded Successfully...", whose OK goes back to [back]. */
fun Activity.showUploadedSuccessfully(back: Class<out Activity>) {
    SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setContentText("").setTitleText("Uploaded Successfully...")
        .setConfirmText("OK").setConfirmClickListener {
            it.dismiss()
            startActivity(Intent(this, back))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        }.show()
}

fun Activity.showSessionTimeoutLogoutDialog() {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.dialog_confirm_session_time_out)
    dialog.findViewById<Button>(R.id.button_yes).setOnClickListener {
        getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE).edit().clear().apply()
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        dialog.dismiss()
        finish()
    }
    dialog.findViewById<Button>(R.id.button_no).setOnClickListener { dialog.dismiss() }
    dialog.window!!.attributes.gravity = Gravity.CENTER
    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.show()
}

/**
 * Fills [spinner] with the sarovars of the logged-in panchayat level officer, after the prompt
 * "Please Select Name Of Sarovar"; [onLoaded] gets them, so that position i of the spinner is
 * sarovar i - 1.
 */
fun Activity.loadOfficerSarovars(baseUrl: String, spinner: Spinner, onLoaded: (List<sarovarResItem>) -> Unit) {
    val mobile = getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE)
        .getString("mobile_panchayat_level_officer", "").toString().trim()
    enqueue<SarovarListResponse>(apiAt(baseUrl).get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer(bearerToken(), mobile)) { reply ->
        if (reply.status == true) {
            val sarovars = reply.data.map { it.copy(name_sarovar = URLDecoder.decode(it.name_sarovar, "UTF-8")) }
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                listOf("Please Select Name Of Sarovar") + sarovars.map { it.name_sarovar })
            spinner.setSelection(0)
            onLoaded(sarovars)
        }
    }
}

fun Context.pref(key: String): String =
    getSharedPreferences(AppConstants.sharedPreferencesName, Context.MODE_PRIVATE).getString(key, "").toString().trim()

/**
 * The sarovar an officer picks on a form: after the version check, [spinner] lists the officer's
 * sarovars; picking one shows its id in [idText] and hands it to [onPicked].
 */
class OfficerSarovarChoice(activity: Activity, spinner: Spinner, idText: TextView, onPicked: (sarovarResItem) -> Unit) {
    var baseUrl = ""
        private set
    var selected: sarovarResItem? = null
        private set

    init {
        activity.checkLatestVersion { url ->
            baseUrl = url
            activity.loadOfficerSarovars(url, spinner) { sarovars ->
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        selected = sarovars.getOrNull(position - 1) ?: return
                        idText.text = "Sarovar ID :- " + selected!!.sarovar_id
                        onPicked(selected!!)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            }
        }
    }
}

/** Asks whether to take the photo with the camera or choose it from the gallery; the image comes back to [launcher]. */
fun Activity.showImageProviderDialog(launcher: ActivityResultLauncher<Intent>) {
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_choose_app)
    dialog.findViewById<LinearLayout>(R.id.lytCameraPick).setOnClickListener {
        ImagePicker.with(this).cameraOnly().compress(1024).maxResultSize(1080, 1920)
            .createIntent { launcher.launch(it) }
        dialog.dismiss()
    }
    dialog.findViewById<LinearLayout>(R.id.lytGalleryPick).setOnClickListener {
        ImagePicker.with(this).galleryOnly().galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .compress(1024).maxResultSize(1080, 1920).createIntent { launcher.launch(it) }
        dialog.dismiss()
    }
    dialog.findViewById<Button>(R.id.button_cancel).setOnClickListener { dialog.dismiss() }
    dialog.window!!.setBackgroundDrawableResource(R.color.float_transparent)
    dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.show()
}

/** Hands the picked image's Uri to [onImage]; an error or a cancel is told in a toast. */
fun Activity.onImagePicked(result: ActivityResult, onImage: (Uri) -> Unit) {
    val uri = result.data?.data
    when {
        result.resultCode == Activity.RESULT_OK && uri != null -> onImage(uri)
        result.resultCode == ImagePicker.RESULT_ERROR ->
            Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
        else -> Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
    }
}

/** Writes [bitmap] as a JPEG into the app's Images folder. */
fun Context.saveBitmap(bitmap: Bitmap): File {
    val file = File(getDir("Images", Context.MODE_PRIVATE), UUID.randomUUID().toString() + ".jpg")
    try {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return file
}

/**
 * Fills the officer screens' parallel lists (names, ids, state, district, taluka and village names,
 * then their codes) from [sarovars], after the prompt, so that spinner position i reads index i.
 */
fun fillSarovarLists(sarovars: List<sarovarResItem>, vararg lists: MutableList<String>) {
    lists.forEach { it.clear(); it.add("Please Select Name Of Sarovar") }
    for (s in sarovars) {
        listOf(s.name_sarovar, s.sarovar_id, s.state_name, s.district_name, s.taluka_name, s.village_name,
            s.state_code, s.district_code, s.taluka_code, s.village_code).forEachIndexed { i, v -> lists[i].add(v) }
    }
}
