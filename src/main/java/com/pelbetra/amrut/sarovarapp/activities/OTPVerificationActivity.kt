/*
 * Verifies a six-digit one-time code for the mobile number passed in the intent, then marks the
 * user as logged in and opens the dashboard. initView wires the code entry, a three-minute
 * countdown and the click handlers. When a countdown finishes, it moves the live code from
 * otp_generated into Otp_generatedExpired and blanks it, which lets the verify handler tell an
 * expired code from a wrong one. Resending chains two network calls: authenticate fetches a token,
 * and on success CommonOTPMehodSixDigit requests a new code, stores it as the live one and
 * restarts the countdown. Both calls use the _3 progress dialog and report problems through
 * show_snackbar_message.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelbetra.amrut.sarovarapp.R
import com.pelbetra.amrut.sarovarapp.api_interface.ApiInterface
import com.pelbetra.amrut.sarovarapp.custom.AppConstants
import com.pelbetra.amrut.sarovarapp.custom.CommonUtils
import com.pelbetra.amrut.sarovarapp.model.JWTTokenWebserviceResponseModel
import com.pelbetra.amrut.sarovarapp.model.SMSOTPResponse
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.mukesh.OtpView
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Nothing is restored from savedInstanceState, so a recreated instance starts again from the
 * intent extras with a fresh three-minute countdown.
 */
class OTPVerificationActivity : AppCompatActivity() {

    /**
     * Set from the mobile_number extra. It is shown in the prompt, saved to preferences on success
     * and passed with !! to the code request in authenticate's success path.
     */
    private var userMobileNumber: String? = null
    /**
     * The live code, compared by exact string equality with the entered text. It starts from the
     * generatedOTP extra, is replaced by each successful resend and becomes an empty string when a
     * countdown finishes. The blank-input check runs first, so an empty entry is never compared
     * with that empty string.
     */
    var otp_generated: String? = null
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the activity,
     * which is the main thread. It provides the two-second pause before navigation.
     */
    val handler = Handler()
    /**
     * The code that was live when the last countdown finished. It is read by the verify handler's
     * choice between the expired and wrong-code messages.
     */
    var Otp_generatedExpired: String? = null
    /**
     * Holds only the most recent countdown, so onDestroy cancels that one. A successful resend
     * overwrites the reference with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Must run after setContentView because every view is looked up by id. It starts the first
     * countdown, so the three minutes begin when the screen is created.
     */
    @SuppressLint("WrongViewCast", "SetTextI18n")
    private fun initView() {
        try {
            // getStringExtra gives null for a missing extra. The try guards only against an
            // exception thrown while reading extras.
            userMobileNumber = intent.getStringExtra("mobile_number")
            otp_generated = intent.getStringExtra("generatedOTP")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val otpView = findViewById<OtpView>(R.id.otp_view)
        otpView.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Six is the code length. Once it is reached, the keyboard is hidden and the
                // verify button is enabled.
                if (s.length == 6) {
                    hideSoftKeyboard()
                    findViewById<TextView>(R.id.txtVerifyOTP).isEnabled = true
                    findViewById<TextView>(R.id.txtVerifyOTP).isClickable = true
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        findViewById<TextView>(R.id.txt_auto_detect).text =
            "Please enter OTP sent to $userMobileNumber"


        // 3 * 60000 ms is three minutes, with a tick every 1000 ms. start() begins it at once.
        countDownTimer = object : CountDownTimer(3 * 60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes are taken within the hour and seconds within the minute. For example,
                // 125000 ms gives 2 minutes minus 0 hour-minutes and 125 minus 120 seconds, which
                // shows as 02:05. The first tick at 180000 ms shows 03:00.
                val timer = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millisUntilFinished
                        )
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
                )
                findViewById<TextView>(R.id.timer_txt).text = timer
            }

            // The 00:00 written here is the text the verify handler checks to decide that the code
            // has expired.
            override fun onFinish() {
                findViewById<TextView>(R.id.timer_txt).text = "00:00"
                // Blue and enabled marks the resend link as usable. The resend handler turns it
                // gray and disabled again.
                findViewById<TextView>(R.id.txt_resend_sms).setTextColor(
                    resources
                        .getColor(android.R.color.holo_blue_light)
                )
                findViewById<TextView>(R.id.txt_resend_sms).isClickable = true
                findViewById<TextView>(R.id.txt_resend_sms).isEnabled = true

                // Remember the expired code so a late entry can be reported as expired
                Otp_generatedExpired = otp_generated
                // Blanking the live code makes every later entry fail the equality check. Even the
                // old correct code then falls through to the expired branch.
                otp_generated = ""
            }
        }.start()

        // Returns to login so the number can be changed, finishing this activity so that back does
        // not come here.
        findViewById<TextView>(R.id.txt_wrong_number).setOnClickListener {
            val intentLogin = Intent(this@OTPVerificationActivity, LoginActivity::class.java)
            startActivity(intentLogin)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            finish()
        }

        // The entry is cleared and the link disabled before the requests run. The link is enabled
        // again in a countdown's onFinish.
        findViewById<TextView>(R.id.txt_resend_sms).setOnClickListener {
            otpView.setText("")
            findViewById<TextView>(R.id.txt_resend_sms).setTextColor(
                resources
                    .getColor(android.R.color.darker_gray)
            )
            findViewById<TextView>(R.id.txt_resend_sms).isClickable = false
            findViewById<TextView>(R.id.txt_resend_sms).isEnabled = false
            authenticate()
        }

        findViewById<TextView>(R.id.txtVerifyOTP).setOnClickListener {
            try {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus may be null, which makes the !! throw. The empty catch lets
                // verification go on anyway.
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }


            // Trimming every character up to the space character means an entry of only spaces or
            // control characters counts as empty.
            if (findViewById<OtpView>(R.id.otp_view).text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                show_snackbar_message("Please enter OTP")
            } else {
                // Exact, case-sensitive comparison of the untrimmed entry with the live code.
                if (findViewById<OtpView>(R.id.otp_view).text.toString() == otp_generated) {

                    // Login state is written before the delay, so it is stored by the time the
                    // dashboard opens. apply() writes in the background.
                    val sharedPreferences = getSharedPreferences(
                        AppConstants.sharedPreferencesName, Context.MODE_PRIVATE
                    )
                    if (sharedPreferences == null) return@setOnClickListener
                    val editor = sharedPreferences.edit()
                    editor.putString("mobile_number", userMobileNumber)
                    editor.putBoolean("login_status", true)
                    editor.apply()

                    // This dialog covers the two-second pause. Both the success path and the catch
                    // close it.
                    CommonUtils.sweetAlertProgressDialogOpen_5(this, "Verifying OTP...")

                    // After 2000 ms on the main thread, the dashboard starts and this activity
                    // finishes, so back from the dashboard does not return to code entry.
                    handler.postDelayed({
                        try {
                            show_snackbar_message("OTP Verified Successfully..!")
                            startActivity(
                                Intent(
                                    this@OTPVerificationActivity,
                                    PLODashboardActivity::class.java
                                )
                            )
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
                            finish()
                            CommonUtils.sweetAlertProgressDialogClose_5()
                        } catch (e: java.lang.Exception) {
                            CommonUtils.sweetAlertProgressDialogClose_5()
                            print("err." + e.localizedMessage)
                        }

                    }, 2000)
                } else {
                    // Timer ran out and the entered code is the one that expired
                    if (findViewById<TextView>(R.id.timer_txt).text.toString().equals("00:00", ignoreCase = true) && Otp_generatedExpired.equals(
                            findViewById<OtpView>(
                                R.id.otp_view
                            ).text.toString(), ignoreCase = true
                        )
                    ) show_snackbar_message(
                        "OTP expired.\nPress Resend OTP..."
                    )
                    else
                        show_snackbar_message("Wrong OTP.\nPlease Try Again......")
                }
            }
        }
    }

    /**
     * Clears every key in the preferences file, including login_status. It then opens login with
     * CLEAR_TOP, which removes activities above an existing login instance in the task, and
     * finishes this one.
     */
    private fun logoutUser() {
        val sharedpreferences = getSharedPreferences(
            AppConstants.sharedPreferencesName, MODE_PRIVATE
        )
        val editor = sharedpreferences.edit()
        editor.clear()
        editor.apply()

        val intent = Intent(this@OTPVerificationActivity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()

    }

    /**
     * Anchored to the screen's root LinearLayout. Retrofit delivers callbacks on the main thread
     * on Android, so the network handlers can call this directly.
     */
    private fun show_snackbar_message(msg: String) {
        val snackbar = Snackbar
            .make(
                findViewById<LinearLayout>(R.id.llOTPVerificationParentLayout),
                msg,
                Snackbar.LENGTH_LONG
            )
        snackbar.show()
    }

    /**
     * First of the two chained requests: it posts a username and password as JSON and, on HTTP 200
     * with a body, passes the returned token to CommonOTPMehodSixDigit. With no network it shows a
     * message and opens no dialog.
     */
    fun authenticate() {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")
            try {
                val paramObject = JSONObject()
                try {
                    paramObject.put("username", "YOUR_USERNAME")
                    paramObject.put("password", "YOUR_PASSWORD")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var body: RequestBody? = null
                try {
                    // The object is serialised, parsed and serialised again, then sent as
                    // application/json in UTF-8.
                    body = JSONObject(paramObject.toString()).toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A new Retrofit instance is built on each call. Lenient Gson accepts slightly
                // malformed JSON in the token response.
                val gson = GsonBuilder().setLenient().create()
                val apiInterface = Retrofit.Builder().baseUrl(AppConstants.API_ENDPOINT_SERVICE)
                    .client(
                        CommonUtils.getUnsafeOkHttpClient().build()
                    )
                    .addConverterFactory(
                        GsonConverterFactory
                            .create(gson)
                    ).build().create(
                        ApiInterface::class.java
                    )
                val call = apiInterface.authenticate(body)
                // enqueue makes the request asynchronously and returns at once. The callbacks
                // below close the dialog.
                call?.enqueue(object : Callback<JWTTokenWebserviceResponseModel?> {
                    override fun onFailure(
                        call: Call<JWTTokenWebserviceResponseModel?>,
                        t: Throwable
                    ) {
                        // Transport errors such as a lost connection or a timeout arrive here, not
                        // in onResponse.
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        println("onFailure...." + t.localizedMessage)
                        show_snackbar_message("network failure.\n.please try again later..!...!")
                    }

                    override fun onResponse(
                        call: Call<JWTTokenWebserviceResponseModel?>,
                        response: Response<JWTTokenWebserviceResponseModel?>
                    ) {
                        val statusCode = response.code()
                        println("statusCode...." + statusCode)
                        // The dialog is closed before CommonOTPMehodSixDigit is called because
                        // that method opens the same _3 dialog again.
                        CommonUtils.sweetAlertProgressDialogClose_3()

                        if (statusCode == 200) {
                            if (response.body() != null) {
                                println("token_validity...." + response.body()!!.token_validity)
                                // The token is passed as it is and becomes part of the Bearer
                                // header.
                                CommonOTPMehodSixDigit(
                                    response.body()!!.token,
                                    userMobileNumber!!,
                                    "Amrit Sarovar"
                                )
                            }
                        } else {
                           show_snackbar_message(
                               "The server did not respond.\n" + ".please try again later..!...!")
                        }
                    }
                })
            } catch (e: Exception) {
                // Errors while building the request or client land here; they are logged and the
                // dialog is closed.
                println("Exception...." + e.localizedMessage)
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            show_snackbar_message("Internet connection not available...")
        }
    }

    /**
     * Second request: sends the bearer token, mobile number and source. On HTTP 200 it makes the
     * returned code the live one and starts a new three-minute countdown.
     */
    fun CommonOTPMehodSixDigit(token: String?, mobileNumber: String?, source: String?) {
        if (CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.sweetAlertProgressDialogOpen_3(this, "Please Wait")
            try {
                // For a null token, the string template yields Bearer null.
                val final_token = "Bearer $token"
                val gson = GsonBuilder().setLenient().create()
                // Scalars is registered before Gson, and Retrofit uses the first converter that
                // can handle a type. Plain String or primitive types therefore go through scalars,
                // and SMSOTPResponse goes through Gson.
                val apiInterface = Retrofit.Builder().baseUrl(AppConstants.API_ENDPOINT_SERVICE)
                    .client(CommonUtils.getUnsafeOkHttpClient().build()).addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiInterface::class.java)
                val call = apiInterface.CommonOTPMehodSixDigit(final_token, mobileNumber, source)
                call?.enqueue(object : Callback<SMSOTPResponse?> {
                    override fun onFailure(
                        call: Call<SMSOTPResponse?>,
                        t: Throwable
                    ) {
                        CommonUtils.sweetAlertProgressDialogClose_3()
                        println("onFailure...." + t.localizedMessage)
                        show_snackbar_message("network failure.\n.please try again later..!...!")
                    }

                    override fun onResponse(
                        call: Call<SMSOTPResponse?>,
                        response: Response<SMSOTPResponse?>
                    ) {
                        val statusCode = response.code()
                        println("statusCode..sms.api.." + statusCode)
                        CommonUtils.sweetAlertProgressDialogClose_3()

                        if (statusCode == 200) {
                            println("res..sms.api.." + response)

                            try {
                                // The trimmed otp field replaces the live code. The expired copy
                                // stays until this new countdown finishes.
                                otp_generated =
                                    response.body()!!.otp.trim()
                                show_snackbar_message("OTP Sent Successfully !")
                                // The new timer replaces the reference in countDownTimer. Its
                                // ticks overwrite the 00:00 left by the previous countdown, so the
                                // expired check stays off until this one finishes.
                                countDownTimer = object : CountDownTimer(3 * 60000, 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // Same mm:ss formatting as the first countdown, e.g.
                                        // 125000 ms shows 02:05.
                                        val timer = String.format(
                                            "%02d:%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(
                                                millisUntilFinished
                                            ) - TimeUnit.HOURS.toMinutes(
                                                TimeUnit.MILLISECONDS.toHours(
                                                    millisUntilFinished
                                                )
                                            ),
                                            TimeUnit.MILLISECONDS.toSeconds(
                                                millisUntilFinished
                                            ) - TimeUnit.MINUTES.toSeconds(
                                                TimeUnit.MILLISECONDS.toMinutes(
                                                    millisUntilFinished
                                                )
                                            )
                                        )
                                        findViewById<TextView>(R.id.timer_txt).text = timer
                                    }

                                    override fun onFinish() {
                                        findViewById<TextView>(R.id.timer_txt).text = "00:00"
                                        findViewById<TextView>(R.id.txt_resend_sms).setTextColor(
                                            resources
                                                .getColor(android.R.color.holo_blue_light)
                                        )
                                        findViewById<TextView>(R.id.txt_resend_sms).isClickable =
                                            true
                                        findViewById<TextView>(R.id.txt_resend_sms).isEnabled = true

                                        // Same hand-off as the first countdown: the live code
                                        // becomes the expired one and is blanked.
                                        Otp_generatedExpired = otp_generated
                                        otp_generated = ""
                                    }
                                }.start()
                            } catch (e: java.lang.Exception) {
                            }
                        } else {
                            show_snackbar_message(
                                "The server did not respond.\n" + ".please try again later..!...!"
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                println("Exception...." + e.localizedMessage)
                CommonUtils.sweetAlertProgressDialogClose_3()
            }
        } else {
            show_snackbar_message("Internet connection not available...")
        }
    }

    fun hideSoftKeyboard() {
        // Does nothing when no view has focus, since there is then no window token to pass.
        if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        // Back goes to login explicitly and finishes this activity instead of using the default
        // back behaviour.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme across the app before the layout is inflated, so the views are
        // created with day resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContentView(R.layout.activity_otp_verification)
        // initView needs the views that setContentView has just created.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the latest countdown so its ticks and onFinish do not keep writing to views after
        // the activity is gone.
        countDownTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun showSessionTimeoutLogoutDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_confirm_session_time_out)
        val yesBtn = dialog.findViewById<Button>(R.id.button_yes)
        val noBtn = dialog.findViewById<Button>(R.id.button_no)

        yesBtn.setOnClickListener { view: View? ->
            logoutUser()
            dialog.dismiss()
        }
        noBtn.setOnClickListener { view: View? -> dialog.dismiss() }
        val window = dialog.window
        window!!.attributes.gravity = Gravity.CENTER
        // The transparent window background lets the layout's own background show. The dialog is
        // centred, full width and as tall as its content.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Assigning the attributes object back to the window applies the gravity change made on it
        // above.
        window.attributes = window.attributes
        dialog.show()
    }
}
