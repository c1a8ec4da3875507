/*
 * Throws an exception into the calling coroutine only after a hop through the main dispatcher.
 */
package app.net

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

internal suspend fun <T> Exception.suspendAndThrow(): T =
	suspendCoroutineUninterceptedOrReturn { continuation ->
		Dispatchers.Main.dispatch(continuation.context, Runnable {
			continuation.intercepted().resumeWithException(this@suspendAndThrow)
		})
		// Suspending here means the caller resumes only through the runnable, with this exception,
		// so no T is ever returned.
		COROUTINE_SUSPENDED
	}
