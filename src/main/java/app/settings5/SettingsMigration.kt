/*
 * Applies three steps to a DynamicRealm, one each for the system parameter, voice parameter and
 * user song models. Each step looks up its model by class simple name and skips its work when that
 * lookup returns null.
 */
package app.settings5

import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPSystemParamModel
import com.dalratix.sp_front.repository.realm.parammodel.CNPVoiceParamModel
import io.realm.DynamicRealm

class SettingsMigration {
    /**
     * Realmのバージョンアップを実行する。
     */
    fun migrate(migration: DynamicRealm) {
        migration.O().apply {
            this.andThen(CNPSystemParamModel::class.simpleName!!)?.apply {
                // Int::class.javaPrimitiveType is the Java primitive int type, not the boxed
                // Integer.
                this.a("trsVolume", Int::class.javaPrimitiveType)
            }
        }

        migration.O().apply {
            this.andThen(CNPVoiceParamModel::class.simpleName!!)?.apply {
                this.a("keyboardOctave", Int::class.javaPrimitiveType)
            }
        }

        migration.O().apply {
            this.andThen(CNPUserSongModel::class.simpleName!!)?.let {
                if (it.k("md5")) {
                    // Runs only when k("md5") is true, and repeats the lookup on a fresh O()
                    // result instead of reusing it.
                    migration.O().andThen(CNPUserSongModel::class.simpleName!!)?.p("md5")
                }
            }
        }
    }
}
