/*
 * Declares three analysis types, Online, Offline and SemiOffline, with no raw values.
 */
package com.dalratix.kotlinmusiccomponentlib.Maha

enum class MahaAnalysisType {
    Online,
    Offline,
    SemiOffline
}
