/*
 * Applies a DynamicRealm migration step that looks up voice schemas through O and andThen by class
 * simple name and calls a with a field name and the Boolean primitive type. migrate runs the
 * damper-noise step, then APV, then grand expression. The first two steps call a on the
 * voice-param, piano-voice and piano-voice-defaults schemas alike; the last calls it only on the
 * piano-voice schema. A lookup that returns null skips its call through ?.
 */
package app.settings5

import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceDefaults
import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel
import io.realm.DynamicRealm

internal class VoiceModelMigration {

    infix fun migrate(migration: DynamicRealm) {

        addDamperNoiseField(migration)

        addApvField(migration)

        addGrandExpressionField(migration)
    }

    /**
     * CNPPianoVoiceModel に grandExpressionModelingEnabled プロパティ追加
     */
    private fun addGrandExpressionField(migration: DynamicRealm) {
        migration.O()
            .andThen(CNPPianoVoiceModel::class.simpleName!!)
            ?.a("grandExpressionModelingEnabled", Boolean::class.javaPrimitiveType!!)
    }

    /**
     * ダンパーノイズオン/オフ の追加
     */
    private fun addDamperNoiseField(migration: DynamicRealm) {
        // The same field name is passed for all three schemas, and a null lookup for one schema
        // skips only that schema's call.
        migration.O()
            .andThen(CNPVoiceParamModel::class.simpleName!!)
            ?.a("damperNoiseOnOff", Boolean::class.javaPrimitiveType!!)

        migration.O()
            .andThen(CNPPianoVoiceModel::class.simpleName!!)
            ?.a("damperNoiseOnOff", Boolean::class.javaPrimitiveType!!)

        migration.O()
            .andThen(CNPPianoVoiceDefaults::class.simpleName!!)
            ?.a("damperNoiseOnOff", Boolean::class.javaPrimitiveType!!)

    }

    /**
     * APVオン/オフ の追加
     */
    private fun addApvField(migration: DynamicRealm) {
        migration.O()
            .andThen(CNPVoiceParamModel::class.simpleName!!)
            ?.a("apvOnOff", Boolean::class.javaPrimitiveType!!)

        migration.O()
            .andThen(CNPPianoVoiceModel::class.simpleName!!)
            ?.a("apvOnOff", Boolean::class.javaPrimitiveType!!)

        migration.O()
            .andThen(CNPPianoVoiceDefaults::class.simpleName!!)
            ?.a("apvOnOff", Boolean::class.javaPrimitiveType!!)

    }
}
