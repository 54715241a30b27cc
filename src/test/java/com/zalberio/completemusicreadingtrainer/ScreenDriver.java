package com.zalberio.completemusicreadingtrainer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.apiserver.ApiServer;

/**
 * Runs the app as Android would and works its screen as a person would (see StartApp): starts the
 * manifest's launcher activity from its launcher intent, after the manifest's Application (which
 * Robolectric makes), taps what shows a text, types, presses keys, and reads the texts drawn on the
 * screen. The texts are the ones drawn with Canvas.drawText on the screen's canvas, so any view,
 * composed or not, shows them.
 */
final class ScreenDriver {
    static final File OUT = new File("target/start");

    Activity activity;
    private ActivityController<? extends Activity> controller;

    /** The API server replacement started for the app, with the device's network up. */
    static ApiServer serveApi() {
        ApiServer server = new ApiServer().start().useForApp();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        return server;
    }

    /** Starts the launcher activity and lets it settle. */
    Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: " + application.getClass().getName() + ", then " + type.getName());
        controller = Robolectric.buildActivity(type, launch).setup();
        activity = controller.get();
        settle(1000);
        return activity;
    }

    /** Runs the main looper (and what it posts, frames included) for the given time. */
    static void settle(long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // Work handed to other threads gets a moment to post its results back.
            Thread.sleep(2);
        }
        ShadowLooper.shadowMainLooper().idleFor(Duration.ZERO);
    }

    /**
     * Lets the screen draw, frame after frame, for the time given: under Robolectric the window is
     * drawn only when asked, and the drill's staff moves on as it draws.
     */
    void watch(long millis) throws InterruptedException {
        for (long time = 0; time < millis; time += 16) {
            texts();
            settle(16);
            runStartedActivity();
        }
    }

    /**
     * The host's part of an activity of the app started for a result (the Facebook login page):
     * Android runs it and hands its result back when it finishes; Robolectric only records the
     * start, so it is run here.
     */
    private void runStartedActivity() {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.peekNextStartedActivityForResult();
        if (started == null || started.requestCode < 0 || started.intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        shadow.getNextStartedActivityForResult();
        ActivityController<? extends Activity> page;
        try {
            controller.pause();
            page = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (page.get().isFinishing()) {
            page.pause().stop().destroy();
            shadow.receiveResult(started.intent, Shadows.shadowOf(page.get()).getResultCode(), Shadows.shadowOf(page.get()).getResultIntent());
            controller.resume();
        }
    }

    /** Taps the middle of the text shown: the exact text first, then in any case, then one containing it. */
    void tap(String text) {
        Shown shown = find(text);
        if (shown == null) {
            throw new IllegalStateException("no text \"" + text + "\" on the screen");
        }
        tap(shown);
    }

    /** Taps the middle of the text shown exactly so, the index-th of them in drawing order. */
    void tap(String text, int index) {
        List<Shown> same = new ArrayList<>();
        for (Shown shown : draw(null)) {
            if (shown.text.equals(text)) {
                same.add(shown);
            }
        }
        if (index >= same.size()) {
            throw new IllegalStateException("no text \"" + text + "\" number " + index + " on the screen");
        }
        tap(same.get(index));
    }

    private void tap(Shown shown) {
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.bounds.centerX(), shown.bounds.centerY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, shown.bounds.centerX(), shown.bounds.centerY(), 0);
        root.dispatchTouchEvent(down);
        ShadowLooper.idleMainLooper(80, TimeUnit.MILLISECONDS);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** Presses on the text shown (as tap finds it) and moves by dy pixels in steps before letting go: a drag that scrolls. */
    void drag(String text, int dy) {
        Shown shown = find(text);
        if (shown == null) {
            throw new IllegalStateException("no text \"" + text + "\" on the screen");
        }
        View root = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        float x = shown.bounds.centerX();
        float y = shown.bounds.centerY();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Types the text as key presses, into what has the focus. */
    void type(String text) {
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            activity.dispatchKeyEvent(event);
        }
    }

    void press(int keyCode) {
        View root = activity.getWindow().getDecorView();
        if (keyCode == KeyEvent.KEYCODE_TAB && root.findFocus() == null) {
            // The window's part of Tab with nothing focused (ViewRootImpl's focus navigation).
            root.restoreDefaultFocus();
        }
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /** The texts on the screen, in drawing order. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Shown shown : draw(null)) {
            texts.add(shown.text);
        }
        return texts;
    }

    void printTexts() {
        System.out.println("texts on the screen:");
        for (Shown shown : draw(null)) {
            System.out.println("  \"" + shown.text + "\" at " + shown.bounds.toShortString());
        }
    }

    /** Writes target/start/NAME.png. */
    void shot(String name) throws Exception {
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
            RectF clip = new RectF(getClipBounds());
            if (!RectF.intersects(local, clip)) {
                return;
            }
            local.intersect(clip);
            Matrix matrix = getMatrix();
            matrix.mapRect(local);
            Rect bounds = new Rect();
            local.round(bounds);
            if (!texts.isEmpty()) {
                // Text drawn piece by piece on one line (runs of one style) joins the piece before it.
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
