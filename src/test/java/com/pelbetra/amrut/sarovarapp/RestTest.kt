/*
 * Robolectric tests cover screens outside the officer forms: the login screen's download and
 * contact links, the error screen that the default uncaught-exception handler opens, and Gson
 * reading a user-check reply into CheckUserModel. withoutExit lets the crash test run code that
 * ends in System.exit while the JVM running the tests goes on. It does this by installing a
 * security manager that refuses exit and clearing it again after the block.
 */
package com.pelbetra.amrut.sarovarapp

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.google.gson.Gson
import com.pelbetra.amrut.sarovarapp.activities.AboutUsActivity
import com.pelbetra.amrut.sarovarapp.activities.DownloadDashboardActivity
import com.pelbetra.amrut.sarovarapp.activities.LoginActivity
import com.pelbetra.amrut.sarovarapp.activities.WebViewActivity
import com.pelbetra.amrut.sarovarapp.crashHandler.activity.DefaultErrorActivity
import com.pelbetra.amrut.sarovarapp.model.CheckUserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class RestTest : AppTest() {


    @Test
    fun downloadScreenOpensADocumentInTheWebView() {
        val login = LoginScreen.open()
        login.activity.findViewById<View>(R.id.txt_download).performClick()
        val downloads = Host.open<DownloadDashboardActivity>(Host.nextStarted(login.activity))
        val list = downloads.findViewById<ListView>(R.id.lv_download_documents)
        // Three documents are listed, and the item at index 1 must be the FAQ. It opens
        // WebViewActivity with the toolbar title and the PDF address passed as string extras.
        assertEquals(3, list.adapter.count)
        shadowOf(list).performItemClick(1)
        val document = shadowOf(downloads).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, document.component!!.className)
        assertEquals("Frequently Asked Questions", document.getStringExtra("toolbarTitle"))
        assertEquals("https://api.example/doc/AmritSarovarFAQ.pdf", document.getStringExtra("pdfUrl"))
    }

    @Test
    fun contactScreenShowsTheHelpdesk() {
        val login = LoginScreen.open()
        login.activity.findViewById<View>(R.id.txt_contact_us).performClick()
        val contact = Host.open<AboutUsActivity>(Host.nextStarted(login.activity))
        val texts = Host.texts(contact)
        // containsAll lets the three expected strings sit among other texts in any order.
        assertTrue(texts.containsAll(listOf("Contact Us", "Amrit Sarovar Helpdesk", "Email: helpdesk@amritsarovar.example")))
    }

    /** Runs [block], which ends in the crash library's process kill; the test's process stays. */
    private fun withoutExit(block: () -> Unit) {
        // checkPermission is overridden with an empty body, so that every permission check other
        // than exit passes while this manager is installed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            // Throwing here turns System.exit into a SecurityException, which the catch below
            // takes as the block's expected end.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            block()
        } catch (expected: SecurityException) {
        } finally {
            // The manager is cleared in finally, so later tests run without it even when block
            // throws something other than SecurityException, which still propagates.
            System.setSecurityManager(null)
        }
    }

    @Test
    fun crashOpensTheErrorScreenWhoseButtonsRestartShareAndCopy() {
        val login = LoginScreen.open()
        // The default handler is called directly with a made-up exception. Its message "sarovar
        // crash" is what the share text must later contain.
        withoutExit { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("sarovar crash")) }
        val app = RuntimeEnvironment.getApplication()
        // The error screen is started from the application rather than the login activity, so its
        // intent is read from the application's shadow.
        val errorIntent = shadowOf(app).nextStartedActivity
        assertEquals(DefaultErrorActivity::class.java.name, errorIntent.component!!.className)
        val error = Host.open<DefaultErrorActivity>(errorIntent)
        val restart = error.findViewById<Button>(R.id.customactivityoncrash_error_activity_restart_button)
        assertEquals("Restart app", restart.text.toString())

        error.findViewById<View>(R.id.customactivityoncrash_error_activity_more_info_button).performClick()
        // The started intent carries the ACTION_SEND share intent in EXTRA_INTENT, as a chooser
        // does. The report text in it must include the exception's message.
        val share = shadowOf(error).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("sarovar crash"))

        error.findViewById<View>(R.id.customactivityoncrash_error_copy_to_clipboard).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clipboard text must name the exception class, and a toast must confirm the copy.
        assertTrue(clip.getItemAt(0).text.contains("IllegalStateException"))
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        // Restart also ends in a process exit, so it runs under withoutExit. The first login
        // activity is finished afterwards.
        withoutExit { restart.performClick() }
        assertEquals(LoginActivity::class.java.name, shadowOf(error).nextStartedActivity.component!!.className)
        login.activity.finish()
    }

    @Test
    fun annotatedModelReadsItsSnakeCaseKeys() {
        // The keys are snake_case. surveyTeam and processingCenter must be filled from survey_team
        // and processing_center, while the other two fields are read from keys spelled like
        // themselves.
        val model = Gson().fromJson("""{"status":true,"message":"ok","data":{"survey_team":"Team 4","processing_center":"Bhopal",
            "mobile_number_from_db":"9876543210","status_is_user_active":true}}""", CheckUserModel::class.java)
        assertEquals(listOf("Team 4", "Bhopal", "9876543210", true),
            listOf(model.data.surveyTeam, model.data.processingCenter, model.data.mobile_number_from_db, model.data.status_is_user_active))
    }
}
