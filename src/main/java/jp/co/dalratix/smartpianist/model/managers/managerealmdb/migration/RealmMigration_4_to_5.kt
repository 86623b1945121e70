/*
 * Makes descriptKey an empty string when it is null; an empty value is rewritten unchanged, and
 * other text is left alone.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import io.realm.DynamicRealmObject

class RealmMigration_4_to_5: RealmMigrationBase()
{

    class ConvertStringNilToEmptyPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            val subString = obj.getString("descriptKey")
            if (subString == "" || subString == null) {
                obj.setString("descriptKey", "")
            }
        }
    }

}
