package app.audio3

import io.reactivex.Completable

/**
 * Shows the recommended pattern message; its callers take it as an Executable2.
 */
interface ShowRecommendedPatternMessageSSProtocol : Executable2 {
    override fun execute(): Completable
}
