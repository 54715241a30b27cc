package unnamed;

import java.util.List;

public interface ListScope extends ma3 {

    /**
     * Turns the content v42 and an arbitrary block into a list.
     */
    List produceList(v42 content, Object block);

}
