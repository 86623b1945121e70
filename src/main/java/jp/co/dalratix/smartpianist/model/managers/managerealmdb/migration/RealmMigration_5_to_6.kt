/*
 * Upgrades the dynamic Realm schema from version 5 to 6 by adding boolean fields for damper noise,
 * APV and grand expression modeling to voice-related classes. Each schema.get can return null, and
 * the nested lets make a missing outer class skip every class nested below it.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealm

class RealmMigration_5_to_6 : RealmMigrationBase() {

    override fun migrate(realm: DynamicRealm) {
        var schema = realm.schema

        // If CNPVoiceParamModel is absent, neither CNPPianoVoiceModel nor CNPPianoVoiceDefaults
        // gets damperNoiseOnOff, and a missing CNPPianoVoiceModel likewise skips the defaults
        // class; the apvOnOff chain below follows the same order.
        schema.get("CNPVoiceParamModel")?.let { voiceParamSchema ->
            voiceParamSchema.addField("damperNoiseOnOff", Boolean::class.java)
            schema.get("CNPPianoVoiceModel")?.let { pianoVoiceSchema ->
                pianoVoiceSchema.addField("damperNoiseOnOff", Boolean::class.java)
                schema.get("CNPPianoVoiceDefaults")?.let { pianoVoiceDefaultsSchema ->
                    pianoVoiceDefaultsSchema.addField("damperNoiseOnOff", Boolean::class.java)
                }
            }
        }

        schema.get("CNPVoiceParamModel")?.let { apvSchema ->
            apvSchema.addField("apvOnOff", Boolean::class.java)
            schema.get("CNPPianoVoiceModel")?.let { apvPianoSchema ->
                apvPianoSchema.addField("apvOnOff", Boolean::class.java)
                schema.get("CNPPianoVoiceDefaults")?.let { apvDefaultsSchema ->
                    apvDefaultsSchema.addField("apvOnOff", Boolean::class.java)
                }
            }
        }

        // This addition does not depend on the chains above: it touches only CNPPianoVoiceModel,
        // and only if that class exists.
        schema.get("CNPPianoVoiceModel")?.addField("grandExpressionModelingEnabled", Boolean::class.java)
    }

}
