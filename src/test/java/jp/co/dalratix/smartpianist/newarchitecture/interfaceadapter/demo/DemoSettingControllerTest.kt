/*
 * Checks that DemoSettingController keeps handling repeat-mode selections after the use case fails
 * one. The fake use case records each value it is asked to change to and fails only on its first
 * call. Both values appearing in asked shows that the failed Completable did not end the
 * controller's handling of onRepeatMode.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue
import jp.co.dalratix.smartpianistcore.usecase.demo.ChangeDemoRepeatModeUC
import org.junit.Assert.assertEquals
import org.junit.Test

class DemoSettingControllerTest {
    @Test
    fun aRepeatModeTheUseCaseRefusesDoesNotEndLaterSelections() {
        val asked = mutableListOf<DemoRepeatModeValue>()
        // The first change fails (the instrument refuses it), the later ones go through.
        val useCase = object : ChangeDemoRepeatModeUC {
            override fun change(value: DemoRepeatModeValue): Completable {
                asked.add(value)
                // asked.size is 1 only on the first call, because the value is added before this
                // check.
                return if (asked.size == 1) Completable.error(IllegalStateException("refused")) else Completable.complete()
            }
        }
        val controller = DemoSettingController(useCase)

        // An ordinal is pushed in. The controller turns it back into a DemoRepeatModeValue, as the
        // contents of asked show.
        controller.onRepeatMode.onNext(DemoRepeatModeValue.Single.ordinal)
        controller.onRepeatMode.onNext(DemoRepeatModeValue.All.ordinal)

        assertEquals(listOf(DemoRepeatModeValue.Single, DemoRepeatModeValue.All), asked)
    }
}
