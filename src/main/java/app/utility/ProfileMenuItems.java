/*
 * Turns the selectable profiles held in the utility state into value-select tiles, one per
 * profile, in the order the profile list is iterated. buildItems builds each tile model through
 * userItem, then wraps every model in a DetailSideListTileState; buildAllItems only forwards to
 * buildItems. An empty profile list gives an empty result.
 */
package app.utility;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

import app.action2.DetailSideListTileState;
import images.ImageKey;
import app.action2.SPAction;
import app.action2.ValueSelectListTileState;
import app.autofire.EventFactoryKt;
import app.dialog.TextFormatter;
import app.mapping.IconMapper;
import app.state.AppState;
import app.state.VocalHarmony;

/**
 * Builds one value-select tile per user profile.
 */
public abstract class ProfileMenuItems {

    /* ==================================================================================================
     * Builder
     * ================================================================================================== */
    public static java.util.List<DetailSideListTileState> buildItems(AppState st, TextFormatter f) {
        java.util.List<ValueSelectListTileState> list = new ArrayList<>();
        // The formatter is not used for these tiles; each title comes from the profile's own
        // display name in the current language.
        for (VocalHarmony vocalHarmony : st.getUtility().getSelectableVocalHarmonys())
            list.add(userItem(st, vocalHarmony));
        return list.stream().map(model -> new DetailSideListTileState(new DetailSideListTileState.Content.ValueSelect(model), null)).collect(Collectors.toList());

    }

    public static List<DetailSideListTileState> buildAllItems(@NotNull AppState state, @NotNull TextFormatter formatter) {
        return buildItems(state, formatter);
    }

    /**
     * A tile is marked selected when its id equals the current profile's id, so profiles sharing
     * an id would all show as selected. Three actions are built from the same id: select the
     * profile, open its menu and open its detail. The icon key comes from IconMapper using the
     * profile and its icon id.
     */
    private static ValueSelectListTileState userItem(AppState st, VocalHarmony u) {
        String title = u.getDisplayName((app.state.Language) st.getUtility().getLanguage().getValue());
        ImageKey imageKey = IconMapper.iconToOption(u, u.getIconID());
        return new ValueSelectListTileState(title, st.getUtility().getVocalHarmony().getId() == u.getId(), true, false,

                EventFactoryKt.selectUserProfile(SPAction.Companion, u.getId()),
                null,
                EventFactoryKt.openUserProfileMenu(SPAction.Companion, u.getId())
                ,true,true, true,

                EventFactoryKt.openUserProfileDetail(SPAction.Companion, u.getId()),
                false, null, imageKey, null);
    }
}
