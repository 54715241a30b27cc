/*
 * Composes a text-field decoration whose height and label geometry follow a remembered height
 * state, read as a Dp and limited by oq.a0 and a floor into scrollOffset. decorateTextField
 * resolves lengths through the consumed SizeResolver. From scrollOffset it derives currentHeight,
 * collapseFraction, textScale, the label's place and width, and the label and supporting alphas.
 * It then emits nested nodes: root, container, and a background holding the optional leading icon,
 * a scrim and a content box with row and label, then the optional suffix. Remembered values are
 * rebuilt only when their keys change, and rw1 re-enters the method.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLayout {

  public static final TextFieldLayout INSTANCE = new TextFieldLayout();

  /**
   * Resolved through density.b into fixed24, the width given to oc.F for the background box.
   */
  public static final Length OutlineWidth = na2.A(2.0F, vo1.r);

  /**
   * Resolved into fixed21, which is passed to the suffix call and, halved, sets the suffix's
   * vertical offset from currentHeight.
   */
  public static final Length MinSize = na2.K(64.0F, null, null, 254);

  /**
   * Gives the expanded height used when the field is not floating. With paddingProvider.k set, it
   * compares paddingProvider.f scaled by dx1.c with dx1.d scaled by paddingProvider.h and returns
   * the Dp that oq.a0 picks; otherwise it is dx1.e resolved by density plus the top inset
   * paddingProvider.b.a.
   */
  public static float calculateLabelOffset(pq5 paddingProvider, SizeResolver density) {
    float scale = paddingProvider.h;
    if (paddingProvider.k) {
      float factor = dx1.c.b(density);
      float scaledWidth = paddingProvider.f * factor;
      float scaledHeight = dx1.d.b(density) * scale;
      return ((Dp) oq.a0(new Dp(scaledWidth), new Dp(scaledHeight))).value;
    }

    return density.b(dx1.e) + paddingProvider.b.a;
  }

  public final void decorateTextField(String text, nm colorPair, boolean isFloating, boolean isOutlined,
      Modifier modifier, String label, xw1 leadingIcon, float width, boolean isError,
      Function0 trailingAction, String supporting, Integer counter, Function0 prefix, boolean isEnabled,
      nm suffixColors, Function0 suffix, String placeholder,
      Composer composer, int changed) {
    composer.startRestartGroup(1470688534);
    // Packs per-argument change state into three-bit slots, 4 when composer.changed reports a
    // change and 2 when not: text at bit 0, colorPair at bit 3, and so on. The modifier slot gets
    // 0x6000 with no check. Later calls copy some of these slots into the flags they pass on.
    int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(colorPair) ? 32 : 16);
    dirty = dirty | (composer.changed(isFloating) ? 256 : 128);
    dirty = dirty | (composer.changed(isOutlined) ? 2048 : 1024) | 0x6000;
    dirty = dirty | (composer.changed(label) ? 131072 : 65536);
    dirty = dirty
            | (composer.changed(leadingIcon) ? 1048576 : 524288)
            | (composer.changed(width) ? 8388608 : 4194304)
            | (composer.changed(isError) ? 67108864 : 33554432)
            | (composer.changedInstance(trailingAction) ? 536870912 : 268435456);
    // Second flag word for the remaining arguments with the same encoding; 0xc00000 fills a slot
    // without calling changed.
    int dirty2 = 0xc00000
            | (composer.changed(supporting) ? 4 : 2)
            | (composer.changed(counter) ? 32 : 16)
            | (composer.changedInstance(prefix) ? 256 : 128)
            | (composer.changed(isEnabled) ? 2048 : 1024)
            | (composer.changed(suffixColors) ? 16384 : 8192)
            | (composer.changedInstance(suffix) ? 131072 : 65536)
            | (composer.changed(placeholder) ? 1048576 : 524288);
    Modifier resultModifier;
    // The masks keep only the 2 bit of each slot, plus bit 0, so the body runs unless every slot
    // still reads 2; dirty & 1 goes along as well. For example, a changed text leaves 4 in its
    // slot, the masked value differs and the layout is recomputed. Otherwise skipToGroupEnd keeps
    // the previous output.
    if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty2 & 0x492493) != 4793490, dirty & 1)) {
      pq5 paddingProvider = (pq5) composer.consume(WindowMetricsUtil.metricsProvider);
      SizeResolver density = (SizeResolver) composer.consume(ef1.a);
      boolean colorFlag = (Boolean) composer.consume(mm.a);
      Density displayMetrics = (Density) composer.consume(bs0.h);
      LayoutDirection layoutDirection = (LayoutDirection) composer.consume(bs0.n);
      av animationTarget = (av) composer.consume(bv.a);
      pq layoutSpec = qq.c(composer);
      long containerColor = colorPair.a(colorFlag);
      // counterHolder is created once and kept across recompositions. Its f() feeds itemCount, and
      // the same instance is captured by the ns block given to is.a.
      Object counterState = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (counterState == empty) {
        counterState = new bv3(0);
        composer.updateRememberedValue(counterState);
      }

      bv3 counterHolder = (bv3) counterState;
      // overscroll comes from dx1.a.a, not density.b like the lengths after it; it sets how far
      // below zero scrollOffset may go.
      float overscroll = dx1.a.a(density);
      float fixed1 = density.b(dx1.b);
      float fixed2 = density.b(dx1.f);
      float fixed3 = density.b(dx1.g);
      float fixed4 = density.b(dx1.h);
      float fixed5 = density.b(dx1.i);
      float fixed6 = density.b(dx1.j);
      float fixed7 = density.b(dx1.k);
      float fixed8 = density.b(dx1.l);
      float fixed9 = density.b(dx1.m);
      float fixed10 = density.b(dx1.n);
      // Outlined and plain variants take different bottom insets, used in freeSpace and in the
      // row's padding.
      float bottomInset;
      if (isOutlined) {
        bottomInset = density.b(dx1.o);
      } else {
        bottomInset = density.b(dx1.p);
      }

      float fixed11 = density.b(dx1.q);
      float fixed12 = density.b(dx1.r);
      float fixed13 = density.b(dx1.t);
      float fixed14 = density.b(dx1.u);
      float fixed15 = density.b(dx1.v);
      float fixed16 = density.b(dx1.w);
      float fixed17 = density.b(dx1.x);
      // Without prefix, fixed17 drops to zero, so supportingOffset, the supporting text's end
      // padding and the value passed to cx1.c all lose that term.
      if (prefix == null) {
        fixed17 = 0.0F;
      }

      float fixed18 = density.b(dx1.y);
      float fixed19 = density.b(dx1.z);
      float fixed20 = density.b(dx1.A);
      float fixed21 = density.b(MinSize);
      float fixed22 = density.b(dx1.B);
      float fixed23 = density.b(dx1.C);
      float fixed24 = density.b(OutlineWidth);
      // DpSize.getWidth(0L) is 0 dp, so topInset is -width floored at zero: width 8 gives 0, width
      // -4 gives 4.
      Dp topInset = new Dp(DpSize.getWidth(0L) - width);
      Dp zeroDp = new Dp(0.0F);
      if (topInset.compareTo(zeroDp) < 0) {
        topInset = zeroDp;
      }

      // Each of these four rq values is remeasured by layoutSpec.a only when layoutSpec or its own
      // size changes; otherwise the remembered instance is reused. Their a and c fields feed the
      // label and supporting offsets.
      boolean largeChanged = composer.changed(layoutSpec) | composer.changed(fixed11);
      Object largeCached = composer.rememberedValue();
      if (largeChanged || largeCached == empty) {
        largeCached = layoutSpec.a(fixed11, sq.u);
        composer.updateRememberedValue(largeCached);
      }

      rq largeText = (rq) largeCached;
      boolean smallChanged = composer.changed(layoutSpec) | composer.changed(fixed12);
      Object smallCached = composer.rememberedValue();
      if (smallChanged || smallCached == empty) {
        smallCached = layoutSpec.a(fixed12, sq.u);
        composer.updateRememberedValue(smallCached);
      }

      rq smallText = (rq) smallCached;
      boolean supportingTextChanged = composer.changed(layoutSpec) | composer.changed(fixed18);
      Object supportingTextCached = composer.rememberedValue();
      if (supportingTextChanged || supportingTextCached == empty) {
        supportingTextCached = layoutSpec.a(fixed18, sq.u);
        composer.updateRememberedValue(supportingTextCached);
      }

      rq supportingText = (rq) supportingTextCached;
      boolean labelTextChanged = composer.changed(layoutSpec) | composer.changed(fixed13);
      Object labelTextCached = composer.rememberedValue();
      if (labelTextChanged || labelTextCached == empty) {
        labelTextCached = layoutSpec.a(fixed13, sq.u);
        composer.updateRememberedValue(labelTextCached);
      }

      rq labelText = (rq) labelTextCached;
      // Geometry is read from paddingProvider; width is added to the start padding and taken off
      // both budgets. For the column count, a contentWidth of 850 gives 4, exactly 999 still gives
      // 4, and 499 gives 1.
      boolean compact = paddingProvider.l;
      float totalWidth = paddingProvider.f;
      float totalHeight = paddingProvider.e;
      xd4 insets = paddingProvider.b;
      float topPadding = insets.a;
      float startPadding = insets.b + width;
      float endPadding = insets.d;
      float contentWidth = totalWidth - width;
      // Wider layouts show more columns
      int columns = contentWidth > 999.0F ? 8 : contentWidth > 799.0F ? 4 : contentWidth > 499.0F ? 3 : 1;
      float snapHeight;
      float expandedHeight;
      float collapseRange;
      // A floating field has a fixed height of fixed1 plus the top padding and no collapse range.
      // Otherwise the height comes from calculateLabelOffset, collapseRange is what lies above
      // fixed1 and the top padding, and snapHeight is at least fixed23. For example, expanded 152,
      // top 24 and fixed1 64 give a range of 64.
      if (isFloating) {
        expandedHeight = fixed1 + topPadding;
        snapHeight = 0.0F;
        collapseRange = 0.0F;
      } else {
        expandedHeight = calculateLabelOffset(paddingProvider, density);
        collapseRange = expandedHeight - topPadding - fixed1;
        Dp expandedDp = new Dp(expandedHeight);
        Dp minDp = new Dp(fixed23);
        snapHeight = (expandedDp.compareTo(minDp) < 0 ? minDp : expandedDp).value;
      }

      // heightState is rebuilt by ns4.b whenever animationTarget, displayMetrics or snapHeight
      // changes; snapHeight is 0 for floating fields.
      boolean offsetChanged = composer.changed(animationTarget) | composer.changed(displayMetrics) | composer.changed(snapHeight);
      Object offsetCached = composer.rememberedValue();
      if (offsetChanged || offsetCached == empty) {
        offsetCached = ns4.b(new pw1(displayMetrics, snapHeight, animationTarget, (byte) 0));
        composer.updateRememberedValue(offsetCached);
      }

      uv4 heightState = (uv4) offsetCached;
      Dp rangeDp = new Dp(collapseRange);
      Dp currentDp = (Dp) heightState.getValue();
      Comparable limited = oq.a0(rangeDp, currentDp);
      // Non-floating fields may go below zero, down to -overscroll; floating ones stop at zero.
      Dp floorDp = new Dp(isFloating ? 0.0F : -overscroll);
      // Scroll offset held between the overscroll floor and the collapse range
      float scrollOffset = ((Dp) (((Dp) limited).compareTo(floorDp) < 0 ? floorDp : limited)).value;
      // currentHeight sizes the container and contentHeight the content box; contentHeight plus
      // topPadding adds back to currentHeight.
      float currentHeight = expandedHeight - scrollOffset;
      float contentHeight = currentHeight - topPadding;
      float collapseFraction;
      // Floating fields or a zero range skip the division and use 1. The result scales
      // pn0.c(containerColor) for the scrim color; a range of 64 and an offset of 32 pass 0.5 to
      // ax0.n.
      if (!isFloating && !Dp.equal(collapseRange, 0.0F)) {
        collapseFraction = ax0.n(scrollOffset / collapseRange, 0.0F, 1.0F);
      } else {
        collapseFraction = 1.0F;
      }

      // labelShift centers smallText.a inside fixed1, less baselineShift. A non-compact floating
      // field with a non-empty label also counts labelText.a and fixed14. With fixed1 64,
      // smallText.a 28 and baselineShift 4 the result is 32 - 18 = 14.
      float baselineShift = fixed2 - largeText.c;
      float labelShift = fixed1 * 0.5F
              - ((smallText.a
                      + (isFloating && !compact && label != null && label.length() != 0 ? labelText.a + fixed14 : 0.0F))
                      * 0.5F + baselineShift);
      // For non-floating fields the shift follows how far heightState exceeds collapseRange,
      // through ax0.q bounded by 0 and by labelShift floored at zero.
      if (!isFloating) {
        float overshoot = ((Dp) heightState.getValue()).value - collapseRange;
        Dp overshootDp = new Dp(overshoot);
        Dp lowerDp = new Dp(0.0F);
        Dp shiftDp = new Dp(labelShift);
        Dp zeroShift = new Dp(0.0F);
        labelShift = ((Dp) ax0.q(overshootDp, lowerDp, shiftDp.compareTo(zeroShift) < 0 ? zeroShift : shiftDp)).value;
      }

      // fadeStart is collapseRange minus one and a half fixed1, not below zero; range 64 and
      // fixed1 64 give 0, so an error label starts moving at once.
      Dp fadeStart = new Dp(collapseRange - fixed1 * 1.5F);
      Dp zeroFade = new Dp(0.0F);
      if (fadeStart.compareTo(zeroFade) < 0) {
        fadeStart = zeroFade;
      }

      float iconSpace = fixed3 + fixed9;
      float topInsetValue = topInset.value;
      float labelStart = iconSpace + topInsetValue;
      // labelStart keeps iconSpace + topInset only while an error field is at or past fadeStart.
      // With a positive fade range it is scaled by the progress from fadeStart to collapseRange:
      // offset 32 of a 0-to-64 range passes 0.5 to ax0.n. Every other case ends with topInset for
      // floating fields or 0.
      labelOffset:
      {
        if (isError) {
          float fadeStartValue = fadeStart.value;
          if (Dp.compare(scrollOffset, fadeStartValue) >= 0) {
            float fadeRange = collapseRange - fadeStartValue;
            if (Dp.compare(fadeRange, 0.0F) <= 0) {
              break labelOffset;
            }

            labelStart = ax0.n((scrollOffset - fadeStartValue) / fadeRange, 0.0F, 1.0F) * labelStart;
            break labelOffset;
          }
        }

        if (isFloating) {
          labelStart = topInsetValue;
        } else {
          labelStart = 0.0F;
        }
      }

      // textScale is 1 up to a tenth of collapseRange and fixed12/fixed11 at or past the range.
      // With fixed11 32 and fixed12 24, shrinkAmount is 0.25 and the end value is 0.75. A zero
      // range with a non-positive offset takes the first branch and never divides.
      float shrinkAmount = 1.0F - fixed12 / fixed11;
      float textScale;
      if (Dp.compare(scrollOffset, collapseRange / 10.0F) <= 0) {
        textScale = 1.0F;
      } else if (Dp.compare(scrollOffset, collapseRange) >= 0) {
        textScale = 1.0F - shrinkAmount;
      } else {
        textScale = 1.0F - (0.1F - ax0.n((collapseRange - scrollOffset) / collapseRange, 0.0F, 0.1F)) * (shrinkAmount * 10.0F);
      }

      // itemCount is counterHolder.f() plus one when outlined. freeSpace takes from
      // availableHeight the insets, fixed10, iconSpace for error fields and (2 × fixed6 + fixed5)
      // per item. labelSpace then removes ax0.l of one less than the count times fixed7.
      int itemCount = counterHolder.f() + (isOutlined ? 1 : 0);
      float availableHeight = totalHeight - width - fixed8;
      float fadeDivisor = 2.0F;
      float freeSpace = availableHeight - topInsetValue - bottomInset - fixed10 - (!isError ? 0.0F : iconSpace)
              - (fixed6 * 2.0F + fixed5) * itemCount;
      itemCount--;
      float labelSpace = freeSpace - ax0.l(itemCount) * fixed7;
      // Replace groups with distinct keys keep the null and non-null branches apart, so the
      // remembered width belongs only to the non-null branch.
      float supportingWidth;
      if (supporting == null) {
        composer.startReplaceGroup(330234376);
        composer.endReplaceGroup();
        supportingWidth = 0.0F;
      } else {
        composer.startReplaceGroup(330287696);
        // (dirty2 & 0xe) == 4 holds when supporting's own slot recorded a change, so layoutSpec.b
        // remeasures only when the text, layoutSpec or fixed18 change.
        boolean supportingChanged = composer.changed(layoutSpec) | (dirty2 & 0xe) == 4 | composer.changed(fixed18);
        Object measured = composer.rememberedValue();
        if (supportingChanged || measured == empty) {
          measured = Dp.box(DpSize.getWidth(layoutSpec.b(supporting, fixed18, sq.u)));
          composer.updateRememberedValue(measured);
        }

        // A counter adds fixed19 + fixed20 to the measured width.
        supportingWidth = ((Dp) measured).value + (counter != null ? fixed19 + fixed20 : 0.0F);
        composer.endReplaceGroup();
      }

      // maxLabelSpace is what availableHeight leaves after fixed16, fixed15 and the supporting
      // width, handed to ax0.q with 0 and 66 % of totalHeight.
      float maxLabelSpace = ((Dp) ax0.q(
              Dp.box(availableHeight - fixed16 - fixed15 - supportingWidth),
              Dp.box(0.0F),
              Dp.box(0.66F * totalHeight))).value;
      // Before the end of the range, an unscaled label takes maxLabelSpace and a scaled one
      // divides labelSpace by textScale: 0.75 turns 120 into 160. At or past the range labelSpace
      // is used as is, and labelWidth then floors it at zero.
      if (Dp.compare(scrollOffset, collapseRange) < 0) {
        if (textScale == 1.0F) {
          labelSpace = maxLabelSpace;
        } else {
          labelSpace /= textScale;
        }
      }

      Dp labelSpaceDp = Dp.box(labelSpace);
      Dp zeroSpace = Dp.box(0.0F);
      float labelWidth = (labelSpaceDp.compareTo(zeroSpace) < 0 ? zeroSpace : labelSpaceDp).value;
      // Only non-floating, non-compact fields fade the label: 1 below a third of collapseRange and
      // 0 at or past the range. In between, 1.5 times the progress from a third to the full range
      // is subtracted from 1; at two thirds ax0.n gets 0.5, giving 0.25 if it returns it
      // unchanged.
      float labelAlpha;
      if (!isFloating && !compact) {
        if (Dp.compare(scrollOffset, collapseRange) >= 0) {
          labelAlpha = 0.0F;
        } else if (Dp.compare(scrollOffset, 0.0F) > 0 && Dp.compare(scrollOffset, collapseRange / 3.0F) >= 0) {
          labelAlpha = 1.0F - ax0.n((3.0F * scrollOffset - collapseRange) / (collapseRange * 2.0F), 0.0F, 1.0F) * 1.5F;
        } else {
          labelAlpha = 1.0F;
        }
      } else {
        labelAlpha = 1.0F;
      }

      float supportingOffset = -fixed2 + supportingText.c + fixed17;
      // Compact fields start fading the supporting text at a quarter of collapseRange instead of
      // half. The formula mirrors the label's with fadeDivisor in place of 3, and the alpha is 0
      // past the range or without supporting text.
      if (compact) {
        fadeDivisor = 4.0F;
      }

      float supportingAlpha;
      if (Dp.compare(scrollOffset, collapseRange) < 0 && supporting != null) {
        if (Dp.compare(scrollOffset, 0.0F) > 0 && Dp.compare(scrollOffset, collapseRange / fadeDivisor) >= 0) {
          supportingAlpha = 1.0F - ax0.n((scrollOffset * fadeDivisor - collapseRange) / ((fadeDivisor - 1.0F) * collapseRange), 0.0F, 1.0F) * 1.5F;
        } else {
          supportingAlpha = 1.0F;
        }
      } else {
        supportingAlpha = 0.0F;
      }

      // showSuffix and showSupporting decide which fi.b target is 1; supporting text also needs
      // isEnabled false before it is composed at all.
      boolean showSuffix = isEnabled && !isFloating;
      boolean showSupporting = !isEnabled && supporting != null;
      // suffixVisible is created once from zn3.Y(false). The sw1 block receives it, and its
      // Boolean value gates both the suffix alpha target and suffixShown.
      Object visibleCached = composer.rememberedValue();
      if (visibleCached == empty) {
        visibleCached = zn3.Y(Boolean.FALSE);
        composer.updateRememberedValue(visibleCached);
      }

      fh3 suffixVisible = (fh3) visibleCached;
      Boolean isActive = isEnabled;
      Boolean isSelected = isFloating;
      Boolean hasSuffix = suffix != null;
      // (dirty2 & 0x70000) == 131072 holds when suffix's slot recorded a new instance, so sw1 is
      // rebuilt when the suffix lambda or showSuffix changes.
      boolean effectChanged = composer.changed(showSuffix) | (dirty2 & 0x70000) == 131072;
      Object effectCached = composer.rememberedValue();
      if (effectChanged || effectCached == empty) {
        effectCached = new sw1(showSuffix, suffix, suffixVisible, null, (byte) 0);
        composer.updateRememberedValue(effectCached);
      }

      Function2 suffixEffect = (Function2) effectCached;
      int labelFlags = dirty >> 3 & 0x70;
      oq.h(isActive, isSelected, hasSuffix, suffixEffect, composer);
      // fullyCollapsed compares the unlimited heightState value with fixed23, not scrollOffset.
      boolean fullyCollapsed = Dp.compare(((Dp) heightState.getValue()).value, fixed23) <= 0;
      uv4 suffixAlpha = fi.b(
              showSuffix && fullyCollapsed && ((Boolean) suffixVisible.getValue()).booleanValue() ? 1.0F : 0.0F,
              aq.K(0.8F, 438.65F, null, 4), null, composer, 48, 28);
      uv4 supportingAlphaState = fi.b(showSupporting ? 1.0F : 0.0F, aq.K(0.8F, 438.65F, null, 4), null, composer, 48, 28);
      // Each node below follows the same order: startReusableNode, then createNode when inserting
      // or useNode when reusing, then the measure policy, locals, hash key and modifier setters.
      // The endNode calls later close them innermost first: row, content, background, container,
      // root.
      Modifier base = Modifier.Companion;
      Modifier rootModifier = xq4.c(base);
      Alignment alignment = ih2.t;
      MeasurePolicy rootPolicy = fe0.c(alignment, false);
      int rootHash = Long.hashCode(n91.p(composer));
      CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
      Modifier rootMaterialized = sm2.R(composer, rootModifier);
      composer.startReusableNode();
      boolean inserting = composer.getInserting();
      Function0 nodeFactory = ComposeUiNode.Constructor;
      if (inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
      rm2.L(setMeasurePolicy, composer, rootPolicy);
      Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
      rm2.L(setLocals, composer, rootLocals);
      Integer rootHashKey = rootHash;
      Function2 setHash = ComposeUiNode.SetCompositeKeyHash;
      rm2.L(setHash, composer, rootHashKey);
      rm2.J(composer);
      Function2 setModifier = ComposeUiNode.SetModifier;
      rm2.L(setModifier, composer, rootMaterialized);
      // The container is sized from totalWidth and currentHeight, so its height tracks
      // scrollOffset on every composition.
      Modifier containerModifier = xq4.e(xq4.p(base, totalWidth), currentHeight);
      MeasurePolicy containerPolicy = fe0.c(alignment, false);
      int containerHash = Long.hashCode(n91.p(composer));
      CompositionLocalMap containerLocals = composer.getCurrentCompositionLocalMap();
      Modifier containerMaterialized = sm2.R(composer, containerModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      rm2.L(setMeasurePolicy, composer, containerPolicy);
      rm2.L(setLocals, composer, containerLocals);
      u14.p(containerHash, composer, setHash, composer);
      rm2.L(setModifier, composer, containerMaterialized);
      // The background modifier applies fixed24, the resolved OutlineWidth, through oc.F.
      Modifier backgroundModifier = sy5.x(oc.F(xq4.c(base), fixed24, null, false, 26));
      MeasurePolicy backgroundPolicy = fe0.c(alignment, false);
      int backgroundHash = Long.hashCode(n91.p(composer));
      CompositionLocalMap backgroundLocals = composer.getCurrentCompositionLocalMap();
      Modifier backgroundMaterialized = sm2.R(composer, backgroundModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      rm2.L(setMeasurePolicy, composer, backgroundPolicy);
      rm2.L(setLocals, composer, backgroundLocals);
      u14.p(backgroundHash, composer, setHash, composer);
      rm2.L(setModifier, composer, backgroundMaterialized);
      if (leadingIcon != null) {
        composer.startReplaceGroup(1948342974);
        // dirty >> 18 & 0xe moves leadingIcon's slot into the first slot of cx1.a's flags.
        cx1.a(leadingIcon, compact, containerColor, xq4.c(base), composer, dirty >> 18 & 0xe | 0xc00);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1948646650);
        composer.endReplaceGroup();
      }

      // The scrim color is containerColor with pn0.c scaled by collapseFraction; floating fields
      // always use the unscaled value.
      Modifier scrimModifier = pi0.m(xq4.c(base), pn0.b(containerColor, pn0.c(containerColor) * collapseFraction));
      // handler is the constant tr.d, remembered once and passed to r15.a with Unit as key on the
      // fe0.a scrim node.
      Object handlerCached = composer.rememberedValue();
      if (handlerCached == empty) {
        handlerCached = tr.d;
        composer.updateRememberedValue(handlerCached);
      }

      PointerInputEventHandler handler = (PointerInputEventHandler) handlerCached;
      fe0.a(r15.a(scrimModifier, Unit.INSTANCE, handler), composer, 0);
      // The content box is placed at topPadding with height contentHeight and with the start and
      // end paddings from paddingProvider.
      Modifier contentModifier = eq.P(oo6.k0(xq4.e(xq4.d(base), contentHeight), 0.0F, topPadding, 1),
              startPadding, 0.0F, endPadding, 0.0F, 10);
      MeasurePolicy contentPolicy = fe0.c(alignment, false);
      int contentHash = Long.hashCode(n91.p(composer));
      CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
      Modifier contentMaterialized = sm2.R(composer, contentModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      rm2.L(setMeasurePolicy, composer, contentPolicy);
      rm2.L(setLocals, composer, contentLocals);
      u14.p(contentHash, composer, setHash, composer);
      rm2.L(setModifier, composer, contentMaterialized);
      // The row is fixed1 tall; topInset is added to fixed8 for its start padding.
      Modifier rowModifier = eq.P(xq4.e(xq4.d(base), fixed1), fixed8 + topInsetValue, 0.0F, bottomInset, 0.0F, 10);
      Alignment.Vertical verticalAlignment = ih2.D;
      MeasurePolicy rowPolicy = dd4.a(cf5.a, verticalAlignment, composer, 48);
      int rowHash = Long.hashCode(n91.p(composer));
      CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = sm2.R(composer, rowModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }

      rm2.L(setMeasurePolicy, composer, rowPolicy);
      rm2.L(setLocals, composer, rowLocals);
      u14.p(rowHash, composer, setHash, composer);
      rm2.L(setModifier, composer, rowMaterialized);
      if (isError) {
        composer.startReplaceGroup(-239795981);
        // dirty >> 18 & 0x1c00 moves trailingAction's slot to x93.b's fourth slot, and dirty2 >> 6
        // & 0xe000 moves placeholder's slot to its fifth.
        x93.b(fixed3, fixed4, 0L, trailingAction, placeholder, composer, dirty >> 18 & 0x1c00 | dirty2 >> 6 & 0xe000, 4);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-239451943);
        composer.endReplaceGroup();
      }

      sy5.g(composer, new lt2(1.0F, true));
      Object toggleCached = composer.rememberedValue();
      if (toggleCached == empty) {
        toggleCached = new ns(counterHolder, (byte) 2);
        composer.updateRememberedValue(toggleCached);
      }

      // dirty >> 9 & 0xe carries isOutlined's change bits as the first flag slot of is.a.
      is.a(isOutlined, columns, (Function1) toggleCached, null, composer, dirty >> 9 & 0xe | 0x180);
      composer.endNode();
      // Past the range the smaller size comes from textSize switching to fixed12, so textScale
      // returns to 1 and the k31 block does not shrink the label a second time.
      if (textScale == 1.0F || Dp.compare(scrollOffset, collapseRange) >= 0) {
        textScale = 1.0F;
      }

      float textSize = Dp.compare(scrollOffset, collapseRange) < 0 ? fixed11 : fixed12;
      float clampedLabelAlpha = ax0.n(labelAlpha, 0.0F, 1.0F);
      Alignment bottomStart = ih2.z;
      ke0 boxScope = ke0.a;
      // The label starts from bottomStart, is offset by fixed8 + labelStart and by the negated sum
      // of baselineShift and labelShift, and is limited to labelWidth.
      Modifier labelModifier = xq4.p(oo6.j0(boxScope.a(base, bottomStart), fixed8 + labelStart, -(baselineShift + labelShift)), labelWidth);
      // k31 is rebuilt when textScale or the layout direction changes; the ordinal stands for the
      // direction in the changed check.
      boolean scaleChanged = composer.changed(textScale) | composer.changed(layoutDirection.ordinal());
      Object scaleCached = composer.rememberedValue();
      if (scaleChanged || scaleCached == empty) {
        scaleCached = new k31(textScale, layoutDirection, (byte) 2);
        composer.updateRememberedValue(scaleCached);
      }

      Modifier scaledLabelModifier = pi0.D(labelModifier, (Function1) scaleCached);
      composer.startReplaceGroup(-805391811);
      composer.endReplaceGroup();
      cx1.e(text, isFloating, compact, textSize, scaledLabelModifier.then(base), label, clampedLabelAlpha, composer,
              dirty & 0xe | labelFlags | dirty & 0x70000);
      // Supporting text below 0.05 alpha is left out of composition entirely, not drawn faint.
      if (!isEnabled && supporting != null && supportingAlpha >= 0.05F) {
        composer.startReplaceGroup(-804910536);
        Modifier supportingModifier = oo6.k0(eq.P(boxScope.a(base, ih2.B), 0.0F, 0.0F, fixed16 - fixed17, 0.0F, 11),
                0.0F, supportingOffset, 1);
        // vz0 takes both the computed supportingAlpha and the fi.b state, and is rebuilt when
        // either changes.
        boolean alphaChanged = composer.changed(supportingAlpha) | composer.changed(supportingAlphaState);
        Object alphaCached = composer.rememberedValue();
        if (alphaChanged || alphaCached == empty) {
          alphaCached = new vz0(supportingAlpha, supportingAlphaState, (byte) 1);
          composer.updateRememberedValue(alphaCached);
        }

        Modifier fadedSupportingModifier = pi0.D(supportingModifier, (Function1) alphaCached);
        int shiftedFlags = dirty2 << 3;
        cx1.c(supporting, fadedSupportingModifier, counter, prefix, fixed17, composer,
                dirty2 & 0xe | shiftedFlags & 0x380 | shiftedFlags & 0x1c00);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-803865123);
        composer.endReplaceGroup();
      }

      composer.endNode();
      composer.endNode();
      // The suffix exists only for non-floating fields with a suffix lambda, and a null
      // suffixColors falls back to colorPair. Its vertical offset is currentHeight minus half of
      // fixed21: height 120 and fixed21 64 give 88.
      if (!isFloating && suffix != null) {
        composer.startReplaceGroup(1066859834);
        long suffixColor = (suffixColors == null ? colorPair : suffixColors).a(colorFlag);
        // suffixShown repeats the condition that sets suffixAlpha's target to 1.
        boolean suffixShown = showSuffix && fullyCollapsed && (Boolean) suffixVisible.getValue();
        Modifier suffixModifier = oo6.k0(eq.P(boxScope.a(base, ih2.v), 0.0F, 0.0F, fixed22 + endPadding, 0.0F, 11),
                0.0F, currentHeight - fixed21 * 0.5F, 1);
        boolean suffixAlphaChanged = composer.changed(suffixAlpha);
        Object suffixAlphaCached = composer.rememberedValue();
        if (suffixAlphaChanged || suffixAlphaCached == empty) {
          suffixAlphaCached = new qw1(suffixAlpha, (byte) 0);
          composer.updateRememberedValue(suffixAlphaCached);
        }

        wx1.a(pi0.D(suffixModifier, (Function1) suffixAlphaCached), null, suffixColor, 0L, fixed21, 0.0F, suffixShown, suffix,
                composer, dirty2 << 9 & 0xe000000, 106);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1067652256);
        composer.endReplaceGroup();
      }

      composer.endNode();
      composer.endNode();
      // After a run the restart block gets Modifier.Companion; after a skip it gets the caller's
      // modifier back.
      resultModifier = base;
    } else {
      composer.skipToGroupEnd();
      resultModifier = modifier;
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    // endRestartGroup returns null when there is no scope to restart; otherwise rw1 is registered
    // as the restart block.
    if (scope != null) {
      rw1 block = new rw1(this, text, colorPair, isFloating, isOutlined, resultModifier, label, leadingIcon, width,
              isError, trailingAction, supporting, counter, prefix, isEnabled, suffixColors, suffix, placeholder, changed);
      scope.updateScope(block);
    }
  }

    /** Restart block of decorateTextField: composes it again with the same arguments (updateScope). */
    record rw1(TextFieldLayout self, String text, nm colorPair, boolean isFloating, boolean isOutlined, Modifier modifier, String label, xw1 leadingIcon, float width, boolean isError, Function0 trailingAction, String supporting, Integer counter, Function0 prefix, boolean isEnabled, nm suffixColors, Function0 suffix, String placeholder, int changed) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        /**
         * force is not used. changed | 1 sets bit 0, which reaches shouldExecute as dirty & 1 on
         * the re-entered call.
         */
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            this.self.decorateTextField(this.text, this.colorPair, this.isFloating, this.isOutlined, this.modifier, this.label, this.leadingIcon, this.width, this.isError, this.trailingAction, this.supporting, this.counter, this.prefix, this.isEnabled, this.suffixColors, this.suffix, this.placeholder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
