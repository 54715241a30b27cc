/*
 * Supplies a fixed measurement result: the width, height, alignment-line map and rulers function
 * given to the constructor are returned unchanged by the matching getters.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * kind is stored, but every getter returns the same field whatever its value, and placeChildren does
 * nothing.
 */
public final class SizeSpec
  implements MeasureResult
{
  public final byte kind;
  public final int width;
  public final int height;
  /**
   * Returned as the alignment lines.
   */
  public final Map options;
  /**
   * Returned by getRulers.
   */
  public final Function1 callback;
  
  /**
   * All arguments are stored as given, with no range check on width or height.
   */
  public SizeSpec(int width, int height, Map options, Function1 callback, byte kind)
  {
    this.kind = kind;
    this.width = width;
    this.height = height;
    this.options = options;
    this.callback = callback;
  }
  
  private final void noOp() {}
  
  private final void noOpAlternate() {}
  
  @Override
  public final int getHeight()
  {
    switch (kind)
    {
    case 0: 
      return height;
    default: 
      return height;
    }
  }
  
  @Override
  public final int getWidth()
  {
    switch (kind)
    {
    case 0: 
      return width;
    default: 
      return width;
    }
  }
  
  @Override
  public final Map getAlignmentLines()
  {
    switch (kind)
    {
    case 0: 
      return options;
    default: 
      return options;
    }
  }
  
  @Override
  public final void placeChildren()
  {
    byte kind = this.kind;
  }
  
  @Override
  public final Function1 getRulers()
  {
    switch (kind)
    {
    case 0: 
      return callback;
    default: 
      return callback;
    }
  }
}
