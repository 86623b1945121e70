/*
 * Reads a version-1 JSON file from a Uri path and rebuilds it as current AudioAnalysisData, paired
 * with an optional CrowdChordSongID. decode maps any read failure to FileNotFound and any parse
 * failure to FailedToDecode, then hands the parsed data to migrate and buildResult. migrate
 * creates fresh data for the song and sets the input music structure first, because the tatum list
 * and the section edits are derived from it. Every later apply method then mutates that same
 * object in a fixed order and returns it.
 */
package jaldeto

import android.net.Uri
import app.settings5.LongCombiner as ArrangePatternV2toV3
import ca.AudioSongID
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.allTatums
import com.dalratix.kotlinmusiccomponentlib.firstTimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import com.dalratix.sp_front.core.error.CoreError
import java.io.File
import kotlinx.serialization.json.Json
import app.repository.ArrangePatternRepo
import app.ralrerix.AudioAnalysisData
import app.ralrerix.CrowdChordSongID
import app.source.UriDecoder
import app.util.Preconditions

/**
 * The combiner turns the three stored arrange fields into a pattern ID. The repository supplies
 * default patterns when the combiner finds none.
 */
class SongV1Migrator(
    private val arrangePatternV2toV3: ArrangePatternV2toV3,
    private val arrangePatternRepo: ArrangePatternRepo
    ) : UriDecoder {
    override fun decode(
        v1FileURL: Uri,
        audioSongID: AudioSongID
    ): Pair<AudioAnalysisData, CrowdChordSongID?> {
        val jaldeToDataStr = try {
                // The !! turns a Uri with no path into an exception, which the catch reports as
                // FileNotFound like any other read error.
                File(v1FileURL.path!!).readText()
        }catch (e: Throwable){
                throw CoreError.FileNotFound
        }

        val v1Data = try {
            // ignoreUnknownKeys lets files that carry extra fields still decode.
            Json { ignoreUnknownKeys = true }.decodeFromString(AudioAnalysisDataV1.serializer(), jaldeToDataStr)
        }catch (e: Throwable){
            throw CoreError.FailedToDecode
        }

        return Pair(
            migrate(
                v1Data = v1Data,
                audioSongID = audioSongID
            ),
            buildResult(v1Data)
        )
    }

    fun applyTempo(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson
    ): AudioAnalysisData {
        with(audioAnalysisData) {
            // combine returns null when the three arrange values match no pattern. In that case, a
            // default pattern is chosen from the analyzed structure's first time signature.
            setArrangePatternID(
                //アレンジパターンが見つかった場合
                arrangePatternV2toV3
                    .combine(
                        jaldeTo.arrangePattern,
                        jaldeTo.arrangeType,
                        jaldeTo.arrangeVariation
                    )
                    ?: run {
                        //アレンジパターンが見つからなかった場合
                        //musicStructureの1拍目の拍子記号を取得し、その拍子記号に応じたデフォルトのアレンジを使う
                        val firstTimeSignature =
                            analyzedStructure?.firstTimeSignature ?: TimeSignature.fourFour
                        // Only exact four-four gets the regular default. Any other signature, such
                        // as three-four, gets the triple-time default, and a missing analyzed
                        // structure counts as four-four.
                        if (firstTimeSignature == TimeSignature.fourFour) {
                            arrangePatternRepo.getDefault()
                        } else {
                            arrangePatternRepo.getDefaultTripleTime()
                        }
                            .id
                    })
        }
        return audioAnalysisData
    }

    /**
     * offsetを適用する
     */
    fun applyOffset(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson
    ): AudioAnalysisData {
        with(audioAnalysisData) {
            // The stored beat shift is negated, so a stored 2 is set as -2.
            setBeatShift(-jaldeTo.beatShift)
        }
        return audioAnalysisData
    }

    /**
     * keyを適用(設定)する
     */
    fun applyTatums(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson,
        tatums: List<Tatum>
    ): AudioAnalysisData {
        // Builds a chord-and-key corrector result from the stored data over the given tatums and
        // applies it as the predominant key.
        audioAnalysisData.applyPredominantKey(
            result = jaldeTo.toChordAndKeyCorrectorResult(tatums)
        )
        return audioAnalysisData
    }

    /**
     * lyricを設定する
     */
    fun applyKey(audioAnalysisData: AudioAnalysisData, jaldeTo: JaldeToJson): AudioAnalysisData {
        // Only the lyrics are copied in this step.
        audioAnalysisData.setLyric(jaldeTo.lyrics)
        return audioAnalysisData
    }

    /**
     * 入力楽曲構造を適用する
     */
    fun applyMusicStructure(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson
    ): AudioAnalysisData {
        // Stores the rebuilt structure together with the engine version and analysis config.
        // migrate reads inputStructure back from the result immediately afterwards.
        audioAnalysisData.setAnalysisInput(
            musicStructure = jaldeTo.toMusicStructure(),
            engineVersion = jaldeTo.mahaVersion,
            musicStructureAnalysisConfig = jaldeTo.analysisConfig
        )
        return audioAnalysisData
    }

    /**
     * userEditedPredominantKeyを設定する
     */
    fun applyChordSequence(audioAnalysisData: AudioAnalysisData, jaldeTo: JaldeToJson): AudioAnalysisData {
        // The stored key becomes the user-edited predominant key.
        audioAnalysisData.setUserEditedPredominantKey(jaldeTo.key)
        return audioAnalysisData
    }

    /**
     * sectionを読み込む
     */
    fun applySections(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson
    ): AudioAnalysisData {
        // When no section ranges can be built, the segmenter result is left unset.
        jaldeTo.toSectionRanges()?.let {
            audioAnalysisData.setSectionSegmenterResult(it)
        }
        return audioAnalysisData
    }

    /**
     * styleCandidate を読み込む
     */
    fun applyCues(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson
    ): AudioAnalysisData {
        // When no style candidates can be built, the recommended styles are left unset.
        jaldeTo.toStyleCandidates()?.let {
            audioAnalysisData.setRecommendedStyles(it)
        }
        return audioAnalysisData
    }

    /**
     * ユーザの手動修正済みコードを読み込み、上書き
     */
    fun applyBeats(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson,
        tatums: List<Tatum>
    ): AudioAnalysisData {
        //コードの読みこみ
        audioAnalysisData.applyChordEdits(
            edits = jaldeTo.toChordTatums(tatums)
        )
        return audioAnalysisData
    }


    /**
     * ユーザの修正済みsectionを読み込み、上書き
     */
    fun applyGrooves(
        audioAnalysisData: AudioAnalysisData,
        jaldeTo: JaldeToJson,
        inputStructure: MusicStructure
    ): AudioAnalysisData {
        // Section edits are placed against the input structure rather than against a tatum list.
        audioAnalysisData.applySectionEdits(edits = jaldeTo.toSectionTatums(inputStructure))
        return audioAnalysisData
    }

    fun migrate(
        v1Data: AudioAnalysisDataV1,
        audioSongID: AudioSongID
    ): AudioAnalysisData {
        val jaldeTo = v1Data.jaldeTo

        //まずinputStructureを読み替える
        val ret = applyMusicStructure(
            audioAnalysisData = AudioAnalysisData.create(audioSongID),
            jaldeTo = jaldeTo
        )
        // If setting the structure yields none, the precondition fails. Should execution continue
        // past that, the data is returned with only the structure step applied.
        val inputStructure = ret.inputStructure ?: run {
            //ここを通る場合、基本的に正常なデータではない想定
            Preconditions.require(false, "想定外@Repository")
            return ret
        }
        // The key step and the chord-edit step both reuse this one list.
        val tatums = inputStructure.allTatums

        //ユーザの編集を適用する
        return applyTatums(
            audioAnalysisData = ret,
            jaldeTo = jaldeTo,
            tatums = tatums
        )
            .let {
                // Chord edits run after the predominant key has been applied, so they land on top
                // of whatever that step set.
                applyBeats(
                    audioAnalysisData = it,
                    jaldeTo = jaldeTo,
                    tatums = tatums
                )
            }
            .let {
                applySections(
                    audioAnalysisData = it,
                    jaldeTo = jaldeTo
                )
            }
            .let {
                // Section edits run after the segmenter result has been set, so they overwrite
                // those sections.
                applyGrooves(
                    audioAnalysisData = it,
                    jaldeTo = jaldeTo,
                    inputStructure = inputStructure
                )
            }
            .let {
                applyCues(
                    audioAnalysisData = it,
                    jaldeTo = jaldeTo
                )
            }
            .let { applyChordSequence(audioAnalysisData = it, jaldeTo = jaldeTo) }
            .let { applyKey(audioAnalysisData = it, jaldeTo = jaldeTo) }
            //オフセット読み込み
            .let {
                applyOffset(
                    audioAnalysisData = it,
                    jaldeTo = jaldeTo,
                )
            }
            .let {
                // Arrange pattern resolution runs last and reads the analyzed structure as the
                // earlier steps left it.
                applyTempo(
                    audioAnalysisData = it,
                    jaldeTo = jaldeTo,
                )
            }
    }

    /**
     * analyzedInfoからCrowdChordSongIDを作成する。
     */
    fun buildResult(v1Data: AudioAnalysisDataV1): CrowdChordSongID? =
        v1Data.jaldeTo.toStringPair()
}
