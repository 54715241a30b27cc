/*
 * Holds lazy-layout interval content. Each registration appends a KeyedPair of key function, type
 * function and composable content to one MutableIntervalList, which getIntervals exposes. The
 * constructor passes the holder to parentProvider, so the registrations it makes happen during
 * construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.MutableIntervalList;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
public final class RegistryHolder
  extends LazyLayoutIntervalContent
{
  public final MutableIntervalList registry = new MutableIntervalList();
  
  public RegistryHolder(Function1 parentProvider)
  {
    parentProvider.invoke(this);
  }
  
  /**
   * Adds exactly one item. When bit 0 of flags is set the value is dropped, which leaves a null
   * key function.
   */
  public static void registerValue(RegistryHolder holder, Object value, ComposableLambda content, int flags)
  {
    ConstantFunction none = null;
    if ((flags & 0x1) != 0) {
      value = null;
    }
    MutableIntervalList list = holder.registry;
    ConstantFunction key = value != null ? new ConstantFunction(value, (byte)21) : none;
    DefaultFunction type = new DefaultFunction((byte)21);
    ContentAdapter adapter = new ContentAdapter(content, (byte)3);
    ComposableLambda wrapped = ComposableLambdaKt.composableLambdaInstance(-857469575, true, adapter);
    list.addInterval(1, new KeyedPair(key, type, wrapped));
  }
  
  /** registerValue, under the name the leaderboards list calls it by (LocalizedTextLambda). */
  public static void addItem(RegistryHolder holder, Object value, ComposableLambda content, int flags)
  {
    registerValue(holder, value, content, flags);
  }
  
  /**
   * Bit 1 of flags drops value, and the type function is always SharedLambdas.DEFAULT_TYPE.
   */
  public static void registerWithDefault(RegistryHolder holder, int key, KeyFunction value, ComposableLambda content, int flags)
  {
    holder.register(key, (flags & 0x2) != 0 ? null : value, SharedLambdas.DEFAULT_TYPE, content);
  }
  
  /**
   * key is passed to addInterval as the interval's item count, so register(3, ...) adds three
   * items that share one entry. onValue and onError fill the key and type slots of KeyedPair,
   * matching how registerValue fills them.
   */
  public final void register(int key, Function1 onValue, Function1 onError, ComposableLambda content)
  {
    KeyedPair entry = new KeyedPair(onValue, onError, content);
    registry.addInterval(key, entry);
  }
  
  @Override
  public final MutableIntervalList getIntervals()
  {
    return registry;
  }
}
