/*
 * Composable three-argument lambda that remembers a filter callback for the include and exclude
 * sets, tag and modifier state, and registers it through AppUtil.rememberCallback. It then wraps
 * the providers content in one layer per kept item and renders the result. The callback is
 * recreated only when one of its four inputs changes, but the wrapper chain is rebuilt on every
 * execution inside a replaceable group. When the composer reports nothing to do, the whole body is
 * skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

public final class FilteredListContent implements CallbackTriple {
  public final Set includeSet;
  public final String testTag;
  public final Set excludeSet;
  public final FloatEasing modifierState;
  public final List items;
  public final ContentChain providers;

  public FilteredListContent(
      Set includeSet,
      String testTag,
      Set excludeSet,
      FloatEasing modifierState,
      List items,
      ContentChain providers
  ) {
    this.includeSet = includeSet;
    this.testTag = testTag;
    this.excludeSet = excludeSet;
    this.modifierState = modifierState;
    this.items = items;
    this.providers = providers;
  }

  @Override
  public final Object invoke(Object block, Object block2, Object value) {
    Composer $composer = (Composer) block2;
    final int $changed = (Integer) value;
    // Bit 0 of $changed is passed as the force flag, and the first argument is false only when bit
    // 4 is set and bit 0 is clear.
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)
    ) {
      // The non-short-circuit | makes every changed and changedInstance call run, so each input is
      // compared and recorded on every pass.
      boolean invalid$iv = $composer.changedInstance(this.includeSet)
          | $composer.changedInstance(this.testTag)
          | $composer.changedInstance(this.excludeSet)
          | $composer.changed(this.modifierState);
      Object input$iv = $composer.rememberedValue();
      // EmptyHolder.INSTANCE marks a slot with nothing remembered yet, so the first composition
      // always creates the callback.
      if (invalid$iv || input$iv == EmptyHolder.INSTANCE) {
        input$iv = new FilterCallback(
            this.includeSet,
            this.testTag,
            this.excludeSet,
            this.modifierState,
            (byte) 3
        );
        $composer.updateRememberedValue(input$iv);
      }
      AppUtil.rememberCallback(this.testTag, (Function1) input$iv, $composer);
      // Paired with the endReplaceGroup call below, so the list work occupies its own group in the
      // slot table.
      $composer.startReplaceableGroup(358947325);
      List entries$iv = this.items;
      List distinct$iv;
      // RandomAccess lists are walked by index, and an entry is kept only when the ItemMatcher
      // sized to the list accepts it. Other lists are copied and converted with CollectionUtils
      // instead.
      if (entries$iv instanceof RandomAccess) {
        ItemMatcher reds$iv = new ItemMatcher(entries$iv.size());
        ArrayList blues$iv = new ArrayList<>(entries$iv.size());
        distinct$iv = blues$iv;
        for (int i$iv = 0, size$iv = entries$iv.size(); i$iv < size$iv; ++i$iv) {
          Object e$iv = entries$iv.get(i$iv);
          if (reds$iv.matches(e$iv)) {
            blues$iv.add(e$iv);
          }
        }
      } else {
        distinct$iv = CollectionUtils.toList(CollectionUtils.copyOf(entries$iv));
      }
      ContentChain providerEnd = this.providers;
      // With no entries, providerEnd stays the original providers chain and is rendered directly.
      if (!distinct$iv.isEmpty()) {
        // Wrap from the last entry to the first so the first entry ends up outermost.
        ListIterator iterator$iv = distinct$iv.listIterator(distinct$iv.size());
        while (iterator$iv.hasPrevious()) {
          // Every kept entry must be a ProviderEntry, or this cast throws ClassCastException.
          ProviderEntry role$iv = (ProviderEntry) iterator$iv.previous();
          // Each new ContentChain takes the chain built so far as its tail, and its composable
          // lambda captures that same tail.
          providerEnd = new ContentChain(providerEnd, ComposableLambdaFactory.composableLambda(
              -330823412,
              new ComposeBlockLambda(role$iv, providerEnd, (byte) 6),
              $composer
          ));
        }
      }
      $composer.endReplaceGroup();
      // Renders the outermost chain with change flags 0.
      providerEnd.render(0, $composer);
    } else {
      $composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

}
