/*
 * Compose Painter that draws a cached shadow for a shape source, shifted by the shadow spec's
 * offset. Each draw builds a lookup key from the source, draw size, layout direction, density and
 * the spec's radius, color, alpha and blend mode. Using that key, it fetches or creates a
 * ShadowRenderer in a map kept on the shared TaskDispatcher. The renderer then draws under a
 * translation, with the painter's alpha and color filter applied.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;

public final class PainterDrawer extends Painter {
   public final sn4 painter;
   public final ShadowSpec size;
   public final TaskDispatcher cache;
   public float alpha;
   public ColorFilter colorFilter;

   public PainterDrawer(sn4 painter, ShadowSpec size, TaskDispatcher cache) {
      this.painter = painter;
      this.size = size;
      this.cache = cache;
      // Alpha starts opaque. applyAlpha and applyColorFilter only store their values for onDraw
      // and return true, so Compose leaves applying them to this painter.
      this.alpha = 1.0F;
   }

   @Override
   public final boolean applyAlpha(float alpha) {
      this.alpha = alpha;
      return true;
   }

   @Override
   public final boolean applyColorFilter(ColorFilter colorFilter) {
      this.colorFilter = colorFilter;
      return true;
   }

   @Override
   public final void onDraw(DrawScope scope) {
      TaskDispatcher cache = this.cache;
      sn4 painter = this.painter;
      long drawSize = scope.getSize();
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      ShadowSpec shadow = this.size;
      ShadowRenderer renderer;
      // The whole lookup runs under the dispatcher's monitor because the key object and the map
      // are shared by every drawer using this dispatcher.
      synchronized(cache) {
         // The shared key is updated in place and copied only when a new renderer is stored.
         ShadowCacheKey key = (ShadowCacheKey)cache.lastKey;
         if(key == null) {
            key = new ShadowCacheKey(LocaleSource.DEFAULT, 0L, LayoutDirection.Ltr, 1.0F, null);
            cache.lastKey = key;
         }

         // A separate copy is stored in the map, because storing this shared key would let later
         // draws change the key of an existing entry.
         key.source = painter;
         key.size = drawSize;
         key.layoutDirection = layoutDirection;
         key.density = scope.getDensity();
         key.shadow = new ShadowSpec(shadow.radius, 0L, shadow.color, shadow.alpha, shadow.blendMode);
         CacheMap entries = (CacheMap)cache.entries;
         if(entries == null) {
            entries = new CacheMap();
            cache.entries = entries;
         }

         renderer = (ShadowRenderer)entries.get(key);
         if(renderer == null) {
            // On a miss, the outline is created for the current size and direction, and the
            // renderer keeps the full spec for drawing.
            ShapeOutline outline = painter.createOutline(drawSize, layoutDirection, scope);
            renderer = new ShadowRenderer(shadow, outline);
            CacheMap currentEntries = (CacheMap)cache.entries;
            if(currentEntries == null) {
               currentEntries = new CacheMap();
               cache.entries = currentEntries;
            }

            sn4 source = key.source;
            long keySize = key.size;
            LayoutDirection keyDirection = key.layoutDirection;
            float density = key.density;
            ShadowSpec keyShadow = key.shadow;
            currentEntries.put(new ShadowCacheKey(source, keySize, keyDirection, density, keyShadow), renderer);
         }
      }

      // The offset is converted to pixels with the scope's density; the finally block reverses the
      // translate, so later drawing in the scope is not shifted even if draw throws.
      float offsetX = scope.toPx(OffsetValues.getX(this.size.offset));
      float offsetY = scope.toPx(OffsetValues.getY(this.size.offset));
      ((DrawTransform)scope.getDrawContext().transform).translate(offsetX, offsetY);
      try {
         ColorFilter colorFilter = this.colorFilter;
         long currentSize = scope.getSize();
         ShadowSpec spec = renderer.shadow;
         // The final alpha is the painter alpha times the spec alpha, clamped to 0..1: for
         // example, 0.5 and 0.6 give 0.3, while 1.0 and 1.2 clamp to 1.0.
         renderer.draw(scope, colorFilter, currentSize, spec.color, AppUtils.coerceInFloat(this.alpha * spec.alpha, 0.0F, 1.0F), renderer.shadow.blendMode);
      } finally {
         ((DrawTransform)scope.getDrawContext().transform).translate(-offsetX, -offsetY);
      }
   }
}
