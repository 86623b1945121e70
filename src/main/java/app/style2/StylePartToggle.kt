/*
 * Turns a whole style part category on or off. toggle fixes the target state once, then brings
 * each KeyboardPart of that category to the target in sequence, so all parts end in the same
 * state.
 */
package app.style2

import app.di.InjectorHolder
import app.mixing.ChangePartOnOffUseCase
import app.rx.enhanceCompletable
import app.state.KeyboardPart
import app.store.AppStore
import app.style.StyleCategory
import io.reactivex.Completable

/** 現在の状態から on/off を決め、パートグループ内の各パートを ChangePartOnOffUseCase で切り替える。 */
class StylePartToggle(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val changePartOnOffUC: ChangePartOnOffUseCase = InjectorHolder.injector.changePartOnOffUC(),
) : PartGroupUseCase {

    override fun toggle(stylePart: StyleCategory): Completable =
        Completable.defer {
            // The target is the inverse of the category's current use. For example, if Rhythm is
            // in use, isOn is false and both rhythm parts are switched off.
            val isOn = stylePart.isUsedIn(store.getState()).not()
            when (stylePart) {
                // andThen subscribes each part only after the previous switch completes, so every
                // deferSetPart reads fresh state.
                StyleCategory.Rhythm -> deferSetPart(isOn, KeyboardPart.StyleRhythm1).andThen(
                    deferSetPart(isOn, KeyboardPart.StyleRhythm2)
                )
                StyleCategory.Bass -> deferSetPart(isOn, KeyboardPart.StyleBass)
                StyleCategory.Others -> deferSetPart(isOn, KeyboardPart.StylePad)
                    .andThen(deferSetPart(isOn, KeyboardPart.StylePhrase1))
                    .andThen(deferSetPart(isOn, KeyboardPart.StylePhrase2))
                    .andThen(deferSetPart(isOn, KeyboardPart.StyleChord1))
                    .andThen(deferSetPart(isOn, KeyboardPart.StyleChord2))
            }
        }.enhanceCompletable("ChangeStylePartGroupUC.toggle")

    /**
     * This calls toggle only when the part's status differs from the target. For example, with
     * isOn true and the part already on, it completes at once, so parts already matching are not
     * flipped back.
     */
    private fun deferSetPart(isOn: Boolean, part: KeyboardPart): Completable =
        Completable.defer {
            val state = store.getState()
            // If checkAbility throws, defer turns that into this Completable's error, and the
            // parts after it in the chain are not switched.
            part.checkAbility(state.spec)
            if (state.part.statusOf(part).isOn() == isOn) Completable.complete()
            else changePartOnOffUC.toggle(part)
        }
}
