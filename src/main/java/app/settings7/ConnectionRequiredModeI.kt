/*
 * Three constants in the same order as ConnectionRequiredModeH, but a separate type.
 */
package app.settings7

enum class ConnectionRequiredModeI {
    No, Yes, ConnectionRequired
}
