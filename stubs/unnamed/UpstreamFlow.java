package unnamed;

import kotlinx.coroutines.flow.Flow;

/** STAND-IN: the upstream a sharing configuration holds (kotlinx's Flow under the code's name). */
public interface UpstreamFlow extends Flow<Object> {
}
