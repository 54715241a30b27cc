/*
 * Lists two modes, NORMAL and SMALL, with no data or behavior.
 */
package unnamed;

public enum ProxyMode {
    NORMAL,
    SMALL
}
