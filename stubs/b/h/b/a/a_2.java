package b.h.b.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Stand-in for androidx.core's ShortcutInfoCompat (an AAR) under the older version's (A's)
 * obfuscated names: a = context, b = id, c = intents, d = activity, e = short label, f = long
 * label, h = icon, i = badge the legacy shortcut; a() = the platform ShortcutInfo (API 25+).
 */
public class a_2 {
  public Context a;
  public String b;
  public Intent[] c;
  public ComponentName d;
  public CharSequence e;
  public CharSequence f;
  public IconCompat h;
  public boolean i;

  public ShortcutInfo a() {
    ShortcutInfo.Builder builder = new ShortcutInfo.Builder(a, b).setShortLabel(e).setIntents(c);
    if (f != null) {
      builder.setLongLabel(f);
    }
    if (d != null) {
      builder.setActivity(d);
    }
    if (h != null && h.mType == IconCompat.TYPE_RESOURCE) {
      builder.setIcon(android.graphics.drawable.Icon.createWithResource(a, h.mInt1));
    }
    return builder.build();
  }
}
