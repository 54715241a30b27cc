/*
 * Builds, edits and saves one set of note positions per clef for a custom drill. The constructor
 * reads the drill's "clefs" codes and turns each into an ActionKind. It then fills noteStyleState
 * with one immutable position set per clef, taken from the drill or, when the drill has none, from
 * the last saved pattern in PreferenceStore. onSaveRequested writes the non-empty sets back into
 * the drill and navigates to the clef chooser. unregisterBackAction writes them into the saved
 * pattern, which is where the constructor's fallback reads from. themeState follows the display
 * style setting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.runtime.MutableState;

public final class ClefChooserViewModel extends CustomDrillState
{
    /**
     * Holds a PositionMap from clef to its set of positions. Each clef update stores the map
     * returned by put, so readers must go through getNoteStyles for the current value.
     */
    public final MutableState noteStyleState;
    public final MutableState themeState;
    /**
     * Clefs keep the order of their codes in the drill's "clefs" array, with unknown codes left
     * out. The list is empty when that property is missing.
     */
    public final ImmutableList clefs;
    
    public ClefChooserViewModel(final String s) {
        super(s, ChooserType.NOTE_CHOOSER);
        this.noteStyleState = StateFactory.mutableStateOf(PositionMap.EMPTY);
        this.themeState = StateFactory.mutableStateOf(NotationStyle.MODERN);
        final CustomDrill customDrill = this.customDrill;
        // customDrill comes from the superclass, and this screen cannot be built without it.
        if (customDrill == null) {
            Logger2.throwIllegalState("Required value was null.");
            throw null;
        }
        final int[] intArrayProperty = customDrill.getIntArrayProperty("clefs");
        // A missing "clefs" property counts as an empty array, which gives no clefs, so no
        // positions are loaded and none are saved later.
        final int[] array = intArrayProperty == null ? new int[0] : intArrayProperty;
        final IntArrayView view = new IntArrayView(array);
        final ArrayList list = new ArrayList();
        final IntArrayIterator iterator = new IntArrayIterator(view, (byte)0);
        while (iterator.hasNext()) {
            // Codes that fromCode cannot map return null and are skipped. For example, codes [a,
            // unknown, b] yield two clefs.
            final ActionKind fromCode = ConfigKey.fromCode(((Number)iterator.next()).intValue());
            if (fromCode != null) {
                list.add(fromCode);
            }
        }
        this.clefs = ContentHolder.toImmutableList(list);
        // Reads the last saved pattern. An empty string is treated the same as no pattern at all.
        String saved = (String)PreferenceStore.get(PreferenceKeys.lastCustomDrillPattern, new Object[] { 31 }, null, 6);
        if (saved.length() == 0) {
            saved = null;
        }
        CustomDrill parsed;
        if (saved != null) {
            Object o;
            // A pattern that fails to parse is caught as a FailureResult and becomes null. That
            // only disables the fallback; construction itself does not fail.
            try {
                o = new CustomDrill(saved);
            }
            catch (final Throwable e) {
                o = new FailureResult(e);
            }
            parsed = (CustomDrill)(o instanceof FailureResult ? null : o);
        }
        else {
            parsed = null;
        }
        for (final ActionKind actionKind : (Iterable<ActionKind>)this.clefs) {
            // The key joins the clef number as an int, so a clef with number 2 reads
            // "notePositions_2".
            int[] positions = customDrill.getIntArrayProperty("notePositions_" + (int)actionKind.number);
            // fall back to the last saved pattern when the drill has no positions for this clef
            if (parsed != null && (positions == null || positions.length == 0)) {
                positions = parsed.getIntArrayProperty("notePositions_" + (int)actionKind.number);
            }
            // The map is read again on every pass so that the entry added for the previous clef is
            // kept.
            final PositionMap noteStyles = this.getNoteStyles();
            // When neither source has positions, the clef gets an empty set, so every clef in
            // clefs ends up with an entry in the map.
            if (positions == null) {
                positions = new int[0];
            }
            this.noteStyleState.setValue(noteStyles.put(actionKind, ContentHolder.toImmutableSet(new IntArrayView(positions))));
        }
        final AppContainer shared = AppContainer.shared;
        if (shared == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        // Sets the starting theme from the resolved notation style of the current display style.
        this.themeState.setValue(shared.settings().getDisplayStyle().resolveNotationStyle());
    }
    
    @Override
    public final Object onSaveRequested(final Continuation continuation) {
        final CustomDrill customDrill = this.customDrill;
        if (customDrill != null) {
            for (final ActionKind actionKind : (Iterable<ActionKind>)this.clefs) {
                final Collection positions = (Set)this.getNoteStyles().get(actionKind);
                // Only non-empty sets are written. A clef whose set is empty keeps whatever value
                // the drill already held under its key.
                if (positions != null && !positions.isEmpty()) {
                    customDrill.putIntArrayProperty("notePositions_" + (int)actionKind.number, CollectionUtils.toIntArray(positions));
                }
            }
            final AppContainer shared = AppContainer.shared;
            if (shared == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            final EditorSession session = shared.session;
            final ArgumentBundle arguments = this.getArguments();
            // Navigation happens only after every clef's positions are in the drill.
            EditorSession.navigateWith(session, ChooserType.CLEF_CHOOSER, this.screenKey, arguments, 1, 16);
            return Unit.INSTANCE;
        }
        // Without a drill, saving throws instead of navigating.
        Logger2.throwIllegalState("Required value was null.");
        return null;
    }
    
    @Override
    public final void registerBackAction() {
        super.registerBackAction();
        final AppContainer shared = AppContainer.shared;
        if (shared == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        final DisplayStyle option = shared.settings().getDisplayStyle();
        // RANDOM leaves the current theme as it is. Any other style copies its notationStyle into
        // themeState, and only when the value differs, so an equal value causes no state write.
        if (option != DisplayStyle.RANDOM) {
            final NotationStyle style = option.notationStyle();
            final MutableState themeState = this.themeState;
            if (style != (NotationStyle)themeState.getValue()) {
                themeState.setValue(style);
            }
        }
    }
    
    @Override
    public final void unregisterBackAction() {
        super.unregisterBackAction();
        final Integer value = 31;
        String saved = (String)PreferenceStore.get(PreferenceKeys.lastCustomDrillPattern, new Object[] { value }, null, 6);
        if (saved.length() == 0) {
            saved = null;
        }
        CustomDrill customDrill;
        // A saved pattern that parses breaks out of the block and is reused. A missing or
        // unparsable pattern falls through to a fresh NOTE_READING drill.
        parse: {
            if (saved != null) {
                Object o;
                try {
                    o = new CustomDrill(saved);
                }
                catch (final Throwable e) {
                    o = new FailureResult(e);
                }
                customDrill = (CustomDrill)(o instanceof FailureResult ? null : o);
                if (customDrill != null) {
                    break parse;
                }
            }
            customDrill = new CustomDrill(DrillType.NOTE_READING);
        }
        for (final ActionKind actionKind : (Iterable<ActionKind>)this.clefs) {
            final Collection positions = (Set)this.getNoteStyles().get(actionKind);
            // As when saving, clefs with empty sets do not overwrite values already stored in the
            // pattern.
            if (positions != null && !positions.isEmpty()) {
                customDrill.putIntArrayProperty("notePositions_" + (int)actionKind.number, CollectionUtils.toIntArray(positions));
            }
        }
        final String serialized = customDrill.serialize();
        // Writes under the same key and argument, 31, that the constructor reads, so the next
        // screen can use these positions as its fallback.
        PreferenceStore.set(PreferenceKeys.lastCustomDrillPattern, new Object[] { value }, null, serialized, 10);
    }

    public final PositionMap getNoteStyles() {
        return (PositionMap)this.noteStyleState.getValue();
    }
}
