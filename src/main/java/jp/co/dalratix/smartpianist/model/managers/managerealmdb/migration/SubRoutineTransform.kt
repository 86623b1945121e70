package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

/**
 * The transform of one sub-routine of a migration step: applies [post] to each object of the
 * schema it is given to. A null post leaves the objects as they are.
 */
class SubRoutineTransform(
    val migration: RealmMigrationBase,
    val subRoutineName: String,
    val post: LocalPost?
) : RealmObjectSchema.Function {
    override fun apply(obj: DynamicRealmObject) {
        post?.apply(obj)
    }
}
