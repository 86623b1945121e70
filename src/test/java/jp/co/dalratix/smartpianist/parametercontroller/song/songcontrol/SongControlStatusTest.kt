package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.spec.SongControlExValue
import jp.co.dalratix.smartpianistcore.spec.SongControlValue
import org.junit.Assert.assertEquals
import org.junit.Test

class SongControlStatusTest {
    @Test
    fun theInstrumentsSongControlValuesGiveTheAppsStatuses() {
        // The instrument reports SONG_CONTROL(_EX) as these values; the song and recording screens
        // act on the status each one becomes.
        val ex = SongControlExValue.values().map { SongControlStatus.fromExValue(it) }
        assertEquals(SongControlStatus.values().toList(), ex)
        val plain = SongControlValue.values().map { SongControlStatus.fromValue(it) }
        assertEquals(SongControlStatus.values().toList().dropLast(1), plain)
    }
}
