/*
 * Runs per-instrument row transforms over two Realm model schemas during a migration. For P225 and
 * P223, the piano and voice models each have their row with id 0 handled with an iconID value. For
 * P223 only, the voice model's row with id 19 is also handled with a title_en value. Any other
 * instrument type leaves the data untouched.
 */
package app.settings5

import com.dalratix.sp_front.repository.realm.datamodel.CNPPianoVoiceModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import app.model3.InstrumentType
import app.util.Preconditions
import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema
import io.realm.DynamicRealm

class RealmMigrations {
    fun migrate(migration: DynamicRealm, instrumentType: InstrumentType) {
        migrateInstrument(migration, instrumentType)
    }

    private fun migrateInstrument(realmMigration: DynamicRealm, instrumentType: InstrumentType) {
        // Each block looks up its schema by the model's simple class name and requires it to be
        // present; through the safe call, the transform is skipped when the lookup gives null.
        if (instrumentType == InstrumentType.P225 || instrumentType == InstrumentType.P223) {
            //p225, p223
            val schema = realmMigration.O().andThen(CNPPianoVoiceModel::class.simpleName!!)
            Preconditions.require(schema != null, "想定外@Repository")
            schema?.transform(setPianoIcon())
        }

        if (instrumentType == InstrumentType.P225 || instrumentType == InstrumentType.P223) {
            //p225, p223
            val schema = realmMigration.O().andThen(CNPVoiceModel::class.simpleName!!)
            Preconditions.require(schema != null, "想定外@Repository")
            schema?.transform(setVoiceIcon())
        }

        // For P223 the voice schema is transformed twice, first by the icon block above and then
        // here, and each pass visits every row.
        if (instrumentType == InstrumentType.P223) {
            //p223
            val schema = realmMigration.O().andThen(CNPVoiceModel::class.simpleName!!)
            Preconditions.require(schema != null, "想定外@Repository")
            schema?.transform(setGuZhengTitle())
        }
    }

    companion object {
        private fun setPianoIcon(): RealmObjectSchema.Function {
            // The returned function touches only the row whose id is 0; every other row passes
            // through unchanged.
            return RealmObjectSchema.Function { dynamicRealmObject: DynamicRealmObject ->
                if (dynamicRealmObject.getInt("id") == 0) {
                    dynamicRealmObject
                        .N("iconID", "P001")
                }
            }
        }

        private fun setVoiceIcon(): RealmObjectSchema.Function {
            return RealmObjectSchema.Function { dynamicRealmObject: DynamicRealmObject ->
                if (dynamicRealmObject.getInt("id") == 0) {
                    dynamicRealmObject
                        .N("iconID", "T542")
                }
            }
        }

        private fun setGuZhengTitle(): RealmObjectSchema.Function {
            return RealmObjectSchema.Function { dynamicRealmObject: DynamicRealmObject ->
                if (dynamicRealmObject.getInt("id") == 19) {
                    dynamicRealmObject.N("title_en", "Gu Zheng")
                }
            }
        }
    }
}
