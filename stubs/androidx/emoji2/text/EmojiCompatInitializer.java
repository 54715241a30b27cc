package androidx.emoji2.text;

/**
 * Stand-in for emoji2's EmojiCompatInitializer (an AAR), the startup component that would load the
 * emoji font. The platform's own emoji rendering is used here, so it loads nothing.
 */
public class EmojiCompatInitializer {
}
