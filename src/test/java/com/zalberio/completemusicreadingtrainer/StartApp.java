package com.zalberio.completemusicreadingtrainer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Start"): runs the app as Android would, the Application named in the
 * manifest and then the manifest's launcher activity from its launcher intent, lets it settle,
 * prints the texts on the screen and writes a PNG of it under target/start/. Then it takes the
 * steps of the file given with -Dsteps (or of standard input for -Dsteps=-), one a line:
 * <pre>
 *   tap TEXT     taps the middle of the text shown (the exact text first, then in any case, then a
 *                text containing it)
 *   type TEXT    types the text as key presses
 *   key NAME     presses a key: ENTER, SPACE, DPAD_DOWN... (KeyEvent's KEYCODE_ names)
 *   back         presses the back key
 *   wait MS      lets MS milliseconds pass
 *   shot NAME    writes target/start/NAME.png
 *   texts        prints the texts on the screen
 * </pre>
 * After each step but shot and texts the app settles and the texts are printed. The texts are the
 * ones drawn with Canvas.drawText on the screen's canvas, so any view, composed or not, shows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
    private static final File OUT = new File("target/start");

    private Activity activity;

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + application.getClass().getName() + ", then " + type.getName());
        activity = Robolectric.buildActivity(type, launch).setup().get();
        settle(1000);
        printTexts();
        shot("start");
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            return;
        }
        Reader source = steps.equals("-") ? new InputStreamReader(System.in, StandardCharsets.UTF_8)
                : new InputStreamReader(new FileInputStream(steps), StandardCharsets.UTF_8);
        try (BufferedReader reader = new BufferedReader(source)) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    step(line);
                }
            }
        }
    }

    private void step(String line) throws Exception {
        System.out.println("> " + line);
        int space = line.indexOf(' ');
        String command = space < 0 ? line : line.substring(0, space);
        String argument = space < 0 ? "" : line.substring(space + 1).trim();
        switch (command) {
            case "tap": {
                Shown shown = find(argument);
                if (shown == null) {
                    throw new IllegalStateException("no text \"" + argument + "\" on the screen");
                }
                tap(shown.bounds.centerX(), shown.bounds.centerY());
                break;
            }
            case "type":
                for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(argument.toCharArray())) {
                    activity.dispatchKeyEvent(event);
                }
                break;
            case "key": {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + argument.toUpperCase());
                if (code == KeyEvent.KEYCODE_UNKNOWN) {
                    throw new IllegalArgumentException("no key " + argument);
                }
                press(code);
                break;
            }
            case "back":
                press(KeyEvent.KEYCODE_BACK);
                break;
            case "wait":
                settle(Long.parseLong(argument));
                break;
            case "shot":
                shot(argument);
                return;
            case "texts":
                printTexts();
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle(500);
        if (activity.isFinishing()) {
            System.out.println("(the activity finished)");
            return;
        }
        printTexts();
    }

    /** Runs the main looper (and what it posts, frames included) for the given time. */
    private static void settle(long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Work handed to other threads gets a moment to post its results back.
            Thread.sleep(2);
        }
        ShadowLooper.shadowMainLooper().idleFor(Duration.ZERO);
    }

    private void press(int code) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0));
    }

    private void tap(float x, float y) {
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        ShadowLooper.idleMainLooper(80, java.util.concurrent.TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private Shown find(String text) {
        List<Shown> texts = draw(null);
        for (Shown shown : texts) {
            if (shown.text.equals(text)) {
                return shown;
            }
        }
        for (Shown shown : texts) {
            if (shown.text.equalsIgnoreCase(text)) {
                return shown;
            }
        }
        for (Shown shown : texts) {
            if (shown.text.toLowerCase().contains(text.toLowerCase())) {
                return shown;
            }
        }
        return null;
    }

    private void printTexts() {
        System.out.println("texts on the screen:");
        for (Shown shown : draw(null)) {
            System.out.println("  \"" + shown.text + "\" at " + shown.bounds.toShortString());
        }
    }

    private void shot(String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        draw(bitmap);
        OUT.mkdirs();
        File file = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    /** Draws the window into the bitmap (a scratch one when null) and returns the texts drawn. */
    private List<Shown> draw(Bitmap bitmap) {
        View root = activity.getWindow().getDecorView();
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        }
        TextCanvas canvas = new TextCanvas(bitmap);
        root.draw(canvas);
        return canvas.texts;
    }

    static final class Shown {
        final String text;
        final Rect bounds;

        Shown(String text, Rect bounds) {
            this.text = text;
            this.bounds = bounds;
        }
    }

    /** A canvas that notes each text drawn on it, where it lands on the screen and is not clipped. */
    static final class TextCanvas extends Canvas {
        final List<Shown> texts = new ArrayList<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        private void note(CharSequence text, float x, float y, Paint paint) {
            String string = text.toString();
            if (string.trim().isEmpty()) {
                return;
            }
            float width = paint.measureText(string);
            Paint.Align align = paint.getTextAlign();
            float left = align == Paint.Align.CENTER ? x - width / 2 : align == Paint.Align.RIGHT ? x - width : x;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            RectF local = new RectF(left, y + metrics.ascent, left + width, y + metrics.descent);
            Rect clip = getClipBounds();
            if (!RectF.intersects(local, new RectF(clip))) {
                return;
            }
            local.intersect(new RectF(clip));
            Matrix matrix = getMatrix();
            matrix.mapRect(local);
            Rect bounds = new Rect();
            local.round(bounds);
            // Text drawn piece by piece on one line (runs of one style) joins the piece before it.
            if (!texts.isEmpty()) {
                Shown last = texts.get(texts.size() - 1);
                if (Math.abs(last.bounds.centerY() - bounds.centerY()) <= 2 && Math.abs(last.bounds.right - bounds.left) <= 2) {
                    Rect joined = new Rect(last.bounds);
                    joined.union(bounds);
                    texts.set(texts.size() - 1, new Shown(last.text + string, joined));
                    return;
                }
            }
            for (Shown shown : texts) {
                if (shown.text.equals(string) && shown.bounds.equals(bounds)) {
                    return;
                }
            }
            texts.add(new Shown(string, bounds));
        }

        @Override
        public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
            note(new String(text, index, count), x, y, paint);
            super.drawText(text, index, count, x, y, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            note(text, x, y, paint);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawText(String text, int start, int end, float x, float y, Paint paint) {
            note(text.substring(start, end), x, y, paint);
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            note(text.subSequence(start, end), x, y, paint);
            super.drawText(text, start, end, x, y, paint);
        }

        @Override
        public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
                boolean isRtl, Paint paint) {
            note(new String(text, index, count), x, y, paint);
            super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint);
        }

        @Override
        public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
                boolean isRtl, Paint paint) {
            note(text.subSequence(start, end), x, y, paint);
            super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }
    }
}
