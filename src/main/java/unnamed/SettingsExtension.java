/*
 * Final BaseStateHolder subtype that declares no members of its own.
 */
package unnamed;

public final class SettingsExtension extends BaseStateHolder {}
