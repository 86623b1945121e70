/*
 * Decodes two protobuf messages field by field from a MessageDecoder. Each decoder starts its
 * locals at default values and lets readMessage call back once per field. It assigns each value by
 * wire number, then builds the message from those locals plus the unknown fields that readMessage
 * returns. The two short functions only forward to these decoders.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder

fun decodeTextState(c: DemoListViewState.Companion, g: MessageDecoder): DemoListViewState = decodeTextStateFields(c, g)

fun decodeWizardPanel(c: DemoMainState.Companion, g: MessageDecoder): DemoMainState = decodeWizardPanelFields(c, g)

fun decodeTextStateFields(c: DemoListViewState.Companion, g: MessageDecoder): DemoListViewState {
	var title = ""
	var mainText = ""
	var tapAction: SPAction? = null
	var thumbnailPath = ""
	// A field seen more than once overwrites its earlier value, so the last occurrence wins.
	// Numbers not matched in the when are not assigned to any local.
	val unknownFields = g.readMessage(c) { fieldNumber, value ->
		when (fieldNumber) {
			175324 -> mainText = value as String
			531564 -> tapAction = value as SPAction
			626842 -> thumbnailPath = value as String
			631454 -> title = value as String
		}
	}
	return DemoListViewState(
		title,
		mainText,
		tapAction,
		thumbnailPath,
		unknownFields
	)
}

fun decodeWizardPanelFields(c: DemoMainState.Companion, g: MessageDecoder): DemoMainState {
	var mainAppbar: MainAppBarState? = null
	var settingButton: IconButtonState? = null
	var isLandscape = false
	// This stays null until the first chunk for field 531643 arrives; if no entries come, fixed is
	// called with null.
	var demoListsAsDemoListViewState: ListWithSize.Builder<DemoListViewState>? = null
	val unknownFields = g.readMessage(c) { fieldNumber, value ->
		when (fieldNumber) {
			529257 -> isLandscape = value as Boolean
			531643 -> {
				// Repeated entries may arrive in several chunks; keep appending to one builder
				val prev = demoListsAsDemoListViewState
				val acc = prev ?: ListWithSize.Builder()
				acc.addAll(value as Sequence<DemoListViewState>)
				demoListsAsDemoListViewState = acc
			}
			725742 -> mainAppbar = value as MainAppBarState
			746533 -> settingButton = value as IconButtonState
		}
	}
	return DemoMainState(
		mainAppbar,
		settingButton,
		isLandscape,
		ListWithSize.Builder.fixed(demoListsAsDemoListViewState),
		unknownFields
	)
}
