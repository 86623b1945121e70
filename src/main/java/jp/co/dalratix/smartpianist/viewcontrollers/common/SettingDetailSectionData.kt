package jp.co.dalratix.smartpianist.viewcontrollers.common

class SettingDetailSectionData
    (
    // Display
    var titleKey : Int?,

    infos: List<SettingDetailCellData>
  ) {

    var cells: List<SettingDetailCellData> = emptyList()
    // cells starts as the given list and may be reassigned later.
    init {
        cells = infos
    }

    /** The rows under the name the song settings screens read them. */
    val cellData: List<SettingDetailCellData>
        get() = cells
}
