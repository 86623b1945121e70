/*
 * Works out a pair of channel numbers for a score from the data object's score track and guide
 * track values and from stored channel parameters. Both resolvers first call loadChannelSettings,
 * which rewrites the found flags, the track channel fields, the auto flag and the two parameter
 * channels. Everything after that reads those fields, so a resolver's result rests on the load
 * done at its own start. A failed load makes the resolver return null.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.androidspecific.SmfDataEngineIf
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.MutablePair
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

open class ScoreChCtr {
    protected val midiIOManager = MidiIOManagerWrapper.shared
    /**
     * Set only when the score track gave values in the latest load. While it is false, smfCh1 and
     * smfCh2 may still hold values from an earlier load, but neither resolver uses them.
     */
    private var smfChannelFound = false
    private var smfCh1 = 0
    private var smfCh2 = 0
    private var audioChannelFound = false
    private var audioCh1 = 0
    private var audioCh2 = 0
    private var autoChannelSet = false
    private var channelTr1 = 0
    private var channelTr2 = 0


    /**
     * When the song-score check is false this returns (0xfe, 0xfe) without loading anything.
     * Otherwise it prefers the score track channels and falls back to the guide track channels,
     * which are (254, 254) when no guide track was found.
     */
    fun resolveSmfChannels(tgSmfDataObj: SmfDataObjWrapper): Pair<Int, Int>? {
        if(!isSongScoreChannelSetEnabled())
            return Pair(0xfe, 0xfe)

        if(!loadChannelSettings(tgSmfDataObj))
            return null

        val channels =
            if (smfChannelFound) {
                MediaSessionCompat.F5(smfChannels)
            } else {
                MediaSessionCompat.F5(audioChannels)
            }
        if (channels.first == 254) channels.first = 0xfe
        if (channels.second == 254) channels.second = 0xfe

        return channels.toPair()
    }

    fun resolveChannels(tgSmfDataObj: SmfDataObjWrapper): Pair<Int, Int>? {
        if(!loadChannelSettings(tgSmfDataObj))
            return null     //アクセス失敗

        // With the auto flag off, the stored parameter channels are used unchanged.
        val channels = if ( autoChannelSet ) {
            val channelsI = if (smfChannelFound) {
                MediaSessionCompat.F5(smfChannels)
            } else {
                val connectionState = ViewUtils.getAppState(DependencySetup.Companion).connectionState
                // When there is no score track, the check is false and a connection is reported,
                // both sides become 254 so that the parameters fill them below.
                if(!isSongScoreChannelSetEnabled() && connectionState.rawConnectionType.isConnected)
                    MediaSessionCompat.F5(Pair<Int, Int>(254, 254))
                else
                    MediaSessionCompat.F5(audioChannels)
            }

            // Each side still at 254 takes its stored channel. For example, score track (255, 3)
            // becomes (254, 3) in smfChannels and then (5, 3) if channelTr1 is 5.
            if (channelsI.first == 254) channelsI.first = channelTr1
            if (channelsI.second == 254) channelsI.second = channelTr2

            channelsI
        } else MediaSessionCompat.F5(Pair(channelTr1, channelTr2))

        // A (0, 0) result becomes (1, 0), so this resolver never returns both sides at 0.
        if(channels.first == 0 && channels.second == 0)
            channels.first = 1

        return channels.toPair()
    }

    val audioChannels: Pair<Int, Int> get()= if (audioChannelFound) Pair(audioCh1, audioCh2) else Pair(254, 254)

    /**
     * A score track value of 255 on either side is reported as 254, the same marker that
     * resolveChannels replaces with a parameter channel.
     */
    val smfChannels: Pair<Int, Int> get() {
        val channels = MutablePair(smfCh1, smfCh2)
        if (smfCh1 == 255) channels.first = 254
        if (smfCh2 == 255) channels.second = 254
        return channels.toPair()
    }

    private fun isSongScoreChannelSetEnabled(): Boolean =
        MediaSessionCompat.K2(Pid.SONG_SCORE_CHANNEL_SET_TR1, null, 2)

    /**
     * The found flags are cleared and set again on each call. If any of the three parameters is
     * missing this returns false, and fields already
     * assigned stay changed.
     */
    private fun loadChannelSettings(tgSmfDataObj: SmfDataObjWrapper): Boolean {
        smfChannelFound = false
        audioChannelFound = false
        SmfDataEngineIf().getScoreTrackVal(tgSmfDataObj)?.let {
            smfChannelFound = true
            smfCh1 = it.first
            smfCh2 = it.second
        }

        SmfDataEngineIf().getGuideTrackVal(tgSmfDataObj)?.let {
            audioChannelFound = true
            audioCh1 = it.first
            audioCh2 = it.second
        }

        // The song-score check picks one of two sets of three parameter ids: the song-score auto
        // flag and channels, or the general ones.
        val (autoChannelSetPid,
            channelTr1Pid,
            channelTr2Pid) =
            if (isSongScoreChannelSetEnabled()) {
                listOf(
                    Pid.SONG_SCORE_AUTO_CHANNEL_SET,
                    Pid.SONG_SCORE_CHANNEL_SET_TR1,
                    Pid.SONG_SCORE_CHANNEL_SET_TR2)
            } else {
                listOf(
                    Pid.AUTO_CHANNEL_SET,
                    Pid.CHANNEL_SET_TR1,
                    Pid.CHANNEL_SET_TR2)
        }
        autoChannelSet = ScoreCreatorParamMngLib.getBooleanParam(autoChannelSetPid.rawValue) ?: return false
        channelTr1 = ScoreCreatorParamMngLib.getIntParam(channelTr1Pid.rawValue) ?: return false
        channelTr2 = ScoreCreatorParamMngLib.getIntParam(channelTr2Pid.rawValue) ?: return false

        return true
    }
}
