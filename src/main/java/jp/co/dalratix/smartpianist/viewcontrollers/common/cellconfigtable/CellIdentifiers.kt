/*
 * Lists identifiers for kinds of table cells: Header, Normal and one entry per cell config kind;
 * the order of entries fixes their ordinals.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

enum class CellIdentifiers {
    Header,
    Normal,
    MessageCellConfig,
    MultiSelectSegmentCellConfig,
    openlistcell,
    ParameterSelectCellConfig,
    SegmentCellConfig,
    SliderCellConfig,
    SliderIncDecCellConfig,
    SwitchCellConfig,
    ValuePrintCellConfig,
    MicInputLevelCellConfig,
    VocalHarmonyCellConfig,
    TransposeCell,
    MasterTuneCellConfig,
    QuantizeParameterImageSelectCellConfig
}
