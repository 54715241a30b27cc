package unnamed;

/** A measured size in dp, kept by remember (ComponentsKt.sliderWithLabel's number field width). */
public final class MeasuredHeight {
    public final float value;

    public MeasuredHeight(float value) {
        this.value = value;
    }
}
