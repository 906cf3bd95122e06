/*
 * Holds one main-looper handler wrapper, built when the object is first accessed by asking
 * createHandler for an asynchronous handler; createHandler picks its creation route by API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception while building leaves this null, so callers must check it before use.
     */
    val mainHandler: BaseHandlerWrapper? = runCatching { HandlerWrapper(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

    // Creates an asynchronous handler through reflection when requested, falling back to a plain one.
    fun createHandler(looper: Looper, async:Boolean): Handler{
        if(async){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            // Below API 28 the three-argument constructor is called with a null callback; only
            // NoSuchMethodException falls back to a plain handler.
            return try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
                constructor.newInstance(looper,null, true)
            }catch (ex: NoSuchMethodException){
                Handler(looper)
            }

        }
        return Handler(looper)
    }
}
