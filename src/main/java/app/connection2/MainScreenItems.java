/*
 * Builds the access-point list screen: one tile per scanned access point, with signal and security
 * icons, followed by a fixed "Other" tile that opens manual network entry. It also supplies a
 * back-arrow header, a refresh header for the error case, and a Close button back to the main
 * connection mode. A further button opens a message dialog when the wizard finds no access points.
 * The create methods forward to the build methods, and all of them read AppState without changing
 * it.
 */
package app.connection2;

import app.action2.AccessPointListTileState;
import app.action2.ActionType;
import app.action2.ActionValue;
import app.action2.FramedTextButtonState;
import app.action2.IconButtonState;
import images.ImageKey;
import app.action2.SPAction;
import app.action2.TextButtonState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.SecurityMapper;
import app.mapping.WizardStepsKt;
import app.model2.SimpleMessage;
import app.model3.AppMode;
import app.settings7.WifiSecurity;
import app.state.AppState;
import app.wifi2.AccessPointInformation;
import app.wifi2.SetupStep;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class MainScreenItems {
  private MainScreenItems() {
  }

  public static final List createItems(AppState state, TextFormatter textFormatter) {
        return buildItemList(state, textFormatter);
    }

    public static final IconButtonState createDefaultHeader() {
        return buildDefaultHeader();
    }

    public static final TextButtonState createCloseButton(AppState state, TextFormatter textFormatter) {
        return buildCloseButton(state, textFormatter);
    }

    public static final FramedTextButtonState createWizardNotFoundItem(AppState state, TextFormatter textFormatter) {
        return buildWizardNotFoundItem(state, textFormatter);
    }

    public static final IconButtonState createErrorHeader() {
        return buildErrorHeader();
    }

    /**
     * Maps signal strength to one of four icons. 0 gives the first icon, 1 to 59 the second and 60
     * to 69 the third. Anything else, including 70 and above or a negative value, gives the
     * fourth; for example 65 gives the third.
     */
    public static final ImageKey resolveDurationIcon(AccessPointInformation accessPoint) {
        long strength = accessPoint.getStrength();
        ImageKey icon;
        if (strength == 0L) {
            icon = ImageKey.IconConecctionNetworklist1.Companion.getInstance();
        } else if (1L <= strength && strength < 60L) {
            icon = ImageKey.IconConecctionNetworklist2.Companion.getInstance();
        } else if (60L <= strength && strength < 70L) {
            icon = ImageKey.IconConecctionNetworklist3.Companion.getInstance();
        } else {
            icon = ImageKey.IconConecctionNetworklist4.Companion.getInstance();
        }

        return icon;
    }

    public static final List buildItemList(AppState state, TextFormatter textFormatter) {
        // The entries are copied into a mutable list so the "Other" tile can be appended, which
        // puts it after every access point.
        List items = CollectionsKt.toMutableList(buildEntries(state, textFormatter));
        items.add(createOtherItem(state, textFormatter));
        return items;
    }

    public static final IconButtonState buildDefaultHeader() {
        return new IconButtonState(ImageKey.IconArrowLeft.Companion.getInstance(), true, EventFactoryKt.backEvent(SPAction.Companion), false, false, null, MapsKt.emptyMap());
    }

    public static final TextButtonState buildCloseButton(AppState state, TextFormatter textFormatter) {
    return new TextButtonState(textFormatter.formatCaption("LSKey_UI_Close", state),
        true,
        EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionMain.INSTANCE),
        MapsKt.emptyMap());
    }

    public static final List buildEntries(AppState state, TextFormatter textFormatter) {
    Iterable accessPoints = state.getConnection().getAccessPoints();
        var capacity = CollectionsKt.collectionSizeOrDefault(accessPoints, 10);
        ArrayList entries = new ArrayList(capacity);
        // Each tile's select action carries the zero-based position of its access point in
        // getAccessPoints, so the selection identifies the entry by list order.
        int index = 0;
        var iterator = accessPoints.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index becomes negative only after int overflow, and in that case the Kotlin helper
            // throws instead of emitting a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            AccessPointInformation accessPoint = (AccessPointInformation)next;
            String ssid = accessPoint.getSsid();
            ImageKey strengthIcon = resolveDurationIcon(accessPoint);
            // The security icon comes from the access point's currently selected security value.
            ImageKey securityIcon = SecurityMapper.toSecurityOption((WifiSecurity)accessPoint.getSecurity().getSelected());
            SPAction action = new SPAction(ActionType.SelectAccessPoint.INSTANCE, new ActionValue(new ActionValue.Value.IntValueHolder(index), MapsKt.emptyMap()), MapsKt.emptyMap());
            var entry = new AccessPointListTileState(ssid, true, action, strengthIcon, securityIcon, MapsKt.emptyMap());
            entries.add(entry);
            index = nextIndex;
        }

        return (List)entries;
    }

    public static final AccessPointListTileState createOtherItem(AppState state, TextFormatter textFormatter) {
    return new AccessPointListTileState(textFormatter.formatCaption("LSKey_UI_Other", state),
        true, EventFactoryKt.transitionEvent(SPAction.Companion, AppMode.ConnectionInputNetwork.INSTANCE),
        null,
        null,
        MapsKt.emptyMap());
    }

    public static final FramedTextButtonState buildWizardNotFoundItem(AppState state, TextFormatter textFormatter) {
    // The button caption uses the first of the step 2.5 button keys; Kotlin's first throws if that
    // key list is empty.
    List buttonKeys = WizardStepsKt.getButtonKeys(SetupStep.STEP_2_5);
    String title = "";
    // The message is formatted with the Close caption key as its argument, and the dialog has an
    // empty title and an OK label.
    String message = textFormatter.formatHeader("LSKey_Msg_Arg_WizardNotFoundAccessPoints", state, CollectionsKt.listOf("LSKey_UI_Close"));
    String okLabel = textFormatter.formatCaption("LSKey_UI_OK", state);
    // Mask 8 leaves the boolean flag at its default value.
    return new FramedTextButtonState(textFormatter.formatCaption((String)CollectionsKt.first(buttonKeys), state),
        true, EventFactoryKt.messageEvent(SPAction.Companion,
            SimpleMessage.Companion.createSingle(title, message, okLabel, false)),
        MapsKt.emptyMap());
    }

    public static final IconButtonState buildErrorHeader() {
    // Unlike the default header, this one sends a network-update request with no action value
    // instead of going back.
    return new IconButtonState(ImageKey.IconConecctionRefresh.Companion.getInstance(),
        true,
        new SPAction(ActionType.SelectNetworkUpdate.INSTANCE, null, MapsKt.emptyMap()),
        false,
        false,
        null,
        MapsKt.emptyMap());
    }
}
