/*
 * Same three entries, in the same order, as ConnectionPolicy, yet a distinct type.
 */
package app.settings7

enum class ConnectionPolicyAlt {
    No, Yes, ConnectionRequired
}
