/*
 * Builds Handlers whose messages are asynchronous, which means sync barriers do not hold them
 * back. Reflection picks between a static factory and a hidden constructor, depending on the
 * platform version. The companion initializer wraps the main looper's async handler in a coroutine
 * dispatcher inside runCatching, so a reflection failure there yields null instead of breaking
 * class initialization.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainThreadHandler {
    companion object {

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            val mainDispatcher = runCatching {
                val handler = createHandler(Looper.getMainLooper(), true)
                handler.asCoroutineDispatcher()
            }.getOrNull()
        }

        fun createHandler(looper: Looper, async: Boolean): Handler {
            return if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // This path has no fallback, so a missing or inaccessible createAsync throws
                    // to the caller.
                    Handler::class.java
                        .getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                } else {
                    // Only a missing constructor falls back to a plain synchronous Handler. Any
                    // other reflection error propagates.
                    try {
                        val constructor = Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        constructor.newInstance(looper, null, true)
                    } catch (e: NoSuchMethodException) {
                        Handler(looper)
                    }
                }
            } else {
                Handler(looper)
            }
        }
    }
}
