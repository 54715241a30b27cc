package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * kind is stored, but every getter returns the same field whatever its value, and release does
 * nothing.
 */
public final class SizeSpec
  implements LayoutResult
{
  public final byte kind;
  public final int width;
  public final int height;
  public final Map options;
  public final LayoutCallback callback;
  
  public SizeSpec(int width, int height, Map options, LayoutCallback callback, byte kind)
  {
    this.kind = kind;
    this.width = width;
    this.height = height;
    this.options = options;
    this.callback = callback;
  }
  
  /**
   * Neither helper has a body, and nothing in this class calls them.
   */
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
  public final Map getOptions()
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
  public final void release()
  {
    byte kind = this.kind;
  }
  
  @Override
  public final Function1 getCallback()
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
