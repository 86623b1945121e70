/*
 * Builds the VoiceCategory display state from the current AppState. Each single value is read from
 * state.piano or state.voice only when its matching state.spec setting is not No; otherwise a
 * fixed default is used (false, 0L, or an enum built from 0). The list values come from the
 * injected ListTransformer, called over every keyboard part or over just the layer and left parts.
 * The public is...Enabled helpers hold each setting check.
 */
package app.registration

import app.di.InjectorHolder
import app.model3.LidPositionValue
import app.model3.Pitch
import app.model3.RegistVoiceCategory as VoiceCategory
import app.settings7.BlinkFlag
import app.settings7.DefaultIndentPreset
import app.settings7.DuplexScaleMode
import app.settings7.GlideFlag
import app.settings7.IndentFlag
import app.settings7.KeyRange
import app.settings7.LiteMode
import app.settings7.MidiNote
import app.settings7.MinMaxThreeMode
import app.settings7.NoiseGateFlag
import app.settings7.PresetToggle
import app.settings7.ScreenState
import app.settings7.ScreenStateSupport
import app.settings7.SnapFlag
import app.settings7.ToggleSetting
import app.settings7.VelocityLimit
import app.state.AppState
import app.state.KeyboardPart

/**
 * リポジトリの状態から表示用の [VoiceCategory] を構築する UseCase。
 *
 * 設定が No の項目は値を読まずに既定値を使います。
 */
class DisplayStateBuilder(
    // パートごとの表示用リストを作る
    private val registPartValueMaker: ListTransformer = InjectorHolder.injector.registPartValueMaker()
) : StackFrame {

    // 対象とする鍵盤パートのリスト
    private val targetParts = listOf(
        KeyboardPart.KeyboardLayer,
        KeyboardPart.KeyboardLeft
    )

    /**
     * リポジトリの状態からステートデータを作成します。
     *
     * @param state 現在のリポジトリ値。
     * @return 生成した [VoiceCategory]。
     */
    override fun buildDisplayState(state: AppState): VoiceCategory {
        // KeyboardPart's companion object serves as the Parts provider, so allParts() supplies
        // every part for the H, A, L, J and F lists.
        val partGroups: KeyboardPart.Parts = KeyboardPart
        // パート別の表示用リストを作成（空なら空リスト）
        val colorValue = registPartValueMaker.transformH(state, partGroups.allParts()).ifEmpty { listOf() }
        // Unlike the other lists, the B list covers only targetParts, that is the layer and left
        // parts.
        val colorValue4 = registPartValueMaker.transformB(state, targetParts).ifEmpty { listOf() }
        // 設定が No 以外なら現在値を取得し、No なら既定値をセットする
        val suppressExtraO = if (isGainEnabled(state)) state.piano.vrm.value else false
        val suppressExtraO2 = if (isAmpEnabled(state)) state.piano.damperResonanceOnOff.value else false
        val suppressExtraO4 = if (isReverbEnabled(state)) state.piano.damperNoise.value else false
        val suppressExtraO6 = if (isEffectEnabled(state)) state.piano.apv.value else false
        // Numeric values fall back to 0L; for example, with blinkFlag set to No, colorValue3 is 0L
        // whatever damperResonance holds.
        val colorValue3 = if (isMasterEqEnabled(state)) {
            state.piano.damperResonance.value
        } else {
            0L
        }

        val colorValue8 = if (isSendEnabled(state)) {
            state.piano.stringResonance.value
        } else {
            0L
        }

        val colorValue10 = if (isEqEnabled(state)) {
            state.piano.aliquotResonance.value
        } else {
            0L
        }

        val colorValue12 = if (isCompEnabled(state)) {
            state.piano.bodyResonance.value
        } else {
            0L
        }

        val colorValue16 = if (isFaderEnabled(state)) {
            // colorValue16 and colorValue18 come from state.voice, while the other numeric values
            // come from state.piano.
            state.voice.vrmReverbDepth.value
        } else {
            0L
        }

        // keyOffSampling is converted with toLong() so that it fits the Long slot that
        // VoiceCategory takes here.
        val colorValue17 = if (isPanEnabled(state)) {
            state.piano.keyOffSampling.value.toLong()
        } else {
            0L
        }


        // The lid position is cast to ScreenState before toPedalValue(), so a value of any other
        // type throws ClassCastException; when screenStateSupport is No, the default is
        // LidPositionValue.fromValue(0).
        val pedalValue = if (isInputSourceEnabled(state)) {
            (state.piano.lidPosition.value as ScreenState).toPedalValue()
        } else {
            LidPositionValue.Companion.fromValue(0)
        }

        // splitpointLeft must hold a MidiNote or the cast throws ClassCastException; when keyRange
        // is No, the pitch is Pitch.fromValue(0).
        val pitchValue = if (isSpeakerEnabled(state)) {
            (state.voice.splitpointLeft.value as MidiNote).toPitch()
        } else {
            Pitch.fromValue(0)
        }

        // The A, L and J lists are built over all parts on every call, and no spec setting gates
        // them.
        val colorValue6 = registPartValueMaker.transformA(state, partGroups.allParts()).ifEmpty { listOf() }
        val colorValue7 = registPartValueMaker.transformL(state, partGroups.allParts()).ifEmpty { listOf() }
        val colorValue11 = registPartValueMaker.transformJ(state, partGroups.allParts()).ifEmpty { listOf() }
        val colorValue15 = if (isDelayEnabled(state)) {
            state.piano.brightness.value
        } else {
            0L
        }

        val colorValue18 = if (isVelocityLimitEnabled(state)) {
            state.voice.keyboardOctave.value
        } else {
            0L
        }

        // The F list, like A, L and J, is built over all parts with no setting gate.
        val colorValue13 = registPartValueMaker.transformF(state, partGroups.allParts()).ifEmpty { listOf() }


        // すべての値を VoiceCategory にまとめて返す
        return VoiceCategory(
            colorValue18,
            colorValue,
            suppressExtraO,
            colorValue3,
            colorValue8,
            colorValue16,
            colorValue17,
            pedalValue,
            pitchValue,
            colorValue6,
            colorValue4,
            colorValue7,
            colorValue11,
            colorValue15,
            colorValue13,
            colorValue10,
            colorValue12,
            suppressExtraO2,
            suppressExtraO4,
            suppressExtraO6
        )
    }

    // 各設定が「No」以外かどうかをチェックするヘルパー
    fun isEffectEnabled(state: AppState): Boolean = state.spec.toggleSetting != ToggleSetting.No
    /**
     * Each helper returns true for every setting value except No, so any new value added to a
     * setting counts as enabled; duplexScaleMode gates aliquotResonance (colorValue10).
     */
    fun isEqEnabled(state: AppState): Boolean = state.spec.duplexScaleMode != DuplexScaleMode.No
    /**
     * snapFlag gates bodyResonance (colorValue12).
     */
    fun isCompEnabled(state: AppState): Boolean = state.spec.snapFlag != SnapFlag.No
    /**
     * presetToggle gates piano.brightness (colorValue15).
     */
    fun isDelayEnabled(state: AppState): Boolean = state.spec.presetToggle != PresetToggle.No

    /**
     * noiseGateFlag gates damperNoise; when it is No, suppressExtraO4 is false.
     */
    fun isReverbEnabled(state: AppState): Boolean = state.spec.noiseGateFlag != NoiseGateFlag.No
    /**
     * blinkFlag gates damperResonance (colorValue3).
     */
    fun isMasterEqEnabled(state: AppState): Boolean = state.spec.blinkFlag != BlinkFlag.No
    /**
     * glideFlag gates damperResonanceOnOff; when it is No, suppressExtraO2 is false.
     */
    fun isAmpEnabled(state: AppState): Boolean = state.spec.glideFlag != GlideFlag.No
    /**
     * minMaxThreeMode gates keyOffSampling (colorValue17).
     */
    fun isPanEnabled(state: AppState): Boolean = state.spec.minMaxThreeMode != MinMaxThreeMode.No
    /**
     * This compares the spec setting state.spec.velocityLimit, while colorValue18 reads
     * state.voice.keyboardOctave.
     */
    fun isVelocityLimitEnabled(state: AppState): Boolean = state.spec.velocityLimit != VelocityLimit.No
    /**
     * screenStateSupport gates the pedal value built from piano.lidPosition.
     */
    fun isInputSourceEnabled(state: AppState): Boolean = state.spec.screenStateSupport != ScreenStateSupport.No
    /**
     * This gates the pitch built from state.voice.splitpointLeft.
     */
    fun isSpeakerEnabled(state: AppState): Boolean = state.spec.keyRange != KeyRange.No
    /**
     * indentFlag gates stringResonance (colorValue8).
     */
    fun isSendEnabled(state: AppState): Boolean = state.spec.indentFlag != IndentFlag.No
    fun isGainEnabled(state: AppState): Boolean = state.spec.liteMode != LiteMode.No
    /**
     * defaultIndentPreset gates voice.vrmReverbDepth (colorValue16).
     */
    fun isFaderEnabled(state: AppState): Boolean = state.spec.defaultIndentPreset != DefaultIndentPreset.No

}
