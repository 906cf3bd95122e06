/*
 * Lets a district user pick a sarovar, see who is already allocated to it as panchayat pratinidhi
 * or panchayat level officer, and upload a nomination with a training-imparted flag. onCreate
 * first asks the version-control service at AppConstants.API_ENDPOINT. Only on a
 * "NoAppUpdateRequire" reply does it store the returned base URL in AppBaseURL and load the
 * sarovar list, so the list, the allocation lookup and the upload all depend on that first reply.
 * Choosing a sarovar in the spinner starts the allocation lookup, which toggles the two person
 * sections and the submit text. Submit validates the fields for the selected type, repeats the
 * version check, and uploads only if the check again says no update is needed; any 401 opens a
 * dialog that can clear preferences and return to login.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils
import com.pelbetra.amrut.sarovarapp.model.AllocatedPLOWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.model.CommmonResponse
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.spinnerClass.SearchableSpinner
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.GsonBuilder
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

class PanchayatPratinidhiLevelOfficerNominationActivity : AppCompatActivity() {
    /**
     * Holds "Panchayat Pratinidhi" or "Panchayat Level Officer" once the sg_panchayat_pratinidhi
     * group changes position. While it is still empty, the submit click shows a toast and uploads
     * nothing.
     */
    private var selected_panchayat_type = ""
    private var selected_sarovar_name = ""
    private var selected_sarovar_id = ""
    /**
     * Parallel to id_sarovarNameList: index i of both lists describes the same sarovar, and index
     * 0 of both is the "Please Select Name Of Sarovar" placeholder, so a spinner position maps
     * straight to an index here. Entries are only ever appended, never cleared.
     */
    private val name_sarovarNameList: MutableList<String> = ArrayList()
    private val id_sarovarNameList: MutableList<String> = ArrayList()
    /**
     * "Yes" or "No" from sg_training_imparted, sent as the last field of the upload. It stays
     * empty until that group changes position, and the submit checks refuse an empty value.
     */
    private var selected_training_imparted = ""
    /**
     * Base URL for the sarovar list, allocation lookup and upload calls. It starts empty and is
     * filled only from a version-control reply whose error_message is "NoAppUpdateRequire" and
     * whose first data_result carries a non-empty application_base_url. Retrofit rejects an empty
     * base URL, so a call built before then throws inside its try block and ends with the toast
     * from its catch.
     */
    private var AppBaseURL = ""

    /**
     * Fetches the sarovars for the stored user_name and fills the sarovar spinner. It is called
     * only from the success path of get_updated_url_from_server, after AppBaseURL has been set.
     */
    private fun get_all_sarovar_list_using_user_name() {
        // When isNetworkAvailable returns false, no request or progress dialog is started; only
        // the toast at the end shows.
        if (CommonUtils.isNetworkAvailable(this@PanchayatPratinidhiLevelOfficerNominationActivity)) {

            // The progress dialog opened here is closed in onResponse, in onFailure, or in the
            // catch block, so each way out of the request dismisses it.
            CommonUtils.sweetAlertProgressDialogOpen_1(this@PanchayatPratinidhiLevelOfficerNominationActivity, "Please Wait")
            try {
                val prefs = getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                // An absent token still yields "Bearer " with nothing after it. The server then
                // decides, and a 401 reply leads to the session dialog.
                val token = "Bearer " + prefs.getString("Token", "")
                // Lenient Gson lets slightly malformed JSON in the reply still parse instead of
                // being reported through onFailure.
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                // A new Retrofit and client are built on each call, so a change to AppBaseURL
                // takes effect at the next request.
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val myAPI = retrofit.create(ApiInterface::class.java)
                val call =
                    myAPI.get_all_sarovar_name_list_using_user_name(token, prefs.getString("user_name","").toString().trim())
                call?.enqueue(object : Callback<SarovarListResponse> {
                    override fun onResponse(call: Call<SarovarListResponse?>, response: Response<SarovarListResponse?>
                    ) {
                        val responseCode = response.code()
                        // Closing the dialog before the status code is examined means it is
                        // dismissed for every code, including the 401 path.
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        when (responseCode) {
                            200 -> {
                                if (response.body()?.status == true) {
                                    val sarovarListResponse = response.body()!!
                                    // The placeholder goes in first so that real sarovars start at
                                    // index 1. With three sarovars returned, both lists become 4
                                    // long and data[2] appears at spinner position 3.
                                    name_sarovarNameList.add("Please Select Name Of Sarovar")
                                    id_sarovarNameList.add("Please Select Name Of Sarovar")
                                    // data is walked in order, so the spinner shows sarovars in
                                    // the order the server sent them.
                                    for (i in 0 until sarovarListResponse.data.size) {

                                        // name_sarovar arrives URL-encoded and is decoded as UTF-8
                                        // for display, while sarovar_id is stored as received. For
                                        // example, a name sent as "Ram%20Talab" or "Ram+Talab"
                                        // shows as "Ram Talab".
                                        val decodedName: String =
                                            URLDecoder.decode(sarovarListResponse.data.get(
                                                    i).name_sarovar, "UTF-8")
                                        name_sarovarNameList.add(decodedName)
                                        id_sarovarNameList.add(
                                            sarovarListResponse.data.get(
                                                i).sarovar_id
                                        )

                                    }
                                    // The adapter is backed directly by name_sarovarNameList, so
                                    // the spinner shows the list as it stands after the loop
                                    // above.
                                    findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).adapter =
                                        ArrayAdapter(
                                            this@PanchayatPratinidhiLevelOfficerNominationActivity,
                                            android.R.layout.simple_list_item_1,
                                            name_sarovarNameList
                                        )
                                    // Position 0 shows the placeholder. The listener below ignores
                                    // it because it acts only for positions above 0.
                                    findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).setSelection(
                                        0
                                    )
                                    findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).onItemSelectedListener =
                                        object : AdapterView.OnItemSelectedListener {
                                            override fun onItemSelected(
                                                parent: AdapterView<*>?, view: View?,
                                                position: Int, id: Long
                                            ) {
                                                // For the placeholder at position 0 no lookup runs,
                                                // and selected_sarovar_name and selected_sarovar_id
                                                // keep their last real values.
                                                if (findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).selectedItemPosition > 0) {
                                                    // The same position indexes both lists. This relies
                                                    // on the two lists being filled in lockstep by the
                                                    // loop above.
                                                    selected_sarovar_name = name_sarovarNameList.get(position)
                                                    selected_sarovar_id = id_sarovarNameList.get(position)

                                                    // Each real selection starts a new allocation
                                                    // lookup, which updates the person sections and the
                                                    // submit text for this sarovar.
                                                    get_allocated_panchayat_pratinidhi_or_plo_by_sarovar_name_id(
                                                        selected_sarovar_id
                                                    )
                                                    findViewById<TextView>(R.id.txt_selected_sarovar_id).setText("Sarovar ID :- $selected_sarovar_id")
                                                }
                                            }

                                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                                        }
                                }
                                // This check runs even after the status == true branch. A status
                                // of false, meaning the user has no sarovars, shows this toast and
                                // leaves the spinner without an adapter.
                                if (response.body()!!.status == false) {
                                    Toast.makeText(
                                        applicationContext,
                                        "You have not added any Sarovar Yet...!,\nplease try again later..!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                            // The session dialog lets the user log out, which clears the stored
                            // token, or stay on this screen.
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            else -> {
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    // onFailure covers network errors and replies the converter could not parse.
                    // It closes the dialog and shows a retry toast.
                    override fun onFailure(call: Call<SarovarListResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }
            catch (e: Exception) {
                // This catch covers errors raised while building and sending the request, such as
                // an empty or malformed AppBaseURL. It does not cover anything thrown later inside
                // the callbacks.
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
            }
        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Asks the server which persons are already allocated to the given sarovar and updates the
     * form to match. The parameter shadows the field of the same name, so the id passed in is the
     * one that is sent.
     */
    private fun get_allocated_panchayat_pratinidhi_or_plo_by_sarovar_name_id(selected_sarovar_id: String ) {
        if (CommonUtils.isNetworkAvailable(this@PanchayatPratinidhiLevelOfficerNominationActivity)) {

            CommonUtils.sweetAlertProgressDialogOpen_1(this@PanchayatPratinidhiLevelOfficerNominationActivity, "Please Wait")
            try {
                val prefs = getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                val token = "Bearer " + prefs.getString("Token", "")
                val gson = GsonBuilder()
                    .setLenient()
                    .create()
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                val myAPI = retrofit.create(ApiInterface::class.java)
                val call =
                    myAPI.get_allocated_panchayat_pratinidhi_or_plo_by_sarovar_name_id(token,selected_sarovar_id)
                call?.enqueue(object : Callback<AllocatedPLOWebserviceResponseModel> {
                    override fun onResponse(
                        call: Call<AllocatedPLOWebserviceResponseModel?>,
                        response: Response<AllocatedPLOWebserviceResponseModel?>
                    ) {
                        val responseCode = response.code()
                        // The dialog is closed before branching, so every status code leaves the
                        // screen unblocked.
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        when (responseCode) {
                            200 -> {
                                if (response.body()?.status == true) {
                                    // Only data[0] is read, and its two flags decide the layout.
                                    // Pratinidhi true with officer false shows the pratinidhi
                                    // section, hides the officer section and shows submit.
                                    // Pratinidhi false with officer true shows the officer section
                                    // under the plural heading and leaves the pratinidhi section
                                    // as it was. Both false hides both sections and shows submit.
                                    // Both true shows both sections filled and leaves submit as it
                                    // was.
                                    if (response.body()?.is_data_available == true) {
                                        val iresponse = response.body()!!
                                        val status_panchayat_pratinidhi_allocated =iresponse.data[0].status_panchayat_pratinidhi_allocated
                                        // The flag is compared with == true, so a null flag counts
                                        // as not allocated.
                                        if(status_panchayat_pratinidhi_allocated == true) {
                                            findViewById<TextView>(R.id.txt_sarovar_allocated).setText("This Sarovar is already Allocated to\n Below Person:")
                                            findViewById<TextView>(R.id.txt_sarovar_allocated).setVisibility(View.VISIBLE)
                                            findViewById<LinearLayout>(R.id.ll_panchayat_pratinidhi).setVisibility(View.VISIBLE)
                                            // The allocated person's details are written into the
                                            // same EditTexts that the upload reads. Submitting
                                            // afterwards therefore sends these values unless they
                                            // are edited.
                                            findViewById<EditText>(R.id.et_name_panchayat_pratinidhi).setText(iresponse.data[0].name_of_panchayat_pratinidhi)
                                            findViewById<EditText>(R.id.et_mobile_panchayat_pratinidhi).setText(iresponse.data[0].mobile_panchayat_pratinidhi)
                                        }
                                        // This flag is read from the same data[0] entry as the
                                        // pratinidhi flag.
                                        val status_panchayat_level_officer_allocated =iresponse.data[0].status_panchayat_level_officer_allocated
                                        if(status_panchayat_level_officer_allocated == true) {
                                            findViewById<LinearLayout>(R.id.ll_panchayat_level_officer).setVisibility(View.VISIBLE)
                                            findViewById<EditText>(R.id.et_name_panchayat_level_officer).setText(iresponse.data[0].name_of_panchayat_level_officer)
                                            findViewById<EditText>(R.id.et_designation_panchayat_level_officer).setText(iresponse.data[0].designation_of_panchayat_level_officer)
                                            findViewById<EditText>(R.id.et_mobile_panchayat_level_officer).setText(iresponse.data[0].mobile_panchayat_level_officer)
                                            // When the officer is allocated, this heading replaces
                                            // the singular one set above.
                                            findViewById<TextView>(R.id.txt_sarovar_allocated).setText("This Sarovar is already Allocated to\n Below Persons:")
                                            findViewById<TextView>(R.id.txt_sarovar_allocated).setVisibility(View.VISIBLE)
                                        }
                                        else{
                                            // The pratinidhi section is hidden only when it was
                                            // not just shown above, so a pratinidhi-only
                                            // allocation stays visible.
                                            if(status_panchayat_pratinidhi_allocated != true) findViewById<LinearLayout>(R.id.ll_panchayat_pratinidhi).setVisibility(View.GONE)
                                            findViewById<LinearLayout>(R.id.ll_panchayat_level_officer).setVisibility(View.GONE)
                                            findViewById<TextView>(R.id.txt_submit_panchayat_pratinidhi_level_officer).setVisibility(View.VISIBLE)
                                        }
                                    }

                                    // This is still inside the status-true branch. A successful
                                    // reply with no data gets the "not allocated" layout: both
                                    // sections hidden and submit shown.
                                    if(response.body()?.is_data_available == false) {
                                        findViewById<TextView>(R.id.txt_sarovar_allocated).setText("Selected   Sarovar is not Allocated Anyone Yet...")
                                        findViewById<TextView>(R.id.txt_sarovar_allocated).setVisibility(View.VISIBLE)
                                        findViewById<LinearLayout>(R.id.ll_panchayat_pratinidhi).setVisibility(View.GONE)
                                        findViewById<LinearLayout>(R.id.ll_panchayat_level_officer).setVisibility(View.GONE)
                                        findViewById<TextView>(R.id.txt_submit_panchayat_pratinidhi_level_officer).setVisibility(View.VISIBLE)
                                    }
                                }
                                else if (response.body()?.is_data_available == false) {
                                    // A reply whose status is not true but whose is_data_available
                                    // is false gets the same layout as no allocation.
                                    findViewById<TextView>(R.id.txt_sarovar_allocated).setText("Selected   Sarovar is not Allocated Anyone Yet...")
                                    findViewById<TextView>(R.id.txt_sarovar_allocated).setVisibility(View.VISIBLE)
                                    findViewById<LinearLayout>(R.id.ll_panchayat_pratinidhi).setVisibility(View.GONE)
                                    findViewById<LinearLayout>(R.id.ll_panchayat_level_officer).setVisibility(View.GONE)
                                    findViewById<TextView>(R.id.txt_submit_panchayat_pratinidhi_level_officer).setVisibility(View.VISIBLE)
                                }
                            }
                            // For these error codes Retrofit delivers no parsed body, so they are
                            // handled by the code alone.
                            404,500,503,504->{
                                Toast.makeText(
                                    applicationContext,"The server did not respond,\nplease try again later..!",Toast.LENGTH_LONG).show()
                            }
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            else -> {
                                // Other codes show the toast only when a parsed body carries
                                // status false; otherwise nothing is shown.
                                if(response.body()?.status == false) {
                                    Toast.makeText(applicationContext,"The server did not respond,\nplease try again later..!",Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }

                    // Closing the progress dialog here keeps a failed lookup from leaving the
                    // screen blocked.
                    override fun onFailure(call: Call<AllocatedPLOWebserviceResponseModel>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(applicationContext,"network failure,\nplease retry.!",Toast.LENGTH_LONG).show()
                    }
                })
            }
            catch (e: Exception) {
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                CommonUtils.sweetAlertProgressDialogClose_1()
            }
        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Runs the version-control check once, from onCreate. It posts the installed versionName and a
     * fixed application name to AppConstants.API_ENDPOINT, the only base URL available before
     * AppBaseURL is set. On "NoAppUpdateRequire" it stores the returned base URL and loads the
     * sarovar list; any other error_message loads nothing and shows nothing. This path opens no
     * progress dialog.
     */
    private fun get_updated_url_from_server() {
        if (CommonUtils.isNetworkAvailable(this@PanchayatPratinidhiLevelOfficerNominationActivity)) {
            try {
                var current_App_Version = ""
                var manager: PackageManager = this.getPackageManager()
                try {
                    // If the package lookup fails, current_App_Version stays "" and that empty
                    // value is posted.
                    current_App_Version = manager.getPackageInfo(
                        packageName,
                        PackageManager.GET_ACTIVITIES
                    ).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
//********convert JSON to RequestBody object
                var jsonObject = JSONObject()
                try {
                    // The body is {"application_current_version": <versionName>,
                    // "application_name": "AmritSarovar"}.
                    jsonObject.put("application_current_version", current_App_Version)
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // requestBody stays null only if re-parsing the JSON text below throws.
                var requestBody: RequestBody? = null
                try {
                    // The object is serialized, parsed again and serialized again. The resulting
                    // text is sent as UTF-8 JSON.
                    val sendData_JsonString = JSONObject(jsonObject.toString()).toString()
                    requestBody = sendData_JsonString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val gson = GsonBuilder()
                    .setLenient()
                    .create();
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
                val myAPI = retrofit.create(ApiInterface::class.java)
                val call = myAPI.versionControlWebservice(requestBody)
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel?>,
                        response: Response<VersionControlWebserviceResponseModel?>
                    ) {
                        val responseCode = response.code()
                        // Only a 200 with a body moves on. A 401 opens the session dialog even
                        // though this request carries no token.
                        when (responseCode) {
                            200 -> {
                                if (response.body() != null) {
                                    val error_message =
                                        response.body()!!.response.error_message
                                    // The comparison ignores case, so "noappupdaterequire" also
                                    // passes.
                                    if (error_message.equals("NoAppUpdateRequire",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // data_result[0] is read directly, so a
                                        // "NoAppUpdateRequire" reply is expected to carry at least
                                        // one entry.
                                        val ApplicationBaseURL = response.body()!!.response.data_result[0].application_base_url
                                        // An empty application_base_url leaves AppBaseURL
                                        // unchanged. On this first call that means it stays empty,
                                        // and the list request below ends in its catch toast.
                                        if(ApplicationBaseURL.length > 0) {
                                            AppBaseURL = response.body()!!.response.data_result[0].application_base_url
                                        }
                                        // The list is requested only after AppBaseURL is set, so
                                        // it goes to the server URL just received.
                                        get_all_sarovar_list_using_user_name()
                                    }
                                }
                            }
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            else -> {
                                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    // No progress dialog was opened on this path, so onFailure only shows the
                    // toast.
                    override fun onFailure(call: Call<VersionControlWebserviceResponseModel>, t: Throwable) {
                        Toast.makeText(applicationContext, "network failure,\nplease retry.!", Toast.LENGTH_LONG).show()
                    }
                })
            } catch (e: Exception) {
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Hides the soft keyboard for whichever view has focus. When nothing has focus, currentFocus!!
     * throws and the empty catch makes the call a no-op.
     */
    private fun hideKeyBoard() {
        try {
            val inputManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Clears every stored preference, including the token and user_name, then opens LoginActivity
     * and finishes this screen.
     */
    private fun logoutUser() {
        val prefs = getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
        val editor = prefs.edit()
        editor.clear()
        // apply writes to disk asynchronously, but the in-memory preferences are cleared at once,
        // so LoginActivity already sees them empty.
        editor.apply()
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP brings an existing LoginActivity in the task forward and removes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Uploads the nomination to AppBaseURL. It is called only from checkLatestVersionUsed after a
     * "NoAppUpdateRequire" reply, so the base URL has just been refreshed.
     */
    private fun panchayatPratinidhiLevelOfficerAmrutSarovarSubmitData() {
        if (CommonUtils.isNetworkAvailable(this@PanchayatPratinidhiLevelOfficerNominationActivity)) {
            CommonUtils.sweetAlertProgressDialogOpen_1(this@PanchayatPratinidhiLevelOfficerNominationActivity, "Please Wait ...!")
            try {
                val prefs = getSharedPreferences(AppConstants.sharedPreferencesName, MODE_PRIVATE)
                val token = "Bearer " + prefs.getString("Token", "")
                val gson = GsonBuilder()
                    .setLenient()
                    .create();
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppBaseURL)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
                val myAPI = retrofit.create(ApiInterface::class.java)
                // All five person fields are sent trimmed, whatever type was chosen. Fields of the
                // hidden section still go with the upload, either empty or holding values filled
                // in by the allocation lookup. The user name, the fixed source "MobileApp", the
                // selected sarovar name and id, and the training flag follow.
                val call = myAPI.amrut_sarovar_nomination_data_upload(
                    token,
                    findViewById<EditText>(R.id.et_name_panchayat_pratinidhi).getText().toString().trim(),
                    findViewById<EditText>(R.id.et_mobile_panchayat_pratinidhi).getText().toString().trim(),
                    findViewById<EditText>(R.id.et_name_panchayat_level_officer).getText().toString().trim(),
                    findViewById<EditText>(R.id.et_designation_panchayat_level_officer).getText().toString().trim(),
                    findViewById<EditText>(R.id.et_mobile_panchayat_level_officer).getText().toString().trim(),
                    prefs.getString("user_name","").toString().trim(),
                    "MobileApp",
                    selected_sarovar_name,
                    selected_sarovar_id,
                    selected_training_imparted)
                call?.enqueue(object : Callback<CommmonResponse> {
                    override fun onResponse(call: Call<CommmonResponse?>, response: Response<CommmonResponse?>) {
                        val responseCode = response.code()
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        when (responseCode) {
                            200 -> {
                                // A 200 with status true shows a success dialog; any other status
                                // shows the generic toast.
                                if (response.body()!!.status == true) {
                                    SweetAlertDialog(this@PanchayatPratinidhiLevelOfficerNominationActivity, SweetAlertDialog.SUCCESS_TYPE)
                                        .setContentText("")
                                        .setTitleText("Uploaded Successfully...")
                                        .setConfirmText("OK")
                                        .setConfirmClickListener { sDialog: SweetAlertDialog ->
                                            sDialog.dismiss()
                                            // Confirming opens the district dashboard and finishes
                                            // this screen, so the filled form is not left in the
                                            // back stack.
                                            startActivity(
                                                Intent(
                                                    this@PanchayatPratinidhiLevelOfficerNominationActivity,
                                                    DistrictUserDashboardActivity::class.java
                                                )
                                            )
                                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                                            finish()
                                        }
                                        .show()
                                }
                                else{
                                    Toast.makeText(
                                        applicationContext,
                                        "The server did not respond,\nplease try again later..!",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                            }
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            else -> {
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    // Network and parse failures here show the same generic toast as a server
                    // error, not the "network failure" text the other calls use.
                    override fun onFailure(call: Call<CommmonResponse>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_1()
                        Toast.makeText(
                            applicationContext,
                            "The server did not respond,\nplease try again later..!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }
            catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.sweetAlertProgressDialogClose_1()
                Toast.makeText(applicationContext, "The server did not respond,\nplease try again later..!", Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(applicationContext, "Internet connection not available..!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs the version check again at submit time. It sends the same request as
     * get_updated_url_from_server and continues to the upload only on "NoAppUpdateRequire".
     * "AppUpdateRequire" and "ApplicationNotFound" both show the same install-latest dialog, and
     * any other message ends silently. It is reached from the submit click only after the field
     * checks pass; a direct call skips those checks.
     */
    fun checkLatestVersionUsed() {
        if (CommonUtils.isNetworkAvailable(
                this@PanchayatPratinidhiLevelOfficerNominationActivity
            )
        ) {

            // This uses the _3 progress dialog, closed by sweetAlertProgressDialogClose_3 in
            // onResponse, onFailure and the catch. It is separate from the _1 dialog that the
            // upload opens next.
            CommonUtils.sweetAlertProgressDialogOpen_3(
                this@PanchayatPratinidhiLevelOfficerNominationActivity,
                "Please Wait"
            )
            try {
                var current_App_Version = ""
                var manager: PackageManager = this.getPackageManager()
                try {
                    current_App_Version = manager.getPackageInfo(
                        packageName,
                        PackageManager.GET_ACTIVITIES
                    ).versionName

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                //********convert JSON to RequestBody object
                var jsonObject = JSONObject()
                try {
                    jsonObject.put("application_current_version", current_App_Version)
                    jsonObject.put("application_name", "AmritSarovar")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var requestBody: RequestBody? = null
                try {
                    val sendData_JsonString = JSONObject(jsonObject.toString()).toString()
                    requestBody = sendData_JsonString.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                val gson = GsonBuilder()
                    .setLenient()
                    .create();
                val retrofit = Retrofit.Builder()
                    .baseUrl(AppConstants.API_ENDPOINT)
                    .client(CommonUtils.getUnsafeOkHttpClient().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
                val myAPI = retrofit.create(ApiInterface::class.java)
                val call = myAPI.versionControlWebservice(requestBody)
                call?.enqueue(object : Callback<VersionControlWebserviceResponseModel> {
                    override fun onResponse(
                        call: Call<VersionControlWebserviceResponseModel?>,
                        response: Response<VersionControlWebserviceResponseModel?>
                    ) {
                        val responseCode = response.code()
                        // The dialog is closed before the upload starts, so the upload's own _1
                        // dialog is the only one on screen.
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        when (responseCode) {
                            200 -> {
                                if (response.body() != null) {
                                    val error_message =
                                        response.body()!!.response.error_message
                                    if (error_message.equals(
                                            "NoAppUpdateRequire",
                                            ignoreCase = true
                                        )
                                    ) {
                                        val ApplicationBaseURL = response.body()!!.response.data_result[0].application_base_url
                                        if(ApplicationBaseURL.length > 0) {
                                            // A non-empty URL here replaces the one stored at
                                            // start-up, so the upload goes to the newest base URL
                                            // the server gave.
                                            AppBaseURL = response.body()!!.response.data_result[0].application_base_url
                                        }
                                        panchayatPratinidhiLevelOfficerAmrutSarovarSubmitData()
                                    } else if (error_message.equals(
                                            "AppUpdateRequire",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // The dialog is cancelable and its Okay button only
                                        // cancels it. Nothing is uploaded and the form stays as
                                        // filled.
                                        val dialog = SweetAlertDialog(
                                            this@PanchayatPratinidhiLevelOfficerNominationActivity,
                                            SweetAlertDialog.ERROR_TYPE
                                        )
                                        dialog.setTitleText("Kindly Install Latest APK..!")
                                        dialog.setCancelable(true)
                                        dialog.setCanceledOnTouchOutside(true)
                                        dialog.setConfirmText("Okay")
                                        dialog.setConfirmClickListener { sDialog ->
                                            sDialog.cancel()
                                        }
                                        dialog.show()
                                    } else if (error_message.equals(
                                            "ApplicationNotFound",
                                            ignoreCase = true
                                        )
                                    ) {
                                        // This case shows the same dialog, with the same outcome,
                                        // as "AppUpdateRequire".
                                        val dialog = SweetAlertDialog(
                                            this@PanchayatPratinidhiLevelOfficerNominationActivity,
                                            SweetAlertDialog.ERROR_TYPE
                                        )
                                        dialog.setTitleText("Kindly Install Latest APK..!")
                                        dialog.setCancelable(true)
                                        dialog.setCanceledOnTouchOutside(true)
                                        dialog.setConfirmText("Okay")
                                        dialog.setConfirmClickListener { sDialog ->
                                            sDialog.cancel()
                                        }
                                        dialog.show()
                                    }
                                }
                            }
                            401 -> {
                                showSessionTimeoutLogoutDialog()
                            }
                            else -> {
                                Toast.makeText(
                                    applicationContext,
                                    "The server did not respond,\nplease try again later..!",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<VersionControlWebserviceResponseModel>, t: Throwable) {
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        Toast.makeText(
                            applicationContext,
                            "network failure,\nplease retry.!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            } catch (e: Exception) {
                // Unlike the other request methods, this catch shows no toast; it only closes the
                // progress dialog.
                CommonUtils.sweetAlertProgressDialogClose_3()
            }

        } else {
            Toast.makeText(
                applicationContext,
                "Internet connection not available..!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Back always goes to the district dashboard in a fresh task instead of the previous screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, DistrictUserDashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK together with NEW_TASK empties the current task before the dashboard starts,
        // so no earlier screen remains below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    /**
     * Sets up the screen in order: layout, version label, the start-up version check that leads to
     * the sarovar list, then the listeners. The listeners are attached before the network replies
     * arrive, because those replies are delivered later on the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDefaultNightMode applies to the whole process, so light mode is forced for the app
        // from here on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_panchayat_pratinidhi_level_officer_nomination_district_user)
        try {
            val packageInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            // versionName is shown as-is. A null name appears as "null" in the label through the
            // string template.
            val current_App_Version = packageInfo?.versionName
            findViewById<TextView>(R.id.txCurrentAppVersionName).setText("AppVersion : $current_App_Version")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // This is started once, here. The sarovar spinner stays empty until its reply and the list
        // request that follows both succeed.
        get_updated_url_from_server()

        // Position 0 means "Yes"; any other position means "No".
        findViewById<SegmentedButtonGroup>(R.id.sg_training_imparted).setOnPositionChangedListener { position: Int ->
            selected_training_imparted = if (position == 0) "Yes" else "No"
        }
        findViewById<EditText>(R.id.et_mobile_panchayat_pratinidhi).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Hides the keyboard when the text reaches exactly 10 characters. Typing the 10th
                // digit triggers it, but a paste that jumps from 9 to 11 characters does not.
                if (findViewById<EditText>(R.id.et_mobile_panchayat_pratinidhi).getText().toString().length == 10) {
                    hideKeyBoard()
                }
            }
            override fun afterTextChanged(p0: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        findViewById<EditText>(R.id.et_mobile_panchayat_level_officer).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The officer's mobile field uses the same 10-character rule.
                if (findViewById<EditText>(R.id.et_mobile_panchayat_level_officer).getText().toString().length == 10) {
                    hideKeyBoard()
                }
            }
            override fun afterTextChanged(p0: Editable) {}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
//Submit Click
        findViewById<TextView>(R.id.txt_submit_panchayat_pratinidhi_level_officer).setOnClickListener {
            // These first two checks only show a toast and do not stop the click. The upload is
            // gated by whichever branch below matches selected_panchayat_type; with an empty type
            // neither branch runs.
            if (findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).selectedItemPosition == 0) {
                Toast.makeText(applicationContext, "Please Select Name of Sarovar!", Toast.LENGTH_LONG).show()
            }
            if(selected_panchayat_type.length == 0) {
                Toast.makeText(applicationContext, "Please Select Type!", Toast.LENGTH_LONG).show()
            }
            // Checks run in order: sarovar chosen, officer name, officer mobile, training flag.
            // The first failing check shows its toast and the rest are skipped.
            if (selected_panchayat_type == "Panchayat Level Officer") {
                if (findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).selectedItemPosition == 0) {
                    Toast.makeText(applicationContext, "Please Select Name of Sarovar!", Toast.LENGTH_LONG)
                        .show()
                }
                else if (findViewById<EditText>(R.id.et_name_panchayat_level_officer).getText().length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please Enter Name For Panchayat Level Officer..!",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (findViewById<EditText>(R.id.et_mobile_panchayat_level_officer).getText().length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please Enter Mobile For Panchayat Level Officer..!",
                        Toast.LENGTH_LONG
                    ).show()
                }
                else if (selected_training_imparted.length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please select Training Imparted..!",
                        Toast.LENGTH_LONG
                    ).show()
                }
                else{
                    // Passing every check does not upload yet. The version check runs first and
                    // starts the upload only on success.
                    checkLatestVersionUsed()
                }
            }
            // The pratinidhi fields are checked in the same order: sarovar, name, mobile, training
            // flag.
            if (selected_panchayat_type == "Panchayat Pratinidhi") {
                if (findViewById<SearchableSpinner>(R.id.sp_naame_of_sarovar_list).selectedItemPosition == 0) {
                    Toast.makeText(applicationContext, "Please Select Name of Sarovar!", Toast.LENGTH_LONG)
                        .show()
                }
                else if (findViewById<EditText>(R.id.et_name_panchayat_pratinidhi).getText().length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please Enter Name For Panchayat Pratinidhi..!",
                        Toast.LENGTH_LONG
                    ).show()
                } else if (findViewById<EditText>(R.id.et_mobile_panchayat_pratinidhi).getText().length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please Enter Mobile Number For Panchayat Pratinidhi ..!",
                        Toast.LENGTH_LONG
                    ).show()
                }
                else if (selected_training_imparted.length == 0) {
                    Toast.makeText(
                        applicationContext,
                        "Please select Training Imparted..!",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    checkLatestVersionUsed()
                }
            }
        }
        // Position 0 selects the pratinidhi and shows only that section; any other position
        // selects the level officer and shows only that section. These visibility changes override
        // what the allocation lookup set.
        findViewById<SegmentedButtonGroup>(R.id.sg_panchayat_pratinidhi).setOnPositionChangedListener { position: Int ->
            if (position == 0) {
                selected_panchayat_type = "Panchayat Pratinidhi"
                findViewById<LinearLayout>(R.id.ll_panchayat_level_officer).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.ll_panchayat_pratinidhi).setVisibility(View.VISIBLE)
            } else {
                selected_panchayat_type = "Panchayat Level Officer"
                findViewById<LinearLayout>(R.id.ll_panchayat_level_officer).setVisibility(View.VISIBLE)
                findViewById<LinearLayout>(R.id.ll_panchayat_pratinidhi).setVisibility(View.GONE)
            }
        }
    }

    //region session expired logout user button click
    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {
        // Builds the session-expired dialog. It cannot be dismissed by back or an outside touch,
        // so the user must press yes, which logs out, or no, which stays on this screen.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)

        val yesBtn = dialog.findViewById<Button>(R.id.button_yes)
        val noBtn = dialog.findViewById<Button>(R.id.button_no)

        // logoutUser finishes this activity before the dialog is dismissed.
        yesBtn.setOnClickListener {
            logoutUser()
            dialog.dismiss()
        }
        noBtn.setOnClickListener {
            dialog.dismiss()
        }

        // Centres the dialog and makes its window background transparent so the layout's own
        // background shows.
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window.attributes
        // The width fills the screen while the height fits the content; the attributes are then
        // written back to the window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.attributes = layoutParams

        dialog.show()
    }
//endregion


}
