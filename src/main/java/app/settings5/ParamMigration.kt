/*
 * Changes the Realm schema of stored device parameters. It adds new fields to the system-parameter
 * table and Chinese-text fields to the song, style, voice and reverb tables, then fills those new
 * text fields from the English ones. migrate runs the steps in a fixed order on one DynamicRealm.
 * Every step that touches a table finds it by the model class's simple name and, through a safe
 * call, skips the table when it is absent. Realm's addField fails when the field already exists,
 * so these steps must not run twice against the same schema.
 */
package app.settings5

import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject

/**
 * 端末パラメータの Realm migration。
 */
class ParamMigration {
    /**
     * These copies run right after the fields are added, while they hold no value yet, so they
     * overwrite without checking.
     */
    private fun copySongCnFromEn(obj: DynamicRealmObject) {
        obj.set("title_cn", obj.getString("title_en"))
        obj.set("composer_cn", obj.getString("composer_en"))
        obj.set("category1_cn", obj.getString("category1_en"))
        obj.set("category2_cn", obj.getString("category2_en"))
    }

    private fun copyStyleCnFromEn(obj: DynamicRealmObject) {
        obj.set("title_cn", obj.getString("title_en"))
        obj.set("category1_cn", obj.getString("category1_en"))
        obj.set("category2_cn", obj.getString("category2_en"))
    }

    private fun copyVoiceCnFromEn(obj: DynamicRealmObject) {
        obj.set("title_cn", obj.getString("title_en"))
        obj.set("category1_cn", obj.getString("category1_en"))
        obj.set("category2_cn", obj.getString("category2_en"))
    }

    private fun copyReverbCnFromEn(obj: DynamicRealmObject) {
        // Reverb rows have no name_en field; the plain name column is the source.
        obj.set("name_cn", obj.getString("name"))
    }
    fun addAuxOutVolFix(migration: DynamicRealm) {
        val schema = migration.getSchema()
        val table = schema.get(CNPSystemParamModel::class.simpleName!!)
        // javaPrimitiveType gives Java int, so Realm adds a required column that holds 0 on
        // existing rows.
        table?.addField("auxOutVolFix", Int::class.javaPrimitiveType)
    }

    fun addSongCnFields(migration: DynamicRealm) {
        // apply returns the schema object itself, so transform runs only after all four fields
        // exist. That order is what lets copySongCnFromEn set them.
        migration.getSchema()
            .get(CNPSongModel::class.simpleName!!)
            ?.apply {
                addField("title_cn", String::class.java)
                addField("composer_cn", String::class.java)
                addField("category1_cn", String::class.java)
                addField("category2_cn", String::class.java)
            }?.transform { copySongCnFromEn(it) }

        migration.getSchema()
            .get(CNPStyleModel::class.simpleName!!)
            ?.apply {
                addField("title_cn", String::class.java)
                addField("category1_cn", String::class.java)
                addField("category2_cn", String::class.java)
            }?.transform { copyStyleCnFromEn(it) }

        migration.getSchema()
            .get(CNPVoiceModel::class.simpleName!!)
            ?.apply {
                addField("title_cn", String::class.java)
                addField("category1_cn", String::class.java)
                addField("category2_cn", String::class.java)
            }?.transform { copyVoiceCnFromEn(it) }

        migration.getSchema()
            .get(CNPReverbModel::class.simpleName!!)
            ?.apply {
                addField("name_cn", String::class.java)
            }?.transform { copyReverbCnFromEn(it) }
    }

    fun addPartFilterFields(migration: DynamicRealm) {
        val schema = migration.getSchema()
        val table = schema.get(CNPSystemParamModel::class.simpleName!!)
        table?.apply {
            addField("partFilterModMinusMain", Boolean::class.javaPrimitiveType)
            addField("partFilterModMinusLayer", Boolean::class.javaPrimitiveType)
            addField("partFilterModMinusLeft", Boolean::class.javaPrimitiveType)
            addField("partFilterModMinusAltMain", Boolean::class.javaPrimitiveType)
            addField("partFilterModMinusAltLayer", Boolean::class.javaPrimitiveType)
            addField("partFilterModMinusAltLeft", Boolean::class.javaPrimitiveType)
            addField("partFilterRotaryMain", Boolean::class.javaPrimitiveType)
            addField("partFilterRotaryLayer", Boolean::class.javaPrimitiveType)
            addField("partFilterRotaryLeft", Boolean::class.javaPrimitiveType)
        }
    }

    fun addSoundBoostOnOff(migration: DynamicRealm) {
        val schema = migration.getSchema()
        val table = schema.get(CNPSystemParamModel::class.simpleName!!)
        // Boolean::class.java is the boxed type, so this column is nullable, unlike the primitive
        // boolean columns added in addPartFilterFields.
        table?.addField("soundBoostOnOff", Boolean::class.java)
    }

    fun addSoundBoostType(migration: DynamicRealm) {
        val schema = migration.getSchema()
        val table = schema.get(CNPSystemParamModel::class.simpleName!!)
        table?.addField("soundBoostType", Int::class.javaPrimitiveType)
    }

    fun addVolLimiterOnOff(migration: DynamicRealm) {
        val schema = migration.getSchema()
        val table = schema.get(CNPSystemParamModel::class.simpleName!!)
        table?.addField("volLimiterOnOff", Boolean::class.java)
    }

    fun addWallEqOnOff(migration: DynamicRealm) {
        val schema = migration.getSchema()
        val table = schema.get(CNPSystemParamModel::class.simpleName!!)
        table?.addField("wallEQOnOff", Boolean::class.java)
    }

    fun placeholderStep(migration: DynamicRealm) {
    }

    /**
     * Every addField here targets a field no earlier step adds, so the steps do not read one
     * another's output.
     */
    fun migrate(migration: DynamicRealm) {
        addPartFilterFields(migration)
        addSongCnFields(migration)
        addAuxOutVolFix(migration)
        addSoundBoostOnOff(migration)
        addSoundBoostType(migration)
        addVolLimiterOnOff(migration)
        addWallEqOnOff(migration)
        placeholderStep(migration)
        // The reverb transform in addSongCnFields has already run, so this new nullable field is
        // not filled there.
        val reverb = migration.getSchema().get(CNPReverbModel::class.simpleName!!)
        reverb?.addField("isSelectableInPianoRoom", Boolean::class.java)

        val system = migration.getSchema().get(CNPSystemParamModel::class.simpleName!!)
        // masterTranspose is a primitive int column, so existing rows get 0.
        system?.addField("masterTranspose", Int::class.javaPrimitiveType)
    }
}
