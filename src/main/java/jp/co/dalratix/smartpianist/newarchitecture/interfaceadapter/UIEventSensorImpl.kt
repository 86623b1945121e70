/*
 * Exposes UI events by handing on the event subject of the application object passed in as
 * trigger.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import io.reactivex.Observable
import jp.co.dalratix.smartpianist.UIEventDetectableApplication
import jp.co.dalratix.smartpianistcore.protocols.UIEventSensor

/**
 * The trigger must be a UIEventDetectableApplication; any other UIEventDetectable makes the cast
 * throw when the object is built.
 */
class UIEventSensorImpl(systemTrigger: UIEventDetectable) : UIEventSensor {
  override val uiEvents: Observable<Unit> = (systemTrigger as UIEventDetectableApplication).eventSubject
}
