/*
 * Maps each of the three song parts (backing, left hand, right hand) to its label string resource
 * and to the track on/off parameter that switches it on the instrument. The companion reads the
 * current device spec to tell whether any of the three tracks can be switched at all.
 * SongPartController uses the same part-to-parameter pairing in reverse when device updates
 * arrive.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackOnOffSongTrack1Ability
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackOnOffSongTrack2Ability
import jp.co.dalratix.smartpianistcore.spec.MIDISongTrackOnOffSongTrackExtraAbility

enum class SongPart : LocalizedUIProtocol {
    backing,
    left,
    right;

    override val uiTextId: Int? get() =
        when (this) {
            backing -> R.string.share_backing
            left -> R.string.play_lefthand
            right -> R.string.play_righthand
        }

    /**
     * Right is track 1, left is track 2, and backing uses the extra track. SongPartController's
     * observer maps these three Pids back to parts, so any change here must be mirrored there.
     */
    val pid: Pid get() {
        return when (this) {
            backing -> Pid.TRACK_ON_OFF_EXTRA
            left -> Pid.TRACK_ON_OFF_TR2
            right -> Pid.TRACK_ON_OFF_TR1
        }
    }

    /** The part's name, as the part segments show it. */
    val partTitle: String?
        get() = uiTextId?.let { Localize.getMessage(it) }

    /** The part's on/off parameter (see pid). */
    fun parameterId(): Pid = pid

    companion object {
        /** Whether the song's parts can be switched at all (see isAnySongTrackOn). */
        fun isAllowed(): Boolean = isAnySongTrackOn()

        // いずれかのトラックでオン/オフ切り替えに対応しているか
        fun isAnySongTrackOn(spec: AbilitySpec = DependencySetup.shared.appStateStore.current.spec) : Boolean =
            spec.mIDISongTrackOnOffSongTrack1Ability == MIDISongTrackOnOffSongTrack1Ability.yes
                    || spec.mIDISongTrackOnOffSongTrack2Ability == MIDISongTrackOnOffSongTrack2Ability.yes
                    || spec.mIDISongTrackOnOffSongTrackExtraAbility == MIDISongTrackOnOffSongTrackExtraAbility.yes

    }
}
