package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealm
import io.realm.RealmObjectSchema

abstract class RealmMigrationBase
{

    /**
     * Brings the schema and objects of [realm] one version on. A step whose schema is unchanged
     * keeps this empty one.
     */
    open fun migrate(realm: DynamicRealm) {
    }

    // A null schema is skipped, so no transform runs for it.
    fun transformSchema(schema: RealmObjectSchema?, subRoutineName: String, post: LocalPost?) {
        if (schema != null) {
            schema.transform(SubRoutineTransform(this, subRoutineName, post))
        }
    }

}
