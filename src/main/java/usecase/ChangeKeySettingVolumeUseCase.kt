package usecase

import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface ChangeKeySettingVolumeUseCase {
    fun changeVolume(value: Ratio, skipNotify: Boolean): Completable

    fun decrementVolume(skipNotify: Boolean): Completable

    fun incrementVolume(skipNotify: Boolean): Completable

    fun restoreVolumes(values: Map<Long, Number>): Completable

    fun changeAllVolumes(values: Map<Long, Number>): Completable

    fun compareVolume(isOn: Boolean): Completable

    fun resetVolume(): Completable

    fun setDefaultVolume(): Completable

    // compareVolume and resetVolume under the names the each key setting use case calls them by
    fun setCompare(isOn: Boolean): Completable = compareVolume(isOn)

    fun reset(): Completable = resetVolume()

    // changeAllVolumes under the name the piano change calls it by, restoring the piano's volumes
    fun change(values: Map<Long, Number>): Completable = changeAllVolumes(values)
    // changeAllVolumes under the name the voice loaders restore a voice's backed-up key volumes by
    fun execute(values: Map<Long, Number>): Completable = changeAllVolumes(values)
}
