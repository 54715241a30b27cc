/*
 * ScopeProvider whose methods ignore both stored fields: provideScope always returns the shared
 * ScopeDefaults.NO_OP_CALLBACK, and getKey always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
public final class FixedScopeProvider implements ScopeProvider {
    public final Function2 content;
    public final ComposableLambda composableLambda;

    public FixedScopeProvider(Function2 content, ComposableLambda composableLambda) {
        this.content = content;
        this.composableLambda = composableLambda;
    }

    @Override // unnamed.ScopeProvider
    public final Function1 provideScope() {
        return ScopeDefaults.NO_OP_CALLBACK;
    }

    @Override // unnamed.ScopeProvider
    public final Function1 getKey() {
        return null;
    }
}
