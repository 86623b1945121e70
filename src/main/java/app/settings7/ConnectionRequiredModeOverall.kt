/*
 * Only two entries despite the name: No and Yes, ordinals 0 and 1.
 */
package app.settings7

enum class ConnectionRequiredModeOverall {
    No, Yes
}
