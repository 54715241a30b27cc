/*
 * Static wrappers, each making one call to the platform window-insets APIs: type masks, insets
 * queries, inset animations, bounds and the insets controller. Each method forwards its arguments
 * unchanged and returns the platform's result without added checks, so a null receiver argument
 * fails with NullPointerException.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsApi {

    /**
     * Type masks are bit flags, so results of these getters can be OR-ed together before being
     * passed to isInsetVisible, getInsets, showInsets or hideInsets.
     */
    public static int getCaptionBarType() {
        return WindowInsets.Type.captionBar();
    }

    /**
     * The shared instance whose isConsumed() is true.
     */
    public static WindowInsets getConsumedInsets() {
        return WindowInsets.CONSUMED;
    }

    public static int getAnimationTypeMask(WindowInsetsAnimation animation) {
        return animation.getTypeMask();
    }

    public static boolean isInsetVisible(WindowInsets windowInsets, int i) {
        return windowInsets.isVisible(i);
    }

    public static int getSystemGesturesType() {
        return WindowInsets.Type.systemGestures();
    }

    public static void setAnimationFraction(WindowInsetsAnimation animation, float f) {
        animation.setFraction(f);
    }

    /**
     * Unlike getInsets, this reports the size the types would take even while they are hidden; the
     * platform rejects the IME type here.
     */
    public static Insets getInsetsIgnoringVisibility(WindowInsets windowInsets, int i) {
        return windowInsets.getInsetsIgnoringVisibility(i);
    }

    public static Insets getUpperBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getUpperBound();
    }

    /**
     * Lower bound first, then upper bound; swapping them reverses the bounds the animation
     * reports.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static long getAnimationDurationMillis(WindowInsetsAnimation animation) {
        return animation.getDurationMillis();
    }

    public static int getTappableElementType() {
        return WindowInsets.Type.tappableElement();
    }

    /**
     * show and hide take a mask of types and may be animated by the system rather than taking
     * effect at once.
     */
    public static void showInsets(WindowInsetsController controller, int types) {
        controller.show(types);
    }

    public static int getNavigationBarsType() {
        return WindowInsets.Type.navigationBars();
    }

    /**
     * The interpolator may be null, and then the interpolated fraction equals the raw fraction.
     */
    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static int getDisplayCutoutType() {
        return WindowInsets.Type.displayCutout();
    }

    public static void removeInsetsChangedListener(WindowInsetsController controller, at4 listener) {
        // Removal takes effect only with the same listener object that was added.
        controller.removeOnControllableInsetsChangedListener(listener);
    }

    public static void addInsetsChangedListener(WindowInsetsController controller, at4 listener) {
        controller.addOnControllableInsetsChangedListener(listener);
    }

    public static float getAnimationFraction(WindowInsetsAnimation animation) {
        return animation.getFraction();
    }

    /**
     * Unchecked cast; any object that is not a WindowInsetsAnimation throws ClassCastException.
     */
    public static WindowInsetsAnimation castAnimation(Object animation) {
        return (WindowInsetsAnimation) animation;
    }

    public static void setAnimationCallback(View view, hp5 callback) {
        // A view holds one such callback, so this replaces any earlier one, and null clears it.
        view.setWindowInsetsAnimationCallback(callback);
    }

    public static Insets getLowerBound(WindowInsetsAnimation.Bounds bounds) {
        return bounds.getLowerBound();
    }

    public static int getMandatorySystemGesturesType() {
        return WindowInsets.Type.mandatorySystemGestures();
    }

    public static float getAnimationAlpha(WindowInsetsAnimation animation) {
        return animation.getAlpha();
    }

    /**
     * Applies the animation's interpolator to the fraction set by setAnimationFraction; the two
     * are equal only when there is no interpolator.
     */
    public static float getInterpolatedFraction(WindowInsetsAnimation animation) {
        return animation.getInterpolatedFraction();
    }

    public static WindowInsetsController getInsetsController(Window window) {
        return window.getInsetsController();
    }

    public static void hideInsets(WindowInsetsController controller, int types) {
        controller.hide(types);
    }

    public static void noOp() {
    }

    public static Insets getInsets(WindowInsets windowInsets, int i) {
        return windowInsets.getInsets(i);
    }

    public static int getStatusBarsType() {
        return WindowInsets.Type.statusBars();
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int builderInsets, Insets insets) {
        // Changes the builder in place for every type in the mask.
        builder.setInsets(builderInsets, insets);
    }
}
