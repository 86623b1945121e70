/*
 * No, Yes, ConnectionRequired; reordering them would change each ordinal.
 */
package app.settings7

enum class ConnectionPolicy {
    No, Yes, ConnectionRequired
}
