/*
 * Holds the whole app state as one mutable object: connection, style, song, system, score, demo,
 * simple chord, metronome and rhythm sub-states, plus the instrument's ability spec. Equality and
 * hashing cover the nine sub-states but ignore spec. The read-only getters forward to whatever
 * sub-state a var holds at the moment of each call, so they follow any reassignment. The utility
 * menu settings combine spec with the system language to pick a string encoding.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state

import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoState
import jp.co.dalratix.smartpianistcore.protocols.data.state.metronome.MetronomeState
import jp.co.dalratix.smartpianistcore.protocols.data.state.rhythm.RhythmState
import jp.co.dalratix.smartpianistcore.protocols.data.state.simplechord.SimpleChordState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.ScoreState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongState
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.StyleState
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.ConnectionState
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.SystemState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus
import jp.co.dalratix.smartpianistcore.protocols.data.state.system.StringEncoding
import jp.co.dalratix.smartpianistcore.protocols.data.state.utility.UtilityMenuState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import jp.co.dalratix.smartpianistcore.spec.InstrumentLanguageValue
import jp.co.dalratix.smartpianistcore.spec.StringEncodingAbility
import jp.co.dalratix.smartpianistcore.spec._17CLP_H_AbilitySpec

/**
 * Every field has a default, so AppState() builds a complete state. spec starts as a
 * _17CLP_H_AbilitySpec built with IdentityReplyVersion.unknown and SPCModeVersion.MAX, and it
 * stays that way until it is reassigned.
 */
data class AppState(
        var connectionState: ConnectionState = ConnectionState(),
        var spec: AbilitySpec = _17CLP_H_AbilitySpec(
                IdentityReplyVersion.unknown,
                SPCModeVersion.MAX,
        ),
        var style: StyleState = StyleState(),
        var song: SongState = SongState(),
        var systemState: SystemState = SystemState(),
        var scoreState: ScoreState = ScoreState(),
        var demo: DemoState = DemoState(),
        var simpleChord: SimpleChordState = SimpleChordState(),
        var metronome: MetronomeState = MetronomeState(),
        var rhythm: RhythmState = RhythmState()
) {
    // spec is not part of equality
    override fun equals(other: Any?): Boolean {
        // Anything that is not an AppState, null included, is unequal. Past this check other is
        // smart-cast, so the safe calls below never meet null.
        if (other !is AppState) return false
        // Compares the nine sub-states with ==, stopping at the first mismatch. spec is skipped,
        // so a copy(spec = x) still equals its source, and hashCode lists the same nine fields so
        // equal states hash alike.
        return connectionState == other?.connectionState &&
                style == other?.style &&
                song == other?.song &&
                systemState == other?.systemState &&
                this.scoreState == other?.scoreState &&
                demo == other?.demo &&
                simpleChord == other?.simpleChord &&
                metronome == other?.metronome &&
                rhythm == other?.rhythm
    }

    // spec is not part of the hash code either, matching equals
    override fun hashCode(): Int =
            listOf(connectionState, style, song, systemState, scoreState, demo, simpleChord, metronome, rhythm).hashCode()

    // The names callers read these under.
    val isSynced: Boolean get() = connectionState.isSynced
    val connectionType: ConnectionType get() = connectionState.connectionType
    /**
     * True only for DemoRepeatModeValue.All; every other repeat mode gives false.
     */
    val isDemoAllRepeat: Boolean get() = demo.repeatMode == DemoRepeatModeValue.All
    val currentDemo: Demo? get() = demo.current
    val metronomeState: MetronomeState get() = metronome
    val simpleChordState: SimpleChordState get() = simpleChord
    val songState: SongState get() = song
    val styleState: StyleState get() = style
    /**
     * Reads rhythm.playStatus under this name; no other field feeds it.
     */
    val sampleAppState: Boolean get() = rhythm.playStatus
    val currentSongPlayStatus: SongPlayRecStatus get() = song.playRecStatus
    /**
     * Comes from spec, the one field equality ignores, so two equal states can still report
     * different abilities.
     */
    val stringEncodingAbility: StringEncodingAbility get() = spec.stringEncodingAbility

    /**
     * The settings that follow from the model and the instrument's language: the string encoding
     * is the model's own, Shift JIS for Japanese where the model takes it in place of Latin-1.
     */
    val utilityMenuState: UtilityMenuState
        get() = object : UtilityMenuState {
            // A new object is built on each read of utilityMenuState, and this initializer runs
            // once at that point. A held object is therefore a snapshot and does not follow later
            // changes to spec or instrumentLanguage. The when covers the three abilities with no
            // else branch.
            override val stringEncoding: StringEncoding = when (spec.stringEncodingAbility) {
                StringEncodingAbility.utf8 -> StringEncoding.utf8
                // Example: with latin1OrShiftJIS, a Japanese instrument language yields shiftJIS,
                // and any other language value yields isoLatin1.
                StringEncodingAbility.latin1OrShiftJIS ->
                    if (systemState.instrumentLanguage == InstrumentLanguageValue.Japanese) StringEncoding.shiftJIS else StringEncoding.isoLatin1
                StringEncodingAbility.latin1 -> StringEncoding.isoLatin1
            }
        }
}
