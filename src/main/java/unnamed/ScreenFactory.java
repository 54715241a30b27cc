/*
 * Single Function0 whose invoke picks one of many unrelated behaviours by the screenId byte given
 * at construction. Some ids return fixed values or new empty objects, ids 4 and 5 sort a spec
 * list, and ids 14 and 15 build lists from empty provider arrays. Ids 21 to 28 and every value not
 * listed act on the shared AppContainer's session to navigate, some first launching a task on the
 * IO dispatcher, and these return Unit.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ScreenFactory implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28, negative bytes included, falls
     * through to the free-practice default.
     */
    public final byte screenId;

    public ScreenFactory(byte screenId) {
        this.screenId = screenId;
    }

    @Override
    public final Object invoke() {
        final byte screenId = this.screenId;
        Unit unit = Unit.INSTANCE;
        ArrayList result = null;
        switch (screenId) {
            case 0: {
                Dispatchers dispatcher = Dispatchers.INSTANCE;
                // Returns the IO dispatcher object itself, not a value computed on it.
                return Dispatchers.getIO();
            }
            case 1:
                return null;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4: {
                // Sorts the left spec list with a comparator keyed 12; when the sorted list is
                // empty, the result is a new empty ArrayList.
                List items = CollectionsKt.sortedWith((List) NoteSpacingSpecs.SPEC_LEFT.getValue(), new TextStyleHolder((byte) 12));
                ArrayList arrayList = new ArrayList();
                if (items.size() <= 0) {
                    result = arrayList;
                } else {
                    items.get(0).getClass();
                    CastFailure.raise();
                }
                return result;
            }
            case 5: {
                // Same as case 4, but for the right spec list with a comparator keyed 13.
                List items = CollectionsKt.sortedWith((List) NoteSpacingSpecs.SPEC_RIGHT.getValue(), new TextStyleHolder((byte) 13));
                ArrayList arrayList = new ArrayList();
                if (items.size() <= 0) {
                    result = arrayList;
                } else {
                    items.get(0).getClass();
                    CastFailure.raise();
                }
                return result;
            }
            case 6:
                return null;
            case 7:
                // Cases 7, 8, 9, 11 and 12 each build a new instance on every invoke, so repeated
                // calls never share one.
                return new StateBox();
            case 8:
                return new NullableSlot(null, 3);
            case 9: {
                LinkedHashMap map = new LinkedHashMap();
                return new KeyedStore(map);
            }
            case 10:
                return null;
            case 11:
                return new HashSet();
            case 12:
                return new IntCounter(0);
            case 13:
                return null;
            case 14: {
                // Service lookup with no bundled providers.
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new HandlerService[0]).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    // A failure while getting the iterator is rethrown as
                    // ServiceConfigurationError, carrying the original message and cause.
                    throw new ServiceConfigurationError(message, e);
                }
                // Drains the iterator into a list and passes it to ReadOnlyLists.optimize; with a
                // zero-length provider array the list is empty.
                return ReadOnlyLists.optimize(Sequences.toList(Sequences.asSequence(iterator)));
            }
            case 15: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new FactoryService[0]).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                // Same steps as case 14, for FactoryService.
                return ReadOnlyLists.optimize(Sequences.toList(Sequences.asSequence(iterator)));
            }
            case 16: {
                ChainEnd valueSource = ChainEnd.INSTANCE;
                DefaultValue defaultValue = DefaultValue.INSTANCE;
                // Wraps the shared DefaultValue instance in a new WrappedValue on each call.
                return new WrappedValue(defaultValue);
            }
            case 17:
                return null;
            case 18:
                return new EmptyRecord();
            case 19:
                return new EmptyMarker();
            case 20:
                return null;
            case 21: {
                AppContainer app = AppContainer.shared;
                EditorSession editorSession = app.session;
                // Navigates only when the current route is not already STATISTICS, so invoking
                // this while on that screen does nothing.
                if (editorSession.currentRoute().screen != ChooserType.STATISTICS) {
                    EditorSession.navigateWith$default(editorSession, ChooserType.STATISTICS, null, null, 0, 28);
                }
                return unit;
            }
            case 22: {
                AppContainer app2 = AppContainer.shared;
                EditorSession editorSession2 = app2.session;
                // Same current-route guard as case 21, for CALIBRATE.
                if (editorSession2.currentRoute().screen != ChooserType.CALIBRATE) {
                    EditorSession.navigateWith$default(editorSession2, ChooserType.CALIBRATE, null, null, 0, 28);
                }
                return unit;
            }
            case 23: {
                AppContainer app3 = AppContainer.shared;
                EditorSession editorSession3 = app3.session;
                // Same current-route guard as case 21, for SETTINGS.
                if (editorSession3.currentRoute().screen != ChooserType.SETTINGS) {
                    EditorSession.navigateWith$default(editorSession3, ChooserType.SETTINGS, null, null, 0, 28);
                }
                return unit;
            }
            case 24: {
                AppContainer app4 = AppContainer.shared;
                EditorSession editorSession4 = app4.session;
                // Same current-route guard as case 21, for ABOUT.
                if (editorSession4.currentRoute().screen != ChooserType.ABOUT) {
                    EditorSession.navigateWith$default(editorSession4, ChooserType.ABOUT, null, null, 0, 28);
                }
                return unit;
            }
            case 25: {
                AppContainer app5 = AppContainer.shared;
                // Unlike cases 21 to 24, this navigates on every call with no current-route check.
                EditorSession.navigateTo$default(app5.session, ChooserType.EASY_CHAPTERS, null, 28);
                return unit;
            }
            case 26: {
                AppContainer app6 = AppContainer.shared;
                EditorSession.navigateTo$default(app6.session, ChooserType.LEVELS, null, 28);
                return unit;
            }
            case 27: {
                AppContainer app7 = AppContainer.shared;
                Context context = app7.context;
                CoroutineScope appScope = app7.scope;
                Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                // Starts a SuspendLambdaTask with the app context and the "arcade" key on the IO
                // dispatcher in the app scope, then navigates at once without waiting for that
                // task.
                BuildersKt.launch(appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context, "arcade", null, (byte) 0));
                AppContainer app8 = AppContainer.shared;
                EditorSession.navigateTo$default(app8.session, ChooserType.ARCADE, null, 28);
                return unit;
            }
            case 28: {
                AppContainer app9 = AppContainer.shared;
                Context context2 = app9.context;
                CoroutineScope appScope2 = app9.scope;
                Dispatchers dispatcher3 = Dispatchers.INSTANCE;
                // Same as case 27, with the "polyrhythms" key and screen.
                BuildersKt.launch(appScope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context2, "polyrhythms", null, (byte) 0));
                AppContainer app10 = AppContainer.shared;
                EditorSession.navigateTo$default(app10.session, ChooserType.POLYRHYTHMS, null, 28);
                return unit;
            }
            default: {
                // Handles every other screenId by launching the "free_practice" task the same way
                // and then navigating to FREE_PRACTICE.
                AppContainer app11 = AppContainer.shared;
                Context context3 = app11.context;
                CoroutineScope appScope3 = app11.scope;
                Dispatchers dispatcher4 = Dispatchers.INSTANCE;
                BuildersKt.launch(appScope3, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuspendLambdaTask(context3, "free_practice", null, (byte) 0));
                AppContainer app12 = AppContainer.shared;
                EditorSession.navigateTo$default(app12.session, ChooserType.FREE_PRACTICE, null, 28);
                return unit;
            }
        }
    }
}
