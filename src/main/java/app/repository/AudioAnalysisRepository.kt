/*
 * Stores one serialized AudioAnalysisData per song id in a Realm-backed store and exposes it
 * through Rx types. The public methods wrap private workers in defer, so a session is opened only
 * on subscription. Reads and saves then run on processScheduler and deliver on notifyScheduler.
 * Fetch, delete and save all find records through queryAnalysisData, and save and fetch must keep
 * the same Json settings so that stored strings still decode.
 */
package app.repository

import app.repository.AnalysisDataRepo
import ca.AudioSongID as AudioSongId
import app.ralrerix.AudioAnalysisData
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.RealmAudioAnalysisData
import java.util.Optional
import kotlinx.serialization.json.Json
import org.json.JSONObject
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Realmを使用するRepositoryクラス
 * [AnalysisDataRepo]を継承
 *
 * オーディオデータの解析結果[AudioAnalysisData]のための永続化レイヤー
 *
 * DBはJSON形式の文字列で保持。[AudioAnalysisData]をJSON文字列に変換することで保存
 */
internal class AudioAnalysisRepository(
    private val realmProvider: RealmProvider,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : AnalysisDataRepo {

    /// オーディオの解析結果の取得
    /// 指定された楽曲IDをキーとして、DBから対象の文字列を取得し、[AudioAnalysisData]に戻す
    private fun fetchAnalysis(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> {

		// The session closes when use exits, so decoding finishes and the result is wrapped before
		// this method returns.
		realmProvider.openSession().use { realm ->

			val stored = queryAnalysisData(targetId, realm)

			//DBに解析結果がない場合は空リターン
			if (stored == null) {
				return Single.just(Optional.empty())        /// ドメイン値なし
			}

            val jsonData = stored.getJsonString()
            val jsonMapper = Json { allowStructuredMapKeys = true }

            return try {
                // If getJsonString gives null, the !! throws inside the try, so it is reported as
                // AudioAnalysisDataBloken like any other decode failure.
                val analysisData = jsonMapper.decodeFromString(AudioAnalysisData.serializer(), jsonData!!)

                Single.just(Optional.of(analysisData))        /// 結果を返却
            } catch (e: Throwable) {
                Single.error(CoreError.AudioAnalysisDataBloken)
            }
		}
    }

    private fun deleteAnalysis(targetId: AudioSongId): Completable {

		realmProvider.openSession().use { realm ->
            val stored = queryAnalysisData(targetId, realm)

            if (stored == null) {
                return Completable.complete()
            }

            return try {
                // A missing record has already completed without change; only a throw while
                // registering this listener becomes FailedToDeleteAudioAnalysisData.
                realm.addChangeListener {
                    realm.deleteObject(stored)
                }

                Completable.complete()
            } catch (e: Throwable) {
                Completable.error(CoreError.FailedToDeleteAudioAnalysisData)
            }
		}
    }

    private fun saveAnalysis(data: AudioAnalysisData, targetId: AudioSongId): Completable {
        val json = Json { allowStructuredMapKeys = true }

        return try {
            val jsonData = json.encodeToString(AudioAnalysisData.serializer(), data)
            // The size limit is measured on this org.json re-serialized string, which is also the
            // string that gets stored.
            val jsonIndentString = JSONObject(jsonData).toString(0)

            // Realmの保存上限(16MB)以上のデータは保存しない
            val jsonDataSize = jsonIndentString.toByteArray().size
            // Kotlin's toByteArray encodes in UTF-8, so both sizes count bytes, not characters.
            val targetIdDataSize = targetId.idString.toByteArray().size
            val totalDataSize = jsonDataSize + targetIdDataSize

            // 16777216 is 16 × 1024 × 1024; for example, a 16777200-byte JSON string plus a
            // 16-byte id totals exactly 16777216 and is rejected. This return is a value, not a
            // throw, so the catch keeps ExceededSizeLimitForRealm unchanged.
            if (totalDataSize >= 16777216) {
                return Completable.error(CoreError.ExceededSizeLimitForRealm)
            }

            val toSaveData = RealmAudioAnalysisData(targetId.idString, jsonIndentString)

			realmProvider.openSession().use { realm ->

				realm.addChangeListener {
					realm.saveObject(toSaveData)
				}
			}
            // Encoding, parsing and session errors thrown before this line all map to
            // FailedToSaveAudioAnalysisData.
            Completable.complete()
        } catch (e: Throwable) {
            Completable.error(CoreError.FailedToSaveAudioAnalysisData)
        }
    }

	private fun queryAnalysisData(targetId: AudioSongId, realm: RealmStore): RealmAudioAnalysisData? {

		// Matches the stored audioSongID field against idString and takes the first hit, or null
		// when there is none.
		val stored = realm.query(RealmAudioAnalysisData::class.java)
			.equalTo("audioSongID", targetId.idString)
			.findFirst()
        
        return stored
	}
	
    /// AnalysisDataRepo
    override fun removeAnalysis(targetId: AudioSongId): Completable {
        // Rather than deleting, this rewrites the record with a fresh value from create that keeps
        // only arrangePatternID, useRecommendedPattern and lyric. An absent record completes with
        // no write, and fetch errors pass through.
        return getAnalysis(targetId).flatMapCompletable {
            if (!it.isPresent) {
                Completable.complete()
            } else {
                val analysisData = AudioAnalysisData.create(targetId)

                it.get().arrangePatternID?.let { patternId ->
                    analysisData.setArrangePatternID(patternId.toLong())
                }
                analysisData.setUseRecommendedPattern(it.get().useRecommendedPattern)
                analysisData.setLyric(it.get().lyric)

                saveAnalysisLater(targetId, analysisData)
            }
        }
    }

    /// AnalysisDataRepo
    override fun deleteAnalysisLater(targetId: AudioSongId): Completable {
        // This only defers; no scheduler is set, so the delete runs on the subscriber's thread.
        return Completable.defer {
            deleteAnalysis(targetId)
        }
    }

    /// AnalysisDataRepo
    override fun saveAnalysisLater(targetId: AudioSongId, data: AudioAnalysisData): Completable {
        return Completable.defer {
            saveAnalysis(data, targetId)
        }.subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    /// AnalysisDataRepo
    override fun getAnalysis(targetId: AudioSongId): Single<Optional<AudioAnalysisData>> {
        return Single.defer { fetchAnalysis(targetId)}
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }
}
