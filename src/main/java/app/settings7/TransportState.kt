/*
 * Pairs each transport state with a Long code from 0 to 6 and decodes codes back into states.
 */
package app.settings7

enum class TransportState(val value: Long) {
    Stop(0),
    Play(1),
    Pause(2),
    RecStandby(3),
    Rec(4),
    RecPause(5),
    RecStandby_NewSong(6);

    companion object {
        /**
         * A code with no matching state, such as 7, returns null.
         */
        fun fromValue(value: Long): TransportState? = values().firstOrNull { it.value == value }
    }
}
