package common;

/**
 * The older version's (B's) window and insets helpers under the name its custom-training list
 * imports: a holder, its members are the canonical class's (util.SystemInfo).
 */
public class WindowInsetsHelper extends util.SystemInfo {
}
