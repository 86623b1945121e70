/*
 * Applies a DynamicRealm migration step over the song-param, system-param and MEQ schemas, each
 * found through O and andThen by class simple name. migrate runs four steps in a fixed order:
 * isGrandStaff on song params, instModelType on system params, the pedalTuneScore step gated by
 * oldVersion, and a per-object pass over descriptKey. Each step is skipped when its lookup returns
 * null.
 */
package app.settings5

import com.dalratix.sp_front.repository.realm.datamodel.CNPMEQModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel
import io.realm.DynamicRealmObject
import io.realm.DynamicRealm

/**
 * Realm マイグレーション（VoiceParamMigration 部分）
 */
internal class VoiceParamMigration {

    /**
     * oldVersion is read only by renamePedalTuneScore; the other three steps run for every
     * version.
     */
    fun migrate(migration: DynamicRealm, oldVersion: Long) {

        addGrandStaffField(migration)

        removeInstModelType(migration)

        renamePedalTuneScore(migration, oldVersion)

        migrateDescriptKey(migration)
    }

    /**
     * descriptKey プロパティ対応 migration
     */
    private fun migrateDescriptKey(migration: DynamicRealm) {
        migration.O()
            .andThen(CNPMEQModel::class.simpleName!!)
            ?.apply {
                s { item -> fillEmptyDescript("descriptKey", item) }
            }
    }

    private fun fillEmptyDescript(descriptKeyName: String, item: DynamicRealmObject) {
        // When the value from s for descriptKey is null or empty, N is called with the empty
        // string; a non-empty value is left as it is.
        if (item.s(descriptKeyName).isNullOrEmpty()) {
            item.N(descriptKeyName, "")
        }
    }

    /**
     * CNPSongParamModel の isGrandStaff 追加
     */
    private fun addGrandStaffField(migration: DynamicRealm) {
        migration.O()
            .andThen(CNPSongParamModel::class.simpleName!!)
            ?.apply {
                a("isGrandStaff", Boolean::class.javaPrimitiveType!!)
            }
    }

    /**
     * CNPSystemParamModel の instModelType 削除
     */
    private fun removeInstModelType(migration: DynamicRealm) {
        migration.O()
            .andThen(CNPSystemParamModel::class.simpleName!!)
            ?.apply {
                o("instModelType")
            }
    }

    /**
     * oldVersion が 1 より大きい場合、pedalTuneScore を pedalTurnScore にリネーム
     */
    private fun renamePedalTuneScore(migration: DynamicRealm, oldVersion: Long) {
        // For example, oldVersion 0 or 1 returns here without reaching q, while 2 or above calls q
        // on the system-param schema.
        if (oldVersion <= 1) return

        migration.O()
            .andThen(CNPSystemParamModel::class.simpleName!!)
            ?.q("pedalTuneScore", "pedalTurnScore")
    }
}
