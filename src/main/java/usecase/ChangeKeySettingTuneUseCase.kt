package usecase

import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable

interface ChangeKeySettingTuneUseCase {
    fun change(value: Ratio, skip: Boolean): Completable

    fun applyTunes(value: Map<Long, Number>): Completable

    fun changeAll(values: Map<Long, Number>): Completable

    fun setDefaultTune(): Completable

    fun decrement(skip: Boolean, count: Long): Completable

    fun compareTune(isOn: Boolean): Completable

    fun increment(skip: Boolean, count: Long): Completable

    fun resetTune(): Completable

    // compareTune and resetTune under the names the each key setting use case calls them by
    fun setCompare(isOn: Boolean): Completable = compareTune(isOn)

    fun reset(): Completable = resetTune()

    // changeAll under the name the piano change calls it by, restoring the piano's tunes
    fun change(values: Map<Long, Number>): Completable = changeAll(values)
    // changeAll under the name the voice loaders restore a voice's backed-up key tunes by
    fun execute(values: Map<Long, Number>): Completable = changeAll(values)
}
