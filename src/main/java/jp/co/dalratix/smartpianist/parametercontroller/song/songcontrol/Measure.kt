/*
 * Bar and beat units; value is the ordinal, so bar is 0 and beat is 1.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

enum class Measure {
    bar, beat;

    val value get() = this.ordinal

    companion object
}
