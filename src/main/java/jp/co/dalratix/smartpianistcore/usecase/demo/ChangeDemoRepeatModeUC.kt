package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue

/**
 * Changes the demo repeat mode; the Completable signals when the change is finished.
 */
interface ChangeDemoRepeatModeUC {
    fun change(value: DemoRepeatModeValue): Completable
}
