/*
 * Based on changeActualPosition, each call either moves actual playback through a PositionControl
 * or only writes the position into the store. The result is wrapped by enhanceCompletable with a
 * label that carries both arguments.
 */
package app.midi2

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import io.reactivex.Completable

/**
 * ユースケース、スライダーから MIDI の再生位置が変わったことを他に反映する。
 */
class SeekMIDIPlayPositionFromSliderUC(
        store: AppStore = InjectorHolder.injector.appStore(),
        changeMIDISongPlayPositionUC: PositionControl = InjectorHolder.injector.changeMIDISongPlayPositionUC()
) : TimedControl{

    override fun schedule(index: Long, changeActualPosition: Boolean): Completable {
        return seekAction(index, changeActualPosition)
            .enhanceCompletable("SeekMIDIPlayPositionFromSliderUC.seek index $index, changeActualPosition $changeActualPosition")
    }

    /**
     * Because of defer, the flag check and the chosen helper call happen once per subscription and
     * not when schedule is called.
     */
    private val seekAction: (index: Long, changeActualPosition: Boolean) -> Completable =
        { index, changeActualPosition ->
            Completable.defer {
                if (changeActualPosition) {
                    seekByUseCase(index, changeMIDISongPlayPositionUC)
                } else {
                    setPositionInStore(index, store)
                }
            }
        }

}
