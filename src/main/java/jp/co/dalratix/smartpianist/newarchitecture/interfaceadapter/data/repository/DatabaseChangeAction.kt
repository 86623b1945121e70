/*
 * Switches the app to another instrument's database and resets dependent state as one callable,
 * then signals completion through an RxJava emitter. The steps run in a fixed order: set the
 * instrument type, close all alert windows, rebuild song controllers, attach the demo controller
 * as a delegate, reset view controllers and force the interaction lock open.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.reactivex.CompletableEmitter

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianistcore.InstrumentType

class DatabaseChangeAction(
    val instType: InstrumentType,
    val emitter: CompletableEmitter
) : () -> Unit {
    override fun invoke() {
        // Runs before any of the reset steps below.
        dbManagerProvider.setInstrumentType(instType)

        val vcResetter = DependencySetup.shared.vcResetter

        AlertWindowPresenter.closeAllAlertWindow()

        val songController = SongRecController.instance
        songController.rebuildControllers()
        val demoController = DemoController.instance
        // The selector is read only after rebuildControllers, so the delegate is attached to the
        // rebuilt controllers' selector; a null selector throws here.
        songController.songControlSelector!!.addDelegate(demoController)

        vcResetter.reset()
        InteractionLockManager.shared.forceUnlock()

        // Completion is signalled only after every step returns; an exception in any step
        // propagates and onComplete is never reached.
        this.emitter.onComplete()
    }
}
