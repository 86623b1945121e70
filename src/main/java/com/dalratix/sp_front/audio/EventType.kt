package com.dalratix.sp_front.audio

/**
 * The type of an event that the native side sends to an observer: next, error or completed.
 */
typealias EventType = EventType2
