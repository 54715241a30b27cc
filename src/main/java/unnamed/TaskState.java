/*
 * Five task states, declared in order from INACTIVE through STARTED and STOPPING to ENDED.
 */
package unnamed;

public enum TaskState {

    INACTIVE,

    STARTING,

    STARTED,

    STOPPING,

    ENDED
}
