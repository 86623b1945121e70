/*
 * Builds the privacy section of a settings side list as three tiles: an opt-out switch, its text
 * explanation, and an entry that opens the privacy policy page for the current language. Each item
 * method reads the shared AppState and resolves its caption key through the TextFormatter.
 * buildItems gathers the tiles in fixed order and drops nulls, and buildAllItems only forwards to
 * it. None of the item methods shown here returns null, so all three tiles always reach the
 * result.
 */
package app.utility;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action2.ActionType;
import app.action2.DetailSideListTileState;
import app.action2.ExplanationTileState;
import app.action2.OnOffSwitchListTileState;
import app.action2.OnOffSwitchState;
import app.action2.SPAction;
import app.action2.TransitionBrowserTileState;
import app.dialog.TextFormatter;
import app.mapping.LanguageKt;
import app.state.AppState;
import app.state.Language;

public abstract class PrivacyMenuItems {

    /* ==================================================================================================
     * Builder
     * ================================================================================================== */
    public static java.util.List<DetailSideListTileState> buildItems(AppState st, TextFormatter f) {
        // The argument order is the display order; the null filter lets any item method leave its
        // tile out by returning null.
        return CollectionsKt.listOf(
                optingOutItem(st, f),
                optingOutMessage(st, f),
                privacyPolicyItem(st, f)
        ).stream().filter(java.util.Objects::nonNull).collect(Collectors.toList());
    }

    /* ==================================================================================================
     * Items
     * ================================================================================================== */
    public static @Nullable DetailSideListTileState optingOutItem(AppState st, TextFormatter f) {
        String title = f.formatCaption("LSKey_UI_OptingOut", st);
        // raw is the stored opt-out flag, so a stored true puts the switch in its off position.
        boolean raw = st.getUtility().getOptOut().getValue();
        // The action carries only the toggle type with no payload; the new value is not computed
        // here.
        SPAction action = new SPAction(ActionType.ToggleOptOut.INSTANCE, null, null);
        // The switch shows "opted out", i.e. the inverse of the stored value
        return new DetailSideListTileState(new DetailSideListTileState.Content.OnOffSwitch(
                new OnOffSwitchListTileState(title, new OnOffSwitchState(!raw,true, action, null, null), null)), null);
    }

    public static @Nullable DetailSideListTileState optingOutMessage(AppState st, TextFormatter f) {
        String body = f.formatCaption("LSKey_Msg_OptingOut", st);
        return new DetailSideListTileState(new DetailSideListTileState.Content.Explanation(
                new ExplanationTileState(body, null, null)), null);
    }

    public static @Nullable DetailSideListTileState privacyPolicyItem(AppState st, TextFormatter f) {
        String title = f.formatCaption("LSKey_UI_PrivacyPolicy", st);
        // getValue is cast to Language, so a value of any other type would throw
        // ClassCastException before the URL lookup.
        Language lang = (Language) st.getUtility().getLanguage().getValue();
        return new DetailSideListTileState(new DetailSideListTileState.Content.TransitionBrowser(
                new TransitionBrowserTileState(title, true, LanguageKt.getPrivacyPolicyUrl(Language.Companion, lang), null, null)), null);
    }

    /**
     * Gives exactly the result of buildItems; both names reach the same builder.
     */
    public static List<DetailSideListTileState> buildAllItems(@NotNull AppState state, @NotNull TextFormatter formatter) {
        return buildItems(state, formatter);
    }
}
