/*
 * Names five worker states; the shown code attaches no behavior to them.
 */
package unnamed;

public enum WorkerState {

    CPU_ACQUIRED,

    BLOCKING,

    PARKING,

    DORMANT,

    TERMINATED;
}
