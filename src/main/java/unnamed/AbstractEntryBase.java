/*
 * Declares an empty abstract base that adds nothing to what it inherits from AppUiUtils.
 */
package unnamed;

public abstract class AbstractEntryBase extends AppUiUtils {}
