/*
 * Converts parameter values keyed by Pid between a stored form (parseValue, formatValue), an
 * internal form (toInternal) and an external form (toExternal, convertValue). Most pids fall
 * through to a generic step picked by pid.valueType, while song, style, voice, master tune, key
 * off sampling and per-key tune and volume have their own mappings. Style and voice lookups open
 * the default Realm and match rows by path in one direction and by id in the other. convertValue
 * hands several pids back to toExternal.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import io.realm.Realm
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.global.extensions.components
import jp.co.dalratix.smartpianist.model.instrumentdata._17csp.steps
import jp.co.dalratix.smartpianist.model.instrumentdata.MAX_VALUE as maxValue
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPVoiceModel
import jp.co.dalratix.smartpianist.model.instrumentdata.TUNING_FREQ_MAP as tuningFrequencyMap
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType

class ModelValueConverter : ModelValueConverting {
    override fun parseValue(value: Any?, pid: Pid): Any? {
        return when (pid) {
            // Per-key tune and volume arrive as a "key,value;key,value" string, so value must be a
            // non-null String or the cast throws.
            Pid.KEY_TUNE, Pid.KEY_VOLUME -> {
                parseMap(value as String)
            }
            else -> {
                when (pid.valueType) {
                    ValueType.INTEGER_LIST -> ModelUtil.parseIntegerList(value as? String)
                    else -> value
                }
            }
        }
    }

    override fun toInternal(value: Any?, pid: Pid): Any? {
        return when (pid) {
            Pid.SONG_SELECT, Pid.SONG_SELECT_INDEX -> {
                PresetDataManagerProvider.createPresetDataManager()
                    .internalSongValue(value as String)
            }
            Pid.MASTER_TUNE -> {
                val frequency = value as Int
                // Finds the position of the first tuningFrequencyMap key at or above frequency and
                // shifts it by -maxValue, so a match at position 3 gives 3 - maxValue. A frequency
                // above every key leaves -maxValue.
                var index = -maxValue
                for (i in 0 until tuningFrequencyMap.size) {
                    val pair = tuningFrequencyMap.toList()[i]
                    if (frequency == pair.first || frequency < pair.first) {
                        index += i
                        break
                    }
                }
                index
            }
            Pid.KEY_OFF_SAMPLING -> {
                val pos = value as Int
                if (dbManagerProvider.getCurrentInstType() == InstrumentType.cnp
                    || dbManagerProvider.getCurrentInstType() == InstrumentType.csp_p
                ) {
                    // Takes the index of the first step not below pos, or the last index when pos
                    // is above every step: with steps 0, 10, 20, a pos of 5 gives 1 and a pos of
                    // 25 gives 2.
                    steps.indexOfFirst { pos <= it.toInt() }.takeIf { it != -1 } ?: steps.size - 1
                } else {
                    pos
                }
            }
            Pid.STYLE_SELECT -> {
                PresetDataManagerProvider.createPresetDataManager()

                // An unknown style path becomes -1, whereas the voice branch below yields null for
                // an unknown path.
                Realm.getDefaultInstance().use { realm ->
                    realm.where(CNPStyleModel::class.java)
                        .equalTo("path", value as String)
                        .findFirst()?.id ?: -1
                }
            }
            Pid.VOICE_SELECT_MAIN, Pid.VOICE_SELECT_LAYER, Pid.VOICE_SELECT_LEFT -> {
                PresetDataManagerProvider.createPresetDataManager()

                Realm.getDefaultInstance().use { realm ->
                    realm.where(CNPVoiceModel::class.java)
                        .equalTo("path", value as String)
                        .findFirst()?.id
                }
            }
            else -> {
                when (pid.valueType) {
                    ValueType.BOOLEAN -> toBoolean(value)
                    ValueType.INTEGER -> value as Int
                    ValueType.STRING -> value as String
                    ValueType.INTEGER_LIST -> ModelUtil.joinIntegers(value as List<Int>)
                    // The first value type is passed on unchanged, the remaining ones are not supported
                    else -> if (pid.valueType.ordinal == 0) value else TODO()
                }
            }
        }
    }

    override fun toExternal(value: Any?, pid: Pid): Any? {
        // Pids without extra skip every conversion below, including the KEY_TUNE and KEY_VOLUME
        // map parsing.
        if (pid.extra == null) return value

        if (pid == Pid.KEY_TUNE || pid == Pid.KEY_VOLUME) {
            return parseMap(value as String)
        } else {
            return when (pid) {
                Pid.MASTER_TUNE -> {
                    convertValue(value, pid)
                }
                Pid.SONG_SELECT, Pid.SONG_SELECT_INDEX -> {
                    PresetDataManagerProvider.createPresetDataManager()
                        .externalSongValue(value as String)
                }
                Pid.STYLE_SELECT -> {
                    PresetDataManagerProvider.createPresetDataManager()

                    Realm.getDefaultInstance().use { realm ->
                        realm.where(CNPStyleModel::class.java)
                            .equalTo("id", value as Int)
                            .findFirst()?.path
                    }
                }
                Pid.VOICE_SELECT_MAIN, Pid.VOICE_SELECT_LAYER, Pid.VOICE_SELECT_LEFT -> {
                    PresetDataManagerProvider.createPresetDataManager()

                    // The return inside use leaves toExternal directly with the path, or with null
                    // when no voice has that id; use is inline, so the Realm is still closed.
                    Realm
                        .getDefaultInstance()
                        .use { realm ->
                            return realm
                                .where(CNPVoiceModel::class.java)
                                .equalTo("id", value as Int)
                                .findFirst()
                                ?.path
                        }
                }
                Pid.KEY_OFF_SAMPLING -> {
                    val pos = value as Int
                    if (dbManagerProvider.getCurrentInstType() == InstrumentType.cnp
                        || dbManagerProvider.getCurrentInstType() == InstrumentType.csp_p
                    ) {
                        // Inverse of the toInternal lookup: pos is an index into steps and must
                        // lie within it, and the step's value is returned.
                        steps[pos].toInt()
                    } else {
                        pos
                    }
                }
                else -> {
                    when (pid.valueType) {
                        ValueType.INTEGER_LIST -> ModelUtil.parseIntegerList(value as? String)
                        else -> value
                    }
                }
            }
        }
    }

    /**
     * Builds a map with keys 0..127 all set to 0, then overwrites entries from the pairs in value
     * split on ";" and ","; pairs without exactly two non-empty parts are skipped, and an empty
     * string leaves every key at 0.
     */
    fun parseMap(value: String): Map<Int, Int> {
        val defaultMap = mutableMapOf<Int, Int>()
        for (i in 0 until 128) {
            defaultMap[i] = 0
        }
        if (value != "") {
            val strList = value.components(";")
            // A non-numeric part ends the loop but keeps the pairs already stored, so
            // "60,5;61,x;62,3" sets key 60 to 5 and leaves 61 and 62 at 0.
            try {
                for (str in strList) {
                    val keyValue = str.components(",")
                    if (keyValue.size == 2 && keyValue[0].isNotEmpty() && keyValue[1].isNotEmpty()) {
                        val key = keyValue[0].toInt()
                        val v = keyValue[1].toInt()
                        defaultMap[key] = v
                    }
                }
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }
        }

        return defaultMap
    }

    /**
     * Writes per-key maps back as the "key,value;..." string that parseMap reads and joins integer
     * lists; all other values pass through unchanged.
     */
    fun formatValue(value: Any?, pid: Pid): Any? {
        if (pid == Pid.KEY_TUNE || pid == Pid.KEY_VOLUME) {
            val map = value as Map<Int, Int>
            return if (map.isNotEmpty()) {
                map.map { it.key.toString() + "," + it.value.toString() }
                    .joinToString(separator = ";")
            } else {
                ""
            }
        }

        return when (pid.valueType) {
            ValueType.INTEGER_LIST -> ModelUtil.joinIntegers(value as List<Int>)
            else -> value
        }
    }

    /**
     * Only a Boolean or an Int is read: any non-zero Int gives true, and null, strings and other
     * types give false.
     */
    fun toBoolean(value: Any?): Boolean {
        return when (value) {
            is Boolean -> value
            is Int -> value != 0
            else -> false
        }
    }

    fun convertValue(value: Any?, pid: Pid): Any? {
        return when (pid) {
            Pid.KEY_TUNE, Pid.KEY_VOLUME -> {
                // Flattens the per-key map into a list of 128 values indexed by key, with missing
                // keys as 0 and keys outside 0..127 dropped.
                val results = arrayListOf<Int>()
                val valueMap = (value as Map<Int, Int>)
                for (i in 0 until 128) {
                    results.add(valueMap[i] ?: 0)
                }
                results
            }
            Pid.MASTER_TUNE -> {
                // Reverses the toInternal offset: an internal value of -maxValue reads position 0,
                // and value + maxValue must be below the map's size.
                val position = (value as Int) + maxValue
                val frequency = tuningFrequencyMap.toList()[position].first
                frequency
            }
            Pid.SONG_SELECT,
            Pid.KEY_OFF_SAMPLING,
            Pid.STYLE_SELECT,
            Pid.VOICE_SELECT_MAIN,
            Pid.VOICE_SELECT_LAYER,
            Pid.VOICE_SELECT_LEFT -> {
                toExternal(value, pid)
            }
            else -> value

        }
    }
}
