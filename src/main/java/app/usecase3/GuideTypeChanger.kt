/*
 * Changes the instrument's song guide type when the spec access level allows it, then sends a
 * "GuideOn" analytics event labelled with the chosen mode. Because the work is deferred, the
 * access level is read from the store at subscription, not when handle is called. chainAction
 * receives the instrument command, the target value, a reader and a writer for
 * settings.song.midiSongGuideType, and a callback that sets guideType.
 */
package app.usecase3

import actions.ActionChain
import app.backup.AnalyticsSender
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.AccessLevel
import app.settings7.KeyFollowMode
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class GuideTypeChanger(
    private val instrument: MidiControlSurface = InjectorHolder.getAppDependencies().midiControlSurface(),
    private val store: AppStore = InjectorHolder.getAppDependencies().appStore(),
    private val control: ActionChain = InjectorHolder.getAppDependencies().actionChain(),
    private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.getAppDependencies().sendAnalyticsUC()
) : ActionHandler {
    override fun handle(value: KeyFollowMode): Completable =
        Completable.defer { changeGuide(value) }.enhanceCompletable("ChangeGuideTypeUC.change value $value")

    private fun changeGuide(value: KeyFollowMode): CompletableSource =
        if (store.state().spec.accessLevel == AccessLevel.No) {
            // With access level No, the result fails with NoSpecAbility before any instrument
            // command or analytics event runs.
            Completable.error(CoreError.NoSpecAbility)
        } else {
            control.chainAction(
                instrument.setMidiSongGuideType(value, false, false),
                value,
                { settings -> settings.song.midiSongGuideType.value },
                { settings, mode -> settings.song.midiSongGuideType.setValue(mode) },
                { it.guideType = value }
            ).andThen(sendAnalyticsSS.sendEventWithLabel("GuideOn", GuideAnalytics.analyticsValue(value)))
        }
}
