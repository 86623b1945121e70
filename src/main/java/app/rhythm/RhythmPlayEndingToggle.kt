package app.rhythm

import io.reactivex.Completable

// The ending toggle is the rhythm toggle the metronome screen's binder takes for its ending switch
interface RhythmPlayEndingToggle : ToggleButton {
    override fun toggle(): Completable
}
