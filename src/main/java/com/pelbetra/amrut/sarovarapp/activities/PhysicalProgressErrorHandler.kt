/*
 * Reports uncaught coroutine failures for PhysicalProgressDistrictUserActivity: once added to a
 * coroutine context, it prints each unhandled exception's stack trace and shows its message in a
 * short toast.
 */
package com.pelbetra.amrut.sarovarapp.activities

import android.widget.Toast

import com.pelbetra.amrut.sarovarapp.R

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PhysicalProgressErrorHandler(
    private val activity: PhysicalProgressDistrictUserActivity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Toast.makeText(
            activity.applicationContext,
            exception.localizedMessage ?: activity.getString(R.string.some_err),
            Toast.LENGTH_SHORT
        ).show()

    }

}
