package app.rhythm

import io.reactivex.Completable

interface RhythmPlayEndingToggle {
    fun toggle(): Completable
}
