/*
 * Binary enum without fields; its size is two, No first.
 */
package app.settings7

enum class AuxOutVolumeFixSupport {
    No, Yes
}
