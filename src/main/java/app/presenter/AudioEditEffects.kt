/*
 * Turns audio-edit actions pushed into one subject into use-case calls. Callers send SPAction
 * values through the Observer that currentState returns. Five pipelines, set up in the
 * constructor, each filter by action type and pass the matching use-case result to
 * SerialProcessor.process. The trimming range, wireless LAN volume and device volume actions go
 * through throttle and flatMap. Setting the default volume and switching to trim mode use
 * concatMap, so each of those waits for the previous inner stream to complete.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.audio3.RatioRange
import app.audio3.Triggerable
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.autofire.throttle
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import app.tempo.ChangeDeviceVolumeUC
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo

class AudioEditEffects(
    changeTrimmingRangeUC: RatioRange,
    changeVolumeUC: ChangeVolumeUC,
    changeDeviceVolumeUC: ChangeDeviceVolumeUC,
    changeAppModeToAudioTrimUC: Triggerable
) : StateSource {
    /**
     * A PublishSubject delivers only actions sent after subscription. All pipelines subscribe in
     * init, so none of them misses an action once the object is built.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    /**
     * Holds every pipeline subscription made in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
            .filter { it.type == ActionType.SetAudioeditTrimmingRange }
            .throttle()
            .flatMap {
                // value10 must carry a ratioRange, and the !! throws if it is null. Its start and
                // end become Ratio values; for example, a range of 0.2 to 0.8 gives Ratio(0.2f)
                // and Ratio(0.8f).
                val range = it.value10?.ratioRange!!
                SerialProcessor.process(
                        changeTrimmingRangeUC.setRange(
                            Ratio(range.start.toFloat()),
                            Ratio(range.end.toFloat())
                        ),
                        false
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // reflectInstrument is true for every slider event except DragCompleted. Moves during a
        // drag pass true, and the final release passes false.
        actionSubject
            .filter { it.type == ActionType.ActionTypeSetWirelesslanVolume }
            .throttle()
            .flatMap { action ->
                SerialProcessor.process(
                        changeVolumeUC.changeVolume(
                            ratio = Ratio((action.value10?.sliderValue?.value)!!.toFloat()),
                            part = KeyboardPart.WirelessLANAudio,
                            reflectInstrument = action.value10!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
                        ),
                        false
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // This pipeline has no throttle, so each default-volume request runs, one after another.
        actionSubject
            .filter { it.type == ActionType.SetDefaultWirelesslanVolume }
            .concatMap {
                SerialProcessor.process(
                        changeVolumeUC.setDefaultFromInstrument(
                            part = KeyboardPart.WirelessLANAudio
                        )
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetDeviceVolume }
            .throttle()
            .flatMap { action ->
                val value =
                    (action.value10?.sliderValue?.value)!!
                SerialProcessor.process(
                        changeDeviceVolumeUC.changeVolume(ratio = Ratio(value.toFloat())),
                        false
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.ChangeAppModeAudioTrim }
            .concatMap {
                SerialProcessor.process(
                        changeAppModeToAudioTrimUC.trigger()
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
}
