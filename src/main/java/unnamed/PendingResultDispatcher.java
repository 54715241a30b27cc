/*
 * Posts a PendingResult to the client state's Handler, wrapped first in a ResultForwarder and then
 * in a ResultMessage. postResult returns the same result at once, and delivery happens when the
 * handler processes the message.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultDispatcher {

    public static final Set pendingResults = Collections.newSetFromMap(new WeakHashMap<PendingResult, Boolean>());

    public final ApiClientImpl client;

    public PendingResultDispatcher(ApiClientImpl client) {
        this.client = client;
    }

    public final PendingResult postResult(PendingResult result) {

        // Once flag is true it stays true; otherwise it takes the Boolean held by
        // BasePendingResult.j, which must not be null.
        result.flag = result.flag || ((Boolean) BasePendingResult.j.get()).booleanValue();

        ClientState clientState = client.state;

        clientState.getClass();

        ResultForwarder resultForwarder = new ResultForwarder(result);

        Handler handler = clientState.handler;

        // The sequence value current at posting time is captured in the message.
        ResultMessage resultMessage = new ResultMessage(resultForwarder, clientState.sequence.get(), client);

        handler.sendMessage(handler.obtainMessage(4, resultMessage));

        return result;
    }
}
