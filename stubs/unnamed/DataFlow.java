package unnamed;

import kotlinx.coroutines.flow.Flow;

/** STAND-IN: the flow CommonUtilsKt.stateIn shares (kotlinx's Flow under the code's name). */
public interface DataFlow extends Flow<Object> {
}
