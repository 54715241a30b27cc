/*
 * Gathers unrelated app-wide helpers in one class that implements many small interfaces. Its
 * instances are created once in the static block and differ only by the type byte that supply()
 * and toString() switch on. Static methods turn bracket and brace markup and platform spans into a
 * Compose AnnotatedString and build typefaces. Other static methods open the store page, mail, the
 * review flow and the image picker through platform intents, showing a toast when nothing handles
 * them. Launching a drill goes through resolveLaunchTarget (which screen and back stack to
 * restore) or launchDrill (type, lock, onboarding and warning checks), and both paths end in
 * navigateToDrill. The argument bundle that launchDrill builds carries the keys navigateToDrill
 * reads back, and shared state (navigator, repositories, settings, toast and dialog hosts) is
 * reached through AppContainer.shared.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.LinkAnnotation;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Pair;
import com.zalberio.completetrainerapps.api.data.APIUser;
import java.util.Arrays;
import kotlin.Result;
import kotlin.ResultKt;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.activity.result.ActivityResultLauncher;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceArray;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import com.google.android.datatransport.Transformer;

/**
 * Only supply() and toString() read type; every other interface method behaves the same on all
 * instances, so the constants are interchangeable outside those two methods.
 */
public final class AppHelper implements PairMatcher, MenuCallback, ContentScale, Transformer, TypefaceProvider, CoroutineContext.Key, CharFilter, Saver {
   /**
    * Set once by the constructor; the static block uses the values 0, 1, 3 to 6, 22 to 26, 28 and
    * 29.
    */
   public final byte type;
   public static final AppHelper ZERO;
   public static final AppHelper ONE;
   public static final IndexedConstant INDEXED_ZERO;
   public static final IndexedConstant INDEXED_ONE;
   public static final IndexedConstant INDEXED_TWO;
   public static final AppHelper THREE;
   public static final AppHelper FOUR;
   public static final AppHelper FIVE;
   public static final AppHelper SIX;
   public static final ResolveContext RESOLVE_CONTEXT_TWENTY_TWO;
   public static final ResolveContext RESOLVE_CONTEXT_TWENTY_THREE;
   public static final AppHelper TWENTY_TWO;
   public static final AppHelper TWENTY_THREE;
   public static final AppHelper TWENTY_FOUR;
   public static final AppHelper TWENTY_FIVE;
   public static final AppHelper TWENTY_SIX;
   public static final AppHelper TWENTY_EIGHT;
   public static final AppHelper TWENTY_NINE;
   public static boolean initialized;

   /**
    * Declines every submenu by returning false.
    */
   @Override
   public final boolean onSubMenuOpen(MenuModel element) {
      return false;
   }

   /**
    * Compares by reference, not equals(), so two equal but distinct objects do not match and null
    * matches only null.
    */
   @Override
   public final boolean matches(Object a, Object b) {
      return a == b;
   }

   /**
    * Both sizes pack a width in the upper 32 bits and a height in the lower 32 bits as float bits.
    * The larger of the two incoming/current ratios wins: current 100x200 and incoming 300x300 give
    * 3.0 and 1.5, so 3.0. A zero current dimension yields an infinite or NaN ratio.
    */
   @Override
   public final long computeScaleFactor(long current, long incoming) {
      float max = Math.max(Float.intBitsToFloat((int)(incoming >> 32)) / Float.intBitsToFloat((int)(current >> 32)), Float.intBitsToFloat((int)(incoming & 4294967295L)) / Float.intBitsToFloat((int)(current & 4294967295L)));
      // Both halves receive the same raw float bits, so the result scales both axes uniformly; a
      // max of 3.0 puts 3.0 in the upper and the lower half.
      return (long)Float.floatToRawIntBits(max) << 32 | Float.floatToRawIntBits(max) & 4294967295L;
   }

   @Override
   public final Typeface createDefaultTypeface(FontWeight fontWeight, int fontStyle) {
      // A null family name lets createTypeface return the platform default or default bold for
      // upright normal or bold text.
      return createTypeface((String)null, fontWeight, fontStyle);
   }

   @Override
   public final Typeface createTypefaceFromWeight(GenericFamily fontFamily, FontWeight fontWeight, int fontStyle) {
      return createTypeface(fontFamily.name, fontWeight, fontStyle);
   }

   /**
    * Closing needs no work here, matching onSubMenuOpen's refusal to handle submenus.
    */
   @Override
   public final void onMenuClosed(MenuModel owner, boolean value) {
   }

   @Override
   public final Object apply(Object input) {
      // The cast is unconditional, so any input that is not a ProtoRequest fails with
      // ClassCastException.
      return ((ProtoRequest)input).getValue();
   }

   @Override
   public final Object restore(Object state) {
      List list = (List)state;
      int id = (Integer)list.get(0);
      String uid = (String)list.get(1);
      String columnId = (String)list.get(2);
      int timeBHigh = (Integer)list.get(3);
      // The start time is rebuilt from its two int halves at indices 3 and 4 through
      // RoundingUtils.pack; the end time uses indices 5 and 6 the same way.
      long timeB = RoundingUtils.pack(timeBHigh, (Integer)list.get(4));
      int timeEHigh = (Integer)list.get(5);
      long timeE = RoundingUtils.pack(timeEHigh, (Integer)list.get(6));
      long measureNumber = (Long)list.get(7);
      return new TimedEntry(id, uid, columnId, timeB, timeE, measureNumber, false, 64);
   }

   @Override
   public final Object save(SaverScope saverScope, Object value0) {
      // Each long is split because the list stores Integer halves; a start of 0x0000000500000007
      // is saved as 5 at index 3 and 7 at index 4, and measureNumber stays a Long at index 7.
      Object[] values = new Object[8];
      TimedEntry it = (TimedEntry)value0;
      values[0] = it.id;
      values[1] = it.uid;
      values[2] = it.columnId;
      long start = it.start;
      Integer startHigh = (int)(start >> 32);
      Integer startLow = (int)(start & 4294967295L);
      long end = it.end;
      Integer endHigh = (int)(end >> 32);
      Integer endLow = (int)(end & 4294967295L);
      Long measureNumber = it.measureNumber;
      values[3] = startHigh;
      values[4] = startLow;
      values[5] = endHigh;
      values[6] = endLow;
      values[7] = measureNumber;
      return au6.E(values);
   }

   /**
    * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown without
    * being declared or wrapped. The RuntimeException return type only lets callers write throw
    * rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
      throw (T)x;
   }

   public AppHelper(byte type) {
      this.type = type;
   }

   /**
    * Starts the in-app review flow only when the installing package passes the rz4.m0 check
    * against the Play Store package name. Otherwise, or when building the request throws, it opens
    * the store page for the current edition.
    */
   public final void rateApp(Activity activity) {
      PackageManager pm = activity.getPackageManager();
      String installer;
      // From API 30 the installer is read through install-source info; older releases use
      // getInstallerPackageName.
      if (Build.VERSION.SDK_INT >= 30) {
         installer = Api30Compat.installingPackage(Api30Compat.installSourceInfo(pm, activity.getPackageName()));
      } else {
         installer = pm.getInstallerPackageName(activity.getPackageName());
      }

      if (installer != null && rz4.m0(installer, "com.android.vending", false)) {
         try {
            Context applicationContext = activity.getApplicationContext();
            // Uses the application context when there is one, otherwise the activity itself.
            Context context = applicationContext == null ? activity : applicationContext;
            MotionSpec manager = new MotionSpec(new ReviewContext(context));
            ReviewTask request = manager.requestReview();
            // ScheduledDelivery receives the manager, the activity and this helper; TaskListener
            // pairs it with the main executor and is registered on the request before dispatch()
            // is called.
            ScheduledDelivery delivery = new ScheduledDelivery(manager, activity, this, (byte)0);
            x92 executor = MainExecutors.main;
            TaskListener listener = new TaskListener(executor, delivery);
            request.listeners.add(listener);
            request.dispatch();
            return;
         } catch (Exception e) {
            openStorePage(activity, ModeConfig.edition);
            return;
         }
      }

      openStorePage(activity, ModeConfig.edition);
   }

   static {
      // One shared instance is made per type value; IndexedConstant and ResolveContext instances
      // get their own index or type values alongside.
      Object var0 = new AppHelper((byte)0);
      ZERO = (AppHelper)var0;
      var0 = new AppHelper((byte)1);
      ONE = (AppHelper)var0;
      var0 = new IndexedConstant(0);
      INDEXED_ZERO = (IndexedConstant)var0;
      var0 = new IndexedConstant(1);
      INDEXED_ONE = (IndexedConstant)var0;
      var0 = new IndexedConstant(2);
      INDEXED_TWO = (IndexedConstant)var0;
      var0 = new AppHelper((byte)3);
      THREE = (AppHelper)var0;
      var0 = new AppHelper((byte)4);
      FOUR = (AppHelper)var0;
      var0 = new AppHelper((byte)5);
      FIVE = (AppHelper)var0;
      var0 = new AppHelper((byte)6);
      SIX = (AppHelper)var0;
      RESOLVE_CONTEXT_TWENTY_TWO = new ResolveContext((byte)22);
      RESOLVE_CONTEXT_TWENTY_THREE = new ResolveContext((byte)23);
      var0 = new AppHelper((byte)22);
      TWENTY_TWO = (AppHelper)var0;
      var0 = new AppHelper((byte)23);
      TWENTY_THREE = (AppHelper)var0;
      var0 = new AppHelper((byte)24);
      TWENTY_FOUR = (AppHelper)var0;
      var0 = new AppHelper((byte)25);
      TWENTY_FIVE = (AppHelper)var0;
      var0 = new AppHelper((byte)26);
      TWENTY_SIX = (AppHelper)var0;
      var0 = new AppHelper((byte)28);
      TWENTY_EIGHT = (AppHelper)var0;
      var0 = new AppHelper((byte)29);
      TWENTY_NINE = (AppHelper)var0;
   }

   /**
    * Works in three passes. Bracket notation glyphs and then brace superscripts are written as
    * platform spans on a SpannableStringBuilder, and finally every span is mapped to a SpanStyle,
    * a ParagraphStyle or a link annotation on the Compose builder.
    */
   public static AnnotatedString formatMarkup(CharSequence markupString, boolean fromHTML) {
      CharSequence spannableString = markupString;
      // Text that already is Spanned keeps its spans and is not parsed as HTML again; with
      // fromHTML false, any tags stay as literal text.
      if (fromHTML && !(markupString instanceof Spanned)) {
         spannableString = Html.fromHtml(markupString.toString(), 0);
      }

      SpannableStringBuilder spannable = new SpannableStringBuilder(spannableString);

      // [x] marks a raised notation glyph, [[x]] a notation glyph on the baseline
      while(true) {
         // Each round re-reads the whole text and takes the first '[' and the first ']', so markup
         // is consumed left to right and the loop ends once either bracket is gone.
         String text = spannable.toString();
         int start = rz4.u0(text, "[", 0, false, 6);
         int delimiterLength = 1;
         if (start == -1) {
            break;
         }

         int end = rz4.u0(text, "]", 0, false, 6);
         if (end == -1) {
            break;
         }

         // For "[[ab]]": start 0 and end 4; removing "]]" and then "[[" leaves "ab", and end
         // becomes 3. The closing pair is deleted first so that start still points at the right
         // index.
         if (spannable.charAt(start + 1) == '[') {
            spannable.delete(end, end + 2);
            spannable.delete(start, start + 2);
            --end;
            ++delimiterLength;
         } else {
            // For "[ab]": start 0 and end 3; after both deletes the text is "ab" and end stays 3.
            // This equals the double-bracket case, so the length test below works for both forms.
            spannable.delete(end, end + 1);
            spannable.delete(start, start + 1);
         }

         // A value of end - start above 2 means two or more content characters, while "[a]" gives
         // 2. The first character is replaced by one glyph and the second is deleted, so the spans
         // below cover exactly one character.
         if (end - start > 2) {
            CharSequence replacement;
            if (spannable.charAt(start) == '#') {
               replacement = "\u00d7";
            } else {
               replacement = "\u00ba";
            }

            spannable.replace(start, start + 1, replacement);
            spannable.delete(start + 1, start + 2);
         } else if (spannable.charAt(start) == 'n') {
            spannable.replace(start, start + 1, "\u00a7");
         }

         short flags = 18;
         // The marker span is turned into the AppFonts.notation family in the conversion loop
         // below.
         NotationSpan ns = new NotationSpan();
         spannable.setSpan(ns, start, start + 1, flags);
         // Only single brackets are shrunk to 0.7 and raised; the conversion loop turns these
         // spans into a relative font size and a 0.5 baseline shift.
         if (delimiterLength == 1) {
            RelativeSizeSpan rss = new RelativeSizeSpan(0.7F);
            spannable.setSpan(rss, start, start + 1, 18);
            SuperscriptSpan ss = new SuperscriptSpan();
            spannable.setSpan(ss, start, start + 1, 18);
         }
      }

      // {x} marks a small superscript
      while(true) {
         // Uses the same first-open, first-close scan as the bracket pass. For "{ab}": start 0 and
         // end 3; the closing brace is deleted before the opening one, and end-- makes 2, so both
         // spans cover [0, 2).
         String text = spannable.toString();
         int start = rz4.u0(text, "{", 0, false, 6);
         if (start == -1) {
            break;
         }

         int end = rz4.u0(text, "}", 0, false, 6);
         if (end == -1) {
            break;
         }

         spannable.delete(end, end + 1);
         spannable.delete(start, start + 1);
         SuperscriptSpan ss = new SuperscriptSpan();
         end--;
         spannable.setSpan(ss, start, end, 18);
         spannable.setSpan(new RelativeSizeSpan(0.5F), start, end, 18);
      }

      AnnotatedString.Builder builder = new AnnotatedString.Builder(spannable.length());
      // builder.text.append(spannable) copies the edited text into the builder inside this call,
      // and the copied length bounds the span query, so later styles use the same indices.
      Object[] spans = spannable.getSpans(0, builder.text.append(spannable).length(), Object.class);
      // Spans are handled in the order getSpans returns them; span types not listed below add
      // nothing.
      for (Object span : spans) {
         int spanStart = spannable.getSpanStart(span);
         int spanEnd = spannable.getSpanEnd(span);
         if (span instanceof NotationSpan) {
            builder.addStyle(new SpanStyle(0L, 0L, null, null, null, AppFonts.notation, null, 0L, null, null, null, 0L, null, null, 65503), spanStart, spanEnd);
         } else {
            // Alignment and URL ranges go straight into the builder's annotation list with an
            // empty tag instead of through addStyle.
            ArrayList annotations = builder.annotations;
            if (span instanceof AlignmentSpan) {
               Layout.Alignment alignment = ((AlignmentSpan)span).getAlignment();
               // Layout alignment mapped to the paragraph's text-align code
               int textAlign;
               if (alignment == null) {
                  textAlign = 0;
               } else {
                  switch (alignment) {
                     case ALIGN_NORMAL:
                        textAlign = 5;
                        break;
                     case ALIGN_CENTER:
                        textAlign = 3;
                        break;
                     case ALIGN_OPPOSITE:
                        textAlign = 6;
                        break;
                     default:
                        textAlign = 0;
                  }
               }

               // Only the text-align code is set; the other paragraph attributes are left unset.
               ParagraphStyle alignmentParagraphStyle = new ParagraphStyle(textAlign, 0, TextUnits.unspecified, null, null, null, 0, 0, null);
               annotations.add(new AnnotatedString.Builder.MutableRange(alignmentParagraphStyle, spanStart, spanEnd, ""));
            } else if (span instanceof BackgroundColorSpan) {
               // Background and foreground colour ints from the platform spans are converted by
               // ColorCodec.toColor.
               builder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, ColorCodec.toColor(((BackgroundColorSpan)span).getBackgroundColor()), null, null, 63487), spanStart, spanEnd);
            } else if (span instanceof ForegroundColorSpan) {
               builder.addStyle(new SpanStyle(ColorCodec.toColor(((ForegroundColorSpan)span).getForegroundColor()), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), spanStart, spanEnd);
            } else if (span instanceof RelativeSizeSpan) {
               // The size multiplier (0.7 from the bracket pass, 0.5 from the brace pass, or any
               // other span's value) becomes a relative text unit through
               // ChooserRunner.toTextUnit.
               builder.addStyle(new SpanStyle(0L, ChooserRunner.toTextUnit(8589934592L, ((RelativeSizeSpan)span).getSizeChange()), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533), spanStart, spanEnd);
            } else if (span instanceof StrikethroughSpan) {
               builder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, Decorations.lineThrough, null, 61439), spanStart, spanEnd);
            } else {
               FontFamily typefaceFamily = null;
               SpanStyle spanStyle = null;
               if (span instanceof StyleSpan) {
                  // Style 1 gives bold, 2 italic and 3 both; any other style value adds nothing.
                  int style = ((StyleSpan)span).getStyle();
                  if (style == 1) {
                     spanStyle = new SpanStyle(0L, 0L, Weight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                  } else if (style == 2) {
                     spanStyle = new SpanStyle(0L, 0L, null, new FontStyle(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527);
                  } else if (style == 3) {
                     spanStyle = new SpanStyle(0L, 0L, Weight.bold, new FontStyle(1), null, null, null, 0L, null, null, null, 0L, null, null, 65523);
                  }

                  if (spanStyle != null) {
                     builder.addStyle(spanStyle, spanStart, spanEnd);
                  }
               } else if (span instanceof SubscriptSpan) {
                  // Subscript and superscript become baseline shifts of -0.5 and 0.5 only; any
                  // shrinking comes from a separate RelativeSizeSpan.
                  builder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, new BaselineShift(-0.5F), null, null, 0L, null, null, 65279), spanStart, spanEnd);
               } else if (span instanceof SuperscriptSpan) {
                  builder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, new BaselineShift(0.5F), null, null, 0L, null, null, 65279), spanStart, spanEnd);
               } else if (span instanceof TypefaceSpan) {
                  TypefaceSpan typefaceSpan = (TypefaceSpan)span;
                  String familyName = typefaceSpan.getFamily();
                  FontFamily fontFamily;
                  // The four generic family names map straight to Compose families; any other name
                  // is resolved through the platform.
                  if (Objects.equals(familyName, "cursive")) {
                     fontFamily = FontFamily.Cursive;
                  } else if (Objects.equals(familyName, "monospace")) {
                     fontFamily = FontFamily.Monospace;
                  } else if (Objects.equals(familyName, "sans-serif")) {
                     fontFamily = FontFamily.SansSerif;
                  } else if (Objects.equals(familyName, "serif")) {
                     fontFamily = FontFamily.Serif;
                  } else {
                     String family = typefaceSpan.getFamily();
                     // A null or empty family name leaves fontFamily null, so the added style
                     // carries no family.
                     if (family != null && family.length() != 0) {
                        Typeface typeface = Typeface.create(family, 0);
                        Typeface defaultTypeface = Typeface.DEFAULT;
                        // Fall back when the system did not know the family and returned the default
                        if (Objects.equals(typeface, defaultTypeface) || Objects.equals(typeface, Typeface.create(defaultTypeface, 0))) {
                           typeface = null;
                        }

                        if (typeface != null) {
                           typefaceFamily = AndroidTypeface_androidKt.FontFamily(typeface);
                        }
                     }

                     fontFamily = typefaceFamily;
                  }

                  builder.addStyle(new SpanStyle(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65503), spanStart, spanEnd);
               } else if (span instanceof UnderlineSpan) {
                  builder.addStyle(new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, Decorations.underline, null, 61439), spanStart, spanEnd);
               } else if (span instanceof URLSpan) {
                  String url = ((URLSpan)span).getURL();
                  // A span with a null URL is skipped; otherwise its range becomes a
                  // LinkAnnotation.Url.
                  if (url != null) {
                     LinkAnnotation.Url target = new LinkAnnotation.Url(url, null, null);
                     annotations.add(new AnnotatedString.Builder.MutableRange(target, spanStart, spanEnd, ""));
                  }
               }
            }
         }
      }

      return builder.toAnnotatedString();
   }

   /**
    * The fast paths return the shared platform typefaces for upright normal or bold text with no
    * family name, so (null, bold, 0) gives DEFAULT_BOLD. Everything else starts from the named
    * family, or DEFAULT when the name is null, and is adjusted by WeightedTypefaces.create with
    * the numeric weight and an italic flag set only for fontStyle 1.
    */
   public static Typeface createTypeface(String familyName, FontWeight fontWeight, int fontStyle) {
      if (fontStyle == 0 && Objects.equals(fontWeight, Weight.normal) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT;
      } else if (fontStyle == 0 && Objects.equals(fontWeight, Weight.bold) && (familyName == null || familyName.length() == 0)) {
         return Typeface.DEFAULT_BOLD;
      } else {
         Typeface originalTypeface = familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0);
         return WeightedTypefaces.create(originalTypeface, fontWeight.value, fontStyle == 1);
      }
   }

   public static void sendFeedbackEmail(UriHandler urlOpener, String subject) {
      // The subject parameter is reused to hold the whole mailto URI. The address is encoded with
      // '@' left unescaped, and the subject is fully percent-encoded so spaces or '&' cannot break
      // the query.
      subject = "mailto:" + Uri.encode("feedback@vendor.example", "@") + "?subject=" + Uri.encode(subject);

      try {
         urlOpener.openUri(subject);
      } catch (Exception e) {
         // openUri throws when no app handles the mailto URI, and the user gets a toast instead.
         Toasts.show(AppContainer.shared.toastHost(), "No mail app configured.");
      }

   }

   public static void submitScore(String leaderboardId, GameMode totalScore, int node1, int node2, int mask) {
      // Only bit 8 of mask is read, and it replaces node2 with 0. Calling with (id, mode, 40, 7,
      // 8) sends node1 40 and node2 0.
      if ((mask & 8) != 0) {
         node2 = 0;
      }

      EditorSession navigator = AppContainer.shared.navigator;
      // The leaderboard screen receives the mode as node0, the two counts, node3 fixed at 0 and
      // scoringVersion 1.
      Pair[] pairs = new Pair[5];
      pairs[0] = new Pair("node0", totalScore);
      pairs[1] = new Pair("node1", node1);
      pairs[2] = new Pair("node2", node2);
      pairs[3] = new Pair("node3", 0);
      pairs[4] = new Pair("scoringVersion", 1);
      ArgumentBundle args = new ArgumentBundle(pairs);
      Navigator.navigate(navigator, ChooserType.LEADERBOARD, leaderboardId, args, 0, 24);
   }

   public static TrackingMode fromId(MajorKey id) {
      // Scans TrackingMode.entries in order, comparing each getId() with id.value. The first match
      // wins, and when none matches requireNonNull throws NullPointerException.
      int intId = id.value;
      List entries = TrackingMode.entries;
      int count = entries.size();
      int i = 0;
      Enum mode;
      while (true) {
         if (i >= count) {
            mode = null;
            break;
         }

         mode = (Enum)entries.get(i);
         if (((IntIdentified)mode).getId() == intId) {
            break;
         }

         i++;
      }

      Objects.requireNonNull(mode);
      return (TrackingMode)mode;
   }

   /**
    * Tries the custom program first and then classic mode. Returns the screen to reopen for the
    * last drill with the back stack beneath it, or null when neither applies.
    */
   public static LastDrillObject resolveLaunchTarget(int lastDrillId, String lastCustomProgramUid, List availableDrillTypeNames) {
      // Only the emptiness of lastCustomProgramUid is checked; the program and drill uids
      // themselves come from DeepLinks.currentProgramKey().
      if (lastCustomProgramUid != null && lastCustomProgramUid.length() != 0) {
         String path = DeepLinks.currentProgramKey();
         boolean shouldAddCustomTraining = true;
         // The key is split on '/' and empty pieces are dropped, so "/p1/d7" and "p1/d7/" both
         // give [p1, d7]. Any other piece count gives no map, and the classic check below runs.
         Iterable parts = rz4.H0(path, new char[]{'/'});
         ArrayList nonEmptyParts = new ArrayList<>();
         for (Object part : parts) {
            if (((String)part).length() > 0) {
               nonEmptyParts.add(part);
            }
         }

         Map mp;
         if (nonEmptyParts.size() != 2) {
            mp = null;
         } else {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("customProgram", nonEmptyParts.get(0));
            pairs[1] = new Pair("drill", nonEmptyParts.get(1));
            mp = x93.F(pairs);
         }

         if (mp != null) {
            String programUid = (String)x93.u("customProgram", mp);
            String drillUid = (String)x93.u("drill", mp);
            CustomProgramRepository repo = AppContainer.shared.programRepository();
            // An unknown program uid also falls through to the classic-mode check.
            CustomProgram customProgram = (CustomProgram)repo.programs.get(programUid);
            if (customProgram != null) {
               ArrayList navigationStack = new ArrayList<>();
               APIUser account = AppContainer.shared.accounts().currentUser();
               // The custom-training back entry is dropped only for a student whose school home
               // (shown when that setting is on) holds the program.
               if (account != null && account.isAStudent()) {
                  if (AppContainer.shared.getSettings().getDisplaySchoolHomeCustomization()) {
                     List ownedPrograms = Arrays.asList(account.getHomeCustomizationArray());
                     shouldAddCustomTraining = !MutableStateFactory.isProgramOwned(customProgram.uid, account, ownedPrograms);
                  }
               }

               if (shouldAddCustomTraining) {
                  // CUSTOM_TRAINING sits at the bottom of the stack, below the chapters entry that
                  // may be added later.
                  navigationStack.add(new NavigationEntry(ChooserType.CUSTOM_TRAINING, null, 30));
               }

               Pair[] programPairs = {new Pair("customProgramUID", programUid)};
               ArgumentBundle bundle = new ArgumentBundle(programPairs);
               // A program without chapters reopens on its drill list with only the program uid.
               if (!customProgram.isWithChapters()) {
                  return new LastDrillObject(ChooserType.CUSTOM_PROGRAM_DRILLS, bundle, navigationStack);
               }

               CustomProgramChapter chapter = customProgram.getDrillChapter(drillUid);
               CustomProgramDrill customProgramQuestion;
               if (chapter != null) {
                  customProgramQuestion = chapter.getDrill(drillUid);
               } else {
                  customProgramQuestion = null;
               }

               // When no chapter holds the drill uid, or the chapter does not return it, the
               // chapter list is shown instead.
               if (customProgramQuestion == null) {
                  return new LastDrillObject(ChooserType.CUSTOM_PROGRAM_CHAPTERS, bundle, navigationStack);
               }

               // A finished chapter leads on to the next one while that is not yet complete
               if (customProgram.isProgressivelyUnlocked()) {
                  if (chapter == null) {
                     Checks.fail("Required value was null.");
                     return null;
                  }

                  String chapterUid = chapter.uid;
                  // The chapter counts as finished when the drill's position equals the chapter's
                  // drill count and the repository reports 100; drill 5 of 5 at 100 percent
                  // qualifies. A null drill list counts as 0 drills.
                  int position = chapter.getDrillNumber(customProgramQuestion.uid);
                  List questions = chapter.getDrills();
                  if (position == (questions != null ? questions.size() : 0) && repo.chapterCompletion(customProgram.uid, chapterUid) == 100) {
                     // findQuestion gets the program, the current chapter and the drill. Its
                     // result's chapter becomes the target only while that chapter is under 100,
                     // so a completed next chapter keeps the current one.
                     CustomProgramDrill nextChapterQuestion = repo.findQuestion(customProgram.uid, chapterUid, customProgramQuestion.uid);
                     if (nextChapterQuestion != null) {
                        CustomProgramChapter nc = customProgram.getDrillChapter(nextChapterQuestion.uid);
                        if (nc == null) {
                           Checks.fail("Required value was null.");
                           return null;
                        }

                        if (repo.chapterCompletion(customProgram.uid, nc.uid) < 100) {
                           chapter = customProgram.getDrillChapter(nextChapterQuestion.uid);
                        }
                     }
                  }
               }

               if (chapter != null) {
                  // The chapter list goes above any custom-training entry, and the target is that
                  // chapter's drill list with both uids in the bundle; note that bundle.with takes
                  // the value before the key.
                  navigationStack.add(new NavigationEntry(ChooserType.CUSTOM_PROGRAM_CHAPTERS, bundle, 26));
                  ArgumentBundle chapterBundle = bundle.with(chapter.uid, "customProgramChapterUID");
                  return new LastDrillObject(ChooserType.CUSTOM_PROGRAM_DRILLS, chapterBundle, navigationStack);
               }

               return new LastDrillObject(ChooserType.CUSTOM_PROGRAM_CHAPTERS, bundle, navigationStack);
            }
         }
      }

      // Classic mode is used only for a nonzero drill id when "classic_mode" is among the
      // available drill type names; an id with no chapter/level mapping falls through to null.
      if (lastDrillId != 0 && availableDrillTypeNames.contains("classic_mode")) {
         ChapterLevel chapterLevel = ChooserRunner.chapterLevelForDrill(lastDrillId);
         if (chapterLevel != null) {
            int chapter = chapterLevel.chapter;
            int level = chapterLevel.level;
            int drill = chapterLevel.drill;
            Integer step = CardRules.getStep(level, chapter);
            // Follows the same rule as custom programs: on the chapter's last step at 100 percent,
            // a next chapter under 100 becomes the target, and next() returning null keeps the
            // current one.
            if (drill == (step != null ? step.intValue() : 0) && ChooserRunner.chapterCompletion(level, chapter) == 100) {
               ChapterLevel nextChapterLevel = chapterLevel.next();
               if (nextChapterLevel != null && ChooserRunner.chapterCompletion(nextChapterLevel.level, nextChapterLevel.chapter) < 100) {
                  chapterLevel = nextChapterLevel;
               }
            }

            Pair[] levelPairs = new Pair[1];
            levelPairs[0] = new Pair("level", chapterLevel.level);
            ArgumentBundle bundle = new ArgumentBundle(levelPairs);
            // The back stack holds the level list and then the chapter list for the level; the
            // drills screen receives both the level and the chapter.
            NavigationEntry[] entries = new NavigationEntry[2];
            ArgumentBundle chapterBundle = bundle.with(chapterLevel.chapter, "chapter");
            entries[0] = new NavigationEntry(ChooserType.LEVELS, null, 30);
            entries[1] = new NavigationEntry(ChooserType.CHAPTERS, bundle, 26);
            List navigationStack = au6.E(entries);
            return new LastDrillObject(ChooserType.DRILLS, chapterBundle, navigationStack);
         }
      }

      return null;
   }

   // Throws PackageManager.NameNotFoundException unchecked when the package is missing
   public static PackageInfo getPackageInfo(String packageName) {
      try {
         PackageManager packageManager = AppContainer.shared.context.getPackageManager();
         // From SDK 33 the lookup goes through the flags helper; older releases pass flags 0.
         if (Build.VERSION.SDK_INT >= 33) {
            return TextLayoutFactory.getPackageInfo(packageManager, packageName, TextLayoutFactory.packageInfoFlags());
         }

         return packageManager.getPackageInfo(packageName, 0);
      } catch (Throwable thrown) {
         // Checked exceptions such as NameNotFoundException pass through unwrapped, which
         // isAppInstalled relies on when it catches that type.
         throw rethrow(thrown);
      }
   }

   public static String getStringByName(String name, Resources resources) {
      // Names are looked up in this fixed package, not the context's own; a missing resource
      // (identifier 0) gives an empty string rather than an exception.
      int identifier = resources.getIdentifier(name, "string", "com.zalberio.completemusicreadingtrainer");
      if (identifier == 0) {
         return "";
      }

      return resources.getText(identifier).toString();
   }

   public static void navigateToDrill(DrillType drillType, String id, ArgumentBundle bundle, int indexIfExisting) {
      Object value = bundle.values.get("hasItsOwnNoteInputStyle");
      // A missing or non-Boolean value counts as false.
      Boolean hasItsOwnNoteInputStyle = value instanceof Boolean ? (Boolean)value : null;
      boolean ownNoteInputStyle = hasItsOwnNoteInputStyle != null ? hasItsOwnNoteInputStyle.booleanValue() : false;
      // Setup screens come first and receive the same id, bundle and index as the drill would. The
      // note-input-style screen is skipped when the drill brings its own style, and the
      // display-style screen shows until its step is done.
      if (!OnboardingFlags.isDone(SetupStep.NOTE_INPUT_STYLE) && !ownNoteInputStyle) {
         Navigator.navigate(AppContainer.shared.navigator, ChooserType.NOTE_INPUT_STYLE_CONFIGURATION, id, bundle, indexIfExisting, 16);
         return;
      }

      if (!OnboardingFlags.isDone(SetupStep.DISPLAY_STYLE)) {
         Navigator.navigate(AppContainer.shared.navigator, ChooserType.DISPLAY_STYLE_CONFIGURATION, id, bundle, indexIfExisting, 16);
         return;
      }

      EditorSession navigator = AppContainer.shared.navigator;
      // Only NOTE_READING has a screen; any other type reaches WhenChecks.noBranchMatched().
      switch (drillType) {
         case NOTE_READING:
            Navigator.navigate(navigator, ChooserType.NOTE_READING, id, bundle, indexIfExisting, 16);
            return;
         default:
            WhenChecks.noBranchMatched();
      }
   }

   /**
    * Decides the drill type and the lock state, and may stop for a lock dialog, a coroutine job or
    * a sound warning. Otherwise it builds the argument map and hands over to navigateToDrill. The
    * error paths report or fail and return without navigating.
    */
   public static void launchDrill(int drillNumber, String id, int indexIfExisting, CustomProgram customProgram, CustomProgramChapter customProgramChapter, CustomProgramDrill customProgramQuestion, String customDrillUID, String customDrill, boolean isPreview) {
      boolean hasCustomProgramQuestion = customProgramQuestion != null;
      boolean hasCustomDrill = customDrillUID != null && customDrillUID.length() != 0 || customDrill != null && customDrill.length() != 0;
      // Numbers 1 to 110 are arcade drills and numbers above 110 are classic; 0 or negative
      // numbers are neither, so only a custom source can give them a type.
      boolean isArcadeDrill = 1 <= drillNumber && drillNumber < 111;
      boolean isClassicDrill = drillNumber > 110;
      DrillType drillType = null;
      if (isArcadeDrill) {
         drillType = DrillType.NOTE_READING;
      }

      if (isClassicDrill) {
         drillType = DrillType.NOTE_READING;
      }

      NoteInputStyle noteInputStyle = null;
      CustomDrill customDrillQuestionConfig;
      if (hasCustomProgramQuestion) {
         Object result;
         try {
            // A throw from getCustomDrill() becomes a failure value and then null, so a broken
            // question leaves drillType null, overriding any type taken from the number.
            result = customProgramQuestion.getCustomDrill();
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }

         customDrillQuestionConfig = (CustomDrill)(result instanceof Result.Failure ? null : result);
         drillType = customDrillQuestionConfig != null ? customDrillQuestionConfig.drillType : null;
      } else {
         customDrillQuestionConfig = null;
      }

      // A custom drill overrides any type set above, and a UID wins over inline text. A failed
      // read of the UID's stored pattern is reported and aborts; inline text that fails to parse
      // only leaves the type null.
      if (hasCustomDrill) {
         if (customDrillUID != null && customDrillUID.length() != 0) {
            Object result;
            try {
               result = new CustomDrill((String)PreferenceStore.get(PreferenceKeys.customDrillPattern, new Object[]{customDrillUID}, null, 6));
            } catch (Throwable e) {
               result = ResultKt.createFailure(e);
            }

            customDrillQuestionConfig = (CustomDrill)(result instanceof Result.Failure ? null : result);
            if (customDrillQuestionConfig == null) {
               ErrorReporter.recordException(new RuntimeException("Quick custom drill not found: ".concat(customDrillUID)));
               return;
            }
         } else {
            Object result;
            try {
               if (customDrill == null) {
                  throw new IllegalStateException("Required value was null.");
               }

               result = new CustomDrill(customDrill);
            } catch (Throwable e) {
               result = ResultKt.createFailure(e);
            }

            customDrillQuestionConfig = (CustomDrill)(result instanceof Result.Failure ? null : result);
         }

         if (customDrillQuestionConfig != null) {
            drillType = customDrillQuestionConfig.drillType;
         } else {
            drillType = null;
         }
      }

      // Reached with null when no source yields a type, such as drillNumber 0 with no custom
      // input.
      if (drillType == null) {
         ErrorReporter.recordException(new RuntimeException("Drill type not found"));
         return;
      }

      // A drill is locked when it is a classic drill not yet unlocked, an arcade drill other than
      // number 1, a question from a program that is not free to play, or any custom drill. The
      // license check below decides whether a locked drill may still run.
      boolean mustLockDrill = isClassicDrill && !ChooserRunner.isDrillUnlocked(drillNumber);
      if (isArcadeDrill && drillNumber != 1) {
         mustLockDrill = true;
      }

      if (hasCustomProgramQuestion) {
         if (customProgram == null) {
            Checks.fail("Required value was null.");
            return;
         }

         if (!customProgram.isFreeToPlay()) {
            mustLockDrill = true;
         }
      }

      if (hasCustomDrill) {
         mustLockDrill = true;
      }

      boolean chapterUnlocked;
      if (isClassicDrill) {
         // The first argument is drillNumber / 10000, so 20305 gives 2; the second comes from
         // ChooserRunner.chapterOfDrill.
         chapterUnlocked = ChooserRunner.isChapterUnlocked(drillNumber / 10000, ChooserRunner.chapterOfDrill(drillNumber));
      } else {
         chapterUnlocked = true;
      }

      if (hasCustomProgramQuestion && customProgramChapter != null) {
         CustomProgramRepository repo = AppContainer.shared.programRepository();
         if (customProgram == null) {
            Checks.fail("Required value was null.");
            return;
         }

         // For a program question with a chapter, the repository's unlock state replaces the
         // default of true.
         chapterUnlocked = repo.isChapterUnlocked(customProgram.uid, customProgramChapter.uid);
      }

      if (mustLockDrill) {
         // An unlocked license skips the dialog. Otherwise arcade drills get the arcade title and
         // message. A program question gets the custom-programs message, or the progression
         // message when its chapter is locked, and custom drills get their own text, so a locked
         // program chapter without a license shows the progression message.
         if (!AppContainer.shared.getLicenseManager().isUnlocked()) {
            LockDialogs.show(AppContainer.shared.dialogHost(), isArcadeDrill ? R.string.dialog_locked_arcade_drill_title : R.string.dialog_locked_drill_title,
                  isArcadeDrill ? R.string.dialog_locked_arcade_drill
                  : hasCustomProgramQuestion
                  ? chapterUnlocked ? R.string.dialog_locked_custom_programs
                  : R.string.dialog_locked_custom_program_drill_locked_progression
                  : hasCustomDrill ? R.string.dialog_locked_custom_drills : R.string.dialog_locked_drill);
            return;
         }
      }

      // A locked program chapter outside preview does not open the drill; a CustomProgramJob for
      // the program starts on the shared scope instead, and preview mode ignores the chapter lock.
      if (hasCustomProgramQuestion && !chapterUnlocked && !isPreview) {
         BuildersKt.launch(AppContainer.shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomProgramJob(customProgram, null, (byte)3));
         return;
      }

      // Holds every original argument so both warning callbacks receive the full launch request.
      PendingDrillLaunch pendingLaunch = new PendingDrillLaunch(drillNumber, id, indexIfExisting, customProgram, customProgramChapter, customProgramQuestion, customDrillUID, customDrill, isPreview);
      // The warning shows only when sound output is on, the warning step is not done and an audio
      // output device is reported. The launch then stops here, and the two callbacks receive the
      // pending launch.
      if (AppContainer.shared.deviceState().isSoundOutputEnabled()) {
         Warning warning = Warning.BLUETOOTH_WARNING;
         if (!OnboardingFlags.isDone(warning)) {
            if (MiscHelper.hasAudioOutputDevice(AppContainer.shared.context)) {
               Resources resources = AppContainer.shared.foregroundActivity().getResources();
               warning.show(resources, new LaunchCallback(pendingLaunch, (byte)0), new LaunchCallback(pendingLaunch, (byte)1));
               return;
            }
         }
      }

      // A program question sends the program uid, the chapter uid when present and the drill uid.
      // A custom drill sends its serialized config and its UID when it has one, and plain drills
      // send drillNumber.
      Map<String, Object> map = new LinkedHashMap<>();
      if (hasCustomProgramQuestion) {
         if (customProgram == null) {
            Checks.fail("Required value was null.");
            return;
         }

         map.put("customProgramUID", customProgram.uid);
         if (customProgramChapter != null) {
            map.put("customProgramChapterUID", customProgramChapter.uid);
         }

         map.put("customProgramDrillUID", customProgramQuestion.uid);
      } else if (hasCustomDrill) {
         if (customDrillQuestionConfig == null) {
            Checks.fail("Required value was null.");
            return;
         }

         map.put("customDrill", customDrillQuestionConfig.serialize());
         if (customDrillUID != null && customDrillUID.length() != 0) {
            map.put("customDrillUID", customDrillUID);
         }
      } else {
         map.put("drillNumber", drillNumber);
      }

      if (customDrillQuestionConfig != null) {
         // The property is read with -1 as default; 0, 1 and 2 map to the three styles, and any
         // other value leaves none. Only its presence is passed on, which lets navigateToDrill
         // skip the note-input setup screen.
         int style = customDrillQuestionConfig.getIntProperty(-1, "noteInputStyle");
         if (style == 0) {
            noteInputStyle = NoteInputStyle.WHEEL;
         } else if (style == 1) {
            noteInputStyle = NoteInputStyle.KEYBOARD;
         } else if (style == 2) {
            noteInputStyle = NoteInputStyle.KEYBOARD_PURE;
         }
      }

      if (noteInputStyle != null) {
         map.put("hasItsOwnNoteInputStyle", Boolean.TRUE);
      }

      navigateToDrill(drillType, id, new ArgumentBundle(map), indexIfExisting);
   }

   public static void launchDrill$default(int drillNumber, String id, int indexIfExisting, CustomProgram customProgram, CustomProgramChapter customProgramChapter, CustomProgramDrill customProgramQuestion, String customDrillUID, String customDrill, boolean isPreview, int mask) {
      // Each mask bit restores one default: 4 sets the index to 0; 8, 16, 32, 64 and 128 null the
      // program, chapter, question, UID and inline drill; 256 sets isPreview to false. drillNumber
      // and id are always passed through.
      launchDrill(drillNumber, id, (mask & 4) != 0 ? 0 : indexIfExisting, (mask & 8) != 0 ? null : customProgram, (mask & 16) != 0 ? null : customProgramChapter,
            (mask & 32) != 0 ? null : customProgramQuestion, (mask & 64) != 0 ? null : customDrillUID, (mask & 128) != 0 ? null : customDrill,
            (mask & 256) != 0 ? false : isPreview);
   }

   public static boolean isAppInstalled(AppEdition edition) {
      // Ordinals 0, 1 and 2 pick the three sibling package names; any other ordinal reaches
      // noBranchMatched and reports not installed.
      int ordinal = edition.ordinal();
      String packageName;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               WhenChecks.noBranchMatched();
               return false;
            }

            packageName = "com.zalberio.completerhythmtrainer";
         } else {
            packageName = "com.zalberio.completemusicreadingtrainer";
         }
      } else {
         packageName = "com.zalberio.completeeartrainer";
      }

      String ownPackageName = AppContainer.shared.context.getPackageName();
      // When the app's own package name passes the rz4.m0 check for that suffix, the same suffix
      // is appended to the name that is looked up.
      String suffix = !rz4.m0(ownPackageName, ".huawei", false) ? "" : ".huawei";
      try {
         // Lets the compiler accept the catch of the exception getPackageInfo rethrows unchecked
         if (false) {
            throw (PackageManager.NameNotFoundException)null;
         }

         // Only NameNotFoundException means not installed; any other Throwable from getPackageInfo
         // propagates.
         getPackageInfo(packageName.concat(suffix));
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }

   public static void openStorePage(Context context, AppEdition edition) {
      // Maps the edition to a package name the same way isAppInstalled does, then opens it in the
      // store given by Distribution.store.
      int ordinal = edition.ordinal();
      String packageName;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               WhenChecks.noBranchMatched();
               return;
            }

            packageName = "com.zalberio.completerhythmtrainer";
         } else {
            packageName = "com.zalberio.completemusicreadingtrainer";
         }
      } else {
         packageName = "com.zalberio.completeeartrainer";
      }

      Store store = Distribution.store;
      if (store != Store.GOOGLE) {
         packageName = packageName.concat(".google");
      }

      // Store ordinal 0 opens the market URI in the Play Store app and, when that fails, the Play
      // web page in a browser. Ordinal 1 uses its own app-market URI and package, with a toast
      // when that app is missing, and other ordinals stop at noBranchMatched.
      int storeOrdinal = store.ordinal();
      if (storeOrdinal != 0) {
         if (storeOrdinal != 1) {
            WhenChecks.noBranchMatched();
            return;
         }

         if (!tryLaunchPackage(context, "appmarket://details?id=".concat(packageName), "com.huawei.appmarket")) {
            Toasts.show(AppContainer.shared.toastHost(), "Huawei AppGallery not found");
         }
      } else if (!tryLaunchPackage(context, "market://details?id=".concat(packageName), "com.android.vending")) {
         try {
            String url = "https://play.google.com/store/apps/details?id=".concat(packageName);
            // The web fallback asks for a browsable handler; when none exists the user gets a
            // toast.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)).addCategory("android.intent.category.BROWSABLE");
            context.startActivity(intent);
         } catch (Exception e) {
            Toasts.show(AppContainer.shared.toastHost(), "No app found to handle intent");
         }
      }
   }

   /**
    * Resolves every activity for a VIEW of uri and launches the first whose application package
    * equals packagePrefix exactly, setting an explicit component on the intent. Returns false when
    * no activity matches or anything throws.
    */
   public static boolean tryLaunchPackage(Context context, String uri, String packagePrefix) {
      try {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
         PackageManager packageManager = context.getPackageManager();
         List activities;
         if (Build.VERSION.SDK_INT >= 33) {
            activities = TextLayoutFactory.queryIntentActivities(packageManager, intent, TextLayoutFactory.resolveInfoFlags());
         } else {
            activities = packageManager.queryIntentActivities(intent, 0);
         }

         for (ResolveInfo it : (List<ResolveInfo>)activities) {
            if (Objects.equals(it.activityInfo.applicationInfo.packageName, packagePrefix)) {
               ActivityInfo activityInfo = it.activityInfo;
               ComponentName cn = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
               intent.addFlags(337641472);
               intent.setComponent(cn);
               context.startActivity(intent);
               return true;
            }
         }
      } catch (Exception e) {
      }

      return false;
   }

   public static void pickImage(Context context, ActivityResultLauncher pickVisualMedia, ActivityResultLauncher getMultipleContents) {
      try {
         int sdk = Build.VERSION.SDK_INT;
         // The visual-media picker is used on SDK 33 and up, on SDK 30 and up with extension
         // version 2 or more, or when an activity resolves the PICK_IMAGES action. Otherwise
         // multiple-content selection with an image MIME filter is used.
         if (sdk >= 33 || sdk >= 30 && Api30Compat.extensionVersion() >= 2 || context.getPackageManager()
               .resolveActivity(new Intent("androidx.activity.result.contract.action.PICK_IMAGES"), 1114112) != null) {
            pickVisualMedia.launch(Dimension.imageRequest(), null);
            return;
         }

         getMultipleContents.launch("image/*", null);
      } catch (ActivityNotFoundException e) {
         Toasts.show(AppContainer.shared.toastHost(), "No app found to handle intent");
      }

   }

   /**
    * Clears progress keys, resets the per-mode stores and syncs; onlyCompletionData selects the
    * lighter reset.
    */
   public static void resetProgressData(boolean onlyCompletionData) {
      int defaultMarker = 1;
      Integer one = 1;
      // The list mixes exact keys with entries shaped like regular expressions such as
      // "[0-9]+_.+". The separate unlocked pattern is null instead of ".+_unlocked" when only
      // completion data is reset.
      List keysToReset = au6.E(new String[]{"lastDrill", "score", "completion", "5stars_completion", "dataUID_Slot0", "dataUID_Slot1", "[0-9]+_.+", "arcade_.+", "easy_.+"});
      String unlockedPattern = onlyCompletionData ? null : ".+_unlocked";
      AppContainer.shared.progress().preferences.removeKeys(unlockedPattern, keysToReset);
      AppContainer.shared.progress().modeStore().reset(ProgramCategory.LAST_DRILL);
      AppContainer.shared.progress().modeStore().reset(ProgramCategory.CLASSIC_MODE);
      AppContainer.shared.progress().modeStore().reset(ProgramCategory.ARCADE_MODE);
      // EASY_MODE is reset only for the CET edition.
      if (ModeConfig.edition == AppEdition.CET) {
         AppContainer.shared.progress().modeStore().reset(ProgramCategory.EASY_MODE);
      }

      AppContainer.shared.progress().cloudSync();
      // With sync on, the reset marker gets 1 in slot 0, and slot 1 gets 2 for a completion-only
      // reset or 1 for a full reset.
      if (CloudSyncManager.isSyncEnabled()) {
         AppContainer.shared.progress().cloudSync();
         PreferenceStore marker = PreferenceKeys.resetMarker;
         PreferenceStore.set(marker, new Object[]{0}, null, one, 10);
         int slotValue = onlyCompletionData ? 2 : defaultMarker;
         PreferenceStore.set(marker, new Object[]{one}, null, slotValue, 10);
      }

   }

   @Override
   public final Object supply() {
      // Each type reads one flag after touching its supplier and returns it boxed. Types 22, 23
      // and 24 give a Boolean, 25 a String, 26 a Long and 28 an Integer narrowed from a long flag;
      // every other type, including 29, gives the double flag below.
      switch (this.type) {
         case 22: {
            AttributionFlags flags = (AttributionFlags)AttributionFlagsSupplier.INSTANCE.supplier.value;
            boolean booleanValue = (Boolean)AttributionFlags.enabled.get();
            return new Boolean(booleanValue);
         }
         case 23: {
            ExperimentFlagsSupplier.INSTANCE.get();
            boolean booleanValue = (Boolean)ExperimentFlags.factory.booleanFlag(17, "45770773", true).get();
            return new Boolean(booleanValue);
         }
         case 24: {
            TriggerUriFlagsSupplier.INSTANCE.get();
            return (Boolean)TriggerUriFlags.factory.booleanFlag(2, "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
         }
         case 25: {
            ConfigFlagsSupplier.INSTANCE.get();
            return (String)ConfigFlags.factory.stringFlag(47, "45787041", "de.aboutyou.mobile.app:100,de.zalando.prive:100,it.gruppobper.ams.android.bper:100").get();
         }
         case 26: {
            ConfigFlagsSupplier.INSTANCE.get();
            return (Long)ConfigFlags.factory.longFlag(5, 86400000L, "measurement.config.cache_time").get();
         }
         case 28: {
            ConfigFlagsSupplier.INSTANCE.get();
            // The long flag is narrowed to int, so values beyond the int range would wrap.
            return (int)((Long)ConfigFlags.factory.longFlag(81, 6L, "measurement.upload.retry_count").get()).longValue();
         }
         default: {
            TestFlagsSupplier.INSTANCE.get();
            MotionSpec registry = TestFlags.registry;
            AtomicReferenceArray slots = (AtomicReferenceArray)registry.slots;
            // Slot 2 of the registry caches the double flag, which is created from the registry's
            // source on first use.
            Flag flag = (Flag)slots.get(2);
            if (flag == null) {
               FlagSource source = (FlagSource)((SourceRef)registry.source).value;
               flag = new DoubleFlag("measurement.test.double_flag", source);
               // Another thread may have stored its flag first; use whichever landed in the slot
               do {
                  if (slots.compareAndSet(2, null, flag)) {
                     return (Double)flag.get();
                  }
               } while (slots.get(2) == null);
               flag = (Flag)slots.get(2);
            }

            return (Double)flag.get();
         }
      }
   }

   @Override
   public final String toString() {
      // Only types 6 and 19 have fixed names; every other type uses Object's class-and-hash form.
      switch (this.type) {
         case 6:
            return "ReferentialEqualityPolicy";
         case 19:
            return "SharingStarted.Lazily";
         default:
            return super.toString();
      }
   }
}
