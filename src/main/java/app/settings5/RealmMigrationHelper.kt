/*
 * Runs a data migration on a Realm database through its dynamic API. Stored registration data is
 * updated first, then stored audio-analysis data, each limited to the given AbilitySpec with help
 * from ArrangePatternRepo. Registration data is a pbandk protobuf byte array in the
 * serializedRegistrationData field, and audio analysis is a kotlinx JSON string in the jsonString
 * field. Each record is decoded, updated, re-encoded and written back to the field it was read
 * from.
 */
package app.settings5

import app.repository.ArrangePatternRepo
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import app.model3.RegistrationDataState
import app.settings7.AbilitySpec
import app.ralrerix.AudioAnalysisData
import com.dalratix.sp_front.repository.RealmAudioAnalysisData
import com.dalratix.sp_front.repository.realm.datamodel.SerializedRegistrationDataModel
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import kotlinx.serialization.json.Json
import org.json.JSONObject

class RealmMigrationHelper(
    private val arrangePatternRepo: ArrangePatternRepo,
) {
    /**
     * RealmSchema の詳細な構成を参照して変更後の構成に更新する
     */
    fun migrate(migration: DynamicRealm, spec: AbilitySpec) {
        migrateRegistrationData(migration, spec)
        migrateAudioAnalysis(migration, spec)
    }

    /**
     * AudioAnalysis の Realm マイグレーション
     */
    private fun migrateAudioAnalysis(realmMigration: DynamicRealm, abilitySpec: AbilitySpec) {
        realmMigration
            .O()
            .andThen(RealmAudioAnalysisData::class.java.simpleName)
            ?.s {
                // The lambda receives a stored audio-analysis object and rewrites its jsonString
                // field in place.
                it.transformJsonString(abilitySpec)
            }
    }

    /**
     * Registration の Realm マイグレーション
     */
    private fun migrateRegistrationData(realmMigration: DynamicRealm, abilitySpec: AbilitySpec) {
        realmMigration
            .O()
            .andThen(SerializedRegistrationDataModel::class.java.simpleName)
            ?.s {
                // The lambda receives a stored registration object and rewrites its
                // serializedRegistrationData bytes in place.
                it.transformRegistrationData(abilitySpec)
            }
    }

    /**
     * Reads jsonString, decodes it into AudioAnalysisData, lets ArrangeAnalysisUpdater apply
     * arrange patterns for the spec, re-encodes it and passes the result through
     * JSONObject.toString(0) before writing it back. A null field skips the whole chain. The write
     * is the last step, so a throw from any earlier step leaves the stored string unchanged.
     */
    private fun DynamicRealmObject.transformJsonString(abilitySpec: AbilitySpec) {
        try {
            this.s("jsonString")
                ?.let { oldJsonString ->
                    oldJsonString
                        .let { oldJson ->
                            val decodeCodec = Json { allowStructuredMapKeys = true }
                            // Structured map keys must be allowed on encode as well as on decode,
                            // or maps with non-primitive keys that were just decoded would fail to
                            // serialize.
                            val encodeCodec = Json { allowStructuredMapKeys = true }

                            val modelAnalysisData = decodeCodec.decodeFromString(AudioAnalysisData.serializer(), oldJson)

                            ArrangeAnalysisUpdater()
                                .applyArrangePattern(
                                    analysisData = modelAnalysisData,
                                    spec = abilitySpec,
                                    arrangePatternRepo = arrangePatternRepo,
                                )
                                .let { updatedModelAnalysisData -> encodeCodec.encodeToString(AudioAnalysisData.serializer(), updatedModelAnalysisData) }
                        }
                        .let { newJsonString ->
                            JSONObject(newJsonString)
                                .toString(0)
                        }
                }
                ?.let { newJsonString ->
                    this.N("jsonString", newJsonString)
                }
        } catch (e: Throwable) {
            // 内部でのエラーの伝播を防ぐ
        }
    }

    /**
     * Runs a null-tolerant chain: null receiver or field, or bytes that fail protobuf decoding,
     * end it with nothing written. Only decoding is guarded here, so a throw from
     * RegistrationLimiter or from encoding reaches the caller.
     */
    private fun DynamicRealmObject?.transformRegistrationData(abilitySpec: AbilitySpec) {
        if (this == null) {
            return
        }

        this.e<ByteArray?>("serializedRegistrationData")
            ?.let { serializedData ->
                try {
                    RegistrationDataState.decodeFromByteArray(serializedData)
                } catch (e: Throwable) { null }
            }
            ?.let { registrationDataState -> RegistrationLimiter().limitRegistration(registrationDataState, abilitySpec, arrangePatternRepo) }
            ?.let { updatedRegistrationDataState -> updatedRegistrationDataState.encodeToByteArray() }
            ?.let { newData ->
                if (newData.isNotEmpty()) {
                    // An empty encoding is never written, so the previously stored bytes remain as
                    // they were.
                    this.w("serializedRegistrationData", newData)
                }
            }
    }
}
