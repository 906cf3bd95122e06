/*
 * Reports an uncaught coroutine failure by printing the stack trace and showing a short toast with
 * the exception's localized message, or the some_err string when that message is null. The
 * secondary constructor fills in the standard CoroutineExceptionHandler key, so callers only pass
 * the activity.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.widget.Toast

import com.pelbetra.amrut.sarovarapp.R

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class InletOneExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val activity: InletOutletPhotographUploadPanchayatUserActivity
) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(key) {

    /**
     * Shows inlet-one load error message.
     */
    internal constructor(activity: InletOutletPhotographUploadPanchayatUserActivity) :
            this(CoroutineExceptionHandler, activity)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Printed first, so the full trace is kept even when the user sees only the generic
        // message.
        exception.printStackTrace()

        Toast.makeText(
                activity.applicationContext, exception.localizedMessage ?: activity.getString(R.string.some_err),
                Toast.LENGTH_SHORT
        ).show()

    }



}
