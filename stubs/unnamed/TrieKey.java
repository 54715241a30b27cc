package unnamed;

/** STAND-IN: the key of the JSON decoder AchievementManager.parseJson reads through (TrieCodec.key). */
public final class TrieKey {
}
