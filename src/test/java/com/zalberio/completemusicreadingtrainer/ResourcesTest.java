package com.zalberio.completemusicreadingtrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.unit.DpSize;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.ActionKind;
import unnamed.Insets2;
import unnamed.KeySignature;
import unnamed.NotationStyle;
import unnamed.PaddingProvider;
import unnamed.PixelScale;
import unnamed.SizeResolver;
import unnamed.StaffRenderer;
import unnamed.ThemeColorPalette;
import unnamed.UiUtils;

/**
 * The resources the newest version reads, through its own loaders: the screens' stringResource with
 * arguments and painterResource (UiUtils), and the staff's fonts and tinted symbol drawables
 * (StaffRenderer, as DrillState makes it and the staff drawing lays it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourcesTest {
  private static String priceText;
  private static Painter star;

  static final class Host extends AbstractComposeView {
    Host(Activity activity) {
      super(activity);
    }

    @Override
    public void Content(int changed, Composer composer) {
      // SubscriptionDialogsKt: the monthly and the yearly price; LeaderboardKt: a filled star.
      priceText = UiUtils.getFormattedStringRes(R.string.subscription_paid_price_both,
          new Object[] {"2.99 EUR", "19.99 EUR"}, composer);
      star = UiUtils.loadVectorOrBitmapResource(R.drawable.card_star_filled, 0, composer);
    }
  }

  private static float width(Typeface typeface) {
    Paint paint = new Paint();
    paint.setTypeface(typeface);
    return paint.measureText("Do Re Mi #b");
  }

  @Test
  public void screensAndStaffLoadTextVectorsAndFonts() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    activity.setContentView(new Host(activity));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    float density = activity.getResources().getDisplayMetrics().density;
    assertEquals("2.99 EUR per month or 19.99 EUR per year", priceText);
    assertEquals(Size.pack(48.0F * density, 48.0F * density), star.getIntrinsicSize());

    // The note names are drawn in roboto_regular, the accidentals in opus_text_std.
    StaffRenderer staff = new StaffRenderer(false, NotationStyle.MODERN, 32, false, false, false,
        ActionKind.G2, KeySignature.C_MAJOR, 5, 5);
    Typeface names = Typeface.createFromFile("src/main/res/font/roboto_regular.ttf");
    Typeface symbols = Typeface.createFromFile("src/main/res/font/opus_text_std.ttf");
    assertNotEquals(width(names), width(symbols), 0.01F);
    assertEquals(width(names), width(staff.wrongNamePaint.getTypeface()), 0.01F);
    assertEquals(width(symbols), width(staff.correctAccidentalPaint.getTypeface()), 0.01F);

    // Each style's clefs, accidentals and note heads are found by the names the style builds; the
    // clef is drawn in the clef colour, an answered note's head in its answer's colour (as its stem).
    SizeResolver sizes = new SizeResolver(
        new PaddingProvider(DpSize.pack(400.0F, 300.0F), new Insets2(0, 0, 0, 0), 1.0F, 1.0F), 1.0F, 1.0F, 1.0F);
    staff.viewWidth = 400.0F;
    staff.viewHeight = 300.0F;
    // Each style's pictures tell it apart on the staff (above and below the middle, drawn or not).
    Set<String> looks = new HashSet<>();
    for (NotationStyle style : NotationStyle.values()) {
      staff.notationStyle = style;
      staff.layout(sizes, new PixelScale(1.0F));
      Bitmap clef = staff.trebleClefBitmap;
      assertEquals(style.toString(), Color.toArgb(ThemeColorPalette.clefColors.select(false)),
          clef.getPixel(clef.getWidth() / 2, clef.getHeight() / 2));
      Bitmap right = staff.quarterNoteCorrectBitmap;
      Bitmap wrong = staff.quarterNoteWrongBitmap;
      assertEquals(staff.correctColor, right.getPixel(right.getWidth() / 2, right.getHeight() / 2));
      assertEquals(staff.wrongColor, wrong.getPixel(wrong.getWidth() / 2, wrong.getHeight() / 2));
      String look = "";
      for (Bitmap picture : new Bitmap[] {clef, right}) {
        for (float y : new float[] {0.27F, 0.73F}) {
          look += picture.getPixel(picture.getWidth() / 2, (int) (picture.getHeight() * y)) >>> 24 > 0 ? "x" : "-";
        }
      }
      looks.add(look);
    }
    assertEquals(looks.toString(), NotationStyle.values().length, looks.size());
  }

  @Test
  public void numberedAndBuiltNamesResolve() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    // CloudSyncCoroutine's numbered toast (0x7f1005bc) takes two counts; B's strings are 0x7f13.....
    assertEquals("4 drills unlocked in 2 chapters.", res.getString(2131756476, 4, 2));
    assertEquals(R.string.easy_mode_title, 2131755562);
    assertNotEquals("", res.getString(2131952239));
    // ProgressViewModel and DrillResultsFragment: note_position_0..8; OptionsFragment: key signatures.
    String pkg = "com.zalberio.completemusicreadingtrainer";
    for (int i = 0; i <= 8; i++) {
      assertNotEquals(0, res.getIdentifier("note_position_" + i, "string", pkg));
    }
    for (int i = 1; i <= 7; i++) {
      assertNotEquals(0, res.getIdentifier("key_signature_sharps_" + i, "string", pkg));
      assertNotEquals(0, res.getIdentifier("key_signature_flats_" + i, "string", pkg));
    }
  }
}
