/*
 * States of a service, from not started through starting and stopping to stopped.
 */
package unnamed;

public enum ServiceState {
    NOT_STARTED,
    STARTING,
    STARTED,
    STOPPING,
    STOPPING_AND_CLEARING_RESOURCES,
    STOPPED
}
