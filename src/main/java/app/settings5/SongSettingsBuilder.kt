/*
 * Turns one stored v2 song parameter record, read key by key from a DynamicRealmObject, into a
 * RegistSongCategory. buildSongSettings resolves the selected song with resolveSongSource, then
 * gets the A-B repeat range through selectAudioRange, which hands off to buildAbRepeatRange or
 * buildAbRepeatSetup. It then gathers track and part settings and passes everything to
 * buildSongSettingsRest, which reads the remaining keys and calls resolveArrangeId. Most items are
 * read only when their AbilitySpec flag allows it; otherwise they take the
 * RegistSongCategory.defaults() value. Most failed reads call Preconditions.require(false, ...)
 * and then fall back to a fixed value chosen per item.
 */
package app.settings5

import app.repository.ArrangePatternRepo
import ca.AudioSongID as AudioSongId
import ca.DemoAudioSongID as DemoAudioSongId
import ca.DeviceAudioSongID as DeviceAudioSongId
import app.audio.PresetMidiSongId
import app.audio.PresetBralaNoId
import app.audio.SongRef
import app.audio.UserAudioSongId
import app.audio.UserMidiSongId
import app.model3.RegistSongCategory
import app.registration.MidiChannelMapper
import app.settings7.AbilitySpec
import app.settings7.AccessLevel
import app.settings7.AutoFlag
import app.settings7.AutoSaveToggle
import app.settings7.BackingTypeFlag
import app.settings7.CenterMode
import app.settings7.ContrastFlag
import app.settings7.DebugFlag
import app.settings7.EchoFlag
import app.settings7.FadeFlag
import app.settings7.FocusFlag
import app.settings7.FooterFlag
import app.settings7.GlowFlag
import app.settings7.LevelPreset
import app.settings7.LigatureFlag
import app.settings7.MaxSixtyFourMode
import app.settings7.OverallDepthFlag
import app.settings7.PartDepthFlag
import app.settings7.PartReverbFlag
import app.settings7.PhaseFlag
import app.settings7.ScrollToggle
import app.settings7.SwingToggle
import app.settings7.TagFlag
import app.settings7.TooltipFlag
import app.settings7.TransposeToggle
import app.settings7.TremoloFlag
import app.song.ABRepeatRange
import app.song.ArrangementType
import app.song.MidiInputChannel
import app.ralrerix.AudioAnalysisData
import app.util.Preconditions
import com.dalratix.kotlinmusiccomponentlib.BeatDivision
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.kotlinmusiccomponentlib.firstTimeSignature
import io.realm.DynamicRealmObject
import java.util.UUID

/**
 * Holds no fields, so each method works only from its arguments and the methods can be called in
 * any order.
 */
class SongSettingsBuilder {

    /**
     * ABRepeatRange の選定処理
     *
     * songRef の種類に応じた経路:
     *   - AudioSongRef
     *       - audioBackingType が Original: audioABRepeatA/B キーを読み buildAbRepeatRange() で構築
     *       - audioBackingType が Arrange: buildAbRepeatSetup() で構築
     *   - MidiSongRef
     *       - buildAbRepeatSetup() で構築
     *   - BralaNoRef / null
     *       - null
     *
     * @param songRef            選定済みの SongRef（未選定なら null）
     * @param v2AudioAnalysisDataList 解析データのスナップショット
     */
    fun selectAudioRange(
        songParam: DynamicRealmObject,
        spec: AbilitySpec,
        songRef: SongRef?,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
    ): ABRepeatRange? {
        // Returning here lets the when below match only the three concrete SongRef kinds, with
        // songRef already known to be non-null.
        if (songRef == null) return null

        return when (songRef) {
            is SongRef.AudioSongRef -> {
                // The backing type is stored as an Int and widened to Long for toPlayMode. If the
                // read fails, 0L is used after the Preconditions report. The when below is an
                // expression, so it must cover every ArrangementType value, and any new value
                // needs its own branch here.
                val arrangementType = ArrangeModeMapper.toPlayMode(
                    arrangeModeFactory = ArrangementType.factory,
                    value = try { songParam.getInt("audioBackingType").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L },
                )
                when (arrangementType) {
                    ArrangementType.Original -> {
                        // songRef.audioId is the key used to find this song's analysis data in
                        // v2AudioAnalysisDataList.
                        buildAbRepeatRange(songParam = songParam, v2AudioAnalysisDataList = v2AudioAnalysisDataList, audioSongId = songRef.audioId)
                    }
                    ArrangementType.Arrange -> {
                        // Arranged audio and MIDI songs both take their range from the
                        // abRepeatSetup string, so they share the TremoloFlag gate inside
                        // buildAbRepeatSetup.
                        buildAbRepeatSetup(songParam = songParam, spec = spec)
                    }
                }
            }
            is SongRef.MidiSongRef -> {
                buildAbRepeatSetup(songParam = songParam, spec = spec)
            }
            is SongRef.BralaNoRef -> null
        }
    }

    /**
     * アレンジなし A-B リピート区間（原曲）の構築
     *
     * audioABRepeatA / audioABRepeatB（ミリ秒）を読み、解析データのテンポマップで
     * 小節位置へ変換して拍単位にスナップする。
     * audioABRepeatA が負（未設定）なら null を返す。
     */
    fun buildAbRepeatRange(
        songParam: DynamicRealmObject,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
        audioSongId: AudioSongId,
    ): ABRepeatRange? {
        // Both points are read before A is checked. A failed read gives -1, the same value that
        // marks a point as unset.
        val pointALong = try { songParam.getInt("audioABRepeatA") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); -1
        }
        val pointBLong = try { songParam.getInt("audioABRepeatB") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); -1
        }

        val pointAMs = pointALong
        // A stored as -1 gives null whatever B holds, while A = 0 is kept as a valid point at the
        // very start.
        if (pointAMs < 0) return null

        val analysisData = v2AudioAnalysisDataList.firstOrNull { it.songId == audioSongId }
        val structure = analysisData?.analyzedStructure
        // Without analysis data for this audio song there is no tempo map to place the points, so
        // no range is produced.
        if (analysisData == null || structure == null) return null

        // The tempo map is built from the analysed tatum sequence and the song length, and
        // musicalPosition converts a time in seconds to a MusicalPosition.
        val tempoMap = TempoMap.from(
            structure.tatumRelatedInfoSequence,
            structure.length,
        )

        // 秒に換算し、曲の長さで頭打ちにする
        val clampedAMs = minOf(pointAMs.toDouble() / 1000.0, structure.length)
        // Despite its name, clampedAMs holds seconds. For example, A = 12500 becomes 12.5, and
        // with structure.length = 10.0 it is cut back to 10.0 before the lookup.
        val mpA = tempoMap.musicalPosition(clampedAMs)

        // A negative B leaves mpB null, so the range carries only an A point, which
        // buildSongSettings turns into AOnMode.
        val mpB = if (pointBLong >= 0) {
            val clampedBMs = minOf(pointBLong.toDouble() / 1000.0, structure.length)
            tempoMap.musicalPosition(clampedBMs)
        } else null

        // A structure with no time signature is snapped as 4/4.
        val timeSignature = structure.firstTimeSignature ?: TimeSignature.fourFour
        // Both points use the same division and time signature, so A and B land on the same beat
        // grid.
        val snappedA = mpA.snap(BeatDivision.One, timeSignature)
        val snappedB = mpB?.snap(BeatDivision.One, timeSignature)

        return ABRepeatRange.factory(pointA = snappedA, pointB = snappedB)
    }

    /**
     * アレンジあり A-B リピート区間の構築
     *
     * abRepeatSetup キーの文字列から ABRepeatRange を復元する。
     * 形式が合わない場合や無効な場合は null を返す。
     */
    fun buildAbRepeatSetup(songParam: DynamicRealmObject, spec: AbilitySpec): ABRepeatRange? {
        // Unless tremoloFlag is Yes, the key is not read at all and no range results.
        if (spec.tremoloFlag != TremoloFlag.Yes) return null
        val songScopedDataStore = songParam
        // Unlike most reads in this class, this failure is not reported through Preconditions: an
        // IllegalArgumentException simply gives null.
        val katsudo = try { songScopedDataStore.getString("abRepeatSetup") } catch (e: IllegalArgumentException) {
            return null
        }
        // abRepeatSetup のフォーマット:
        // "有効フラグ,A点1,A点2,B点1,B点2" （CSV、要素数5、各位置は 1 始まり）
        val parts = katsudo.split(",").mapNotNull { it.toLongOrNull() }
        // mapNotNull drops fields that do not parse as Long, so the count is of numeric fields
        // only. For example, "1,3,1.0,5,2" loses "1.0", keeps 4 numbers and gives null.
        if (parts.size != 5) return null
        if (parts[0] != 1L) return null  // 先頭フラグが 1（有効）でない場合は null
        // For example, "1,3,1,5,2" gives pointA = fromOneBased(3, 1.0) and pointB =
        // fromOneBased(5, 2.0). Both points are always passed, so this path never yields an A-only
        // range.
        return ABRepeatRange.factory(
            pointA = MusicalPosition.fromOneBased(parts[1], parts[2].toDouble()),
            pointB = MusicalPosition.fromOneBased(parts[3], parts[4].toDouble()),
        )
    }

    /**
     * アレンジパターン ID の解決
     *
     * audioArrangePattern / audioArrangeType / audioArrangeVariation の 3 キーを読み、
     * arrangePatternV2toV3 で変換する。変換できなければ ArrangePatternRepo のデフォルトを使う。
     *
     * @param v2AudioAnalysisDataList 解析データのスナップショット（timeSignature 取得に使う）
     * @param songRef                 選定済み SongRef（拍子判定用）
     * @param arrangePatternRepo      デフォルト ID のフォールバック
     */
    fun resolveArrangeId(
        songParam: DynamicRealmObject,
        arrangePatternV2toV3: LongCombiner,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
        songRef: SongRef?,
        arrangePatternRepo: ArrangePatternRepo,
    ): Long {
        // Each of the three keys is read as an Int. A failed read gives -1 for that key, and that
        // -1 is still passed to combine.
        val v2Pattern = try { songParam.getInt("audioArrangePattern") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); -1
        }
        val v2Type = try { songParam.getInt("audioArrangeType") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); -1
        }
        val v2Variation = try { songParam.getInt("audioArrangeVariation") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); -1
        }

        // 変換試行
        val converted = arrangePatternV2toV3.combine(
            v2Pattern.toLong(),
            v2Type.toLong(),
            v2Variation.toLong(),
        )
        // The song reference and analysis data are consulted only when combine returns null.
        if (converted != null) return converted

        // fallback: SongRef の拍子が 4/4 かどうかでデフォルトを選ぶ
        val timeSignature = if (songRef is SongRef.AudioSongRef) {
            // Only audio songs have analysis data. MIDI, BralaNo and null references go straight
            // to 4/4.
            val analysisData = v2AudioAnalysisDataList.firstOrNull { it.songId == songRef.audioId }
            // An audio song with no analysis entry, or with no first time signature, also counts
            // as 4/4.
            analysisData?.analyzedStructure?.firstTimeSignature ?: TimeSignature.fourFour
        } else {
            TimeSignature.fourFour
        }

        // Any signature other than 4/4 takes the triple-time default. For example, an analysed 3/4
        // or 6/8 both lead to getDefaultTripleTime.
        return if (timeSignature == TimeSignature.fourFour) {
            arrangePatternRepo.getDefault().id
        } else {
            arrangePatternRepo.getDefaultTripleTime().id
        }
    }

    /**
     * v2 の楽曲パラメータから RegistSongCategory を組み立てる。
     *
     * spec で有効な項目だけを songParam から読み、それ以外は RegistSongCategory の既定値を使う。
     * 読み取りに失敗した項目は Preconditions で検出したうえで項目ごとの既定値にする。
     */
    fun buildSongSettings(
        songParam: DynamicRealmObject,
        spec: AbilitySpec,
        v2UserSongs: List<UserSongRecord>,
        arrangePatternV2toV3: LongCombiner,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
        arrangePatternRepo: ArrangePatternRepo,
    ): RegistSongCategory {
        // The song is resolved first because the range selection, songId and hasSongSource all
        // depend on it.
        val currentSongRef = resolveSongSource(songParam = songParam, spec = spec, v2UserSongs = v2UserSongs)
        val appliedRange = selectAudioRange(songParam = songParam, spec = spec, songRef = currentSongRef, v2AudioAnalysisDataList = v2AudioAnalysisDataList)
        // 区間あり → B 点の有無で AB / A、区間なし → オフ
        val abRepeatMode: app.model3.PBABRepeatMode
        val abRepeatRange: app.model3.PbabRepeatRange?
        val abRepeatEnabled: Boolean
        if (appliedRange != null) {
            // The range builders return a range whose pointA is set, and the `!!` on the next line
            // relies on that.
            Preconditions.require(appliedRange.pointA != null, "想定外@Repository")
            val pointAPos = app.settings5.MusicalPositionMapper.toPosition(appliedRange.pointA!!)
            val pointBPos = appliedRange.pointB?.let { app.settings5.MusicalPositionMapper.toPosition(it) }
            // For example, setup "1,3,1,5,2" gives both points, so the mode is AbOnMode with both
            // valid flags true. An original-audio song with B = -1 gives AOnMode with
            // pointBIsValid false.
            if (pointBPos != null) {
                abRepeatMode = app.model3.PBABRepeatMode.AbOnMode
                abRepeatRange = app.model3.PbabRepeatRange(pointAIsValid = true, pointA = pointAPos, pointBIsValid = true, pointB = pointBPos)
            } else {
                abRepeatMode = app.model3.PBABRepeatMode.AOnMode
                abRepeatRange = app.model3.PbabRepeatRange(pointAIsValid = true, pointA = pointAPos, pointBIsValid = false)
            }
            abRepeatEnabled = true
        } else {
            // Reached when there is no song, the song is BralaNo, the flag is off, A is unset, or
            // the setup string is rejected.
            abRepeatMode = app.model3.PBABRepeatMode.AbOffMode
            abRepeatRange = null
            abRepeatEnabled = false
        }
        val hasSongSource = currentSongRef != null
        // With no song reference, songId is left empty and hasSongSource is false; that flag
        // becomes songIdIsValid.
        val songId = currentSongRef?.idString ?: ""

        // トラックごとのオンオフ
        val trackOnOffs = buildList {
            // Each track entry is added only when its own flag is Yes, so the list holds between 0
            // and 3 entries. A failed read turns that track on.
            if (spec.tagFlag == TagFlag.Yes) add(app.model3.SongPartBool(key = app.model3.PBSongPart.SongPartRight, value = try { songParam.getBoolean("trackOnOffTr1") } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); true }))
            if (spec.glowFlag == GlowFlag.Yes) add(app.model3.SongPartBool(key = app.model3.PBSongPart.SongPartLeft, value = try { songParam.getBoolean("trackOnOffTr2") } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); true }))
            if (spec.autoSaveToggle == AutoSaveToggle.Yes) add(app.model3.SongPartBool(key = app.model3.PBSongPart.SongPartBacking, value = try { songParam.getBoolean("trackOnOffExtra") } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); true }))
        }

        // The guide is read for any accessLevel other than No, and a failed read turns it off.
        val guideOnOff = if (spec.accessLevel != AccessLevel.No) try { songParam.getBoolean("guideOnOff") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            false
        } else RegistSongCategory.defaults().guideOnOff

        // 相対テンポ（百分率で保存されている場合は倍率に換算）
        val midiRelativeTempo = if (spec.centerMode == CenterMode.Center100) {
            if (spec.transposeToggle == TransposeToggle.Yes) {
                try { songParam.getInt("relTempoSong").toFloat() / 100f } catch (e: Throwable) {
                    Preconditions.require(false, "想定外@Repository")
                    1.0f
                }
            } else {
                1.0f
            }
        } else {
            RegistSongCategory.defaults().midiRelativeTempo
        }
        // 相対テンポ（65536 を等倍とする整数値で保存されている場合）
        val midiRelativeTempoRaw = if (spec.centerMode == CenterMode.Center65536) {
            try { songParam.getLong("relTempoSong") } catch (e: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                65536L
            }
        } else {
            RegistSongCategory.defaults().midiRelativeTempoRaw
        }

        // The transpose is read for any mode other than No, and a failed read gives 0.
        val midiTranspose = if (spec.minMaxTwelveMode != app.settings7.MinMaxTwelveMode.No) {
            try { songParam.getLong("songTranspose") } catch (e: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                0L
            }
        } else {
            RegistSongCategory.defaults().midiTranspose
        }

        // The per-part lists use keyboardParts, while songOverallKeys is a one-element list reused
        // for the whole-song entries.
        val keyboardParts = app.state.KeyboardPart.Parts.keyboardParts()
        val songOverallKeys = listOf(app.state.KeyboardPart.SongOverall)

        // Entries are appended in a fixed order: keyboard parts, then WirelessLANAudio, then
        // SongOverall, each block only when its flag allows. This list becomes the volumes field
        // of the result.
        val reverbItems: List<app.model3.PartInt> = buildList {
            if (spec.partReverb != PartReverbFlag.No) {
                addAll(PartEventMapper().buildReverbItems(songParam, keyboardParts, spec))
            }
            if (spec.levelPreset != LevelPreset.No) {
                addAll(PartEventMapper().buildReverbItems(songParam, listOf(app.state.KeyboardPart.WirelessLANAudio), spec))
            }
            if (spec.maxSixtyFourMode != MaxSixtyFourMode.No) {
                addAll(PartEventMapper().buildReverbItems(songParam, listOf(app.state.KeyboardPart.SongOverall), spec))
            }
        }

        // The whole list is replaced by the default list when swingToggle is not Yes; no partial
        // mix is built.
        val partOnOffs = if (spec.swingToggle == SwingToggle.Yes) {
            PartEventMapper().buildBooleanItems(songParam, keyboardParts, spec)
        } else RegistSongCategory.defaults().partOnOffs

        // Part entries come before the whole-song entry. This list becomes pans in the result.
        val clampedVolumeItems = buildList {
            if (spec.echoFlag == EchoFlag.Yes) addAll(PartEventMapper().buildClampedVolumeItems(songParam, keyboardParts, spec))
            if (spec.fadeFlag == FadeFlag.Yes) addAll(PartEventMapper().buildClampedVolumeItems(songParam, songOverallKeys, spec))
        }

        // This list becomes reverbDepths in the result, with part entries before the whole-song
        // entry.
        val depthItems = buildList {
            if (spec.partDepth == PartDepthFlag.Yes) addAll(PartEventMapper().buildDepthItems(songParam, keyboardParts, spec))
            if (spec.songOverallDepth == OverallDepthFlag.Yes) addAll(PartEventMapper().buildDepthItems(songParam, songOverallKeys, spec))
        }

        // Read for every spec, with no flag check; a failed read gives 0.
        val audioTranspose = try { songParam.getLong("audioTranspose") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            0L
        }
        // Arguments are passed by position, and several neighbours share a type, such as the three
        // List<PartInt> values and the Boolean values. Swapping any of them would still compile,
        // so the order must match the parameter list exactly.
        return buildSongSettingsRest(songParam, spec, arrangePatternV2toV3, v2AudioAnalysisDataList, arrangePatternRepo, currentSongRef, hasSongSource, songId, abRepeatMode, abRepeatRange, abRepeatEnabled, trackOnOffs, guideOnOff, midiRelativeTempo, midiRelativeTempoRaw, midiTranspose, reverbItems, partOnOffs, clampedVolumeItems, depthItems, audioTranspose)
    }

    // buildSongSettings の続き
    private fun buildSongSettingsRest(
        songParam: DynamicRealmObject,
        spec: AbilitySpec,
        arrangePatternV2toV3: LongCombiner,
        v2AudioAnalysisDataList: List<AudioAnalysisData>,
        arrangePatternRepo: ArrangePatternRepo,
        currentSongRef: SongRef?,
        hasSongSource: Boolean, songId: String, abRepeatMode: app.model3.PBABRepeatMode, abRepeatRange: app.model3.PbabRepeatRange?, abRepeatEnabled: Boolean, trackOnOffs: List<app.model3.SongPartBool>,
        guideOnOff: Boolean, midiRelativeTempo: Float, midiRelativeTempoRaw: Long, midiTranspose: Long, reverbItems: List<app.model3.PartInt>,
        partOnOffs: List<app.model3.PartBool>,
        clampedVolumeItems: List<app.model3.PartInt>,
        depthItems: List<app.model3.PartInt>,
        audioTranspose: Long,
    ): RegistSongCategory {
        // オーディオのテンポは百分率で保存されているので倍率に換算する
        val audioTempo = try { songParam.getInt("audioTempo").toFloat() / 100f } catch (e: Throwable) {
            // Read for every spec. For example, a stored 85 gives 0.85f, and a failed read gives
            // 1.0f.
            Preconditions.require(false, "想定外@Repository")
            1.0f
        }

        // The conversion and its fallback run only when autoFlag is Yes.
        val arrangePatternId = if (spec.autoFlag == AutoFlag.Yes) {
            resolveArrangeId(songParam, arrangePatternV2toV3, v2AudioAnalysisDataList, currentSongRef, arrangePatternRepo)
        } else RegistSongCategory.defaults().arrangePatternId

        // This reads the same audioBackingType key as selectAudioRange, then maps the play mode to
        // a BackingValue.
        val arrangementBacking: app.model3.BackingValue = if (spec.audioBackingType == BackingTypeFlag.Yes) {
            ArrangeModeMapper.toMappingType(
                ArrangeModeMapper.toPlayMode(
                    arrangeModeFactory = ArrangementType.factory,
                    value = try { songParam.getInt("audioBackingType").toLong() } catch (e: Throwable) {
                        Preconditions.require(false, "想定外@Repository"); 0L
                    },
                )
            )
        } else RegistSongCategory.defaults().arrangementBacking

        // Read for every spec; a failed read gives false.
        val audioMelodySuppress = try { songParam.getBoolean("audioMelodySuppress") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); false
        }

        // Both score-part flags are read for every spec, and a failed read shows the part.
        val songScorePartLeft = try { songParam.getBoolean("songScorePartLeft") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); true
        }
        val songScorePartRight = try { songParam.getBoolean("songScorePartRight") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); true
        }
        // The quantize value is stored as an index. It is turned into a NoteValue and then into a
        // duration type, and a failed read uses index 0.
        val songScoreQuantize = NoteValueMapper.toDurationType(
            NoteValueMapper.noteValueFromIndex(
                NoteValue,
                value = try { songParam.getInt("songScoreQuantize").toLong() } catch (e: Throwable) {
                    Preconditions.require(false, "想定外@Repository"); 0L
                },
            )
        )

        // FooterFlag.Yes controls both partChannelAuto and which key the score-side auto setting
        // is read from.
        val partChannelAutoAuto = spec.footerFlag == FooterFlag.Yes
        val partChannelAuto = if (partChannelAutoAuto) try { songParam.getBoolean("autoChannelSet") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); true
        } else RegistSongCategory.defaults().partChannelAuto

        // 楽譜側は autoChannelSet が有効ならそれを使い、なければ songScoreAutoChannelSet を読む
        val useScorePartChannelAuto = if (partChannelAutoAuto) {
            // This reads the same key as partChannelAuto, so with FooterFlag.Yes both fields get
            // the same value, including the true fallback.
            try { songParam.getBoolean("autoChannelSet") } catch (e: Throwable) {
                Preconditions.require(false, "想定外@Repository"); true
            }
        } else if (spec.tooltipFlag == TooltipFlag.Yes) {
            try { songParam.getBoolean("songScoreAutoChannelSet") } catch (e: Throwable) {
                Preconditions.require(false, "想定外@Repository"); true
            }
        } else RegistSongCategory.defaults().useScorePartChannelAuto

        // 楽譜側のチャンネルも同様に channelSetTr1/Tr2 を優先し、なければ songScoreChannelSetTr1/Tr2 を読む
        val rightPartChannel: app.model3.MidiChannelWithOff = if (spec.ligatureFlag == LigatureFlag.Yes) {
            // The stored channel number is widened to Long, resolved through
            // MidiInputChannel.FACTORY and turned into a MidiChannelWithOff. A failed read passes
            // 0L.
            MidiChannelMapper.toPartValue(MidiChannelMapper.fromChannelNumber(MidiInputChannel.FACTORY, try { songParam.getInt("channelSetTr1").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L }))
        } else RegistSongCategory.defaults().rightPartChannel
        val scoreRightPartChannel: app.model3.MidiChannelWithOff = if (spec.ligatureFlag == LigatureFlag.Yes) {
            // With LigatureFlag.Yes the score channel repeats the channelSetTr1 read, so it equals
            // rightPartChannel. songScoreChannelSetTr1 is read only when that flag is off and
            // scrollToggle is Yes.
            MidiChannelMapper.toPartValue(MidiChannelMapper.fromChannelNumber(MidiInputChannel.FACTORY, try { songParam.getInt("channelSetTr1").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L }))
        } else if (spec.scrollToggle == ScrollToggle.Yes) {
            MidiChannelMapper.toPartValue(MidiChannelMapper.fromChannelNumber(MidiInputChannel.FACTORY, try { songParam.getInt("songScoreChannelSetTr1").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L }))
        } else RegistSongCategory.defaults().scoreRightPartChannel
        val leftPartChannel: app.model3.MidiChannelWithOff = if (spec.focusFlag == FocusFlag.Yes) {
            MidiChannelMapper.toPartValue(MidiChannelMapper.fromChannelNumber(MidiInputChannel.FACTORY, try { songParam.getInt("channelSetTr2").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L }))
        } else RegistSongCategory.defaults().leftPartChannel
        val scoreLeftPartChannel: app.model3.MidiChannelWithOff = if (spec.focusFlag == FocusFlag.Yes) {
            // This mirrors the right side: FocusFlag.Yes makes it equal leftPartChannel, and
            // ContrastFlag.Yes reads songScoreChannelSetTr2 only when FocusFlag is off.
            MidiChannelMapper.toPartValue(MidiChannelMapper.fromChannelNumber(MidiInputChannel.FACTORY, try { songParam.getInt("channelSetTr2").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L }))
        } else if (spec.contrastFlag == ContrastFlag.Yes) {
            MidiChannelMapper.toPartValue(MidiChannelMapper.fromChannelNumber(MidiInputChannel.FACTORY, try { songParam.getInt("songScoreChannelSetTr2").toLong() } catch (e: Throwable) { Preconditions.require(false, "想定外@Repository"); 0L }))
        } else RegistSongCategory.defaults().scoreLeftPartChannel

        // Read for every spec; a failed read gives true.
        val isGrandStaff = try { songParam.getBoolean("isGrandStaff") } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); true
        }

        // Several keys change names here: isGrandStaff becomes useGreatStaff, audioMelodySuppress
        // becomes useMelodySuppressor, and songScorePartLeft and songScorePartRight become
        // showScoreLeftPart and showScoreRightPart.
        return app.model3.RegistSongCategory(
            songIdIsValid = hasSongSource,
            songId = songId,
            abRepeatMode = abRepeatMode,
            abRepeatRangeIsValid = abRepeatEnabled,
            abRepeatRange = abRepeatRange,
            parts = trackOnOffs,
            rightPartChannel = rightPartChannel,
            leftPartChannel = leftPartChannel,
            partChannelAuto = partChannelAuto,
            guideOnOff = guideOnOff,
            midiRelativeTempo = midiRelativeTempo,
            midiRelativeTempoRaw = midiRelativeTempoRaw,
            midiTranspose = midiTranspose,
            volumes = reverbItems,
            partOnOffs = partOnOffs,
            pans = clampedVolumeItems,
            reverbDepths = depthItems,
            audioTranspose = audioTranspose,
            audioTempo = audioTempo,
            arrangePatternId = arrangePatternId,
            arrangementBacking = arrangementBacking,
            useMelodySuppressor = audioMelodySuppress,
            showScoreLeftPart = songScorePartLeft,
            showScoreRightPart = songScorePartRight,
            scoreQuantize = songScoreQuantize,
            useScorePartChannelAuto = useScorePartChannelAuto,
            scoreLeftPartChannel = scoreLeftPartChannel,
            scoreRightPartChannel = scoreRightPartChannel,
            useGreatStaff = isGrandStaff,
        )
    }

    /**
     * v2 の songSelect キーから SongRef を解決する。
     */
    fun resolveSongSource(
        songParam: DynamicRealmObject,
        spec: AbilitySpec,
        v2UserSongs: List<UserSongRecord>,
    ): SongRef? {
        // Selection is read when either phaseFlag or debugFlag is Yes.
        if (spec.phaseFlag != PhaseFlag.Yes && spec.debugFlag != DebugFlag.Yes) return null

        val songIdStr = try {
            // A null string is reported the same way as a failed read and gives no song.
            songParam.getString("songSelect") ?: run {
                Preconditions.require(false, "想定外@Repository")
                return null
            }
        } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository"); return null
        }
        // An empty selection means no song is chosen.
        if (songIdStr.isEmpty()) return null

        // The built-in lookups run in a fixed order: preset MIDI, device audio, demo audio, then
        // preset BralaNo. An id that matches more than one resolves to the earliest.
        PresetMidiSongId.findPresetMidi(songIdStr)?.let { return it.toMidiSongId().toSongRef() }
        DeviceAudioSongId.findDeviceAudio(songIdStr)?.let { return it.toItem() }
        DemoAudioSongId.findDemoAudio(songIdStr)?.toAudioSongId()?.toItem()?.let { return it }
        PresetBralaNoId.parseExact(songIdStr)?.let { return it.toSongRef() }

        // ユーザー曲の ID は UUID 形式
        try {
            // The parsed UUID is not kept; the call only rejects ids that are not UUIDs and
            // matched no built-in lookup.
            UUID.fromString(songIdStr)
        } catch (e: IllegalArgumentException) {
            return null
        }
        // The id must also appear in v2UserSongs, and isMidi picks the lookup. Either lookup can
        // still return null, and then no song is resolved.
        val userSong = v2UserSongs.firstOrNull { it.getId() == songIdStr } ?: return null
        return if (userSong.isMidi()) {
            UserMidiSongId.findUserMidi(songIdStr)?.toMidiSongId()?.toSongRef()
        } else {
            UserAudioSongId.findUserAudio(songIdStr)?.toAudioSongId()?.toItem()
        }
    }

}
