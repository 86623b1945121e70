package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.DynamicRealm
import io.realm.RealmMigration

import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigrationBase
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigration_1_to_2
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigration_2_to_3
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigration_3_to_4
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigration_4_to_5
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigration_5_to_6
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration.RealmMigration_6_to_7

/**
 * Migrates a Realm file of an older schema version: runs each step from its version up to the
 * configuration's, in order. A file at version 4 gets the 4 to 5, 5 to 6 and 6 to 7 steps.
 */
object RealmConfigMigration : RealmMigration {
    private val steps: List<() -> RealmMigrationBase> = listOf(
        { RealmMigration_1_to_2() },
        { RealmMigration_2_to_3() },
        { RealmMigration_3_to_4() },
        { RealmMigration_4_to_5() },
        { RealmMigration_5_to_6() },
        { RealmMigration_6_to_7() }
    )

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        for (version in oldVersion until newVersion) {
            steps.getOrNull((version - 1).toInt())?.invoke()?.migrate(realm)
        }
    }
}
