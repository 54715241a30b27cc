/*
 * Draws a wizard image with three clouds and a halo on top as Compose layout nodes, scaled from
 * the requested width. drawWizard reads a theme flag and density, derives a scale factor and
 * height, and computes a visible index range from cloudPositions. It turns that range into one
 * offset per cloud with computeCloudOffset, then calls drawCloud four times inside one box.
 * drawCloud puts one image in a frame-sized box with a given alignment and click callback. Both
 * functions follow the restart-group pattern: compute per-parameter change bits, pass them to the
 * skip check, and register a block that re-runs them with the same arguments.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Iterator;
import java.util.ListIterator;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.layout.ContentScale;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

public abstract class WizardCloudLayout {

  /**
   * Composes one cloud: a box of frameWidth by frameHeight with the given alignment, holding an
   * image of width by height loaded from resourceId. changed carries a force bit in bit 0, then
   * three bits for each parameter. Slots the caller already filled are kept as given; only empty
   * slots are compared through the composer.
   */
  public static final void drawCloud(
      int resourceId,
      float width,
      float height,
      float frameWidth,
      float frameHeight,
      BiasAlignment alignment,
      Function0 onClick,
      Composer composer,
      int changed
  ) {
    composer.startRestartGroup(662337555);
    int mask = changed;
    // In each slot, the middle bit marks the value as unchanged and the top bit marks it as
    // changed. For resourceId these are 2 and 4, and each later parameter uses the same pattern
    // three bits higher: width uses 16 and 32, height uses 128 and 256.
    if ((changed & 6) == 0) {
      mask = changed | (composer.changed(resourceId) ? 4 : 2);
    }

    if ((changed & 0x30) == 0) {
      mask |= composer.changed(width) ? 32 : 16;
    }

    if ((changed & 0x180) == 0) {
      mask |= composer.changed(height) ? 256 : 128;
    }

    if ((changed & 0xC00) == 0) {
      mask |= composer.changed(frameWidth) ? 2048 : 1024;
    }

    if ((changed & 0x6000) == 0) {
      mask |= composer.changed(frameHeight) ? 16384 : 8192;
    }

    if ((changed & 0x30000) == 0) {
      mask |= composer.changed(alignment) ? 131072 : 65536;
    }

    if ((changed & 0x180000) == 0) {
      mask |= composer.changedInstance(onClick) ? 1048576 : 524288;
    }

    // 0x92493 selects bit 0 plus the unchanged bit of all seven slots, and 599186 is the same set
    // without bit 0. The first argument is therefore false only when every slot's unchanged bit is
    // set and the force bit is clear.
    if (composer.shouldExecute((0x92493 & mask) != 599186, mask & 1)
    ) {
      // Bits 19 to 21 hold onClick's slot. Only the changed value 1048576 forces a new
      // ContentCallback; otherwise the remembered one is reused.
      boolean frame1 = (0x380000 & mask) == 1048576;
      Object frame2 = composer.rememberedValue();
      if (frame1 || frame2 == EmptyHolder.INSTANCE) {
        frame2 = new ContentCallback(onClick, (byte) 3);
        composer.updateRememberedValue(frame2);
      }

      Function1 source$iv = (Function1) frame2;
      // The callback modifier comes before the size modifier. The box fills the whole frame, so
      // the alignment positions the smaller image inside it.
      Modifier modifier$iv = ModifierExtensions.size(
          ModifierCallbacks.withCallback(Modifier.Companion, source$iv), frameWidth, frameHeight
      );
      var $composer3$iv = BoxLayout.boxMeasurePolicy(alignment, false);
      int compositeKeyHash$iv =
          Long.hashCode(composer.getCompositeKeyHashCode());
      var currentCompositionLocalScope$iv =
          composer.getCurrentCompositionLocalMap();
      modifier$iv = GraphRequestUtils.resolveModifier(
          composer,
          modifier$iv
      );
      ConfigKeys.DEFAULT.getClass();

      // Creates a layout node on first insertion and reuses the existing one on recomposition. The
      // setter calls below then update its measure policy, composition locals, key hash and
      // modifier, and endNode closes it.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(NodeFactories.LAYOUT_NODE);
      } else {
        composer.useNode();
      }

      UiHelpers.updateComposer(
          ComposeSetters.SET_MEASURE_POLICY,
          composer,
          $composer3$iv
      );
      UiHelpers.updateComposer(
          ComposeSetters.SET_NODE_REF,
          composer,
          currentCompositionLocalScope$iv
      );
      UiHelpers.updateComposer(
          ComposeSetters.SET_COMPOUND_KEY_HASH,
          composer,
          compositeKeyHash$iv
      );
      UiHelpers.insertPlaceholder(composer);
      UiHelpers.updateComposer(
          ComposeSetters.SET_MODIFIER,
          composer,
          modifier$iv
      );

      ClefWizardContent.Image(
          UiUtils.loadVectorOrBitmapResource(
              resourceId,
              mask & 14,
              composer
          ), null,
          ModifierExtensions.size(Modifier.Companion, width, height),
          null, ContentScale.Fit, 0.0F,
          null, composer, 24632, 104
      );

      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }

    // A non-null scope means the composer may restart this function later, and the registered
    // CloudUpdateBlock re-invokes it with the same arguments.
    ScopeUpdateScope result$iv = composer.endRestartGroup();
    if (result$iv != null) {
      CloudUpdateBlock updateBlock = new CloudUpdateBlock(
          resourceId,
          width,
          height,
          frameWidth,
          frameHeight,
          alignment,
          onClick,
          changed
      );
      result$iv.updateScope(updateBlock);
    }
  }

  /**
   * Composes the wizard scene at the given width. onClick and cloudPositions must be non-null, and
   * cloudPositions must also be a kotlin.collections.AbstractList because it is cast to one when
   * the end bound is computed.
   */
  public static final void drawWizard(
      float width,
      Function0 onClick,
      ImmutableList cloudPositions,
      Modifier modifier,
      Composer composer,
      int changed
  ) {
    onClick.getClass();
    cloudPositions.getClass();
    composer.startRestartGroup(129804584);
    // Unlike in drawCloud, all four slots are always computed and ORed over changed: width 4/2,
    // onClick 32/16, cloudPositions 256/128 and modifier 2048/1024.
    int mask3 = changed
        | (composer.changed(width) ? 4 : 2)
        | (composer.changedInstance(onClick) ? 32 : 16)
        | (composer.changedInstance(cloudPositions) ? 256 : 128)
        | (composer.changed(modifier) ? 2048 : 1024);

    // 1171 selects bit 0 and the unchanged bit of each of the four slots. The first argument is
    // false only when all four are unchanged and bit 0 is clear.
    if (composer.shouldExecute((mask3 & 1171) != 1170, mask3 & 1)
    ) {
      boolean useDarkTheme = (Boolean) composer.consume(
          LocalBooleanSetting.LOCAL
      );
      SizeResolver density = (SizeResolver) composer.consume(
          CompositionLocals.LOCAL_DENSITY
      );
      Length wizardBaseWidth = WizardDimens.BASE_WIDTH;
      // Example: width 300 and a resolved base width of 150 give scaleFactor 2. With a base height
      // of 100, the wizard is drawn 200 tall.
      float scaleFactor = width / wizardBaseWidth.resolve(density);
      Length wizardBaseHeight = WizardDimens.BASE_SCALE;
      wizardBaseHeight.getClass();
      float wizardBaseHeight2 = density.resolveSize(wizardBaseHeight);
      float resizedHeight = width / wizardBaseWidth.resolve(density) * wizardBaseHeight2;

      int positionsMask = mask3 & 896;
      // 896 masks the cloudPositions slot, and 256 there means the caller reported a change.
      // Otherwise the composer compares cloudPositions itself.
      boolean positionsChanged = positionsMask == 256 || composer.changed(cloudPositions);
      Object it$iv = composer.rememberedValue();
      var empty$iv = EmptyHolder.INSTANCE;
      if (positionsChanged || it$iv == empty$iv) {
        // Index of the first non-special position, or 1 when every position is special.
        Iterator iterator$iv = cloudPositions.iterator();
        int firstIndex$iv = 0;
        while (true) {
          if (!iterator$iv.hasNext()) {
            firstIndex$iv = -1;
            break;
          }
          if (!((OptionalPair) iterator$iv.next()).isSpecial()) {
            break;
          }
          ++firstIndex$iv;
        }

        // A first non-special index of 0 is raised to 1, so the stored start is never below 1. So
        // [special, normal] gives 1, [normal, ...] gives 1, [special, special, normal] gives 2,
        // and an all-special or empty list gives 1.
        if (firstIndex$iv == -1) {
          firstIndex$iv = 1;
        } else {
          int next$iv = firstIndex$iv + 1;
          if (next$iv <= 1) {
            firstIndex$iv = next$iv;
          }
        }

        it$iv = firstIndex$iv;
        composer.updateRememberedValue(it$iv);
      }

      int earliestVisibleCloudOverlap = ((Number) it$iv).intValue();
      boolean positionsChanged2 = positionsMask == 256 || composer.changed(cloudPositions);
      Object last$iv = composer.rememberedValue();
      if (positionsChanged2 || last$iv == empty$iv) {
        // End bound derived from the last non-special position.
        kotlin.collections.AbstractList indexed$iv = (kotlin.collections.AbstractList) cloudPositions;
        ListIterator iterator$iv = cloudPositions.listIterator(indexed$iv.getSize());
        int lastIndex$iv;
        while (true) {
          if (!iterator$iv.hasPrevious()) {
            lastIndex$iv = -1;
            break;
          }
          if (!((OptionalPair) iterator$iv.previous()).isSpecial()) {
            // After previous(), nextIndex() is the index of the element just returned.
            lastIndex$iv = iterator$iv.nextIndex();
            break;
          }
        }

        // With 5 positions, a last non-special index of 2 gives 3, which is below 5, so the end
        // becomes 4. An index of 4 gives 5, which stays. With no non-special position the end is
        // the size, or 1 for an empty list.
        int end$iv;
        if (lastIndex$iv == -1) {
          end$iv = Math.max(1, indexed$iv.getSize());
        } else {
          end$iv = lastIndex$iv + 1;
          if (end$iv < indexed$iv.getSize()) {
            end$iv = lastIndex$iv + 2;
          }
        }

        last$iv = end$iv;
        composer.updateRememberedValue(last$iv);
      }

      int lastVisibleCloud = ((Number) last$iv).intValue();
      // The three clouds use direction -1, each with its own factors, while the halo uses +1.
      float cloud01OffsetAnim =
          computeCloudOffset(0.01F, 0.002F, -1.0F, width, earliestVisibleCloudOverlap, lastVisibleCloud);
      float cloud02OffsetAnim =
          computeCloudOffset(0.024F, 0.006F, -1.0F, width, earliestVisibleCloudOverlap, lastVisibleCloud);
      float cloud03OffsetAnim =
          computeCloudOffset(0.05F, 0.01F, -1.0F, width, earliestVisibleCloudOverlap, lastVisibleCloud);
      float haloOffsetAnim =
          computeCloudOffset(0.025F, 0.005F, 1.0F, width, earliestVisibleCloudOverlap, lastVisibleCloud);

      boolean positionsChanged3 = positionsMask == 256 || composer.changedInstance(cloudPositions);
      int onClickMask = mask3 & 112;
      // onClickMask 32 means onClick's slot reports a change. The modifier callback is rebuilt
      // when either that or the positions check is true.
      boolean callbackChanged = positionsChanged3 | onClickMask == 32;
      Object callback$iv = composer.rememberedValue();
      if (callbackChanged || callback$iv == empty$iv) {
        callback$iv = new WizardCallback(cloudPositions, onClick, (byte) 13);
        composer.updateRememberedValue(callback$iv);
      }

      Modifier modifier$iv$iv = ModifierExtensions.size(
          ModifierCallbacks.withCallback(modifier, (Function1) callback$iv), width, resizedHeight
      );
      // The outer box aligns to the top-left and is sized width by resizedHeight, the same frame
      // that every cloud box receives.
      var $composer3$iv = BoxLayout.boxMeasurePolicy(AlignmentConstants.TOP_LEFT, false);
      int compositeKeyHash$iv = Long.hashCode(composer.getCompositeKeyHashCode());
      var currentCompositionLocalScope$iv = composer.getCurrentCompositionLocalMap();
      Modifier resolvedModifier$iv = GraphRequestUtils.resolveModifier(
          composer,
          modifier$iv$iv
      );
      ConfigKeys.DEFAULT.getClass();
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(NodeFactories.LAYOUT_NODE);
      } else {
        composer.useNode();
      }

      UiHelpers.updateComposer(
          ComposeSetters.SET_MEASURE_POLICY,
          composer,
          $composer3$iv
      );
      UiHelpers.updateComposer(
          ComposeSetters.SET_NODE_REF,
          composer,
          currentCompositionLocalScope$iv
      );
      UiHelpers.updateComposer(
          ComposeSetters.SET_COMPOUND_KEY_HASH,
          composer,
          compositeKeyHash$iv
      );
      UiHelpers.insertPlaceholder(composer);
      UiHelpers.updateComposer(
          ComposeSetters.SET_MODIFIER,
          composer,
          resolvedModifier$iv
      );

      // The theme flag selects between the dark and regular wizard drawables.
      ClefWizardContent.Image(
          UiUtils.loadVectorOrBitmapResource(
              useDarkTheme ? R.drawable.wizard_dark : R.drawable.wizard,
              0,
              composer
          ), null,
          ModifierExtensions.size(Modifier.Companion, width, resizedHeight),
          null, ContentScale.Fit, 0.0F,
          null, composer, 24632, 104
      );

      int cloud1Res = useDarkTheme ? R.drawable.wizard_cloud1_dark : R.drawable.wizard_cloud1;
      Length cloud1X = WizardDimens.CLOUD1_X;
      cloud1X.getClass();
      // Each cloud's width and height come from its X and Y lengths, resolved through density and
      // multiplied by scaleFactor, so the clouds scale with the wizard.
      float cloud1Width = density.resolveSize(cloud1X) * scaleFactor;
      Length cloud1Y = WizardDimens.CLOUD1_Y;
      cloud1Y.getClass();
      float cloud1Height = density.resolveSize(cloud1Y) * scaleFactor;
      BiasAlignment cloud1Alignment = AlignmentConstants.BOTTOM_LEFT;
      // The remembered CloudAction is rebuilt when this cloud's offset, either bound, or onClick
      // changes. The tag byte passed to CloudAction differs per cloud, from 0 to 3.
      boolean cloud1Changed = composer.changed(cloud01OffsetAnim) | onClickMask == 32
          | composer.changed(earliestVisibleCloudOverlap) | composer.changed(lastVisibleCloud);
      Object cloud1Action = composer.rememberedValue();
      if (cloud1Changed || cloud1Action == empty$iv) {
        cloud1Action = new CloudAction(
            cloud01OffsetAnim,
            onClick,
            earliestVisibleCloudOverlap,
            lastVisibleCloud,
            (byte) 0
        );
        composer.updateRememberedValue(cloud1Action);
      }

      // The width slot (bits 1 to 3) shifted left by 9 lands in drawCloud's frameWidth slot (bits
      // 10 to 12), so 4 becomes 2048, the changed value there. 0x30000 sets both low bits of the
      // alignment slot. Because both slots are non-zero, drawCloud does not compare frameWidth or
      // alignment itself, only the other five parameters.
      int cloudFlags = mask3 << 9 & 0x1C00 | 0x30000;
      drawCloud(
          cloud1Res,
          cloud1Width,
          cloud1Height,
          width,
          resizedHeight,
          cloud1Alignment,
          (Function0) cloud1Action,
          composer,
          cloudFlags
      );

      int cloud2Res = useDarkTheme ? R.drawable.wizard_cloud2_dark : R.drawable.wizard_cloud2;
      Length cloud2X = WizardDimens.CLOUD2_X;
      cloud2X.getClass();
      float cloud2Width = density.resolveSize(cloud2X) * scaleFactor;
      Length cloud2Y = WizardDimens.CLOUD2_Y;
      cloud2Y.getClass();
      float cloud2Height = density.resolveSize(cloud2Y) * scaleFactor;
      BiasAlignment cloud2Alignment = AlignmentConstants.BOTTOM_RIGHT;
      boolean cloud2Changed = composer.changed(cloud02OffsetAnim) | onClickMask == 32
          | composer.changed(earliestVisibleCloudOverlap) | composer.changed(lastVisibleCloud);
      Object cloud2Action = composer.rememberedValue();
      if (cloud2Changed || cloud2Action == empty$iv) {
        cloud2Action = new CloudAction(
            cloud02OffsetAnim,
            onClick,
            earliestVisibleCloudOverlap,
            lastVisibleCloud,
            (byte) 1
        );
        composer.updateRememberedValue(cloud2Action);
      }

      drawCloud(
          cloud2Res,
          cloud2Width,
          cloud2Height,
          width,
          resizedHeight,
          cloud2Alignment,
          (Function0) cloud2Action,
          composer,
          cloudFlags
      );

      int cloud3Res = useDarkTheme ? R.drawable.wizard_cloud3_dark : R.drawable.wizard_cloud3;
      Length cloud3X = WizardDimens.CLOUD3_X;
      cloud3X.getClass();
      float cloud3Width = density.resolveSize(cloud3X) * scaleFactor;
      Length cloud3Y = WizardDimens.CLOUD3_Y;
      cloud3Y.getClass();
      float cloud3Height = density.resolveSize(cloud3Y) * scaleFactor;
      boolean cloud3Changed = composer.changed(cloud03OffsetAnim) | onClickMask == 32
          | composer.changed(earliestVisibleCloudOverlap) | composer.changed(lastVisibleCloud);
      Object cloud3Action = composer.rememberedValue();
      if (cloud3Changed || cloud3Action == empty$iv) {
        cloud3Action = new CloudAction(
            cloud03OffsetAnim,
            onClick,
            earliestVisibleCloudOverlap,
            lastVisibleCloud,
            (byte) 2
        );
        composer.updateRememberedValue(cloud3Action);
      }

      // The third cloud reuses cloud2Alignment, so it is also aligned bottom-right.
      drawCloud(
          cloud3Res,
          cloud3Width,
          cloud3Height,
          width,
          resizedHeight,
          cloud2Alignment,
          (Function0) cloud3Action,
          composer,
          cloudFlags
      );

      int haloRes = useDarkTheme ? R.drawable.wizard_halo_dark : R.drawable.wizard_halo;
      Length haloX = WizardDimens.HALO_X;
      haloX.getClass();
      float haloWidth = density.resolveSize(haloX) * scaleFactor;
      Length haloY = WizardDimens.HALO_Y;
      haloY.getClass();
      float haloHeight = density.resolveSize(haloY) * scaleFactor;
      BiasAlignment haloAlignment = AlignmentConstants.TOP_CENTER;
      boolean haloChanged = composer.changed(haloOffsetAnim) | onClickMask == 32
          | composer.changed(earliestVisibleCloudOverlap) | composer.changed(lastVisibleCloud);
      Object haloAction = composer.rememberedValue();
      if (haloChanged || haloAction == empty$iv) {
        haloAction = new CloudAction(
            haloOffsetAnim,
            onClick,
            earliestVisibleCloudOverlap,
            lastVisibleCloud,
            (byte) 3
        );
        composer.updateRememberedValue(haloAction);
      }

      drawCloud(
          haloRes,
          haloWidth,
          haloHeight,
          width,
          resizedHeight,
          haloAlignment,
          (Function0) haloAction,
          composer,
          cloudFlags
      );
      // Closes the outer box node opened before the wizard image; the four drawCloud boxes are its
      // children.
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }

    // As in drawCloud, a non-null scope gets a ComposeContentLambda that re-runs drawWizard with
    // the original arguments and changed value.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      ComposeContentLambda updateBlock = new ComposeContentLambda(
          width,
          onClick,
          cloudPositions,
          modifier,
          changed
      );
      scope.updateScope(updateBlock);
    }
  }

  /**
   * Offset for one cloud: translationFactor times width is spread across the visible range, capped
   * at motionFactor times width per position, and signed by direction. Example, if snap returns
   * its input: width 300, start 1 and end 4 give size 4. For cloud 1, 0.01 * 300 / 4 = 0.75 and
   * 0.002 * 300 * 4 = 2.4, so the result is min(2.4, 0.75) * -1 = -0.75.
   */
  public static final float computeCloudOffset(
      float translationFactor,
      float motionFactor,
      float direction,
      float width,
      int start,
      int end
  ) {
    // An end below the start still yields size 1, so the division never uses zero.
    float size = Math.max(1, end - start + 1);
    float roundedTranslation =
        IndexChecker.snap((translationFactor * width / size));
    float roundedMotion =
        IndexChecker.snap((motionFactor * width));
    float absoluteTranslation =
        Math.min(roundedMotion * size, roundedTranslation);

    return absoluteTranslation * direction;
  }

  /**
   * Clamps base + 1 into the range from overlap to earliest and returns its distance above
   * overlap. Base 2, overlap 1 and earliest 5 give 3 - 1 = 2, while base 10 gives min(11, 5) - 1 =
   * 4. When earliest is below overlap, the result is negative.
   */
  public static final float clampDelta(float base, int overlap, int earliest) {
    float overlapValue = overlap;
    float clampedMin = Math.max(base + 1.0F, overlapValue);
    float clamped = Math.min(clampedMin, earliest);

    return clamped - overlapValue;
  }

  // Retries the swap while the field still holds the expected value.
  public static boolean compareAndSwapObject(
      Unsafe unsafe,
      Object holder,
      long offset,
      Object expected,
      Object update
  ) {
    // Returns true once a swap succeeds. Values are compared by reference, and the method returns
    // false as soon as a read sees a different object in the field.
    do {
      if (unsafe.compareAndSwapObject(holder, offset, expected, update)) {
        return true;
      }
    } while (unsafe.getObject(holder, offset) == expected || unsafe.getObject(holder, offset) == expected);
    return false;
  }

    /** Restart block of drawCloud: composes it again with the same arguments (updateScope). */
    record CloudUpdateBlock(int resourceId, float width, float height, float frameWidth, float frameHeight, BiasAlignment alignment, Function0 onClick, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // ORing in 1 sets bit 0, which makes drawCloud's first shouldExecute argument true on
            // the restarted call.
            WizardCloudLayout.drawCloud(this.resourceId, this.width, this.height, this.frameWidth, this.frameHeight, this.alignment, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
