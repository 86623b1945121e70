/*
 * Enum declared with no entries, so values() is empty and no instance can exist.
 */
package app.settings7

enum class ProtoDecoder
