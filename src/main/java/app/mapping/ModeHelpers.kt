/*
 * Converts OpenState to and from its Long value, and a null lookup result throws.
 */
package app.mapping

import app.settings7.OpenState

fun OpenState.Lookup.findMode(value: Long): OpenState =
    fromValue(value)!!

fun OpenState.getModeId(): Long = value
