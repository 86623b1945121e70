/*
 * Applies one DynamicRealm migration step to the style-param, song-param and user-song schemas,
 * each looked up through O and e by its class simple name. migrate runs migrateTempFields first,
 * then the chordDetectionAreaSoundOnOff and md5 steps. Every temp-field pass uses one fixed order:
 * a with the "_tmp" name and the Int primitive type, s with a copy lambda, o on the original name,
 * then q from the temp name back to the original. When a lookup returns null, the ?. calls skip
 * that step.
 */
package app.settings5

import app.util.Preconditions
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSongParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPStyleParamModel
import io.realm.DynamicRealmObject
import io.realm.DynamicRealm

/**
 * Realm マイグレーション（SongParamMigration 部分）
 */
internal class SongParamMigration {

    infix fun migrate(migration: DynamicRealm) {
        migrateTempFields(migration)

        // CNPStyleParamModel の chordDetectionAreaSoundOnOff 追加
        migration.O()
            .e(CNPStyleParamModel::class.simpleName!!)
            ?.apply {
                a("chordDetectionAreaSoundOnOff", Boolean::class.javaPrimitiveType!!)
            }

        // CNPUserSongModel に md5 フィールドがある場合の処理
        migration.O()
            .e(CNPUserSongModel::class.simpleName!!)
            ?.also {
                // p is called with "md5" only when k("md5") returns true for this schema;
                // otherwise this step does nothing.
                if (it.k("md5")) {
                    migration.O()
                        .e(CNPUserSongModel::class.simpleName!!)
                        ?.p("md5")
                }
            }
    }

    /** boolean フィールドを Int フィールドに変換する migration */
    private fun migrateTempFields(migration: DynamicRealm) {
        // All three style-param names go through the same four calls, each using a suffixed temp
        // name; for example, "autoSectionChange" becomes "autoSectionChange_tmp".
        val fieldCircles = listOf(
            "dynamicsCntExecuting",
            "autoSectionChange",
            "secChangeExecuting"
        )

        migration.O()
            .e(CNPStyleParamModel::class.simpleName!!)
            ?.apply {
                fieldCircles.forEach { circleName ->
                    val circleNameTMP = "${circleName}_tmp"
                    a(circleNameTMP, Int::class.javaPrimitiveType!!)
                    // The lambda reads the value under the original name, so it is passed to s
                    // before o is called with that name.
                    s { item -> copyBooleanToTemp(circleName, circleNameTMP, item) }
                    o(circleName)
                    q(circleNameTMP, circleName)
                }
            }

        // countInStatus on the song-param schema gets the same four calls, but through
        // copyCountInStatus, which builds its temp name itself.
        val circleName = "countInStatus"
        migration.O()
            .e(CNPSongParamModel::class.simpleName!!)
            ?.apply {
                val circleNameTMP = "${circleName}_tmp"
                a(circleNameTMP, Int::class.javaPrimitiveType!!)
                s { item -> copyCountInStatus(circleName, item) }
                o(circleName)
                q(circleNameTMP, circleName)
            }
    }

    /**
     * Passes 1 for true and 0 for false, together with the temp name, to E. If reading with f
     * throws, Preconditions.require is called with false and, if that returns, the item is not
     * written.
     */
    private fun copyBooleanToTemp(fieldName: String, tempName: String, item: DynamicRealmObject) {
        val boolean = runCatching { item.f(fieldName) }.getOrElse {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        item.E(tempName, if (boolean) 1 else 0)
    }

    /**
     * Does the same conversion as copyBooleanToTemp, but derives the temp name here as fieldName
     * plus "_tmp". That name must match the one built in migrateTempFields.
     */
    private fun copyCountInStatus(fieldName: String, item: DynamicRealmObject) {
        val boolean = runCatching { item.f(fieldName) }.getOrElse {
            Preconditions.require(false, "想定外@Repository")
            return
        }
        item.E("${fieldName}_tmp", if (boolean) 1 else 0)
    }
}
