/*
 * Packs many small lambdas into one Function2 class. switchId picks a branch of invoke, and arg0
 * and arg1 hold that branch's captured values, which are cast to the expected types only when
 * invoke runs. Most branches treat the two call arguments as a Composer and its change flags, and
 * either build a layout node or delegate to another composable. Others treat them as an index and
 * an entry, a subcompose scope and Constraints, a coroutine element, or a slot index and a slot
 * value. Case 15 wraps its content in a case-16 instance so it can be subcomposed under a
 * ConstraintsScope. Instances hold no mutable state, and the three constructors differ only in
 * argument order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.text.TextStyle;
import android.content.res.Resources;
import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposeLambda implements Function2 {
   /**
    * Fixed at construction; values 0 to 28 have their own branch and any other value runs the
    * default branch.
    */
   public final byte switchId;
   /**
    * Meaning depends on switchId; arguments that do not match the branch's casts fail with
    * ClassCastException inside invoke, not at construction.
    */
   public final Object arg0;
   public final Object arg1;

   /**
    * The int parameter is discarded; only the byte and the two captured values are kept.
    */
   public ComposeLambda(byte switchId, int ignored, Object arg0, Object arg1) {
      this.switchId = switchId;
      this.arg0 = arg0;
      this.arg1 = arg1;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Used only by cases 0 and 1, to create a fresh layout node while the composer is inserting
      // instead of reusing an existing one.
      Function0 nodeFactory = ComposeUiNode.Constructor;
      // Sentinel that rememberedValue returns when nothing is stored yet in the current slot, so
      // comparing against it detects first composition.
      Object empty = Composer.Companion.getEmpty();
      Unit unit = Unit.INSTANCE;
      switch (this.switchId) {
         case 0: {
            PositionHolder textRef = (PositionHolder) this.arg0;
            ComposableLambda content = (ComposableLambda) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            // Low bits equal to 2, for example changed = 2 or 6, pass false as the
            // parameters-changed flag, which lets shouldExecute skip the body; changed = 0 or 1
            // passes true.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier modifier = ModifierExtensions.FILL_MAX_SIZE;
               // changedInstance compares by identity, so the HolderCallback is rebuilt only for a
               // different textRef object or on first composition; otherwise the same function
               // instance reaches the modifier on every pass.
               boolean keyChanged = composer.changedInstance(textRef);
               Object rememberedValue = composer.rememberedValue();
               if (keyChanged || rememberedValue == empty) {
                  rememberedValue = new HolderCallback(textRef, (byte) 1);
                  composer.updateRememberedValue(rememberedValue);
               }
               Modifier boxModifier = UiElements.wrap(LayoutModifiers.withCallback(modifier, (Function1) rememberedValue));
               MeasurePolicy measurePolicy = BoxLayout.measurePolicy(UiDefaults.BOX_ALIGNMENT, false);
               // These values are read before startNode and written into the node after it,
               // through the setters below.
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
               // Each startNode here is paired with the endNode at the end of the branch;
               // createNode runs only while inserting, otherwise useNode reuses the node already
               // in the slot table.
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // The node is configured in a fixed order: measure policy, composition locals,
               // composite key hash, a placeholder step, then the materialized modifier.
               UiHelpers.updateComposer(ComposeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
               UiHelpers.updateComposer(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
               Integer boxedKeyHash = keyHash;
               UiHelpers.updateComposer(ComposeSetters.SET_COMPOSITE_KEY, composer, boxedKeyHash);
               UiHelpers.insertPlaceholder(composer);
               UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer, resolvedModifier);
               // The main content is wrapped in a remembered composable lambda built from
               // ScreenContentRenderer kind 1 and composed first. The header, popup and message
               // overlays and the animated surface follow as later children of the same node, each
               // given null arguments and flags 0.
               ContentHost.Content(ComposableLambdas.remember(-1632580654, new ScreenContentRenderer(content, (byte) 1), composer), composer, 6);
               HeaderOverlay.Content(null, composer, 0);
               PopupOverlay.Content(null, composer, 0);
               MessageOverlay.Content(null, composer, 0);
               SurfaceAnimation.AnimatedSurface(null, null, composer, 0);
               // An empty replace group is opened and closed with nothing inside, before the node
               // is closed.
               composer.startReplaceGroup(78570827);
               composer.endReplaceGroup();
               composer.endNode();
            } else {
               // When skipping, the children composed on the previous pass are kept unchanged.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            SizeResolver sizeResolver = (SizeResolver) this.arg0;
            Function2 content = (Function2) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Modifier fillWidth = ModifierExtensions.FILL_MAX_WIDTH;
               Length paddingLength = Spacings.CONTENT_PADDING;
               // Padding and item spacing are both Length values resolved to floats by
               // sizeResolver, so the column's insets and gaps follow whatever that resolver
               // returns.
               Modifier modifier = Paddings.padding(fillWidth, sizeResolver.resolveSize(paddingLength));
               Length spacingLength = Spacings.ITEM_SPACING;
               float spacing = sizeResolver.resolveSize(spacingLength);
               // Children are spaced by the resolved spacing with a SpacingAlignment of kind 21
               // and aligned by UiDefaults.COLUMN_ALIGNMENT.
               MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(
                  new Arrangement.SpacedAligned(spacing, true, new SpacingAlignment((byte) 21)), UiDefaults.COLUMN_ALIGNMENT, composer, 0
               );
               int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               UiHelpers.updateComposer(ComposeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
               UiHelpers.updateComposer(ComposeSetters.SET_LOCAL_MAP, composer, localMap);
               Integer boxedKeyHash = keyHash;
               UiHelpers.updateComposer(ComposeSetters.SET_COMPOSITE_KEY, composer, boxedKeyHash);
               UiHelpers.insertPlaceholder(composer);
               UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer, resolvedModifier);
               // The caller's content becomes the column's children, composed with flags 0 between
               // startNode and endNode.
               content.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            ItemState itemState = (ItemState) this.arg0;
            Modifier modifier = (Modifier) this.arg1;
            Composer composer = (Composer) first;
            // Like cases 3, 5, 6, 9, 10, 14, 18, 19, 20, 22 and 25, this branch ignores the second
            // argument. It forwards both captured values to one composable, passing spreadBits(1)
            // as its flags without a skip check of its own.
            ClefWizardContent.Content(itemState, modifier, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 3: {
            Achievement achievement = (Achievement) this.arg0;
            Modifier modifier = (Modifier) this.arg1;
            Composer composer = (Composer) first;
            AppUiUtils.achievementContent(achievement, modifier, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 4: {
            ItemFilter filter = (ItemFilter) this.arg0;
            EntryListState listState = (EntryListState) this.arg1;
            int itemIndex = (Integer) first;
            ListEntry entry = (ListEntry) second;
            // An entry whose key is in filter.ignoredKeys is dropped with no change. Otherwise the
            // entry is stored at itemIndex and Unit is emitted on listState.changes, so listeners
            // see one emission per accepted entry.
            if (!filter.ignoredKeys.contains(entry.key)) {
               listState.set(itemIndex, entry);
               listState.changes.emit(unit);
            }

            return unit;
         }
         case 5: {
            Modifier modifier = (Modifier) this.arg0;
            Function2 background = (Function2) this.arg1;
            Composer composer = (Composer) first;
            BackgroundModifier.Background(modifier, background, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 6: {
            IconDescriptor iconDescriptor = (IconDescriptor) this.arg0;
            CardContent content = (CardContent) this.arg1;
            Composer composer = (Composer) first;
            CardComponents.CardIcon(iconDescriptor, content, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 7: {
            AppMenuItem menuItem = (AppMenuItem) this.arg0;
            Resources resources = (Resources) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Ordinals 17 and 18 get fixed titles. Every other item uses "menu_" plus its key,
               // so key "scales" gives the name "menu_scales", unless the item sits in
               // MenuSection.IN_TOOLBAR, where the title stays empty. Lookups are by name in the
               // app's own package.
               int ordinal = menuItem.ordinal();
               String title = "";
               if (ordinal != 17) {
                  if (ordinal != 18) {
                     if (menuItem.section() != MenuSection.IN_TOOLBAR) {
                        int identifier = resources.getIdentifier("menu_".concat(menuItem.key), "string", "com.zalberio.completemusicreadingtrainer");
                        // getIdentifier returns 0 when no string resource has that name, so a
                        // missing resource leaves the title as the empty string instead of
                        // failing.
                        if (identifier != 0) {
                           title = resources.getText(identifier).toString();
                        }
                     }
                  } else {
                     int identifier = resources.getIdentifier("title_customprogramleaderboard", "string", "com.zalberio.completemusicreadingtrainer");
                     if (identifier != 0) {
                        title = resources.getText(identifier).toString();
                     }
                  }
               } else {
                  int identifier = resources.getIdentifier("custom_program_share_screen_title", "string", "com.zalberio.completemusicreadingtrainer");
                  if (identifier != 0) {
                     title = resources.getText(identifier).toString();
                  }
               }

               // The text style is the title style from the Typography read from LOCAL_TYPOGRAPHY
               // in the current composition.
               TextStyle titleStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).title;
               TextComposables.Text(title, null, 0L, 0L, TitleFont.WEIGHT, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130942);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 8: {
            ComposableLambda content = (ComposableLambda) this.arg1;
            FloatEasing selectedWorkoutIndexState = (FloatEasing) this.arg0;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               Object rememberedValue = composer.rememberedValue();
               // No key is checked, so the ValueAction of kind 4 is created on the first
               // composition only. The same Function0 is handed to content on every later pass,
               // with flags 6.
               if (rememberedValue == empty) {
                  rememberedValue = new ValueAction(selectedWorkoutIndexState, (byte) 4);
                  composer.updateRememberedValue(rememberedValue);
               }

               content.invoke((Function0) rememberedValue, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            Modifier modifier = (Modifier) this.arg0;
            DialogHelper dialog = (DialogHelper) this.arg1;
            Composer composer = (Composer) first;
            SurfaceAnimation.AnimatedSurface(modifier, dialog, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 10: {
            ChooserType chooserType = (ChooserType) this.arg0;
            String text = (String) this.arg1;
            Composer composer = (Composer) first;
            chooserType.Content(text, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 11: {
            ProgressLabel label = (ProgressLabel) this.arg0;
            ComposableLambda content = (ComposableLambda) this.arg1;
            Composer composer = (Composer) first;
            // Cases 11 and 13 pass spreadBits(7) to their target, where the other delegating
            // branches pass spreadBits(1).
            label.renderContent(content, composer, ComposeHelpersKt.spreadBits(7));
            return unit;
         }
         case 12: {
            String tag = (String) this.arg0;
            FloatEasing preserveFavorites = (FloatEasing) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The value is cast to Boolean here, so a state holding any other type fails with
               // ClassCastException during composition.
               AppUtils.EditableLabel(tag, (Boolean) preserveFavorites.getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 13: {
            ConfigKey configKey = (ConfigKey) this.arg0;
            ComposableLambda content = (ComposableLambda) this.arg1;
            Composer composer = (Composer) first;
            configKey.decorate(content, composer, ComposeHelpersKt.spreadBits(7));
            return unit;
         }
         case 14: {
            ListItem item = (ListItem) this.arg0;
            Function0 callback = (Function0) this.arg1;
            Composer composer = (Composer) first;
            ListItems.Item(item, callback, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 15: {
            MeasurePolicy measurePolicy = (MeasurePolicy) this.arg0;
            ComposableLambda content = (ComposableLambda) this.arg1;
            ListScope subcomposeScope = (ListScope) first;
            Constraints constraints = (Constraints) second;
            // constraints.value is the Long held by the Constraints value class; it is wrapped
            // with the subcompose scope so the content can read the incoming constraints.
            ConstraintsScope constraintsScope = new ConstraintsScope(subcomposeScope, constraints.value);
            // The content is wrapped in a case-16 ComposeLambda, made restartable through
            // composableLambdaInstance, and subcomposed under the Unit slot id. The resulting list
            // goes to measurePolicy together with the same constraints.
            ComposeLambda slotContent = new ComposeLambda(content, constraintsScope, (byte) 16);
            return measurePolicy.measure(
               subcomposeScope, subcomposeScope.produceList(ComposableLambdaKt.composableLambdaInstance(-431986394, true, slotContent), unit), constraints.value
            );
         }
         case 16: {
            ComposableLambda content = (ComposableLambda) this.arg1;
            ConstraintsScope constraintsScope = (ConstraintsScope) this.arg0;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The ConstraintsScope built in case 15 is passed to content as its first argument.
               content.invoke(constraintsScope, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 17: {
            CoroutineContext[] context = (CoroutineContext[]) this.arg0;
            Ref.IntRef counter = (Ref.IntRef) this.arg1;
            CoroutineContext.Element element = (CoroutineContext.Element) second;
            // The first argument is ignored. The post-increment writes at the current counter and
            // then advances it, so counter 0 stores the element at index 0 and leaves counter at
            // 1. The array must have room for every element delivered, or
            // ArrayIndexOutOfBoundsException is thrown.
            context[counter.element++] = element;
            return unit;
         }
         case 18: {
            ContentScope scopeState = (ContentScope) this.arg0;
            ScopeItem content = (ScopeItem) this.arg1;
            Composer composer = (Composer) first;
            scopeState.Content(content, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 19: {
            PanelContent content = (PanelContent) this.arg0;
            PanelLabel label = (PanelLabel) this.arg1;
            Composer composer = (Composer) first;
            Panels.Panel(content, label, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 20: {
            SectionContent content = (SectionContent) this.arg0;
            ConnectionHolder loopInfo = (ConnectionHolder) this.arg1;
            Composer composer = (Composer) first;
            content.Content(loopInfo, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 21: {
            ContextMenuDataSource textContextMenuManager = (ContextMenuDataSource) this.arg0;
            ContextMenuState content = (ContextMenuState) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Keyed with changed, which compares by equality, so a new derived state is built
               // only when the manager differs from the stored one or on first composition.
               boolean keyInvalidated = composer.changed(textContextMenuManager);
               Object rememberedValue = composer.rememberedValue();
               if (keyInvalidated || rememberedValue == empty) {
                  // The derived state wraps a bound reference to the manager's data() accessor;
                  // its current value is read on each pass and handed to the popup.
                  rememberedValue = DerivedStates.derived(new ActionRunner(0, textContextMenuManager, ContextMenuDataSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 12));
                  composer.updateRememberedValue(rememberedValue);
               }

               ContextMenuPopups.Popup(content, (ContextMenuData) ((State) rememberedValue).getValue(), composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 22: {
            ContextMenuState content = (ContextMenuState) this.arg0;
            ContextMenuData textContextMenuData = (ContextMenuData) this.arg1;
            Composer composer = (Composer) first;
            ContextMenuPopups.Popup(content, textContextMenuData, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 23: {
            String string = (String) this.arg0;
            SizeResolver sizeResolver = (SizeResolver) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               UiElements.text(
                  string,
                  SizedModifiers.INSTANCE.create(sizeResolver),
                  null,
                  null,
                  new TextStyle(TextColors.DEFAULT, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214),
                  0,
                  false,
                  0,
                  0,
                  composer,
                  24576,
                  2028
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 24: {
            SlotCleaner cleaner = (SlotCleaner) this.arg0;
            SlotWriter group = (SlotWriter) this.arg1;
            int slotIndex = (Integer) first;
            // Slot values are handled by type. ReusableNode objects are collected into
            // cleaner.releasedNodes. RememberedEntry values are cleared from the slot and then
            // forgotten, and RecomposeScope values are cleared and then released. ReusableMarker
            // values and any other type are left alone.
            if (second instanceof ReusableNode) {
               ReusableNode node = (ReusableNode) second;
               cleaner.releasedNodes.add(node);
            } else if (!(second instanceof ReusableMarker)) {
               if (second instanceof RememberedEntry) {
                  SlotHelpers.clearSlot(group, slotIndex, second);
                  cleaner.forget((RememberedEntry) second);
               } else if (second instanceof RecomposeScope) {
                  SlotHelpers.clearSlot(group, slotIndex, second);
                  ((RecomposeScope) second).release();
               }
            }

            return unit;
         }
         case 25: {
            KeySignature key = (KeySignature) this.arg0;
            KeySignatureState keySignatureState = (KeySignatureState) this.arg1;
            Composer composer = (Composer) first;
            StateFactory.Content(key, keySignatureState, composer, ComposeHelpersKt.spreadBits(1));
            return unit;
         }
         case 26: {
            ReusableHost host = (ReusableHost) this.arg0;
            Function2 content = (Function2) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // Unboxing into canShowData throws NullPointerException if the state holds null.
               Boolean active = (Boolean) host.active.getValue();
               boolean canShowData = active;
               // The reusable group is keyed on active, and composer.changed(canShowData) is
               // recorded in both outcomes. When inactive, deactivateToEndGroup receives whether
               // that flag changed.
               composer.startReusableGroup(207, active);
               boolean occupied = composer.changed(canShowData);
               if (canShowData) {
                  content.invoke(composer, 0);
               } else {
                  composer.deactivateToEndGroup(occupied);
               }

               composer.endReusableGroup();
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 27: {
            ProducerCache factory = (ProducerCache) this.arg0;
            Slot keyAtPosition = (Slot) this.arg1;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               ListAdapterSnapshot provider = (ListAdapterSnapshot) factory.keys.invoke();
               int index = keyAtPosition.index;
               Object key = keyAtPosition.key;
               // The cached index is trusted only if it is in range and still maps to the same
               // key; otherwise the key is looked up again. For example, a cached index 5 with
               // only 3 items falls back to getIndex(key). A found index is written back into
               // keyAtPosition, while -1 leaves it unchanged.
               if (index >= provider.getItemCount() || !provider.getKey(index).equals(key)) {
                  index = provider.getIndex(key);
                  if (index != -1) {
                     keyAtPosition.index = index;
                  }
               }

               // Distinct replace-group keys keep the item branch and the empty branch in separate
               // groups, so switching between them replaces the old group instead of reusing its
               // slots.
               if (index != -1) {
                  composer.startReplaceGroup(-1664741271);
                  ItemContent.Item(provider, factory.entries, index, keyAtPosition.key, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-1664505826);
                  composer.endReplaceGroup();
               }

               // The ItemDisposer is rebuilt for a different keyAtPosition instance. The
               // DisposableEffect is keyed on the item key captured above, so it restarts when
               // that key changes.
               boolean keyInvalidated = composer.changedInstance(keyAtPosition);
               Object rememberedValue = composer.rememberedValue();
               if (keyInvalidated || rememberedValue == empty) {
                  rememberedValue = new ItemDisposer(keyAtPosition, (byte) 19);
                  composer.updateRememberedValue(rememberedValue);
               }

               Effects.DisposableEffect(key, (Function1) rememberedValue, composer);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 28: {
            ProducerCache factory = (ProducerCache) this.arg0;
            ScaffoldBottomSlot measurePolicy = (ScaffoldBottomSlot) this.arg1;
            ListScope subcomposeScope = (ListScope) first;
            Constraints constraints = (Constraints) second;
            // The factory and subcompose scope are combined into an ItemMeasureScope, and
            // measurement receives the raw constraint value.
            return measurePolicy.measure(new ItemMeasureScope(factory, subcomposeScope), constraints.value);
         }
         default: {
            // Covers every switchId not matched above; content is composed with the
            // SlideTransitionSpecs value as its first argument.
            ComposableLambda content = (ComposableLambda) this.arg1;
            SlideTransitionSpecs itemScope = (SlideTransitionSpecs) this.arg0;
            Composer composer = (Composer) first;
            int changed = (Integer) second;
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               content.invoke(itemScope, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }

   /**
    * Takes the content first but stores it as arg1 and the other value as arg0; case 15 uses this
    * overload when it builds its case-16 instance.
    */
   public ComposeLambda(ComposableLambda content, Object arg0, byte switchId) {
      this.switchId = switchId;
      this.arg1 = content;
      this.arg0 = arg0;
   }

   /**
    * Stores both values in the order given.
    */
   public ComposeLambda(Object arg0, Object arg1, byte switchId) {
      this.switchId = switchId;
      this.arg0 = arg0;
      this.arg1 = arg1;
   }
}
