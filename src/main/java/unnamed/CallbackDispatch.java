/*
 * Routes one asynchronous result to a target chosen by kind. Kind 0 hands a font result to a
 * single handler, substituting a default when the result is null. Kind 1 fans a font result out to
 * every waiter registered under the target key. Kind 2 passes an operation result with an empty
 * list wrapper, and any other kind hands it to a tagged dispatcher.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatch implements ResultConsumer {
    public CallbackDispatch(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FontLoadResult result = (FontLoadResult) obj;
                // A null font result becomes FontLoadResult(-3), so the handler never receives
                // null.
                if (result == null) {
                    result = new FontLoadResult(-3);
                }

                ((ResultHandler) this.target).handleResult(result);
                break;
            case 1:
                FontLoadResult loadResult = (FontLoadResult) obj;
                ArrayList arrayList;
                // The lock is held only to take and remove the waiter list for this key. The
                // waiters run outside the lock, and a key with no list does nothing.
                synchronized (FontRequests.lock) {
                    KeyedMap pendingReplies = FontRequests.pendingReplies;
                    arrayList = (ArrayList) pendingReplies.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    pendingReplies.remove((String) this.target);
                }
                for (int i = 0; i < arrayList.size(); i++) {
                    ((ResultConsumer) arrayList.get(i)).accept(loadResult);
                }
                break;
            case 2:
                OperationResult operationResult = (OperationResult) obj;
                // The listener receives a fresh, empty list each time.
                ArrayList arrayList2 = new ArrayList();
                ListResultListener listener = (ListResultListener) this.target;
                final ListWrapper wrapper = new ListWrapper(arrayList2);
                listener.onListResult(operationResult, wrapper);

                break;
            default:
                ((TaggedDispatcher) this.target).dispatch((OperationResult) obj);
                break;
        }
    }

    public final byte kind;
    public final Object target;
}
