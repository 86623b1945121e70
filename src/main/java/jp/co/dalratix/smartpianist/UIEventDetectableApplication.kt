/*
 * Turns each activity change reported by the shared ActivityStore into a Unit event on
 * eventSubject, so subscribers learn of UI changes without watching activities themselves.
 */
package jp.co.dalratix.smartpianist

import io.reactivex.subjects.PublishSubject
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.UIEventDetectable
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore

class UIEventDetectableApplication : UIEventDetectable{

    val eventSubject: PublishSubject<Unit> = PublishSubject.create()

    init {
        val activityStore = ActivityStore.sharedInstance
        activityStore.activityChangeCallback = {
            eventSubject.onNext(Unit)
        }
    }
}
