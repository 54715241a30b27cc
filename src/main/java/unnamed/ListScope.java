/*
 * A MeasureScope that can also produce a list from a content function and a block.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ListScope extends MeasureScope {

    List produceList(Function2 content, Object block);

}
