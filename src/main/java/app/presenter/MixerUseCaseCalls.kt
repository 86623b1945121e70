package app.presenter

import app.action2.ActionValue
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.getPanAction
import app.autofire.getReverbDepthAction
import app.autofire.getVolumeAction
import app.autofire.process
import app.mixing.ChangePanUseCase
import app.mixing.ChangePartOnOffUseCase
import app.mixing.ChangeVolumeUC
import app.state.KeyboardPart
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.Completable
import io.reactivex.Observable
import usecase.ChangeReverbDepthUseCase
import usecase.ChangeReverbTypeUseCase

/**
 * The mixer use cases as MixerActionBinder's routes call them. A slider action names its part by
 * its type (the part whose pan, reverb depth or volume action it is, PartLocalizer) and carries the
 * slider's value; only the drag's release doesn't count as dragging. A reset or an on/off toggle
 * carries the part's KeyboardPart ordinal, a reverb type its index.
 */
private fun SPAction.sliderPart(): KeyboardPart = KeyboardPart.values().first { part ->
    listOf(part::getPanAction, part::getReverbDepthAction, part::getVolumeAction).any { runCatching(it).getOrNull() == type }
}

private fun SPAction.sliderRatio(): Ratio = Ratio(value!!.sliderValue!!.value)

private fun SPAction.isDragging(): Boolean = value!!.sliderValue!!.changeEvent != SliderChangeEvent.DragCompleted

private fun ActionValue?.part(): KeyboardPart = KeyboardPart.values()[this!!.intValue!!.toInt()]

private fun Completable.route(errorNotificationEnabled: Boolean = true): Observable<Any> =
    process(errorNotificationEnabled).toObservable()

operator fun ChangePanUseCase.invoke(action: SPAction): Observable<Any> =
    changeRatio(action.sliderRatio(), action.sliderPart(), action.isDragging()).route(false)

operator fun ChangePanUseCase.invoke(value: ActionValue?): Observable<Any> = setDefaultPan(value.part()).route()

operator fun ChangeReverbDepthUseCase.invoke(action: SPAction): Observable<Any> =
    changeFromMixer(action.sliderRatio(), action.sliderPart(), action.isDragging()).route(false)

operator fun ChangeReverbDepthUseCase.invoke(value: ActionValue?): Observable<Any> = setDefaultDepthMixer(value.part()).route()

operator fun ChangeVolumeUC.invoke(action: SPAction): Observable<Any> =
    changeVolume(action.sliderRatio(), action.sliderPart(), action.isDragging()).route(false)

operator fun ChangeVolumeUC.invoke(value: ActionValue?): Observable<Any> = setDefaultFromInstrument(value.part()).route()

operator fun ChangePartOnOffUseCase.invoke(value: ActionValue?): Observable<Any> = toggle(value.part()).route()

operator fun ChangeReverbTypeUseCase.invoke(value: ActionValue?): Observable<Any> = changeIndex(value!!.intValue!!).route()
