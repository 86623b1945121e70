/*
 * Declares the use case that sets the demo auto start value as a Completable.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart

interface ChangeDemoAutoStartUC {
    fun change(value: DemoAutoStart): Completable
}
