/*
 * Produces the firmware update screen state from AppState. firmwareUpdateItems gathers the screen
 * title, the notes title and the instruction message, plus two progress rows that each come from a
 * helper. Both rows read the same firmware progress value from the utility state. The download row
 * maps that value with mapPrimary and the install row maps it with mapSecondary. Nothing is cached
 * between calls, so every call reflects the state passed in.
 */
package app.utility;

import app.action2.FirmTransferProgressStateAndText;
import app.action2.FirmwareUpdateExecutionState;
import app.dialog.TextFormatter;
import app.mapping.ValueStateMapper;
import app.state.AppState;
import kotlin.collections.MapsKt;

public abstract class FirmwareMenuItems {

    /**
     * Entry point with the same result as firmwareUpdateItems.
     */
    public static final FirmwareUpdateExecutionState items(final AppState appState, final TextFormatter textFormatter) {
        return firmwareUpdateItems(appState, textFormatter);
    }

    public static final FirmTransferProgressStateAndText firmwareDownloadItem(final AppState appState, final TextFormatter textFormatter) {
        final var title = textFormatter.formatCaption("LSKey_UI_FirmwareDownload", appState);
        final var state = ValueStateMapper.mapPrimary(appState.getUtility().getFirmwareProgress());
        return new FirmTransferProgressStateAndText(state, title, MapsKt.emptyMap());
    }

    public static final FirmwareUpdateExecutionState firmwareUpdateItems(final AppState appState, final TextFormatter textFormatter) {
        final var info = appState.getUtility().getFirmwareUpdateInfo();
        // A null update info and a null instruction both end up as an empty message, so the
        // execution state never receives null for that text.
        final var instruction = info == null ? null : info.getInstruction();
        final var message = instruction == null ? "" : instruction;
        final var title = textFormatter.formatCaption("LSKey_UI_FirmwareUpdate", appState);
        final var explanationTitle = textFormatter.formatCaption("LSKey_UI_FirmUpdate_Notes", appState);
        final var firmwareInstall = firmwareInstallItem(appState, textFormatter);
        final var firmwareDownload = firmwareDownloadItem(appState, textFormatter);
        return new FirmwareUpdateExecutionState(title, firmwareDownload, firmwareInstall, explanationTitle, message, MapsKt.emptyMap());
    }

    public static final FirmTransferProgressStateAndText firmwareInstallItem(final AppState appState, final TextFormatter textFormatter) {
        final var title = textFormatter.formatCaption("LSKey_UI_FirmwareInstall", appState);
        // This reads the same progress value as the download row, but mapSecondary gives the
        // install row its own state derived from it.
        final var state = ValueStateMapper.mapSecondary(appState.getUtility().getFirmwareProgress());
        return new FirmTransferProgressStateAndText(state, title, MapsKt.emptyMap());
    }

}
