/*
 * Reports an exception that reaches this coroutine handler to the user. It prints the stack trace,
 * then shows a short toast created with the activity as its context.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.widget.Toast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.pelbetra.amrut.sarovarapp.R

class GalleryImageOneExceptionHandler (private val activity: IndependencedaytTwoZeroTwoThreePanchayatUserActivity):
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // If the throwable has no localized message, the text falls back to the some_err string
        // resource.
        val msg = exception.localizedMessage ?: activity.getString(R.string.some_err)
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

}
