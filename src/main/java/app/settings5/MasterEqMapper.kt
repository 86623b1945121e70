/*
 * Builds master-EQ settings from a stored record, with one entry per EqBand. buildMasterEq wraps
 * buildBands, which calls buildBand for each band. buildBand reads frequency, then gain, then Q
 * for bands with neighbours. When a read fails, it reports through Preconditions.require and
 * returns a value built only from the fields read so far. fromIndex turns a stored frequency code
 * into a CenterFrequency limited to the band's range.
 */
package app.settings5

import app.entity.CenterFrequency
import app.entity.EqBand
import app.model3.MEQBandValues
import app.model3.MasterEqBandValues
import app.model3.RegistMEQParamGroup
import app.registration.BandMapper
import app.registration.FrequencyMapper
import app.util.Preconditions
import io.realm.DynamicRealmObject

/**
 * MasterEQ の移行ロジック。
 */
class MasterEqMapper {
    /**
     * MasterEQ 群をバンドごとに生成する。
     */
    fun buildMasterEq(meqParam: DynamicRealmObject): RegistMEQParamGroup {
        return RegistMEQParamGroup(bandValues = buildBands(meqParam))
    }

    fun buildBand(
        band: EqBand,
        obj: DynamicRealmObject
    ): MEQBandValues {
        // 周波数が読めない場合はこのバンドを既定値にする
        val freqIndex = try {
            // On Realm's DynamicRealmObject, getInt throws when the field is missing or is not an
            // integer, and that throw lands in the catch below.
            obj.getInt(band.freqKey()).toLong()
        } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            // This return leaves buildBand entirely, so gain and Q are never read for this band.
            return MEQBandValues.defaultInstance
        }
        val gain = try {
            obj.getInt(band.gainKey()).toLong()
        } catch (e: Throwable) {
            Preconditions.require(false, "想定外@Repository")
            return MEQBandValues(
                centerFrequency = FrequencyMapper.toFrequencyModel(
                    CenterFrequency.fromIndex(band, freqIndex)
                )
            )
        }

        // qKey is called inside the try, so an AssertionError from a band that has no Q key is
        // caught like a failed read.
        if (band.hasNeighbors()) {
            val q = try {
                obj.getInt(band.qKey()).toLong()
            } catch (e: Throwable) {
                Preconditions.require(false, "想定外@Repository")
                return MEQBandValues(
                    centerFrequency = FrequencyMapper.toFrequencyModel(
                        CenterFrequency.fromIndex(band, freqIndex)
                    ),
                    gain = gain
                )
            }
            return MEQBandValues(
                centerFrequency = FrequencyMapper.toFrequencyModel(
                    CenterFrequency.fromIndex(band, freqIndex)
                ),
                gain = gain,
                q = q
            )
        }

        // Bands without neighbours take the Q of the default instance explicitly.
        return MEQBandValues(
            centerFrequency = FrequencyMapper.toFrequencyModel(
                CenterFrequency.fromIndex(band, freqIndex)
            ),
            gain = gain,
            q = MEQBandValues.defaultInstance.q
        )
    }

    /**
     * The list follows the declaration order of EqBand.values(), one entry per band.
     */
    fun buildBands(obj: DynamicRealmObject): List<MasterEqBandValues> =
        EqBand.values().map {
            MasterEqBandValues(
                key = BandMapper.toBandValue(it),
                value = buildBand(it, obj)
            )
        }
}

/**
 * The stored frequency is the instrument's code of the frequency ([CenterFrequency.code]); a code
 * outside the band's own range ([EqBand.firstIndex] to [EqBand.lastIndex]) is held at its ends.
 */
fun CenterFrequency.Companion.fromIndex(band: EqBand, index: Long): CenterFrequency =
    CenterFrequency.values()[(index - CenterFrequency.values().first().code).coerceIn(band.firstIndex(), band.lastIndex()).toInt()]
