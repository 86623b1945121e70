/*
 * Seven data-class cases carry a match result from the parsers and seven object cases carry
 * nothing; because the class is sealed, a when over DeviceEvent can list every case without an
 * else branch.
 */
package app.data

/**
 * One file-transfer message from the instrument, as the response parsers recognise it.
 */
sealed class DeviceEvent {
    data class ExportRequestAckResult(val match: ExportRequestAckMatchResult) : DeviceEvent()

    data class ExportResultResult(val match: ExportResultMatchResult) : DeviceEvent()

    data class ImportResultEvent(val match: ImportResultMatchResult) : DeviceEvent()

    data class UpdateResultResult(val match: UpdateResultMatchResult) : DeviceEvent()

    data class DataRequestResult(val match: CapacityMatchResult) : DeviceEvent()

    data class DataRetryRequestResult(val match: CapacityRetryMatchResult) : DeviceEvent()

    data class DataPacketResult(val match: DataPacketMatchResult) : DeviceEvent()

    /**
     * Object cases are singletons, so each comparison is by identity and one instance serves every
     * occurrence.
     */
    object FlowStatusResult : DeviceEvent()

    object ImportRequestAckResult : DeviceEvent()

    object DataEndResult : DeviceEvent()

    object DataEndAckResult : DeviceEvent()

    object AckResult : DeviceEvent()

    object NakResult : DeviceEvent()

    object FileInfoResult : DeviceEvent()
}
