package app.mainthread

import android.os.Handler

/** A handler that posts work to a thread's looper. */
interface BaseHandlerWrapper

/** Wraps an android.os.Handler. */
class HandlerWrapper(val handler: Handler) : BaseHandlerWrapper
