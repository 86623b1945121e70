/*
 * Lists every row that can appear on the Sound settings screen and gives each one its string
 * resource. Setting constants answer uiTextId and constants ending in Msg answer messageId, and
 * each property returns null for the other kind. SoundSystemFragment force-unwraps whichever id
 * matches the row type, so every constant has to answer the one its row reads.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.sound

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

/**
 * サウンドシステムメニュー
 */
enum class SoundSystemMenu : LocalizedUIProtocol, LocalizedMsgProtocol {
    /**
     * There are 29 constants, and most settings have their own Msg partner. The three tone control
     * sliders share toneControlMsg, and iac and iacDepth share iacMsg.
     */
    brilliance
    , brillianceMsg
    , speakerMode
    , speakerModeMsg
    , binaural
    , binauralMsg
    , stereophonicOptimizer
    , stereophonicOptimizerMsg
    , lidPosition
    , lidPositionMsg
    , toneControlLow
    , toneControlMid
    , toneControlHigh
    , toneControlMsg
    , iac
    , iacDepth
    , iacMsg
    , auxNoiseGate
    , auxNoiseGateMsg
    , soundBoostOnOff
    , soundBoostOnOffMsg
    , soundBoostType
    , soundBoostTypeMsg
    , wallEQ
    , wallEQMsg
    , auxOutVolume
    , auxOutVolumeMsg
    , volumeLimiter
    , volumeLimiterMsg;


    /**
     * Non-null for the 16 setting constants. Because the else branch returns null for anything
     * unlisted, a new setting constant still compiles but makes the fragment's !! throw until it
     * is added here.
     */
    override val uiTextId: Int?
        get() {
        return when (this) {
            brilliance            -> R.string.k0_origin2
            speakerMode           -> R.string.k0_43
            binaural              -> R.string.k0_4
            stereophonicOptimizer -> R.string.k0_50
            lidPosition           -> R.string.k0_75
            toneControlLow        -> R.string.k0_140
            toneControlMid        -> R.string.k0_143
            toneControlHigh       -> R.string.k0_31
            iac                   -> R.string.k0_33
            iacDepth              -> R.string.k0_34
            auxNoiseGate          -> R.string.k0_9
            soundBoostOnOff       -> R.string.k0_54
            soundBoostType        -> R.string.k0_54
            wallEQ                -> R.string.k0_131
            auxOutVolume          -> R.string.k0_10
            volumeLimiter         -> R.string.k0_128
            else -> {
                null
            }
        }
    }

    /**
     * Non-null for the 13 Msg constants and null for all others, so a new Msg constant also needs
     * a line here.
     */
    override val messageId: Int?
        get() {
        return when (this) {
            brillianceMsg -> R.string.k0_text64
            speakerModeMsg -> R.string.k0_text131
            binauralMsg -> R.string.k0_text63
            stereophonicOptimizerMsg -> R.string.k0_text132
            lidPositionMsg -> R.string.k0_text145
            toneControlMsg -> R.string.k0_text146
            iacMsg -> R.string.k0_text106
            auxNoiseGateMsg -> R.string.k0_text17
            soundBoostOnOffMsg -> R.string.k0_text129
            soundBoostTypeMsg -> R.string.k0_text130
            wallEQMsg -> R.string.k0_text159
            auxOutVolumeMsg -> R.string.k0_text18
            volumeLimiterMsg -> R.string.k0_text158
            else -> {
                null
            }
        }
    }
}
