/*
 * Creates Android Handlers for a Looper, using reflection to get an asynchronous handler where the
 * platform offers one, and tries once to wrap such a handler for the main looper as a coroutine
 * dispatcher.
 */
package app.mainhandler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainLooperHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-looper wrapper eagerly; a failure leaves it null
        val mainHandler: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    /**
     * On P and later this calls the static createAsync by reflection, and earlier it uses the
     * constructor (Looper, Callback, Boolean) with async true. Only NoSuchMethodException falls
     * back to a plain Handler, so other reflection errors reach the caller.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler = if (async) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Handler::class.java.getDeclaredMethod( "createAsync", Looper::class.java ).invoke(null, looper) as Handler else { try {

            Handler::class.java.getDeclaredConstructor( Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType ).newInstance( looper, null, true ) } catch (e: NoSuchMethodException) { Handler(looper)
            }
        } else Handler(looper)


}
