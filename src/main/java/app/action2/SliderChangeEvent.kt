/*
 * Maps the integer slider-event codes 0, 1 and 2 to named singletons. Any other code becomes an
 * UnrecognizedEvent that keeps its number.
 */
package app.action2

import pbandk.Message

sealed class SliderChangeEvent(
    override val value: Int,
    open val name: String? = null
) : Message.Enum {
    public object DragStarted : SliderChangeEvent(0, "DRAG_STARTED")

    public object Dragging : SliderChangeEvent(1, "DRAGGING")

    public object DragCompleted : SliderChangeEvent(2, "DRAG_COMPLETED")

    /**
     * The name stays null here, so toString prints UNRECOGNIZED along with the raw value.
     */
    class UnrecognizedEvent(
        value: Int
    ) : SliderChangeEvent(value)

    /**
     * Only the numbers are compared, so UnrecognizedEvent(1) equals Dragging, and hashCode agrees
     * with that.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SliderChangeEvent) return false

        return other.value == value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "SliderChangeEvent.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object SliderChangeEventCompanion : Message.Enum.Companion<SliderChangeEvent> {
        public val values: List<SliderChangeEvent> by lazy {
            listOf(DragStarted, Dragging, DragCompleted)
        }

        /**
         * Example: fromValue(2) returns DragCompleted, while fromValue(7) returns a new
         * UnrecognizedEvent(7).
         */
        override fun fromValue(`value`: Int): SliderChangeEvent = values.firstOrNull { it.value == value } ?: UnrecognizedEvent(value)
    }
}
