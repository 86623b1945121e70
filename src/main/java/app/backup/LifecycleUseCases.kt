package app.backup

import io.reactivex.Completable

/**
 * The app's steps when it goes to the background (OnDidEnterBackgroundUC).
 */
interface ProcessUseCase {
    fun doProcess(): Completable
}

/**
 * The app's steps when it comes back to the foreground from an intent (ForegroundFromIntentUC).
 */
interface ForegroundUseCase {
    fun doProcess(): Completable
}

/**
 * The app's steps when an intent sends it to the background (BackgroundEntryUC).
 */
interface ChangeAudioSongPlayPositionUC {
    fun onDidEnterBackground(): Completable
}

/**
 * The steps when the help is asked for on a screen (OnHelpPresentedUC).
 */
interface RecordStopReasonUseCase {
    fun presented(): Completable
}

/**
 * The app's steps at its launch (AppLaunchUC).
 */
interface PlayerSource {
    fun initialize(): Completable
}

/**
 * The app's steps when it comes back to the foreground from the background (OnDidForegroundUC).
 */
interface OnDidForegroundUseCase {
    fun process(): Completable
}
