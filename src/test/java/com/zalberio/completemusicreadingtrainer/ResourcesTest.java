package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.VectorDrawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * The resources the newest version reads, as the aapt-built apk gives them to the Android resources
 * API. Once the callers compile, UiHelpers/DrillNumberHeader (drill_number), CloudSyncCoroutine
 * (the numbered sync toasts), NotationStyle.loadTintedBitmap (drawables by built name) and
 * StaffRenderer through FontUtils.load (fonts) take these checks over.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private static final String PACKAGE = "com.zalberio.completemusicreadingtrainer";

  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void formatStringsTakeTheCallersArguments() {
    // DrillNumberHeader passes "chapter.drill"; CloudSyncCoroutine passes counts to a numbered string.
    assertEquals("Drill 2.5", res.getString(R.string.drill_number, "2.5"));
    assertEquals("4 drills unlocked in 2 chapters.", res.getString(2131756476, 4, 2));
    assertEquals("50%", res.getString(R.string.template_percent, 50));
  }

  @Test
  public void numberedStringsOfBothStringTypesResolve() {
    // The newest version's strings are 0x7f10...., version B's 0x7f13.... (JoinCustomProgramFragment).
    assertEquals("Easy mode", res.getString(2131755562));
    assertEquals(R.string.easy_mode_title, 2131755562);
    assertNotEquals("", res.getString(2131952239));
    assertNotEquals("", res.getText(2131952239).toString());
  }

  @Test
  public void namesBuiltAtRunTimeExist() {
    // ProgressViewModel and DrillResultsFragment: note_position_0..8; OptionsFragment: key signatures.
    for (int i = 0; i <= 8; i++) {
      assertNotEquals(0, res.getIdentifier("note_position_" + i, "string", PACKAGE));
    }
    for (int i = 1; i <= 7; i++) {
      assertNotEquals(0, res.getIdentifier("key_signature_sharps_" + i, "string", PACKAGE));
      assertNotEquals(0, res.getIdentifier("key_signature_flats_" + i, "string", PACKAGE));
    }
    // NotationStyle.loadTintedBitmap crashes on a missing name.
    for (String style : new String[] {"modern", "classic", "handwritten", "jazz"}) {
      for (String name : new String[] {"sharp_" + style, "flat_" + style, "natural_" + style,
          "clef_" + style + "_g2", "clef_" + style + "_f4", "clef_" + style + "_c3",
          "note_head_" + style + "_whole", "note_head_" + style + "_half",
          "note_head_" + style + "_quarter"}) {
        int id = res.getIdentifier(name, "drawable", PACKAGE);
        assertTrue(name, res.getDrawable(id, null) instanceof VectorDrawable);
      }
    }
  }

  @Test
  public void everyDrawableIsAVector() throws Exception {
    // The Compose code loads drawables only as <vector> XML or bitmaps.
    for (Field field : R.drawable.class.getFields()) {
      XmlResourceParser parser = res.getXml(field.getInt(null));
      while (parser.next() != XmlPullParser.START_TAG) {
        // skip to the root element
      }
      assertEquals(field.getName(), "vector", parser.getName());
    }
    assertTrue(res.getDrawable(R.drawable.card_star_filled, null).getIntrinsicWidth() > 0);
  }

  @Test
  public void fontsLoad() {
    // StaffRenderer fails on a null typeface.
    Typeface regular = res.getFont(R.font.roboto_regular);
    Typeface symbols = res.getFont(R.font.opus_text_std);
    assertNotNull(regular);
    assertNotNull(symbols);
  }
}
