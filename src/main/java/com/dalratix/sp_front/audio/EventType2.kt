/*
 * A pbandk protobuf enum of event types. Values 0, 1 and 2 map to the next, error and completed
 * singletons, and any other integer maps to an UnrecognizedEventType that keeps the raw value.
 * Equality and hashing use only the numeric value, so every instance holding a given number
 * compares equal.
 */
package com.dalratix.sp_front.audio

import pbandk.Message

@Suppress("EnumEntryName")
sealed class EventType2(override val value: Int, val name: String? = null) : Message.Enum {
    /**
     * An UnrecognizedEventType(1) therefore equals the error singleton.
     */
    override fun equals(other: Any?) = other is EventType2 && other.value == this.value
    override fun hashCode() = this.value.hashCode()
    /**
     * The error value prints as "EventType.EventType_Error(value=1)", and an unknown 7 prints as
     * "EventType.UNRECOGNIZED(value=7)".
     */
    override fun toString(): String = "EventType.${name ?: "UNRECOGNIZED"}(value=$value)"

    class EventTypeNext private constructor() : EventType2(0, "EventType_NEXT") {
        companion object {
            val nextInstance = EventTypeNext()
        }
    }

    class EventTypeError private constructor() : EventType2(1, "EventType_Error") {
        companion object {
            val errorInstance = EventTypeError()
        }
    }

    class EventTypeCompleted private constructor() : EventType2(2, "EventType_Completed") {
        companion object {
            val completedInstance = EventTypeCompleted()
        }
    }

    class UnrecognizedEventType(value: Int) : EventType2(value)

    companion object : Message.Enum.Companion<EventType2> {
        /**
         * A value of 2 returns the completed singleton; 5 is not in values, so each call builds a
         * new UnrecognizedEventType(5).
         */
        override fun fromValue(value: Int): EventType2 = values.find { it.value == value } ?: UnrecognizedEventType(
            value
        )

        val next: EventType2 get() = EventTypeNext.nextInstance
        val error: EventType2 get() = EventTypeError.errorInstance
        val completed: EventType2 get() = EventTypeCompleted.completedInstance

        val values: List<EventType2> by lazy {
            listOf(
                EventTypeNext.nextInstance, EventTypeError.errorInstance, EventTypeCompleted.completedInstance
            )
        }
    }
}
