package app.registration

import app.model2.BoolValue
import app.model2.LongValue
import app.model3.MidiChannelWithOff
import app.model3.MusicalPosition2
import app.model3.PBABRepeatRange
import app.model3.PartBool
import app.model3.PartInt
import app.model3.RegistSongCategory
import app.model3.SongPartBool
import app.song.ArrangementType
import app.song.MidiInputChannel
import app.state.AppState
import app.state.KeyboardPart
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.NoteValue

/**
 * Makes a registration's song category from the app state: the selected song, its A-B repeat,
 * parts, channels, tempo and transpose, the mixer of the song's channels, the arrangement and the
 * score settings, in the fields from which the song category's loaders set them back. A part that
 * doesn't have a value gets no entry.
 */
class RegistSongCategoryMaker : SourceConverter {
    override fun convertSource(state: AppState): RegistSongCategory {
        val song = state.song
        val abRepeatRange = song.abRepeatRange
        return RegistSongCategory(
            songIdIsValid = song.song != null,
            songId = song.song?.metadata?.idString ?: "",
            abRepeatMode = song.abRepeatMode.toModeValue(),
            abRepeatRangeIsValid = abRepeatRange != null,
            abRepeatRange = abRepeatRange?.let {
                PBABRepeatRange(it.pointA != null, it.pointA?.toPosition(), it.pointB != null, it.pointB?.toPosition())
            },
            parts = song.partOnMap.map { (part, on) -> SongPartBool(part.toSideType(), on) },
            rightPartChannel = (song.rightPartChannel.value as MidiInputChannel).toChannelSetting(),
            leftPartChannel = (song.leftPartChannel.value as MidiInputChannel).toChannelSetting(),
            partChannelAuto = song.partChannelAuto.value,
            guideOnOff = song.guideOnOff,
            midiRelativeTempo = song.midiRelativeTempo,
            midiRelativeTempoRaw = song.midiRelativeTempoRaw,
            midiTranspose = song.midiTranspose.value,
            volumes = levels(volumeParts) { state.part.getVolumeOf(it) },
            partOnOffs = KeyboardPart.songChannelParts().mapNotNull { part ->
                runCatching<BoolValue> { state.part.getOnOffOf(part) }.getOrNull()?.let { PartBool(part.toPartType(), it.value) }
            },
            pans = levels(panParts) { state.part.getPanOf(it) },
            reverbDepths = levels(panParts) { state.part.getReverbDepthOf(it) },
            audioTranspose = song.audioTranspose.value,
            audioTempo = song.audioTempo.rate,
            arrangePatternId = song.arrangePatternConfig.userSelectedPattern.id,
            useRecommendedPattern = song.arrangePatternConfig.useRecommendedPattern,
            arrangementBacking = (song.arrangementBacking.value as ArrangementType).toMusicSourceValue(),
            useMelodySuppressor = song.useMelodySuppressor.value,
            showScoreLeftPart = song.showScoreLeftPart.value,
            showScoreRightPart = song.showScoreRightPart.value,
            scoreQuantize = (song.scoreQuantize.value as NoteValue).toVcNoteValue(),
            useScorePartChannelAuto = song.useScorePartChannelAuto.value,
            scoreRightPartChannel = (song.scoreRightPartChannel.value as MidiInputChannel).toChannelSetting(),
            scoreLeftPartChannel = (song.scoreLeftPartChannel.value as MidiInputChannel).toChannelSetting(),
            useGreatStaff = song.useGreatStaff.value
        )
    }

    private fun levels(parts: List<KeyboardPart>, level: (KeyboardPart) -> LongValue): List<PartInt> =
        parts.mapNotNull { part -> runCatching { level(part) }.getOrNull()?.let { PartInt(part.toPartType(), it.value) } }

    // Zero-based, as the loader reads a point back with MusicalPosition.fromZeroBased
    private fun MusicalPosition.toPosition(): MusicalPosition2 = MusicalPosition2(zeroBasedMeasure, zeroBasedBeat)

    // The channel setting that the loader maps back to this channel
    private fun MidiInputChannel.toChannelSetting(): MidiChannelWithOff =
        MidiChannelWithOff.values.first { MidiInputChannel.fromChannelSetting(it) == this }

    // The audio, the song's 16 channels and the song as a whole; pan and reverb depth have no whole
    private val panParts = listOf(KeyboardPart.WirelessLANAudio) + KeyboardPart.songChannelParts()
    private val volumeParts = panParts + KeyboardPart.SongOverall
}
