package unnamed;

import kotlin.jvm.functions.Function0;

/** STAND-IN: a lazy layout's item provider factory (LazyLayout's itemProvider), as AppUiUtils names it. */
public interface ScaffoldConfig extends Function0<Object> {
}
