package app.audio3

import io.reactivex.Completable

interface ShowRecommendedPatternMessageSSProtocol {
    fun execute(): Completable
}
