/*
 * Returns the value property of RepeatMode, imported here as VoiceMode, unchanged.
 */
package app.mapping

import app.settings7.RepeatMode as VoiceMode
fun VoiceMode.unwrapLong(): Long {
    return value
}
