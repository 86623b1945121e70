package jp.co.dalratix.smartpianistcore.protocols.data.state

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
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec._17CLP_H_AbilitySpec

/**
 * The default spec is a _17CLP_H_AbilitySpec with an unknown identity reply version and
 * SPCModeVersion.MAX.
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
        // After this check, other is smart-cast to AppState, so the comparisons below always see a
        // non-null value.
        if (other !is AppState) return false
        // Two states that differ only in spec compare equal, since spec is not compared here.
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
}
