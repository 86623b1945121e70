package app.demo2

import app.demo4.DemoAutoStartTime
import io.reactivex.Completable

interface DemoAutoStartUseCase {
    fun change(value: DemoAutoStartTime): Completable
}
