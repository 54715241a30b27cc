package com.zalberio.completetrainerapps.fragments.customdrills;

/**
 * The older version's (B's) name for ui.ViewUtils its custom-drill screens use without an import:
 * a holder, its members are the canonical class's.
 */
public class ViewUtils extends ui.ViewUtils {
}
