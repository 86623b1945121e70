/*
 * Three-state enum; values() yields No, Yes, ConnectionRequired in order.
 */
package app.settings7

enum class ConnectionRequiredModeE {
    No, Yes, ConnectionRequired
}
