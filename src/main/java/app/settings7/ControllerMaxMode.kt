/*
 * Five entries: No at ordinal zero, then Max10, Max20, Max40 and Max127 at one to four.
 */
package app.settings7

enum class ControllerMaxMode {
    No, Max10, Max20, Max40, Max127
}
