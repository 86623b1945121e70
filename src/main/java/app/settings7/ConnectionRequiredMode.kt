/*
 * Three-state value: No at 0, Yes at 1, ConnectionRequired at 2.
 */
package app.settings7

enum class ConnectionRequiredMode {
    No, Yes, ConnectionRequired
}
