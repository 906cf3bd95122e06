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
    fun startProviders() {
        Robolectric.setupContentProvider(CaocInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** Runs the main looper until [done] holds, as replies from the server's threads land there. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** The texts of the visible views of [view], in screen order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() } + (view.hint?.let { listOf("[$it]") } ?: emptyList())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
