package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ListScope extends ma3 {

    /**
     * Turns the content v42 and an arbitrary block into a list.
     */
    List produceList(Function2 content, Object block);

}
