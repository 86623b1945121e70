package app.di

/**
 * Tempo from the user's taps: [tap] gives the tempo in BPM once there are two taps, else null.
 */
interface TapTempoSource {
    fun tap(): Long?
    fun getTapCount(): Long

    fun tempo(): Long? = tap()
    fun tapBeats(): Long = getTapCount()
}
