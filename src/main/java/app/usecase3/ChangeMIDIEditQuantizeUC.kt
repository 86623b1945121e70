package app.usecase3

import com.dalratix.kotlinsmfutilitylib.QuantizeGrid
import io.reactivex.Completable

interface ChangeMIDIEditQuantizeUC {
    fun setGrid(value: QuantizeGrid): Completable

    fun setOffset(value: Long): Completable

    fun reset(): Completable
}
