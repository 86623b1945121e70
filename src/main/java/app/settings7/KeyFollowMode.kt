/*
 * Maps numeric codes to key-follow modes; 3 and 4 have no entry, so fromValue returns null for
 * them.
 */
package app.settings7

enum class KeyFollowMode(val value: Long) {
    FollowLights(0),
    AnyKey(1),
    KaraoKey(2),
    YourTempo(5);

    companion object {
        fun fromValue(value: Long): KeyFollowMode? = values().find { it.value == value }
    }
}
