// Stand-in for the session API of ru.welsatia.ackpine, the package-installer library (not served
// here): a session runs once, reports its progress and ends in a SessionResult.
package ru.welsatia.ackpine.session

import kotlinx.coroutines.flow.Flow

/** Why a session failed. */
interface Failure {
    val message: String?
}

sealed interface SessionResult<out F : Failure> {
    class Success<out F : Failure> : SessionResult<F>
    class Error<out F : Failure>(val cause: F) : SessionResult<F>
}

abstract class Session<out F : Failure> {
    /** Stops the session; a waiting await() then ends with an error. */
    abstract fun cancel()

    internal abstract suspend fun result(): SessionResult<F>

    internal abstract val progressFlow: Flow<Progress>
}

/** Runs the session, if it has not run yet, and suspends until it ends. */
suspend fun <F : Failure> Session<F>.await(): SessionResult<F> = result()

val Session<*>.progress: Flow<Progress>
    get() = progressFlow
