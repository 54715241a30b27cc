package unnamed;

/**
 * STAND-IN: the owner a ProviderEntry (first commit) keeps. The first commit names the type only
 * there, reads none of its members, and nothing in the program creates a ProviderEntry, so the
 * type holds nothing.
 */
public final class ProviderKey {
}
