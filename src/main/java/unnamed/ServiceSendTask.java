/*
 * Sends one stored value to a service through ServiceBridge when run. kind picks the value type
 * and the warning text: 0 for a user property, 1 for an event, and any other value for a
 * conditional user property. run reads the bridge's serviceHandle at that moment. If the handle is
 * null, run logs a warning through the host's logger and drops the data; otherwise it dispatches
 * the payload with the session record and then flushes.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;

public final class ServiceSendTask implements Runnable {
    public final byte kind;
    public final boolean clearValue;
    public final AbstractSafeParcelable value;
    public final SessionRecord origin;
    public final ServiceBridge service;

    /**
     * Always builds the conditional-property task (kind 2), and throws NullPointerException at
     * once if the bridge is null.
     */
    public ServiceSendTask(ServiceBridge serviceBridge, SessionRecord sessionRecord, boolean clearValue, ConditionalPropertyValue conditionalPropertyValue) {
        this.kind = 2;
        this.origin = sessionRecord;
        this.clearValue = clearValue;
        this.value = conditionalPropertyValue;
        Objects.requireNonNull(serviceBridge);
        this.service = serviceBridge;
    }

    @Override
    public final void run() {
        AbstractSafeParcelable payload;
        boolean clear = this.clearValue;
        SessionRecord sessionRecord = this.origin;
        ServiceBridge serviceBridge = this.service;
        switch (this.kind) {
            case 0:
                ServiceHandle serviceHandle = serviceBridge.serviceHandle;

                // The handle is checked when the task runs, not when it is built, so the result
                // depends only on the bridge's state at run time.
                if (serviceHandle == null) {
                    Logger logger = ((AppHost) serviceBridge.host).logger;
                    AppHost.checkInitialized(logger);
                    logger.warnings.warn("Discarding data. Failed to set user property");
                    return;
                } else {
                    // When clearValue is true, null is sent whatever the stored value is, and the
                    // cast below is skipped.
                    if (clear) {
                        payload = null;
                    } else {
                        AbstractSafeParcelable value = this.value;
                        // The cast throws ClassCastException if kind 0 was paired with a value
                        // that is not a UserPropertyValue. The same holds for the other branches
                        // and their types.
                        payload = (UserPropertyValue) value;
                    }

                    serviceBridge.dispatch(serviceHandle, payload, sessionRecord);
                    // flush always follows dispatch in the same branch, and neither runs when the
                    // handle is missing.
                    serviceBridge.flush();
                    return;
                }
            case 1:
                ServiceHandle eventServiceHandle = serviceBridge.serviceHandle;

                if (eventServiceHandle == null) {
                    Logger eventLogger = ((AppHost) serviceBridge.host).logger;
                    AppHost.checkInitialized(eventLogger);
                    eventLogger.warnings.warn("Discarding data. Failed to send event to service");
                    return;
                } else {
                    if (clear) {
                        payload = null;
                    } else {
                        AbstractSafeParcelable eventValue = this.value;
                        payload = (EventValue) eventValue;
                    }

                    serviceBridge.dispatch(eventServiceHandle, payload, sessionRecord);
                    serviceBridge.flush();
                    return;
                }
            default:
                ServiceHandle conditionalServiceHandle = serviceBridge.serviceHandle;

                if (conditionalServiceHandle == null) {
                    Logger conditionalLogger = ((AppHost) serviceBridge.host).logger;
                    AppHost.checkInitialized(conditionalLogger);
                    conditionalLogger.warnings.warn("Discarding data. Failed to send conditional user property to service");
                    return;
                } else {
                    if (clear) {
                        payload = null;
                    } else {
                        AbstractSafeParcelable conditionalValue = this.value;
                        payload = (ConditionalPropertyValue) conditionalValue;
                    }

                    serviceBridge.dispatch(conditionalServiceHandle, payload, sessionRecord);
                    serviceBridge.flush();
                    return;
                }
        }
    }

    /**
     * Unlike the other constructor, this one does not null-check the bridge, so a null bridge
     * fails only when run dereferences it. Unless clearValue is true, the kind the caller passes
     * must match the runtime type of the value.
     */
    public ServiceSendTask(ServiceBridge serviceBridge, SessionRecord sessionRecord, boolean clearValue, AbstractSafeParcelable parcelableBase, byte b) {
        this.kind = b;
        this.origin = sessionRecord;
        this.clearValue = clearValue;
        this.value = parcelableBase;
        this.service = serviceBridge;
    }
}
