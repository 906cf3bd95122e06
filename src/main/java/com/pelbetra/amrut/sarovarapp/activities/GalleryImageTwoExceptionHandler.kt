/*
 * Reports an exception the same way as the first image's handler: it prints the stack trace and
 * shows a short toast. Here the toast is created with the application context instead of the
 * activity.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.widget.Toast
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.pelbetra.amrut.sarovarapp.R

class GalleryImageTwoExceptionHandler (private val activity: IndependencedaytTwoZeroTwoThreePanchayatUserActivity ):
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null localized message is replaced by the some_err string resource.
        val msg = exception.localizedMessage ?: activity.getString(R.string.some_err)
        Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

}
