package app.demo2

import io.reactivex.Completable

interface DemoAutoStartTrigger {
    fun update(): Completable
}
