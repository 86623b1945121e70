/*
 * Holds one immutable protobuf message with 48 registration settings plus any unknown fields,
 * built on the pbandk runtime. The settings cover pedal assignments, articulation and modulation
 * parts, mic and vocal options, rhythm flags, EQ and transpose values. Decoding enters through
 * Companion.decodeWith, which passes the decoder to readRecord together with this companion. The
 * field layout comes from RegistSystemGroupProvider, which is built once behind the lazy
 * Companion.descriptor and shared by every instance. equals, hashCode and toString are written out
 * by hand over all properties, so a new field must be added to the constructor, those three
 * methods and the provider list alike.
 */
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
    val pedalAssigns: List<app.model3.PedalPartPedalAssignValue> = emptyList(),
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
    val volumes: List<app.model3.PartInt> = emptyList(),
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
    val masterEqType: app.model3.EqType = app.model3.EqType.fromValue(0),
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
    // Every instance returns the companion's single lazily built descriptor instead of holding its
    // own, so creating many messages never rebuilds the field list.
    override val descriptor: MessageDescriptor<RegistSystemGroup> get() = Companion.descriptor

    /** Encoded size, computed once on first access. */
    override val protoSize: Int by lazy { super.protoSize }

    // The companion serves as the Message.Companion that pbandk needs to decode this type, and it
    // also owns the shared descriptor and the default instance.
    companion object : Message.Companion<RegistSystemGroup> {
        /**
         * Built on first use from the constructor defaults: empty lists, null nested messages,
         * zero Longs, false flags, an empty selectedMeqId and each enum at fromValue(0).
         */
        val defaultInstance: RegistSystemGroup by lazy { RegistSystemGroup() }

        /**
         * The result comes entirely from readRecord, which receives this companion object and the
         * decoder u; nothing here checks or adjusts the decoded values.
         */
        override fun decodeWith(u: MessageDecoder): RegistSystemGroup = readRecord(RegistSystemGroup, u)

        /**
         * Kotlin's default lazy is synchronized, so threads that race on first access still build
         * the descriptor only once. The provider object is private to this file and is read only
         * here.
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
        // The same reference is equal at once, without walking all 49 comparisons.
        if (this === other) return true
        // This check also covers null, since null is not a RegistSystemGroup. No subclass can
        // exist, because the class is final by default.
        if (other !is RegistSystemGroup) return false
        // Compares every property in constructor order and stops at the first difference. Lists
        // compare element by element, so the same pedal assignments in another order are unequal.
        // Nullable nested messages are equal when both are null. unknownFields counts too, so two
        // messages with the same known values but different retained unknown data are unequal.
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
        // Starts from the list's hash, which is 1 for an empty list by the List contract. It then
        // folds in each property in the same order equals checks them, multiplying by 31 at each
        // step, and Int overflow wraps silently. For the default instance the first steps give 1,
        // then 31*1+0 = 31 for a null articulation1, then 961 for a null articulation2.
        var result = pedalAssigns.hashCode()
        // A null nested message adds 0, which matches equals treating two nulls as equal.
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
        // Long.hashCode folds the high 32 bits into the low 32 by xor, so a systemTempo of 120
        // adds exactly 120.
        result = 31 * result + systemTempo.hashCode()
        // Under that xor fold, a keyboardTranspose of -1 and one of 0 both add 0. Such collisions
        // are allowed, because equals still tells the two values apart.
        result = 31 * result + keyboardTranspose.hashCode()
        // The volumes list hashes element by element in order, like pedalAssigns, so reordering
        // its parts changes the result.
        result = 31 * result + volumes.hashCode()
        // Booleans add 1 or 0 instead of the 1231 or 1237 that Boolean.hashCode gives. Either
        // choice stays consistent with equals, but switching would change the hash of every
        // instance.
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
        // masterTranspose is folded in at its constructor position, after beatRhythmIndex, even
        // though its field number 40046 is lower than beatRhythmIndex's 40047. Hashing follows the
        // constructor order, not the field numbers.
        result = 31 * result + masterTranspose.hashCode()
        // unknownFields is folded in last, matching equals, which also counts it.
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

/** The descriptor of [RegistSystemGroup]: its fields by name, number and type. */
private object RegistSystemGroupProvider {
    /**
     * This getter has no backing field, so each read builds a fresh list and descriptor. Reading
     * it through the lazy Companion.descriptor is what keeps one shared instance.
     */
    val instance: MessageDescriptor<RegistSystemGroup>
        get() {
            // The capacity of 48 equals the number of add calls below, one per constructor
            // property except unknownFields. A new field needs another add call here, with the
            // capacity raised to match.
            val ret = ArrayList<pbandk.FieldDescriptor<RegistSystemGroup, *>>(48)
            // Each entry ties together the proto name, field number, wire type, property getter
            // and JSON name. The first argument is a reference to Companion::descriptor, not its
            // value, so building this list inside the lazy never reads the descriptor that is
            // still being built. The false argument leaves the field out of any oneof. For this
            // repeated message field, tag (40001 shl 3) or 2 = 320010, which takes three varint
            // bytes.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "pedal_assigns", 40001,
                    pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(PedalPartPedalAssignValue)),
                    RegistSystemGroup::pedalAssigns, false, "pedalAssigns"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "articulation1", 40002,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::articulation1, false,
                    "articulation1"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "articulation2", 40003,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::articulation2, false,
                    "articulation2"))
            // Message-typed singular fields such as volumeSetting map to nullable constructor
            // properties that default to null. ApplicablePart is the message type for twelve of
            // them.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "volume_setting", 40004,
                    pbandk.FieldDescriptor.Type.Message(PedalVolumeSetting), RegistSystemGroup::volumeSetting, false,
                    "volumeSetting"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sustain_setting", 40005,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::sustainSetting, false,
                    "sustainSetting"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sostenuto", 40006,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::sostenuto, false,
                    "sostenuto"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "soft_setting", 40007,
                    pbandk.FieldDescriptor.Type.Message(PedalSoftSetting), RegistSystemGroup::softSetting, false,
                    "softSetting"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "glide_setting", 40008,
                    pbandk.FieldDescriptor.Type.Message(PedalGlideSetting), RegistSystemGroup::glideSetting, false,
                    "glideSetting"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "portamento", 40009,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::portamento, false,
                    "portamento"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "pitch_bend_setting", 40010,
                    pbandk.FieldDescriptor.Type.Message(PedalPitchBendSetting), RegistSystemGroup::pitchBendSetting, false,
                    "pitchBendSetting"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation", 40011,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulation, false,
                    "modulation"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation_alt", 40012,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulationAlt, false,
                    "modulationAlt"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation_minus", 40013,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulationMinus, false,
                    "modulationMinus"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "modulation_minus_alt", 40014,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::modulationMinusAlt, false,
                    "modulationMinusAlt"))
            // Numbering jumps from 40014 to 40016, and 40015 has no entry, so no property receives
            // a field with that number.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "effect_variation_on_off", 40016,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::effectVariationOnOff, false,
                    "effectVariationOnOff"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "vibe_rotor_on_off", 40017,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::vibeRotorOnOff, false,
                    "vibeRotorOnOff"))
            // Enum fields carry their enum companion, here ScaleTuneType. The constructor default
            // uses that type's fromValue with number 0.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "scale_tune_type", 40018,
                    pbandk.FieldDescriptor.Type.Enum(ScaleTuneType), RegistSystemGroup::scaleTuneType, false,
                    "scaleTuneType"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "scale_tune_base_note", 40019,
                    pbandk.FieldDescriptor.Type.Enum(ScaleTuneBaseValue), RegistSystemGroup::scaleTuneBaseNote, false,
                    "scaleTuneBaseNote"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "system_tempo", 40020,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::systemTempo, false,
                    "systemTempo"))
            // Int64 fields encode as plain varints. A value such as 120 takes one byte after the
            // tag, while a negative Long, for instance a keyboardTranspose of -1, takes ten bytes.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "keyboard_transpose", 40021,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::keyboardTranspose, false,
                    "keyboardTranspose"))
            // volumes is a repeated PartInt message list, and its element order matters to both
            // equals and hashCode.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "volumes", 40022,
                    pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(PartInt)), RegistSystemGroup::volumes, false,
                    "volumes"))
            // Bool fields back the non-null Boolean properties, which default to false.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_part_on_off", 40023,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micPartOnOff, false,
                    "micPartOnOff"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_reverb_depth", 40024,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::micReverbDepth, false,
                    "micReverbDepth"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_noise_gate_on_off", 40025,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micNoiseGateOnOff, false,
                    "micNoiseGateOnOff"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "vocal_harmony_id", 40026,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::vocalHarmonyId, false,
                    "vocalHarmonyId"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_vocal_harmony_on_off", 40027,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micVocalHarmonyOnOff, false,
                    "micVocalHarmonyOnOff"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_vocal_effect_on_off", 40028,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::micVocalEffectOnOff, false,
                    "micVocalEffectOnOff"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "lead_vocal_volume", 40029,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::leadVocalVolume, false,
                    "leadVocalVolume"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "harmony_volume", 40030,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::harmonyVolume, false,
                    "harmonyVolume"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "pedal_turn_score", 40031,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::pedalTurnScore, false,
                    "pedalTurnScore"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "rhythm_index", 40032,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::rhythmIndex, false,
                    "rhythmIndex"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "play_intro_section", 40033,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::playIntroSection, false,
                    "playIntroSection"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "play_ending_section", 40034,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::playEndingSection, false,
                    "playEndingSection"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "play_bass", 40035,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::playBass, false,
                    "playBass"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "recording_rhythm", 40036,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::recordingRhythm, false,
                    "recordingRhythm"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "use_synchroStart", 40037,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::useSynchroStart, false,
                    "useSynchroStart"))
            // selectedMeqId is the only String field, and its default is the empty string rather
            // than null.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "selected_meq_id", 40038,
                    pbandk.FieldDescriptor.Type.Primitive.String(), RegistSystemGroup::selectedMeqId, false,
                    "selectedMeqId"))
            // The JSON name meqIsEdited is given explicitly, so JSON naming does not depend on
            // converting the proto name meq_is_Edited; use_synchroStart above is paired the same
            // way.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "meq_is_Edited", 40039,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::meqIsEdited, false,
                    "meqIsEdited"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "mic_id", 40040,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::micId, false,
                    "micId"))
            // After mic_id at 40040, the numbers resume at 40044; 40041 to 40043 have no entry
            // here.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sound_boost_on_off", 40044,
                    pbandk.FieldDescriptor.Type.Primitive.Bool(), RegistSystemGroup::soundBoostOnOff, false,
                    "soundBoostOnOff"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "sound_boost_type", 40045,
                    pbandk.FieldDescriptor.Type.Enum(SoundBoostTypeValue), RegistSystemGroup::soundBoostType, false,
                    "soundBoostType"))
            // List order here does not follow constructor order. masterTranspose is last in the
            // constructor, yet it is numbered 40046 and listed before beatRhythmIndex at 40047. On
            // the wire each field is identified by its number, not by its position in this list.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_transpose", 40046,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterTranspose, false,
                    "masterTranspose"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "beat_rhythm_index", 40047,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::beatRhythmIndex, false,
                    "beatRhythmIndex"))
            // From here the numbers leave the 40001 to 40047 range. 109492 still fits a three-byte
            // tag, since 109492 shl 3 = 875936 is below 2097152, but the larger numbers below need
            // four tag bytes.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type_user_high", 109492,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterEqTypeUserHigh, false,
                    "masterEqTypeUserHigh"))
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type_user_low", 315843,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterEqTypeUserLow, false,
                    "masterEqTypeUserLow"))
            // organRotarySlowFast sits beside vibeRotorOnOff in the constructor, equals and
            // hashCode, but its number 397861 places it among the large-numbered entries. Its tag,
            // (397861 shl 3) or 2 = 3182890, takes four varint bytes.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "organ_rotary_slow_fast", 397861,
                    pbandk.FieldDescriptor.Type.Message(ApplicablePart), RegistSystemGroup::organRotarySlowFast, false,
                    "organRotarySlowFast"))
            // masterEqType is read through the EqType companion, which matches the property's
            // declared type. Its constructor default is EqType.fromValue(0), the same form used by
            // the other three enum fields.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type", 756239,
                    pbandk.FieldDescriptor.Type.Enum(EqType), RegistSystemGroup::masterEqType, false,
                    "masterEqType"))
            // The three user EQ bands are Int64 fields with widely separated numbers: High is
            // 109492, Low is 315843 and Mid is 758924. Like the other large-numbered entries, they
            // appear here in ascending number order rather than in Low, Mid, High order.
            ret.add(pbandk.FieldDescriptor(RegistSystemGroup.Companion::descriptor, "master_eq_type_user_mid", 758924,
                    pbandk.FieldDescriptor.Type.Primitive.Int64(), RegistSystemGroup::masterEqTypeUserMid, false,
                    "masterEqTypeUserMid"))
            // Combines the name, the Kotlin class, the companion used for decoding and the 48
            // field entries into the descriptor that Companion.descriptor caches.
            return pbandk.MessageDescriptor("RegistSystemGroup", RegistSystemGroup::class, RegistSystemGroup.Companion, ret)
        }
}
