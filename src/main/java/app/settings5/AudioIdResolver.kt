/*
 * Turns raw song identifier strings into typed song IDs by checking each string's shape and then
 * rebuilding a prefixed form for that type's parser. Each finder returns null when the shape check
 * fails.
 */
package app.settings5

import ca.DemoAudioSongID as DemoAudioSongId
import ca.DeviceAudioSongID as DeviceAudioSongId
import app.audio.PresetMidiSongId
import app.audio.UserAudioSongId
import app.audio.UserMidiSongId
import java.util.UUID

fun DemoAudioSongId.Companion.findDemoAudio(string: String): DemoAudioSongId? {
    if (!string.startsWith("AudioDemo-")) {
        return null
    }

    // Only the seven listed names map, in order, to DemoAudio-000 through DemoAudio-006;
    // "AudioDemo-YPD5_x" or any other suffix gives null.
    return when (string.removePrefix("AudioDemo-")) {
        "YPD1_Water Is Wide" -> {
            parse("DemoAudio-000")
        }
        "YPD2_Danny Boy" -> {
            parse("DemoAudio-001")
        }
        "YPD3_Amazing Grace" -> {
            parse("DemoAudio-002")
        }
        "YPD4_Red River Valley" -> {
            parse("DemoAudio-003")
        }
        "YPD6_Scarborough Fair" -> {
            parse("DemoAudio-004")
        }
        "YPD7_Silent Night" -> {
            parse("DemoAudio-005")
        }
        "YPD8_Sloop John B" -> {
            parse("DemoAudio-006")
        }
        else -> {
            null
        }
    }
}

fun DeviceAudioSongId.Companion.findDeviceAudio(string: String): DeviceAudioSongId? {
    // For "42" this parses "DeviceAudio-42", while "abc" or an empty string gives null.
    return if (string.toLongOrNull() != null) {
        parse("DeviceAudio-$string")
    } else {
        null
    }
}

fun PresetMidiSongId.Companion.findPresetMidi(string: String): PresetMidiSongId? {
    if (!string.startsWith("PresetSong-")) {
        return null
    }

    // Unlike the demo and device finders, a prefix match here goes to parseOrThrow, and the
    // original prefix is kept, so "PresetSong-x" becomes "PresetMIDI-PresetSong-x".
    return parseOrThrow("PresetMIDI-$string")
}

fun UserAudioSongId.Companion.findUserAudio(string: String): UserAudioSongId? {
    try {
        UUID.fromString(string)
    } catch (e: IllegalArgumentException) {
        return null
    }

    return parseOrThrow("UserAudio-$string")
}

fun UserMidiSongId.Companion.findUserMidi(string: String): UserMidiSongId? {
    try {
        UUID.fromString(string)
    } catch (e: IllegalArgumentException) {
        return null
    }

    return parse("UserMIDI-$string")
}
