/*
 * Failure kinds thrown by analyze, each a singleton object; makeResultOrThrow maps native return
 * codes and seeker read errors onto them.
 */
package com.dalratix.kotlinstylerecommenderlib

sealed class KotlinStyleRecommenderError : Exception() {
    /** @suppress */ object FailedToReadAudioFile : KotlinStyleRecommenderError()

    /** @suppress */ object MemoryAllocationFailed : KotlinStyleRecommenderError()

    /** @suppress */ object FailedToInputDataTooShort : KotlinStyleRecommenderError()

    /** @suppress */ object FailedToInputInvalidParameter : KotlinStyleRecommenderError()

    /** @suppress */ object Unexpected : KotlinStyleRecommenderError()
}
