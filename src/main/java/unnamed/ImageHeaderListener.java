/*
 * Configures an ImageDecoder once the source image's header is known, using the options of the
 * BitmapDecodeLoader it was built with. It picks a target size and records in the shared
 * BooleanRef whether the image will be downsampled. It then sets the allocator, memory policy,
 * color space and premultiplication from the loader's options.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;
import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.compose.animation.Scale;

public final class ImageHeaderListener
  implements ImageDecoder.OnHeaderDecodedListener
{
  public final BitmapDecodeLoader request;
  public final BooleanRef target;
  
  public ImageHeaderListener(BitmapDecodeLoader bitmapDecodeLoader, BooleanRef booleanRef)
  {
    request = bitmapDecodeLoader;
    target = booleanRef;
  }
  
  public final void onHeaderDecoded(ImageDecoder imagedecoder, ImageDecoder.ImageInfo imageinfo, ImageDecoder.Source source)
  {
    Size size = ImageDecoderCompat.getSize(imageinfo);
    int sizeWidth = size.getWidth();
    int sizeHeight = size.getHeight();
    BitmapDecodeLoader loader = request;
    DecodeOptions decodeOptions = loader.options;
    ImageSize targetSize = decodeOptions.size;
    Scale scale = decodeOptions.scale;
    ExtraKey maxSizeKey = SizeExtras.MAX_SIZE;
    // computeDstSize packs its result into one long, with width in the high 32 bits and height in
    // the low 32, so 1000 x 750 arrives as 1000L << 32 | 750.
    long u = SeekPlan.computeDstSize(sizeWidth, sizeHeight, targetSize, scale, 
      (ImageSize)ComposeHelpersKt.getValueOrDefault(decodeOptions, maxSizeKey));
    int dstWidth = (int)(u >> 32);
    int dstHeight = (int)(u & 0xFFFFFFFFL);
    // Resizing is considered only for a known positive source size that differs from the
    // destination.
    if ((sizeWidth > 0) && (sizeHeight > 0) && ((sizeWidth != dstWidth) || (sizeHeight != dstHeight)))
    {
      DecodeOptions current = loader.options;
      double v = SeekPlan.computeSizeMultiplier(sizeWidth, sizeHeight, dstWidth, dstHeight, current.scale, 
        (ImageSize)ComposeHelpersKt.getValueOrDefault(current, maxSizeKey));
      
      boolean sampled;
      if (v < 1.0D) {
        sampled = true;
      } else {
        sampled = false;
      }
      target.element = sampled;
      // A multiplier below 1 always shrinks the decode, while a multiplier of 1 or more is applied
      // only with EXACT precision. For example, 4000 x 3000 with a multiplier of 0.25 targets 1000
      // x 750.
      if (sampled || 
        (loader.options.precision == PrecisionMode.EXACT)) {
        ImageDecoderCompat.setTargetSize(imagedecoder, MathUtils.roundToInt(sizeWidth * v), MathUtils.roundToInt(v * sizeHeight));
      }
    }
    ImageDecoderCompat.setOnPartialImageListener(imagedecoder, new PartialImageListener(loader));
    DecodeOptions options = loader.options;
    // 3 is the hardware allocator, 1 the software one
    ImageDecoderCompat.setAllocator(
      imagedecoder, 
      BitmapConfigs.isHardware(ImageOptions.bitmapConfig(options)) ? 3 : 1);
    
    // Memory policy 1 is the platform default and 0 permits lower-memory decoding;
    // ALLOW_LOW_MEMORY chooses between them.
    ImageDecoderCompat.setMemorySizePolicy(
      imagedecoder, 
      !((Boolean)ComposeHelpersKt.getValueOrDefault(options, ImageOptions.ALLOW_LOW_MEMORY)).booleanValue() ? 1 : 0);
    ExtraKey colorSpaceKey = ImageOptions.COLOR_SPACE;
    // A target color space is set only when the option converts to a non-null ColorSpace.
    if (ColorSpaceUtils.toColorSpace(ComposeHelpersKt.getValueOrDefault(options, colorSpaceKey)) != null) {
      ImageDecoderCompat.setTargetColorSpace(imagedecoder, ColorSpaceUtils.toColorSpace(ComposeHelpersKt.getValueOrDefault(options, colorSpaceKey)));
    }
    // Unpremultiplied output is requested when PREMULTIPLIED_ALPHA is false.
    ImageDecoderCompat.setUnpremultipliedRequired(imagedecoder, 
      !((Boolean)ComposeHelpersKt.getValueOrDefault(options, ImageOptions.PREMULTIPLIED_ALPHA)).booleanValue());
  }
}
