/*
 * Declares float interpolation operations, some evaluated at a long time, plus a float-to-long
 * conversion.
 */
package unnamed;

public interface Interpolator3
{
  long toLong(float value);
  
  float getValue();
  
  float lerp(float start, float stop);
  
  float scaleAt(long time, float value);
  
  float lerpAt(float start, float stop, long time);
}
