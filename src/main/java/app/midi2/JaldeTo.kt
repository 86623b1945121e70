package app.midi2

import io.reactivex.Completable

interface JaldeTo {
    fun analyze(): Completable
}
