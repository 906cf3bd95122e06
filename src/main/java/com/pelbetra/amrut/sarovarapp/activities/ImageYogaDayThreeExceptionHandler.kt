/*
 * Reports exceptions that reach this coroutine handler by printing the stack trace and showing a
 * short toast. The toast appears on the given YogaDayPhotographUploadPanchayatUserActivity, whose
 * resources provide a fallback text.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.widget.Toast
import com.pelbetra.amrut.sarovarapp.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ImageYogaDayThreeExceptionHandler(key: CoroutineContext.Key<*>,private val activity: YogaDayPhotographUploadPanchayatUserActivity) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null localized message falls back to the some_err resource, so the toast never
        // receives null text.
        val msg: String = exception.localizedMessage ?: activity.getString(R.string.some_err)
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        return
    }
}
