/*
 * Fills empty Chinese-text fields in stored voice, style, song and reverb records during a Realm
 * migration by copying the matching English field, or the plain name for reverbs. runBackfill
 * calls the four table methods in turn. Each one finds its table in the dynamic schema by the
 * model class's simple name, checks through Preconditions.require that the table exists, then
 * transforms every row with a private fill helper. A field that already holds text is left as it
 * is, so running the backfill again changes nothing further.
 */
package app.settings5

import com.dalratix.sp_front.repository.realm.datamodel.CNPReverbModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPSongModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPStyleModel
import com.dalratix.sp_front.repository.realm.datamodel.CNPVoiceModel
import app.util.Preconditions
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject

class CnFieldBackfill {
    /**
     * REVERB の name_cn が空なら name の値で補完する。
     */
    fun backfillReverb(
        migration: DynamicRealm,
        oldVersion: Long
    ) {
        val schema = migration.getSchema()
        // The dynamic schema is keyed by class name, and get gives null when no class of that name
        // exists.
        val reverb = schema.get(CNPReverbModel::class.simpleName!!)
        Preconditions.require(reverb != null, "想定外@Repository")
        // The safe call means that if the precondition check returns instead of throwing, a
        // missing table leaves no rows changed.
        reverb?.transform { obj ->
            fillReverbName(obj)
        }
    }

    /**
     * SONG の _cn が空の項目を EN の値で補完する。
     */
    fun backfillSong(
        migration: DynamicRealm,
        oldVersion: Long
    ) {
        val schema = migration.getSchema()
        val song = schema.get(CNPSongModel::class.simpleName!!)
        Preconditions.require(song != null, "想定外@Repository")
        song?.transform { obj ->
            fillSongCnFields(obj)
        }
    }

    /**
     * STYLE の _cn が空の項目を EN の値で補完する。
     */
    fun backfillStyle(
        migration: DynamicRealm,
        oldVersion: Long
    ) {
        val schema = migration.getSchema()
        val style = schema.get(CNPStyleModel::class.simpleName!!)
        Preconditions.require(style != null, "想定外@Repository")
        style?.transform { obj ->
            fillStyleCnFields(obj)
        }
    }

    /**
     * VOICE の _cn が空の項目を EN の値で補完する。
     */
    fun backfillVoice(
        migration: DynamicRealm,
        oldVersion: Long
    ) {
        val schema = migration.getSchema()
        val voice = schema.get(CNPVoiceModel::class.simpleName!!)
        Preconditions.require(voice != null, "想定外@Repository")
        voice?.transform { obj ->
            fillVoiceCnFields(obj)
        }
    }

    private fun fillVoiceCnFields(obj: DynamicRealmObject) {
        // isNullOrEmpty treats both null and "" as missing, so a value of only spaces is kept. If
        // title_en is itself null, title_cn is set to null.
        if (obj.getString("title_cn").isNullOrEmpty()) {
            obj.set("title_cn", obj.getString("title_en"))
        }
        if (obj.getString("category1_cn").isNullOrEmpty()) {
            obj.set("category1_cn", obj.getString("category1_en"))
        }
        if (obj.getString("category2_cn").isNullOrEmpty()) {
            obj.set("category2_cn", obj.getString("category2_en"))
        }
    }

    private fun fillStyleCnFields(obj: DynamicRealmObject) {
        if (obj.getString("title_cn").isNullOrEmpty()) {
            obj.set("title_cn", obj.getString("title_en"))
        }
        if (obj.getString("category1_cn").isNullOrEmpty()) {
            obj.set("category1_cn", obj.getString("category1_en"))
        }
        if (obj.getString("category2_cn").isNullOrEmpty()) {
            obj.set("category2_cn", obj.getString("category2_en"))
        }
    }

    private fun fillSongCnFields(obj: DynamicRealmObject) {
        if (obj.getString("title_cn").isNullOrEmpty()) {
            obj.set("title_cn", obj.getString("title_en"))
        }
        if (obj.getString("composer_cn").isNullOrEmpty()) {
            obj.set("composer_cn", obj.getString("composer_en"))
        }
        if (obj.getString("category1_cn").isNullOrEmpty()) {
            obj.set("category1_cn", obj.getString("category1_en"))
        }
        if (obj.getString("category2_cn").isNullOrEmpty()) {
            obj.set("category2_cn", obj.getString("category2_en"))
        }
    }

    /**
     * Reverb rows have no name_en field, so the plain name column is the source.
     */
    private fun fillReverbName(obj: DynamicRealmObject) {
        if (obj.getString("name_cn").isNullOrEmpty()) {
            obj.set("name_cn", obj.getString("name"))
        }
    }

    /**
     * Each step touches a different table, so none of the four calls relies on another's output.
     */
    fun runBackfill(
        migration: DynamicRealm,
        oldVersion: Long,
    ) {
        backfillVoice(migration, oldVersion)
        backfillStyle(migration, oldVersion)
        backfillSong(migration, oldVersion)
        backfillReverb(migration, oldVersion)
    }
}
