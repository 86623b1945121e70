package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.RealmObjectSchema

abstract class RealmMigrationBase
{

    // A null schema is skipped, so no transform runs for it.
    fun transformSchema(schema: RealmObjectSchema?, subRoutineName: String, post: LocalPost?) {
        if (schema != null) {
            schema.transform(SubRoutineTransform(this, subRoutineName, post))
        }
    }

}
