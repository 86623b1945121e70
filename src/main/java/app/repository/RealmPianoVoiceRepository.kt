/*
 * Reads and writes piano voice settings stored in Realm as CNPPianoVoiceModel records and converts
 * each record to a PianoBackupState. Each read or update opens its own session at subscription
 * time through deferModel. The session travels with the record and is closed by whichever step
 * finishes last. update builds the state, lets the caller change it, then writes it back in one
 * transaction. restoreDefaults copies each record's matching CNPPianoVoiceDefaults row over it.
 */
package app.repository

import app.backup.PianoBackupRepository
import app.holder.CompletableTasks
import app.layout.PianoBackupState
import app.repository.PianoVoiceMapper.applyDefaults
import app.repository.PianoVoiceMapper.applyStoredValues
import app.settings7.ScreenState
import app.util.Preconditions
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import io.reactivex.Completable
import io.reactivex.Single

/**
 * ピアノ音色の状態を Realm から読み込み、Realm へ保存するリポジトリ実装。
 */
class RealmPianoVoiceRepository(private val realmProvider: RealmProvider) : PianoBackupRepository {

    override fun update(
        id: Long,
        updater: (PianoBackupState) -> Unit,
    ): Completable = deferModel(id).flatMapCompletable { payload: Pair<CNPPianoVoiceModel, RealmStore> ->
        val (record, store) = payload
        // If buildState or the updater throws, the open session is closed here before the error
        // fails the Completable, because the write step that would close it never runs.
        val state = try {
            buildState(record).also(updater)
        } catch (e: Throwable) {
            store.close()
            throw e
        }
        // If building the state and the updater succeed, the session opened by loadModelState is
        // closed here, after the write transaction.
        // The updater has already changed the state by the time the values are written back.
        CompletableTasks.fromTask {
            store.use { store ->
                store.executeTransaction { applyStoredValues(record, state) }
            }
        }
    }

    /**
     * use closes the session once the state is built, even if buildState throws.
     */
    override fun state(id: Long): Single<PianoBackupState> = deferModel(id).map { (record, store) ->
        store.use { buildState(record) }
    }

    /**
     * 各ピアノ音色を、対応する初期値レコードの内容に戻す。
     */
    override fun restoreDefaults(): Completable = CompletableTasks.fromTask {
        // All records share one session, but each gets its own transaction. A missing defaults row
        // therefore stops the loop with the earlier records already restored, and use closes the
        // session either way.
        realmProvider.openSession().use { realm ->
            val models = realm.query(CNPPianoVoiceModel::class.java).m()
            models.forEach { model ->
                val defaults = realm.query(CNPPianoVoiceDefaults::class.java)
                    .i("id", model.id)
                    .n() ?: throw LogicError.LogicError("指定された ID の defaults はありません")
                realm.executeTransaction {
                    applyDefaults(model, defaults)
                }
            }
        }
    }

    /**
     * Opens the session at once. If the record is found, the caller takes ownership of the open
     * store along with it; if the id is missing, the store is closed here before the error is
     * returned.
     */
    private fun loadModelState(id: Long): Single<Pair<CNPPianoVoiceModel, RealmStore>> {
        val store = realmProvider.openSession()
        val record = store.query(CNPPianoVoiceModel::class.java)
            .j("id", id)
            .n()
        return if (record != null) {
            Single.just(record to store)
        } else {
            store.close()
            Single.error(LogicError.LogicError("指定された ID の piano はありません"))
        }
    }

    private fun deferModel(id: Long): Single<Pair<CNPPianoVoiceModel, RealmStore>> {
        // defer postpones opening the session until subscription, so each subscriber gets a fresh
        // session and nothing opens without a subscriber.
        return Single.defer { loadModelState(id) }
    }

    /**
     * "キー,値;キー,値;..." 形式の文字列を解析する。空文字の場合は 0〜127 の全キーを 0.0 とする。
     */
    private fun parseKeyMap(source: String): Map<Long, Double> {
        // An empty string yields 128 entries, keys 0 to 127, each set to 0.0; this is what a null
        // keyTune or keyVolume becomes in buildState.
        if (source.isEmpty()) return (0L..127L).associateWith { 0.0 }
        return source.split(";")
            .mapNotNull {
                // "60,1.5;61,-2.0" gives {60=1.5, 61=-2.0}. A segment without exactly one comma,
                // or with a number that won't parse, is reported through Preconditions.assertTrue
                // and, if execution continues, dropped. A trailing ';' leaves one such empty
                // segment, and a repeated key keeps its last value.
                val parts = it.split(",")
                if (parts.size != 2) {
                    Preconditions.assertTrue(false, "想定外@Repository"); null
                } else {
                    runCatching { parts[0].toLong() to parts[1].toDouble() }.getOrElse {
                        Preconditions.assertTrue(
                            false, "想定外@Repository"
                        ); null
                    }
                }
            }
            .toMap()
    }

    private fun buildState(model: CNPPianoVoiceModel): PianoBackupState {
        // An unknown lid value is reported here and then falls back to ScreenState.Full.
        val lidPosition = ScreenState.fromValue(model.lidPosition.toLong())
        Preconditions.assertTrue(lidPosition != null, "想定外@Repository")
        Preconditions.assertTrue(model.keyTune != null, "想定外@Repository")
        Preconditions.assertTrue(model.keyVolume != null, "想定外@Repository")
        // toMutableMap gives the state its own mutable maps, so the updater in update can change
        // per-key values before applyStoredValues writes them.
        return PianoBackupState.create(
            id = model.id.toLong(),
            isVRMOn = model.VRMOnOff,
            vrmDamperResonance = model.VRMDamperReson.toLong(),
            vrmStringResonance = model.VRMStringReson.toLong(),
            vrmAliquoteResonance = model.pianoVRMAliquoteResonance.toLong(),
            vrmBodyResonance = model.pianoVRMBodyResonance.toLong(),
            isDamperNoiceOn = model.damperNoiseOnOff,
            reverbDepth = model.revDepth.toLong(),
            keyOffSampling = model.keyOffSampling.toLong(),
            lidPosition = lidPosition ?: ScreenState.Full,
            brightness = model.brightness.toLong(),
            isDamperResonanceOn = model.damperResonanceOnOff,
            isGrandExpressionModeling = model.apvOnOff,
            keyTune = parseKeyMap(model.keyTune ?: "").toMutableMap(),
            keyVolume = parseKeyMap(model.keyVolume ?: "").toMutableMap(),
        )
    }
}
