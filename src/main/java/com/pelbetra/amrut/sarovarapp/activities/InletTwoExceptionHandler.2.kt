package com.pelbetra.amrut.sarovarapp.activities

import android.widget.Toast
import com.pelbetra.amrut.sarovarapp.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Shows inlet-two load error message.
 */
internal class InletTwoExceptionHandler(
    private val activity: InletOutletPhotographUploadPanchayatUserActivity
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Runs for exceptions the coroutine did not catch itself, then logs them and shows a short
     * toast.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Exceptions without a message fall back to the generic error string.
        val message = exception.localizedMessage ?: activity.getString(R.string.some_err)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
