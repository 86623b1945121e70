package app.demo2

import app.settings7.RepeatMode
import io.reactivex.Completable

/** Changes the demo player's repeat mode and keeps it in the global backup. */
interface ChangeDemoRepeatModeUC {
    fun change(value: RepeatMode): Completable
}
