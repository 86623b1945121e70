package app.model3

import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * RegistSystem グループ
 *
 * @property pedalAssigns ペダルアサイン設定リスト
 * @property articulation1 アーティキュレーション 1
 * @property articulation2 アーティキュレーション 2
 * @property volumeSetting ボリューム設定
 * @property sustainSetting サスティン設定
 * @property sostenuto ソステヌート
 * @property softSetting ソフト設定
 * @property glideSetting グライド設定
 * @property portamento ポルタメント
 * @property pitchBendSetting ピッチベンド設定
 * @property modulation モジュレーション
 * @property modulationAlt モジュレーション ALT
 * @property modulationMinus モジュレーションマイナス
 * @property modulationMinusAlt モジュレーションマイナス ALT
 * @property effectVariationOnOff エフェクトバリエーション ON/OFF
 * @property vibeRotorOnOff ビブ/ロータリースピーカーON/OFF
 * @property organRotarySlowFast オルガン/ロータリースロー・ファスト
 * @property scaleTuneType スケールチューンタイプ
 * @property scaleTuneBaseNote スケールチューンベースノート
 * @property systemTempo システムテンポ
 * @property keyboardTranspose キーボードトランスポーズ
 * @property volumes パートボリューム設定リスト
 * @property micPartOnOff マイクパート ON/OFF
 * @property micReverbDepth マイクリバーブデプス
 * @property micNoiseGateOnOff マイクノイズゲート ON/OFF
 * @property vocalHarmonyId ボーカルハーモニー ID
 * @property micVocalHarmonyOnOff マイクボーカルハーモニー ON/OFF
 * @property micVocalEffectOnOff マイクボーカルエフェクト ON/OFF
 * @property leadVocalVolume リードボーカルボリューム
 * @property harmonyVolume ハーモニーボリューム
 * @property pedalTurnScore ペダル譜めくり
 * @property rhythmIndex リズムインデックス
 * @property beatRhythmIndex ビートリズムインデックス
 * @property playIntroSection イントロ演奏
 * @property playEndingSection エンディング演奏
 * @property playBass ベース演奏
 * @property recordingRhythm リズム録音
 * @property useSynchroStart シンクロスタート
 * @property selectedMeqId 選択されているMEQ プリセット ID
 * @property meqIsEdited MEQ 編集フラグ
 * @property micId マイク ID
 * @property soundBoostOnOff サウンドブースト ON/OFF
 * @property soundBoostType サウンドブーストタイプ
 * @property masterEqType マスター EQ タイプ
 * @property masterEqTypeUserLow マスター EQ ユーザー Low
 * @property masterEqTypeUserMid マスター EQ ユーザー Mid
 * @property masterEqTypeUserHigh マスター EQ ユーザー High
 * @property masterTranspose マスタートランスポーズ
 * @property unknownFields 未知フィールドを保持するマップ
 */
class RegistSystemGroup(
    /**
     * ペダルアサイン設定リスト
     */
    val pedalAssigns: List<app.model3.RegistControlPedalAssign> = emptyList(),
    /**
     * アーティキュレーション 1
     */
    val articulation1: app.model3.ApplicablePart? = null,
    /**
     * アーティキュレーション 2
     */
    val articulation2: app.model3.ApplicablePart? = null,
    /**
     * ボリューム設定
     */
    val volumeSetting: app.model3.PedalVolumeSetting? = null,
    /**
     * サスティン設定
     */
    val sustainSetting: app.model3.ApplicablePart? = null,
    /**
     * ソステヌート
     */
    val sostenuto: app.model3.ApplicablePart? = null,
    /**
     * ソフト設定
     */
    val softSetting: app.model3.PedalSoftSetting? = null,
    /**
     * グライド設定
     */
    val glideSetting: app.model3.PedalGlideSetting? = null,
    /**
     * ポルタメント
     */
    val portamento: app.model3.ApplicablePart? = null,
    /**
     * ピッチベンド設定
     */
    val pitchBendSetting: app.model3.PedalPitchBendSetting? = null,
    /**
     * モジュレーション
     */
    val modulation: app.model3.ApplicablePart? = null,
    /**
     * モジュレーション ALT
     */
    val modulationAlt: app.model3.ApplicablePart? = null,
    /**
     * モジュレーションマイナス
     */
    val modulationMinus: app.model3.ApplicablePart? = null,
    /**
     * モジュレーションマイナス ALT
     */
    val modulationMinusAlt: app.model3.ApplicablePart? = null,
    /**
     * エフェクトバリエーション ON/OFF
     */
    val effectVariationOnOff: app.model3.ApplicablePart? = null,
    /**
     * ビブ/ロータリースピーカーON/OFF
     */
    val vibeRotorOnOff: app.model3.ApplicablePart? = null,
    /**
     * オルガン/ロータリースロー・ファスト
     */
    val organRotarySlowFast: app.model3.ApplicablePart? = null,
    /**
     * スケールチューンタイプ
     * @see ScaleTuneType
     */
    val scaleTuneType: app.model3.ScaleTuneType = app.model3.ScaleTuneType.fromValue(0),
    /**
     * スケールチューンベースノート
     * @see ScaleTuneBaseValue
     */
    val scaleTuneBaseNote: app.model3.ScaleTuneBaseValue = app.model3.ScaleTuneBaseValue.fromValue(0),
    /**
     * システムテンポ
     */
    val systemTempo: Long = 0L,
    /**
     * キーボードトランスポーズ
     */
    val keyboardTranspose: Long = 0L,
    /**
     * パートボリューム設定リスト
     */
    val volumes: List<app.model3.RegistVolumeSetting> = emptyList(),
    /**
     * マイクパート ON/OFF
     */
    val micPartOnOff: Boolean = false,
    /**
     * マイクリバーブデプス
     */
    val micReverbDepth: Long = 0L,
    /**
     * マイクノイズゲート ON/OFF
     */
    val micNoiseGateOnOff: Boolean = false,
    /**
     * ボーカルハーモニー ID
     */
    val vocalHarmonyId: Long = 0L,
    /**
     * マイクボーカルハーモニー ON/OFF
     */
    val micVocalHarmonyOnOff: Boolean = false,
    /**
     * マイクボーカルエフェクト ON/OFF
     */
    val micVocalEffectOnOff: Boolean = false,
    /**
     * リードボーカルボリューム
     */
    val leadVocalVolume: Long = 0L,
    /**
     * ハーモニーボリューム
     */
    val harmonyVolume: Long = 0L,
    /**
     * ペダル譜めくり
     */
    val pedalTurnScore: Boolean = false,
    /**
     * リズムインデックス
     */
    val rhythmIndex: Long = 0L,
    /**
     * ビートリズムインデックス
     */
    val beatRhythmIndex: Long = 0L,
    /**
     * イントロ演奏
     */
    val playIntroSection: Boolean = false,
    /**
     * エンディング演奏
     */
    val playEndingSection: Boolean = false,
    /**
     * ベース演奏
     */
    val playBass: Boolean = false,
    /**
     * リズム録音
     */
    val recordingRhythm: Boolean = false,
    /**
     * シンクロスタート
     */
    val useSynchroStart: Boolean = false,
    /**
     * 選択されているMEQプリセットID
     */
    val selectedMeqId: String = "",
    /**
     * MEQ 編集フラグ
     */
    val meqIsEdited: Boolean = false,
    /**
     * マイク ID
     */
    val micId: Long = 0L,
    /**
     * サウンドブースト ON/OFF
     */
    val soundBoostOnOff: Boolean = false,
    /**
     * サウンドブーストタイプ
     * @see SoundBoostTypeValue
     */
    val soundBoostType: app.model3.SoundBoostTypeValue = app.model3.SoundBoostTypeValue.fromValue(0),
    /**
     * マスター EQ タイプ
     * @see MasterEqType
     */
    val masterEqType: app.model3.MasterEqType = app.model3.MasterEqType.fromValue(0),
    /**
     * マスター EQ ユーザー Low
     */
    val masterEqTypeUserLow: Long = 0L,
    /**
     * マスター EQ ユーザー Mid
     */
    val masterEqTypeUserMid: Long = 0L,
    /**
     * マスター EQ ユーザー High
     */
    val masterEqTypeUserHigh: Long = 0L,
    /**
     * マスタートランスポーズ
     */
    val masterTranspose: Long = 0L,
    /**
     * 未知フィールドを保持するマップ
     */
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // Every instance returns the single descriptor held by the companion rather than building its
    // own.
    override val descriptor: MessageDescriptor<RegistSystemGroup> get() = Companion.descriptor

    /** Encoded size, computed once on first access. */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<RegistSystemGroup> {
        /**
         * This is built once on first use from the constructor defaults: empty lists and map, null
         * message fields, false flags, 0L numbers and the enums from value 0.
         */
        val defaultInstance: RegistSystemGroup by lazy { RegistSystemGroup() }

        /**
         * This is the companion's decoding entry. The field-by-field parsing is done in
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): RegistSystemGroup = readRecord(RegistSystemGroup, u)

        /**
         * This is resolved from RegistSystemGroupProvider on first access, not when the companion
         * is initialised, and it is reused afterwards.
         */
        override val descriptor: MessageDescriptor<RegistSystemGroup> by lazy { RegistSystemGroupProvider.instance }
    }

    /**
     * Compares this [RegistSystemGroup] with the specified object for equality.
     *
     * @param [other] The object to compare with.
     * @return `true` if the objects are equal, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without comparing fields.
        if (this === other) return true
        // The class is final, so this check admits only RegistSystemGroup itself. Null and every
        // other type are unequal.
        if (other !is RegistSystemGroup) return false
        // Every constructor property takes part, unknownFields included, so two groups with the
        // same known fields but different unrecognised fields are unequal. Lists compare element
        // by element in order, so the same pedal assigns in another order do not match. A new
        // field must be added here, in hashCode and in toString together.
        return pedalAssigns == other.pedalAssigns &&
            articulation1 == other.articulation1 &&
            articulation2 == other.articulation2 &&
            volumeSetting == other.volumeSetting &&
            sustainSetting == other.sustainSetting &&
            sostenuto == other.sostenuto &&
            softSetting == other.softSetting &&
            glideSetting == other.glideSetting &&
            portamento == other.portamento &&
            pitchBendSetting == other.pitchBendSetting &&
            modulation == other.modulation &&
            modulationAlt == other.modulationAlt &&
            modulationMinus == other.modulationMinus &&
            modulationMinusAlt == other.modulationMinusAlt &&
            effectVariationOnOff == other.effectVariationOnOff &&
            vibeRotorOnOff == other.vibeRotorOnOff &&
            organRotarySlowFast == other.organRotarySlowFast &&
            scaleTuneType == other.scaleTuneType &&
            scaleTuneBaseNote == other.scaleTuneBaseNote &&
            systemTempo == other.systemTempo &&
            keyboardTranspose == other.keyboardTranspose &&
            volumes == other.volumes &&
            micPartOnOff == other.micPartOnOff &&
            micReverbDepth == other.micReverbDepth &&
            micNoiseGateOnOff == other.micNoiseGateOnOff &&
            vocalHarmonyId == other.vocalHarmonyId &&
            micVocalHarmonyOnOff == other.micVocalHarmonyOnOff &&
            micVocalEffectOnOff == other.micVocalEffectOnOff &&
            leadVocalVolume == other.leadVocalVolume &&
            harmonyVolume == other.harmonyVolume &&
            pedalTurnScore == other.pedalTurnScore &&
            rhythmIndex == other.rhythmIndex &&
            beatRhythmIndex == other.beatRhythmIndex &&
            playIntroSection == other.playIntroSection &&
            playEndingSection == other.playEndingSection &&
            playBass == other.playBass &&
            recordingRhythm == other.recordingRhythm &&
            useSynchroStart == other.useSynchroStart &&
            selectedMeqId == other.selectedMeqId &&
            meqIsEdited == other.meqIsEdited &&
            micId == other.micId &&
            soundBoostOnOff == other.soundBoostOnOff &&
            soundBoostType == other.soundBoostType &&
            masterEqType == other.masterEqType &&
            masterEqTypeUserLow == other.masterEqTypeUserLow &&
            masterEqTypeUserMid == other.masterEqTypeUserMid &&
            masterEqTypeUserHigh == other.masterEqTypeUserHigh &&
            masterTranspose == other.masterTranspose &&
            unknownFields == other.unknownFields
    }

    /**
     * Returns the hash code of this [RegistSystemGroup].
     * Boolean fields contribute 1 or 0.
     *
     * @return The hash code.
     */
    override fun hashCode(): Int {
        // This must fold exactly the fields equals compares, or equal groups could hash apart.
        // Starting from an empty pedalAssigns (hash 1) with both articulations null gives 31*1+0 =
        // 31, then 31*31+0 = 961. Int arithmetic wraps on overflow, which is harmless for a hash.
        var result = pedalAssigns.hashCode()
        // A null message field contributes 0, which agrees with equals treating two nulls as
        // equal.
        result = 31 * result + (articulation1?.hashCode() ?: 0)
        result = 31 * result + (articulation2?.hashCode() ?: 0)
        result = 31 * result + (volumeSetting?.hashCode() ?: 0)
        result = 31 * result + (sustainSetting?.hashCode() ?: 0)
        result = 31 * result + (sostenuto?.hashCode() ?: 0)
        result = 31 * result + (softSetting?.hashCode() ?: 0)
        result = 31 * result + (glideSetting?.hashCode() ?: 0)
        result = 31 * result + (portamento?.hashCode() ?: 0)
        result = 31 * result + (pitchBendSetting?.hashCode() ?: 0)
        result = 31 * result + (modulation?.hashCode() ?: 0)
        result = 31 * result + (modulationAlt?.hashCode() ?: 0)
        result = 31 * result + (modulationMinus?.hashCode() ?: 0)
        result = 31 * result + (modulationMinusAlt?.hashCode() ?: 0)
        result = 31 * result + (effectVariationOnOff?.hashCode() ?: 0)
        result = 31 * result + (vibeRotorOnOff?.hashCode() ?: 0)
        result = 31 * result + (organRotarySlowFast?.hashCode() ?: 0)
        result = 31 * result + scaleTuneType.hashCode()
        result = 31 * result + scaleTuneBaseNote.hashCode()
        // Long.hashCode() xors the upper and lower 32 bits, so a tempo of 120 contributes 120,
        // while values beyond Int range still change the hash.
        result = 31 * result + systemTempo.hashCode()
        result = 31 * result + keyboardTranspose.hashCode()
        // Like pedalAssigns, the list hash depends on element order, matching the ordered
        // comparison in equals.
        result = 31 * result + volumes.hashCode()
        // The literal 1 or 0 differs from Boolean.hashCode(), which gives 1231 or 1237, so these
        // hashes do not match ones built that way. Only agreement with equals matters.
        result = 31 * result + (if (micPartOnOff) 1 else 0)
        result = 31 * result + micReverbDepth.hashCode()
        result = 31 * result + (if (micNoiseGateOnOff) 1 else 0)
        result = 31 * result + vocalHarmonyId.hashCode()
        result = 31 * result + (if (micVocalHarmonyOnOff) 1 else 0)
        result = 31 * result + (if (micVocalEffectOnOff) 1 else 0)
        result = 31 * result + leadVocalVolume.hashCode()
        result = 31 * result + harmonyVolume.hashCode()
        result = 31 * result + (if (pedalTurnScore) 1 else 0)
        result = 31 * result + rhythmIndex.hashCode()
        result = 31 * result + beatRhythmIndex.hashCode()
        result = 31 * result + (if (playIntroSection) 1 else 0)
        result = 31 * result + (if (playEndingSection) 1 else 0)
        result = 31 * result + (if (playBass) 1 else 0)
        result = 31 * result + (if (recordingRhythm) 1 else 0)
        result = 31 * result + (if (useSynchroStart) 1 else 0)
        result = 31 * result + selectedMeqId.hashCode()
        result = 31 * result + (if (meqIsEdited) 1 else 0)
        result = 31 * result + micId.hashCode()
        result = 31 * result + (if (soundBoostOnOff) 1 else 0)
        result = 31 * result + soundBoostType.hashCode()
        result = 31 * result + masterEqType.hashCode()
        result = 31 * result + masterEqTypeUserLow.hashCode()
        result = 31 * result + masterEqTypeUserMid.hashCode()
        result = 31 * result + masterEqTypeUserHigh.hashCode()
        result = 31 * result + masterTranspose.hashCode()
        // unknownFields is hashed because equals compares it too.
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    /**
     * Returns a string representation of this [RegistSystemGroup].
     *
     * @return The string representation.
     */
    override fun toString(): String = "RegistSystemGroup(pedalAssigns=$pedalAssigns, " +
        "articulation1=$articulation1, articulation2=$articulation2, " +
        "volumeSetting=$volumeSetting, sustainSetting=$sustainSetting, " +
        "sostenuto=$sostenuto, softSetting=$softSetting, " +
        "glideSetting=$glideSetting, portamento=$portamento, " +
        "pitchBendSetting=$pitchBendSetting, modulation=$modulation, " +
        "modulationAlt=$modulationAlt, modulationMinus=$modulationMinus, " +
        "modulationMinusAlt=$modulationMinusAlt, " +
        "effectVariationOnOff=$effectVariationOnOff, " +
        "vibeRotorOnOff=$vibeRotorOnOff, " +
        "organRotarySlowFast=$organRotarySlowFast, " +
        "scaleTuneType=$scaleTuneType, " +
        "scaleTuneBaseNote=$scaleTuneBaseNote, systemTempo=$systemTempo, " +
        "keyboardTranspose=$keyboardTranspose, volumes=$volumes, " +
        "micPartOnOff=$micPartOnOff, micReverbDepth=$micReverbDepth, " +
        "micNoiseGateOnOff=$micNoiseGateOnOff, vocalHarmonyId=$vocalHarmonyId, " +
        "micVocalHarmonyOnOff=$micVocalHarmonyOnOff, " +
        "micVocalEffectOnOff=$micVocalEffectOnOff, " +
        "leadVocalVolume=$leadVocalVolume, harmonyVolume=$harmonyVolume, " +
        "pedalTurnScore=$pedalTurnScore, rhythmIndex=$rhythmIndex, " +
        "beatRhythmIndex=$beatRhythmIndex, " +
        "playIntroSection=$playIntroSection, " +
        "playEndingSection=$playEndingSection, playBass=$playBass, " +
        "recordingRhythm=$recordingRhythm, useSynchroStart=$useSynchroStart, " +
        "selectedMeqId=$selectedMeqId, meqIsEdited=$meqIsEdited, " +
        "micId=$micId, soundBoostOnOff=$soundBoostOnOff, " +
        "soundBoostType=$soundBoostType, masterEqType=$masterEqType, " +
        "masterEqTypeUserLow=$masterEqTypeUserLow, " +
        "masterEqTypeUserMid=$masterEqTypeUserMid, " +
        "masterEqTypeUserHigh=$masterEqTypeUserHigh, " +
        "masterTranspose=$masterTranspose, unknownFields=$unknownFields)"
}
