/*
 * Turns a failed Completable into one that records its error in the app store's error list. A
 * CoreError is stored inside a task and the stream then resumes. Any other error is logged, stored
 * as NoCoreError, and still fails downstream.
 */
package com.dalratix.sp_front.core.error

import app.di.InjectorHolder
import app.error.ResultTransformer
import app.holder.CompletableTasks
import app.logging.Logger
import app.store.AppStore
import io.reactivex.Completable

class ErrorEnhancer(
    private val appStateStore: AppStore = InjectorHolder.injector().appStateStore(),
    private val logger: Logger = InjectorHolder.injector().logger()
) : ResultTransformer {

    override fun enhance(process: Completable) =
        process.onErrorResumeNext { error ->
            if (error is CoreError) {
                CompletableTasks.fromTask { appStateStore.update { it.errors.add( element = error ) } }
            } else {
                logger.warn("⚠️⚠️⚠️⚠️⚠️⚠️ Core からのエラーはは確実に CoreError にしてください。発生したエラー: $error")
                // This store update runs as soon as the error arrives, not when the returned
                // Completable is subscribed.
                appStateStore.update {
                    it.errors.add(
                        CoreError.NoCoreError
                    )
                }
                Completable.error(error) // そのまま渡す（吸い込まない）
            }
        }

}
