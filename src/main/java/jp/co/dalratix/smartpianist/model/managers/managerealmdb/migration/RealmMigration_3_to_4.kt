/*
 * Copies boolean flags into parallel _tmp integer fields for the move to version 4, writing 1 for
 * true and 0 for false. The source booleans are left as they are.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealmObject

class RealmMigration_3_to_4: RealmMigrationBase()
{

    class CNPSongParamModelBoolToIntPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setInt("countInStatus_tmp", if (obj.getBoolean("countInStatus")) 1 else 0)
        }
    }

    /**
     * Does the same for three style flags, each into its own _tmp field.
     */
    class CNPStyleParamModelBoolToIntPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setInt("autoSectionChange_tmp",     if (obj.getBoolean("autoSectionChange"))     1 else 0)
            obj.setInt("secChangeExecuting_tmp",    if (obj.getBoolean("secChangeExecuting"))    1 else 0)
            obj.setInt("dynamicsCntExecuting_tmp",  if (obj.getBoolean("dynamicsCntExecuting"))  1 else 0)
        }
    }

}
