package com.zalberio.completemusicreadingtrainer;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.IntSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppContainer;
import unnamed.ChooserType;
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

    /** The API server replacement started for the app (and the files' address), with the device's network up. */
    static ApiServer serveApi() {
        ApiServer server = new ApiServer().start().useForApp();
        online();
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
        ShadowMediaPlayer.setMediaInfoProvider(ScreenDriver::mediaInfo);
        // The device's storage has the space this machine's disk has.
        long space = RuntimeEnvironment.getApplication().getFilesDir().getUsableSpace();
        int blocks = (int) Math.min(Integer.MAX_VALUE, space / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
        controller = Robolectric.buildActivity(type, launch).setup();
        activity = controller.get();
        settle(1000);
        return activity;
    }

    /** The device's network reaches the internet (the servers it talks to are on this machine). */
    static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * The host's part for an enqueued DownloadManager download, which Robolectric only records: the
     * request's address is fetched into its destination and the download reported complete (or
     * failed), as the platform's download service would.
     */
    static void runDownloads() {
        Map<Long, DownloadManager.Request> requests = ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "requestMap");
        for (DownloadManager.Request request : new ArrayList<>(requests.values())) {
            ShadowDownloadManager.ShadowRequest download = Shadow.extract(request);
            if (download.getStatus() != 0 && download.getStatus() != DownloadManager.STATUS_PENDING) {
                continue;
            }
            try (InputStream in = new URL(download.getUri().toString()).openStream()) {
                byte[] bytes = in.readAllBytes();
                Files.write(new File(download.getDestination().getPath()).toPath(), bytes);
                download.setTotalSize(bytes.length);
                download.setBytesSoFar(bytes.length);
                download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                download.setStatus(DownloadManager.STATUS_FAILED);
            }
        }
    }

    /** The host's part for a MediaPlayer's web address: it plays what the address gives, a WAV as long as its samples. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        String address = ReflectionHelpers.getField(source, "dataSource");
        try (InputStream in = new URL(address).openStream()) {
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            return new ShadowMediaPlayer.MediaInfo((int) (header.getInt(40) * 1000L / header.getInt(28)), 0);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Runs the main looper (and what it posts, frames included) for the given time. */
    static void settle(long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        while (SystemClock.uptimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            runDownloads();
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
     * Watches the screen until the condition holds (what a tap started has ended: a request's
     * answer is in), for at most ten seconds of this machine's own time, however busy it is.
     */
    void watchUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            watch(100);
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

    /**
     * Taps the middle of the text shown: the exact text first, then in any case, then one containing
     * it; else of the element tagged so (Compose's test tag, or its last part after a dot: an icon's).
     */
    void tap(String text) {
        Shown shown = find(text);
        if (shown == null) {
            shown = tagged(text);
        }
        if (shown == null) {
            throw new IllegalStateException("no text \"" + text + "\" on the screen");
        }
        tap(shown);
    }

    /** Where the text is shown (as tap finds it, a tagged element too). */
    Rect bounds(String text) {
        Shown shown = find(text);
        if (shown == null) {
            shown = tagged(text);
        }
        if (shown == null) {
            throw new IllegalStateException("no text \"" + text + "\" on the screen");
        }
        return shown.bounds;
    }

    /** Whether the screen, drawn, has a pixel of the colour where the text (or tagged element) is shown. */
    boolean drawnIn(String text, int color) {
        Rect area = bounds(text);
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                if (picture.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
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

    /**
     * Hands the running app an intent with the data, as the system does for a launcher shortcut
     * (data "shortcut_...": a view intent for the launcher activity, as the app builds its shortcuts)
     * or a tapped link (a browsable view intent, resolved through the manifest's filters). The
     * activity gets it as a new intent, as a single-task activity does.
     */
    void open(String data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        if (data.startsWith("shortcut_")) {
            intent.setClass(activity, activity.getClass());
        } else {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo target = activity.getPackageManager().resolveActivity(intent, 0);
            if (target == null || !target.activityInfo.name.equals(activity.getClass().getName())) {
                throw new IllegalStateException("no activity of the app opens " + data);
            }
        }
        controller.newIntent(intent);
    }

    /** Presses at (x1, y1), moves to (x2, y2) in ten steps and lets go there (screen pixels). */
    void drag(float x1, float y1, float x2, float y2) {
        View root = activity.getWindow().getDecorView();
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float along = Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(start, start + step * 20L, action, x1 + (x2 - x1) * along, y1 + (y2 - y1) * along, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Drags on the note chooser's staff under the clef's name from one staff position to another
     * (each note a column 32 dp wide, positions -10 to 18 from the staff's left).
     */
    void dragNotes(String clef, int from, int to) throws InterruptedException {
        Rect name = bounds(clef);
        float left = name.left - 16;
        float y = name.bottom + 60;
        drag(left + 32 * (from + 10.5f), y, left + 32 * (to + 10.5f), y);
        settle(300);
    }

    /** Presses on the text shown (as tap finds it) and moves by dy pixels in steps before letting go: a drag that scrolls. */
    void drag(String text, int dy) {
        Shown shown = find(text);
        if (shown == null) {
            throw new IllegalStateException("no text \"" + text + "\" on the screen");
        }
        drag(shown.bounds.centerX(), shown.bounds.centerY(), shown.bounds.centerX(), shown.bounds.centerY() + dy);
    }

    /** Scrolls what is under the screen's middle by dy pixels (positive: what lies below comes up). */
    void scroll(float dy) {
        View root = activity.getWindow().getDecorView();
        float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
        // In strokes of at most half the screen's height, each within the screen.
        for (float left = dy; left != 0; ) {
            float stroke = Math.max(-y, Math.min(y, left));
            drag(x, y + stroke / 2, x, y - stroke / 2);
            left -= stroke;
        }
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

    /**
     * What a first drill opens before itself (the choices are kept once made): the input, by the
     * tile of a note's name (0 the wheel, 1 the keyboard with its note names), then the display
     * style.
     */
    void chooseInputAndStyle(int inputTile) throws InterruptedException {
        if (currentScreen() == ChooserType.NOTE_INPUT_STYLE_CONFIGURATION) {
            tap("C", inputTile);
            watch(600);
        }
        if (currentScreen() == ChooserType.DISPLAY_STYLE_CONFIGURATION) {
            tap(activity.getString(R.string.pref_display_style_modern));
            watch(600);
        }
    }

    /** Skips the lesson a drill opens with, if one shows (SKIP, then DONE where it is left). */
    void skipLesson() throws InterruptedException {
        for (int text : new int[] {R.string.wizard_skip, R.string.wizard_done}) {
            String button = activity.getString(text);
            if (texts().contains(button.toUpperCase())) {
                tap(button);
                watch(600);
            }
        }
    }

    private static ChooserType currentScreen() {
        return AppContainer.getShared().getEditorSession().getCurrent().screen;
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

    /** The element shown with the test tag TEXT, or with one ending in "." and TEXT. */
    Shown tagged(String text) {
        List<Shown> tags = new ArrayList<>();
        tags(activity.getWindow().getDecorView(), tags);
        for (Shown shown : tags) {
            if (shown.text.equals(text) || shown.text.endsWith("." + text)) {
                return shown;
            }
        }
        return null;
    }

    /** The test tags of the composed elements placed on the screen, with their bounds. */
    private static void tags(View view, List<Shown> tags) {
        if (view instanceof AbstractComposeView) {
            tags(((AbstractComposeView) view).getRoot$ui(), tags);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tags(((ViewGroup) view).getChildAt(i), tags);
            }
        }
    }

    private static void tags(LayoutNode node, List<Shown> tags) {
        if (!node.isPlaced()) {
            return;
        }
        for (Modifier.Node part : node.getNodes$ui()) {
            if (part instanceof TestTagKt.TestTagNode) {
                NodeCoordinator coordinator = node.getOuterCoordinator$ui();
                long at = coordinator.localToWindow(Offset.Zero);
                int x = (int) Offset.getX(at);
                int y = (int) Offset.getY(at);
                long size = coordinator.getSize();
                tags.add(new Shown(((TestTagKt.TestTagNode) part).tag, new Rect(x, y, x + IntSize.getWidth(size), y + IntSize.getHeight(size))));
            }
        }
        for (LayoutNode child : node.getChildren$ui()) {
            tags(child, tags);
        }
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
