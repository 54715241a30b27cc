package unnamed;

/**
 * Draws the shape with an outline built from half the drawn width and a tint of the given color.
 */
public final class ClipToShapeModifier implements Callback2 {
	public final long color;
	public final Action shape;
	public final boolean clip;

	public ClipToShapeModifier(long color, Action shape, boolean isSoundOff) {
		this.color = color;
		this.shape = shape;
		this.clip = isSoundOff;
	}

	@Override
	public final Object invoke(Object object) {
		ShapeDrawScope drawScope = (ShapeDrawScope)object;
		long size = drawScope.cacheParams.getSize();
		// Width sits in the high 32 bits of the packed size; a width of 100 gives 50.
		float halfWidth = Float.intBitsToFloat((int)(size >> 32)) / 2.0F;
		ShapeOutline outline = KeyUtils.createOutline(drawScope, halfWidth);
		ColorTint border = new ColorTint(5, color);
		return drawScope.draw(new ShapeDrawCommand(shape, clip, outline, border));
	}
}
