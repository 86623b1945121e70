/*
 * One singleton error for when another changing job is already running.
 */
package com.dalratix.sp_front.core.usecase.song

sealed class ChangeSongModeUCError : Exception() {
    object anotherChangingJobRunning : ChangeSongModeUCError()
}
