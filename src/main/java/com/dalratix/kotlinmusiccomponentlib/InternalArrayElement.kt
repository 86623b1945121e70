package com.dalratix.kotlinmusiccomponentlib

/**
 * Marks a class whose instances are kept as the elements of another class's internal list (as
 * [TempoInfo] is for the tempo map), and handed out only as deep copies.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class InternalArrayElement
