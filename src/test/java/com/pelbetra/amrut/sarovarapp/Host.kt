package com.pelbetra.amrut.sarovarapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelbetra.amrut.sarovarapp.crashHandler.provider.CaocInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Does the host's part for the app under Robolectric, and waits for replies of the stand-in server. */
object Host {
    /** Starts the providers that the manifest declares; the user has granted the permissions the app asks for. */
    fun start() {
        // Each test is a new start of the app's process: no crash handler is installed yet, and no
        // snackbar of an earlier test is queued.
        Thread.setDefaultUncaughtExceptionHandler(null)
        field(snackbarManager, "snackbarManager").set(null, null)
        Robolectric.setupContentProvider(CaocInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val locationManager = app.getSystemService(android.location.LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions!!)
    }

    private val snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")

    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Runs the main looper until no snackbar is on screen or waits behind one. Material's SnackbarManager holds a
     * waiting snackbar only weakly, and nothing else holds the one the app shows, so a collection of garbage can drop
     * it: a test lets one snackbar leave before it asks for the next.
     */
    fun waitUntilNoSnackbar() = waitUntil {
        val manager = field(snackbarManager, "snackbarManager").get(null)
        val held = listOf("currentSnackbar", "nextSnackbar").mapNotNull { manager?.let { m -> field(snackbarManager, it).get(m) } }
            .filter { (field(it.javaClass, "callback").get(it) as java.lang.ref.WeakReference<*>).get() != null }
        held.isEmpty().also { if (!it) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)) }
    }

    /** Runs the main looper, its clock keeping pace, until [done] holds, as replies from the server's threads land there. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** A JPEG photo file, as the camera or the gallery gives one. */
    fun photo(activity: Activity, name: String): java.io.File = java.io.File(activity.cacheDir, "$name.jpg").apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Answers the camera or gallery intent that [activity] just started with [file]; returns that intent. */
    fun returnImage(activity: Activity, file: java.io.File): android.content.Intent {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        return request
    }

    /** Taps [link], chooses [from] (camera or gallery) and returns a new photo [name]; answers the picker's intent. */
    fun photograph(screen: Activity, link: Int, from: Int, name: String, confirm: Boolean = true): android.content.Intent {
        screen.findViewById<View>(link).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(from).performClick()
        val request = returnImage(screen, photo(screen, name))
        if (confirm) confirmImage()
        return request
    }

    /** Waits for the confirm-image dialog and submits the picture. */
    fun confirmImage() {
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.img_upload_photo)?.isShown == true }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).performClick()
    }

    /** The texts of the visible views of [view], in screen order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() } + (view.hint?.let { listOf("[$it]") } ?: emptyList())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    fun prefs(): android.content.SharedPreferences =
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("AmritAppDataSharedPref", 0)

    /** Waits for [activity] to start the next screen of the app, and returns its intent (camera and gallery intents pass by). */
    fun nextStarted(activity: Activity): android.content.Intent {
        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(activity).nextStartedActivity; next != null && next!!.component != null }
        return next!!
    }

    /** Waits for a SweetAlertDialog titled [title], and returns it. */
    fun sweetAlert(title: String): cn.pedant.SweetAlert.SweetAlertDialog {
        waitUntil { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.titleText == title }
        return org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog
    }

    /** Opens the screen that [intent] starts. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: android.content.Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Waits until the visible texts of [activity] (with its snackbars) contain [text]. */
    fun waitForText(activity: Activity, text: String) = waitUntil { texts(activity).any { it.contains(text) } }
}

/** The login screen, as a user drives it. */
class LoginScreen(val activity: com.pelbetra.amrut.sarovarapp.activities.LoginActivity) {
    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun chooseUserType(position: Int) = view<ViewGroup>(R.id.sg_select_user_type_login_activity).getChildAt(position).performClick()

    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** The captcha as the user reads it off its image. */
    fun captcha(): String = activity.javaClass.getDeclaredField("captcha_string").apply { isAccessible = true }.get(activity) as String

    fun login(userType: Int, userName: String = "", password: String = "", mobile: String = "", captcha: String = captcha()) {
        chooseUserType(userType)
        type(R.id.edt_user_name_login_new_activity, userName)
        type(R.id.edt_password_login_new_activity, password)
        type(R.id.edt_mobile_number_login_new_activity, mobile)
        type(R.id.edtCaptchaCodeLoginActivity, captcha)
        view<View>(R.id.btn_login_login_new_activity).performClick()
    }

    companion object {
        /** Logs the district user of Bhopal in and opens the dashboard. */
        fun districtDashboard(): com.pelbetra.amrut.sarovarapp.activities.DistrictUserDashboardActivity {
            val login = open()
            login.login(1, "bhopal", "District@123")
            return Host.open(Host.nextStarted(login.activity))
        }

        /** Opens the launcher screen and waits for the app's token. */
        fun open(): LoginScreen {
            val activity = Robolectric.buildActivity(com.pelbetra.amrut.sarovarapp.activities.LoginActivity::class.java).setup().get()
            Host.waitUntil { Host.prefs().contains("Token") }
            return LoginScreen(activity)
        }
    }
}
