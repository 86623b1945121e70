/*
 * Turns BeatValue's middle beat list into the strings of each entry's value, kept in list order.
 */
package app.mapping

import app.state.BeatValue

fun BeatValue.Companion.toStringList(): List<String> =
    middleBeatList().map {
        it.value.toString()
    }
