/*
 * A Function1 that draws into a ShapeDrawScope. It combines the stored color, shape supplier and
 * clip flag with an outline built from half the drawing area's width, and submits them as one
 * ShapeDrawCommand.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClipToShapeModifier implements Function1 {
	public final long color;
	public final Function0 shape;
	public final boolean clip;

	public ClipToShapeModifier(long color, Function0 shape, boolean isSoundOff) {
		this.color = color;
		this.shape = shape;
		this.clip = isSoundOff;
	}

	@Override
	public final Object invoke(Object object) {
		ShapeDrawScope drawScope = (ShapeDrawScope)object;
		long size = drawScope.cacheParams.getSize();
		// The upper 32 bits of the packed size hold the width as float bits, so an area 200 wide
		// gives 100 here.
		float halfWidth = Float.intBitsToFloat((int)(size >> 32)) / 2.0F;
		ShapeOutline outline = KeyUtils.createOutline(drawScope, halfWidth);
		ColorTint border = new ColorTint(5, color);
		return drawScope.draw(new ShapeDrawCommand(shape, clip, outline, border));
	}
}
