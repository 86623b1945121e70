/*
 * Checks that SongRef.parse turns stored key strings into user-audio or preset-MIDI references and
 * refuses an unknown prefix with an AssertionError. It also checks that a user AudioSongID
 * survives a JSON round trip through its kotlinx.serialization serializer.
 */
package app.audio

import app.settings5.findPresetMidi
import app.settings5.findUserAudio
import ca.AudioSongID
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SongRefTest {
    private val uuid = "123e4567-e89b-12d3-a456-426614174000"

    @Test
    fun aStoredSongKeyResolvesToTheSongOfItsKind() {
        val userAudio = UserAudioSongId.findUserAudio(uuid)!!
        // The key parsed is userAudio.idString, so parse has to map that id back to the same
        // reference.
        assertEquals(SongRef.AudioSongRef(AudioSongID.User.create(userAudio)), SongRef.parse(userAudio.idString))

        val preset = PresetMidiSongId.findPresetMidi("PresetSong-12")!!
        assertEquals(MidiSongRef.PresetMidiRef(preset).songRef, SongRef.parse("PresetMIDI-PresetSong-12"))
        assertNull(UserAudioSongId.findUserAudio("not-a-uuid"))
    }

    @Test(expected = AssertionError::class)
    fun aKeyOfNoKnownKindIsRefused() {
        SongRef.parse("Unknown-1")
    }

    @Test
    fun aUserAudioIdSurvivesTheAnalysisDataEncoding() {
        val id = AudioSongID.User.create(UserAudioSongId.findUserAudio(uuid)!!)
        val text = Json.encodeToString(AudioSongID.serializer(), id)
        // The encoded text carries the id as "UserAudio-" followed by the UUID.
        assertTrue(text.contains("UserAudio-$uuid"))
        assertEquals(id, Json.decodeFromString(AudioSongID.serializer(), text))
    }
}
