package app.demo2

import app.demo4.SleepTimer
import app.model2.EnumValue
import io.reactivex.Completable

interface DemoAutoStartTrigger {
    fun update(): Completable
}

// The demo state's auto start value as the sleep timer it holds
val EnumValue.sleepTimer: SleepTimer
    get() = value as SleepTimer
