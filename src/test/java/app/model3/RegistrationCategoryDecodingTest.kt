/*
 * Round-trips a song registration category and a style registration category through pbandk's
 * protobuf encoding, and checks that every field read back matches what was set.
 */
package app.model3

import org.junit.Assert.assertEquals
import org.junit.Test
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class RegistrationCategoryDecodingTest {
    @Test
    fun aSavedRegistrationReadsBackIntoTheSameSettings() {
        val song = RegistSongCategory(
            songIdIsValid = true,
            songId = "song-7",
            midiTranspose = 3L,
            volumes = listOf(PartInt(PBPart.fromValue(1), 90L)),
            partOnOffs = listOf(PartBool(PBPart.fromValue(2), true)),
            showScoreRightPart = true,
            useGreatStaff = true,
        )
        val style = RegistStyleCategory(styleIdIsValid = true, styleId = 12L, chordDetectionAreaOnOff = true)

        val readSong = RegistSongCategory.decodeFromByteArray(song.encodeToByteArray())
        val readStyle = RegistStyleCategory.decodeFromByteArray(style.encodeToByteArray())

        // Fields never set, such as showScoreLeftPart and useRecommendedPattern, read back as
        // false (the protobuf default) alongside the ones set to true.
        assertEquals(listOf(true, false, true, false, false), listOf(readSong.songIdIsValid, readSong.showScoreLeftPart, readSong.showScoreRightPart, readSong.useScorePartChannelAuto, readSong.useRecommendedPattern))
        assertEquals(true, readSong.useGreatStaff)
        assertEquals("song-7", readSong.songId)
        assertEquals(3L, readSong.midiTranspose)
        // Each list held one entry, so single() also checks that no entry was added or lost.
        assertEquals(90L, readSong.volumes.single().value)
        assertEquals(true, readSong.partOnOffs.single().value)
        // Only styleIdIsValid and chordDetectionAreaOnOff were set on the style; the other two
        // read back as false.
        assertEquals(listOf(true, false, false, true), listOf(readStyle.styleIdIsValid, readStyle.synchroStartWaiting, readStyle.autoSectionChangeOnOff, readStyle.chordDetectionAreaOnOff))
        assertEquals(12L, readStyle.styleId)
    }
}
