/*
 * Upgrades the dynamic Realm schema from version 6 to 7. CNPSystemParamModel gains part filter,
 * sound boost, limiter, wall EQ and transpose fields, and CNPReverbModel gains a piano room flag
 * and a Chinese name. The song, style and voice classes gain Chinese text fields. migrate first
 * caches the system and reverb schemas in the two properties and then adds fields in place. Each
 * class with new text fields is handed to transformSchema with a LocalPost that fills them from
 * existing columns.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

class RealmMigration_6_to_7 : RealmMigrationBase() {

    /**
     * Both properties are assigned at the start of each migrate call; reading either one before
     * migrate has run throws UninitializedPropertyAccessException.
     */
    lateinit var objectSchemaSystem: RealmObjectSchema
    lateinit var objectSchemaReverb: RealmObjectSchema

    override fun migrate(realm: DynamicRealm) {
        // If either class is missing, migrate returns before any field is added, so this step
        // leaves the schema unchanged.
        objectSchemaSystem = realm.schema.get("CNPSystemParamModel") ?: return
        objectSchemaReverb = realm.schema.get("CNPReverbModel") ?: return

        objectSchemaSystem.apply {
            addField("partFilterModMinusMain", Boolean::class.java)
            addField("partFilterModMinusLayer", Boolean::class.java)
            addField("partFilterModMinusLeft", Boolean::class.java)
            addField("partFilterModMinusAltMain", Boolean::class.java)
            addField("partFilterModMinusAltLayer", Boolean::class.java)
            addField("partFilterModMinusAltLeft", Boolean::class.java)
            addField("partFilterRotaryMain", Boolean::class.java)
            addField("partFilterRotaryLayer", Boolean::class.java)
            addField("partFilterRotaryLeft", Boolean::class.java)
        }

        // 中文字段的修改
        realm.schema.get("CNPSongModel")?.let { songSchema ->
            songSchema.addField("title_cn", String::class.java)
            songSchema.addField("composer_cn", String::class.java)
            songSchema.addField("category1_cn", String::class.java)
            songSchema.addField("category2_cn", String::class.java)

            // The _cn columns are added before this call because the LocalPost writes them. Each
            // new Chinese field starts as a copy of its English counterpart: a song whose title_en
            // is "Minuet" gets title_cn "Minuet".
            transformSchema(songSchema, "addCNPSongModelCn", object : LocalPost{
                override fun apply(obj: DynamicRealmObject) {
                    obj.setString("title_cn", obj.getString("title_en"))
                    obj.setString("composer_cn", obj.getString("composer_en"))
                    obj.setString("category1_cn", obj.getString("category1_en"))
                    obj.setString("category2_cn", obj.getString("category2_en"))
                }
            })

            // This block is nested inside the song block, so the style, voice and reverb Chinese
            // fields are added only when CNPSongModel exists. A missing style class likewise skips
            // voice and reverb.
            realm.schema.get("CNPStyleModel")?.let { styleSchema ->
                styleSchema.addField("title_cn", String::class.java)
                styleSchema.addField("category1_cn", String::class.java)
                styleSchema.addField("category2_cn", String::class.java)

                transformSchema(styleSchema, "addCNPStyleModelCn", object : LocalPost{
                    override fun apply(obj: DynamicRealmObject) {
                        obj.setString("title_cn", obj.getString("title_en"))
                        obj.setString("category1_cn", obj.getString("category1_en"))
                        obj.setString("category2_cn", obj.getString("category2_en"))
                    }
                })

                realm.schema.get("CNPVoiceModel")?.let { voiceSchema ->
                    voiceSchema.addField("title_cn", String::class.java)
                    voiceSchema.addField("category1_cn", String::class.java)
                    voiceSchema.addField("category2_cn", String::class.java)

                    transformSchema(voiceSchema, "addCNPVoiceModelCn", object : LocalPost{
                        override fun apply(obj: DynamicRealmObject) {
                            obj.setString("title_cn", obj.getString("title_en"))
                            obj.setString("category1_cn", obj.getString("category1_en"))
                            obj.setString("category2_cn", obj.getString("category2_en"))
                        }
                    })

                    objectSchemaReverb.apply {
                        addField("name_cn", String::class.java)

                        // Reverb has no _en columns, so name_cn is copied from name.
                        transformSchema(this, "addCNPVoiceModelCn", object : LocalPost{
                            override fun apply(obj: DynamicRealmObject) {
                                obj.setString("name_cn", obj.getString("name"))
                            }
                        })
                    }
                }
            }
        }

        objectSchemaSystem.apply {
            addField("auxOutVolFix", Int::class.java)
            addField("soundBoostOnOff", Boolean::class.java)
            addField("soundBoostType", Int::class.java)
            addField("volLimiterOnOff", Boolean::class.java)
        }
        // CNPSystemParamModel is the same class cached in objectSchemaSystem, whose existence the
        // early return already guarantees, so the ?. never skips here.
        realm.schema.get("CNPSystemParamModel")?.addField("wallEQOnOff", Boolean::class.java)
        // These additions run whether or not the Chinese chain above ran, since both schemas were
        // checked at the start.
        objectSchemaReverb.addField("isSelectableInPianoRoom", Boolean::class.java)
        objectSchemaSystem.addField("masterTranspose", Int::class.java)
    }

}
