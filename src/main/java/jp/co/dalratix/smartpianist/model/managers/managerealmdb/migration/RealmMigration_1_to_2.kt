/*
 * Holds the per-object rewrites for moving the database from schema version 1 to 2. Each nested
 * post implements LocalPost: its apply reads fields of one DynamicRealmObject and writes new or
 * converted fields back onto that same object. Lookup posts take one of the three id-keyed tables
 * through their constructor. Category posts take an ordered list of id-to-name pairs.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.migration

import android.util.Pair

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

import java.text.Normalizer
import java.util.regex.Pattern

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.SerializableSparseArray

class RealmMigration_1_to_2: RealmMigrationBase()
{

    /**
     * Maps voice id to display position; only ids 0, 1, 4, 13 and 17 have entries, e.g. id 13
     * gives position 3.
     */
    class DisplayOrderTable: SerializableSparseArray<Int>()
    {
        init {
            this.put(0,  0)
            this.put(1,  1)
            this.put(4,  2)
            this.put(13, 3)
            this.put(17, 4)
        }
    }

    /**
     * Keyed by the same five ids; only id 0 has key-off sampling enabled.
     */
    class KeyOffSamplingEnabledTable: SerializableSparseArray<Boolean>()
    {
        init {
            this.put(0,  true)
            this.put(1,  false)
            this.put(4,  false)
            this.put(13, false)
            this.put(17, false)
        }
    }

    /**
     * Keyed by the same five ids, e.g. id 4 gets P003.
     */
    class IconIDTable: SerializableSparseArray<String>()
    {
        init {
            this.put(0,  "P001")
            this.put(1,  "P002")
            this.put(4,  "P003")
            this.put(13, "P004")
            this.put(17, "P005")
        }
    }

    /**
     * Reads the object's integer id and writes the icon code the table holds for it, so id 17 gets
     * P005.
     */
    class PianoVoiceModelIconIDPost(val table: IconIDTable): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val id = obj.getInt("id")
            val iconID = table[id]

            obj.setString("iconID", iconID)
        }
    }

    /**
     * Seeds both path_en and path_jp with the existing path, so the two start identical.
     */
    class SongPathPost: LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            val path = obj.getString("path")
            obj.setString("path_en", path)
            obj.setString("path_jp", path)
        }
    }

    /**
     * Writes false to unselectable on every object it is given, with no check.
     */
    class UnselectablePost: LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setBoolean("unselectable", false)
        }
    }

    /**
     * Sets displayOrder from the table by the object's id, e.g. id 4 gets 2.
     */
    class CNPPianoVoiceModelDisplayOrderPost(val table: DisplayOrderTable): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val id = obj.getInt("id")
            val displayOrder = table[id]

            obj.setInt("displayOrder", displayOrder)
        }
    }

    /**
     * Sets keyOffSamplingEnabled from the table by id; of the five listed ids only id 0 gets true.
     */
    class CNPPianoVoiceModelKeyOffSamplingEnabledPost(val table: KeyOffSamplingEnabledTable): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val id = obj.getInt("id")
            val keyOffSamplingEnabled = table[id]

            obj.setBoolean("keyOffSamplingEnabled", keyOffSamplingEnabled)
        }
    }

    class PresetSongIDPost: LocalPost {
        override fun apply(obj: DynamicRealmObject) {
            val install = 0
            val songSelect = obj.getString("songSelect")
            val songType = obj.getInt("songType")
            // Only songType 0 is rewritten; any other type returns before songSelect is touched.
            if (songType != install) {
                return
            }
            val fixedSongID = songSelect
            // Only purely numeric song IDs get the preset prefix
            val pattern = Pattern.compile("^[0-9]*$")
            // The pattern also matches an empty string, so an empty songSelect becomes just the
            // prefix.
            val matcher = pattern.matcher(fixedSongID)
            if (!matcher.find()) {
                return
            }
            // E.g. songSelect 42 becomes PresetSong-42, while a value containing letters stays
            // unchanged.
            val newSongID = "PresetSong-" + fixedSongID
            obj.setString("songSelect", newSongID)
        }
    }

    /**
     * Writes category names into the _tmp fields by matching the object's two integer category ids
     * against the list in order.
     */
    class CNPStyleModelCategoryIntToStringPost(val categoryPairs: ArrayList<Pair<Pair<Int, Int>, Pair<String, String>>>): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val category1Id = obj.getInt("category1_id")
            val category2Id = obj.getInt("category2_id")

            categoryPairs.forEach {
                val ids = it.first
                val names = it.second

                // An entry whose first id is null or differs is skipped; return@forEach only moves
                // on to the next entry.
                if (ids.first == null || ids.first != category1Id) {
                    return@forEach
                }

                if (ids.second == null || ids.second != category2Id) {
                    return@forEach
                }

                obj.setString("category1_id_tmp", names.first)
                obj.setString("category2_id_tmp", names.second)

                // This return leaves apply itself, so the first matching entry wins and, with no
                // match, the _tmp fields are never written; e.g. entry ((2, 5), (A, B)) on ids 2
                // and 5 writes A and B.
                return
            }
        }
    }

    /**
     * Same first-match lookup as the style post, applied to song objects.
     */
    class CNPSongModelCategoryIntToStringPost(val categoryPairs: ArrayList<Pair<Pair<Int, Int>, Pair<String, String>>>): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val category1Id = obj.getInt("category1_id")
            val category2Id = obj.getInt("category2_id")

            categoryPairs.forEach {
                val ids = it.first
                val names = it.second

                if (ids.first == null || ids.first != category1Id) {
                    return@forEach
                }

                if (ids.second == null || ids.second != category2Id) {
                    return@forEach
                }

                obj.setString("category1_id_tmp", names.first)
                obj.setString("category2_id_tmp", names.second)

                return
            }
        }
    }

    /**
     * Same first-match lookup again, for voice objects.
     */
    class CNPVoiceModelCategoryIntToStringPost(val categoryPairs: ArrayList<Pair<Pair<Int, Int>, Pair<String, String>>>): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val category1Id = obj.getInt("category1_id")
            val category2Id = obj.getInt("category2_id")

            categoryPairs.forEach {
                val ids = it.first
                val names = it.second

                if (ids.first == null || ids.first != category1Id) {
                    return@forEach
                }

                if (ids.second == null || ids.second != category2Id) {
                    return@forEach
                }

                obj.setString("category1_id_tmp", names.first)
                obj.setString("category2_id_tmp", names.second)

                return
            }
        }
    }

    /**
     * Gives every object it is applied to a false voiceDisplayModeIsReversal.
     */
    class CNPVoiceParamModelVoiceDisplayModeIsReversalPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setBoolean("voiceDisplayModeIsReversal", false)
        }
    }

    /**
     * Same unconditional false default, here for isLeftOnly.
     */
    class CNPVoiceModelIsLeftOnlyPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setBoolean("isLeftOnly", false)
        }
    }

    /**
     * Same default for isXG.
     */
    class CNPVoiceModelIsXGPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setBoolean("isXG", false)
        }
    }

    /**
     * Same default for metronomeViewModeIsRhythm.
     */
    class CNPSystemParamModelMetronomeViewModeIsRhythmPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {
            obj.setBoolean("metronomeViewModeIsRhythm", false)
        }
    }

    /**
     * Rewrites title and fileName in Unicode NFC, so a letter followed by a combining accent
     * becomes one precomposed character, e.g. e plus combining acute becomes é.
     */
    class CNPUserSongModelStringsToNFCPost(): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val title = obj.getString("title")
            val fileName = obj.getString("fileName")

            obj.setString("title", Normalizer.normalize(title, Normalizer.Form.NFC))
            obj.setString("fileName", Normalizer.normalize(fileName, Normalizer.Form.NFC))
        }
    }

    /**
     * Prefixes the string primary key with PresetSong-, e.g. 12 becomes PresetSong-12.
     */
    class CNPSongModelSongIDPrefixPost(val schema: RealmObjectSchema): LocalPost
    {
        override fun apply(obj: DynamicRealmObject) {

            val id = obj.getString("id")

            // Realm refuses writes to a primary key field, so the key is dropped before id changes
            // and added back straight after; this happens on each apply call.
            schema.removePrimaryKey()

            obj.setString("id", "PresetSong-" + id)

            schema.addPrimaryKey("id")
        }
    }

}
