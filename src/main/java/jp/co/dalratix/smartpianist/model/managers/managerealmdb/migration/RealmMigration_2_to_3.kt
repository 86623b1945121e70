package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealmObject

class RealmMigration_2_to_3: RealmMigrationBase()
{

    /**
     * Applying this step leaves every object's fields exactly as they were.
     */
    class UpdateXXXPost: LocalPost {
        override fun apply(obj: DynamicRealmObject) {
            // Nothing to change for this version
        }
    }

}
