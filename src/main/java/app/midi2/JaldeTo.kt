package app.midi2

import io.reactivex.Completable

/**
 * An analysis step; the callers that only start it take it as a ToggleFactory.
 */
interface JaldeTo : ToggleFactory {
    override fun analyze(): Completable

    override fun createToggle(): Completable = analyze()
}
