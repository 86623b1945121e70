/*
 * Models playback state as a sealed hierarchy: singleton objects for idle, loading, ready, done
 * and error, plus PresetMIDI carrying a major category.
 */
package app.song

/**
 * 楽曲再生の状態
 */
sealed class PlaybackState {
    object IdleState : PlaybackState()

    data class PresetMIDI private constructor(private var _value: PresetMIDISongMajorCategory): PlaybackState() {
        val value: PresetMIDISongMajorCategory get() = this._value

        init {
            // At construction the held category is replaced with the result of its copy().
            this._value = this._value.copy()
        }

        companion object {
            fun create(value: PresetMIDISongMajorCategory): PresetMIDI {
                return PresetMIDI(value)
            }
        }
    }
    object LoadingState : PlaybackState()

    object ReadyState : PlaybackState()

    object DoneState : PlaybackState()

    object ErrorState : PlaybackState()

}
