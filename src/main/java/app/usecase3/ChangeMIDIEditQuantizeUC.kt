package app.usecase3

import com.dalratix.kotlinsmfutilitylib.QuantizeGrid
import io.reactivex.Completable

/**
 * The MIDI edit's quantize settings; its callers take it as a QuantizeControl.
 */
interface ChangeMIDIEditQuantizeUC : QuantizeControl {
    override fun setGrid(value: QuantizeGrid): Completable

    override fun setOffset(value: Long): Completable

    override fun reset(): Completable
}
