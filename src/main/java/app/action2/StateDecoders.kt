/*
 * Turns pbandk field callbacks into immutable state messages for a segmented control cell, a
 * cover-flow-plus-list screen, its cover-flow tiles and its select-detail tiles. Each decoder
 * seeds local variables with proto defaults, lets MessageDecoder.readMessage call back for each
 * field it reads with the already decoded value, and assigns that value by field number. The map
 * readMessage returns becomes the message's unknownFields, and the locals then go to the
 * constructor. Repeated fields are gathered in ListWithSize builders created only on first
 * occurrence.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import images.ImageKey

/**
 * Reads [SegmentedControlCellState] messages field by field.
 */
object StateDecoders {
  /**
   * Entry point that runs the extension below with the given companion as receiver.
   */
  fun decode(codec: SegmentedControlCellState.Companion, source: MessageDecoder): SegmentedControlCellState =
      codec.decodeFields(source)

  fun SegmentedControlCellState.Companion.decodeFields(source: MessageDecoder): SegmentedControlCellState {
      var label = ""
      var isEnabled = false
      var isSelected = false
      var action: SPAction? = null
      var isInactive = false
      // A field seen twice keeps the last value, since each branch simply overwrites its variable;
      // a field that never appears leaves its variable at the default.
      val unknownFieldsMap = source.readMessage(
              this
          ) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
              // Wire field 1 fills the constructor's title parameter; a value of any other runtime
              // type throws ClassCastException.
              1 -> label = _fieldValue as String
            2 -> isEnabled = _fieldValue as Boolean
            3 -> isSelected = _fieldValue as Boolean
            4 -> action = _fieldValue as SPAction
            687654 -> isInactive = _fieldValue as Boolean
          }
      }
      return SegmentedControlCellState(
          title = label,
          isEnabled = isEnabled,
          isSelected = isSelected,
          action = action,
          isInactive = isInactive,
          unknownFields = unknownFieldsMap
      )
  }

  /*
   * Field decoders for [CoverFlowAndListState], [CoverFlowTileState] and [SelectDetailTileState].
   */
  public fun decodeCoverFlowAndListState(decoder: CoverFlowAndListState.Companion, g: MessageDecoder): CoverFlowAndListState = decodeCoverFlowAndListStateFields(decoder, g)

  /**
   * Per-field assembly for CoverFlowAndListState; the public wrapper above only forwards to it.
   */
  public fun decodeCoverFlowAndListStateFields(decoder: CoverFlowAndListState.Companion, g: MessageDecoder): CoverFlowAndListState {
    var coverflowTiles: ListWithSize.Builder<CoverFlowTileState>? = null

    var selectedCoverflowIndex: Long = 0

    var listTiles: ListWithSize.Builder<SelectDetailTileState>? = null

    var spacer: String = ""

    val unknownFields = g.readMessage(decoder) { fieldNumber, fieldValue ->
      when (fieldNumber) {
        1 -> {
          // The builder is created on the first field-1 callback and later callbacks append to it,
          // so tiles from several occurrences end up in order in one list.
          coverflowTiles = ((coverflowTiles ?: ListWithSize.Builder()).apply {
            this += fieldValue as Sequence<CoverFlowTileState>
          })
        }

        2 -> {
          selectedCoverflowIndex = fieldValue as Long
        }

        3 -> {
          listTiles = ((listTiles ?: ListWithSize.Builder()).apply {
            this += fieldValue as Sequence<SelectDetailTileState>
          })
        }

        642664 -> {
          spacer = fieldValue as String
        }
      }
    }
    // A list field that never appeared reaches ListWithSize.Builder.fixed as null; the string from
    // field 642664 is passed as key.
    return CoverFlowAndListState(coverflowTiles = ListWithSize.Builder.fixed(coverflowTiles), selectedCoverflowIndex = selectedCoverflowIndex, listTiles = ListWithSize.Builder.fixed(listTiles), key = spacer, unknownFields = unknownFields)
  }

  public fun decodeCoverFlowTileState(decoder: CoverFlowTileState.Companion, g: MessageDecoder): CoverFlowTileState = decodeCoverFlowTileStateFields(decoder, g)

  public fun decodeCoverFlowTileStateFields(decoder: CoverFlowTileState.Companion, g: MessageDecoder): CoverFlowTileState {
    // The icon stays whatever ImageKey.fromValue(0) yields when field 1 is absent.
    var iconKey: ImageKey = ImageKey.fromValue(0)

    var title: String = ""

    var action: SPAction? = null

    var highlightTile: Boolean = false

    val unknownFields = g.readMessage(decoder) { fieldNumber, fieldValue ->
      when (fieldNumber) {
        1 -> {
          iconKey = fieldValue as ImageKey
        }

        2 -> {
          title = fieldValue as String
        }

        3 -> {
          action = fieldValue as SPAction
        }

        4 -> {
          highlightTile = fieldValue as Boolean
        }
      }
    }
    // Field 4 is held as highlightTile locally but lands in the isSelected property.
    return CoverFlowTileState(icon = iconKey, title = title, action = action, isSelected = highlightTile, unknownFields = unknownFields)
  }

  public fun decodeSelectDetailTileState(decoder: SelectDetailTileState.Companion, g: MessageDecoder): SelectDetailTileState = decodeSelectDetailTileStateFields(decoder, g)

  public fun decodeSelectDetailTileStateFields(decoder: SelectDetailTileState.Companion, g: MessageDecoder): SelectDetailTileState {
    var title: String = ""

    var subTitle: String = ""

    var warningText: String = ""

    var showFavoriteButton: Boolean = false

    var iconButton: IconButtonState? = null

    var isEnabled: Boolean = false

    var tapTitleAction: SPAction? = null

    var tapAction: SPAction? = null

    var tapFavoriteAction: SPAction? = null

    var tapTrailingArrowAction: SPAction? = null

    var isDoubleTapEnabled: Boolean = false

    var selected: Boolean = false

    var previewTilePosition: Boolean = false

    var showEpisodeArtwork: Boolean = false

    var showCheckbox: Boolean = false

    var tapCheckboxAction: SPAction? = null

    var tapIconAction: IconButtonState? = null

    var artwork: GetArtwork? = null

    var favoriteButtonIcon: IconButtonState? = null

    // Numbers 3 to 10 are handled alongside the large numbers below; each branch casts to the
    // variable's declared type, and a mismatched value throws ClassCastException.
    val unknownFields = g.readMessage(decoder) { fieldNumber, fieldValue ->
      when (fieldNumber) {
        3 -> {
          title = fieldValue as String
        }

        4 -> {
          subTitle = fieldValue as String
        }

        5 -> {
          warningText = fieldValue as String
        }

        6 -> {
          showFavoriteButton = fieldValue as Boolean
        }

        7 -> {
          tapTitleAction = fieldValue as SPAction
        }

        8 -> {
          tapFavoriteAction = fieldValue as SPAction
        }

        9 -> {
          tapTrailingArrowAction = fieldValue as SPAction
        }

        10 -> {
          isDoubleTapEnabled = fieldValue as Boolean
        }

        150587 -> {
          tapCheckboxAction = fieldValue as SPAction
        }

        257432 -> {
          favoriteButtonIcon = fieldValue as IconButtonState
        }

        354211 -> {
          selected = fieldValue as Boolean
        }

        470851 -> {
          isEnabled = fieldValue as Boolean
        }

        531464 -> {
          previewTilePosition = fieldValue as Boolean
        }

        542444 -> {
          iconButton = fieldValue as IconButtonState
        }

        548155 -> {
          showCheckbox = fieldValue as Boolean
        }

        // Field 632433 carries an IconButtonState, matching the declared type of tapIconAction.
        632433 -> {
          tapIconAction = fieldValue as IconButtonState
        }

        745382 -> {
          artwork = fieldValue as GetArtwork
        }

        863133 -> {
          showEpisodeArtwork = fieldValue as Boolean
        }

        938743 -> {
          tapAction = fieldValue as SPAction
        }
      }
    }
    // Arguments are positional, so their order must match SelectDetailTileState's constructor
    // exactly; several neighbours share a type (Boolean, SPAction?), so a swap would still compile
    // but route values to the wrong properties.
    return SelectDetailTileState(title, subTitle, warningText, showFavoriteButton, iconButton, isEnabled, tapTitleAction, tapAction, tapFavoriteAction, tapTrailingArrowAction, isDoubleTapEnabled, selected, previewTilePosition, showEpisodeArtwork, showCheckbox, tapCheckboxAction, tapIconAction, artwork, favoriteButtonIcon, unknownFields)
  }
}
