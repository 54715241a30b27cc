/*
 * Mutable holder that pairs a fixed Compose ScopeUpdateScope with an index and a value, both of
 * which can be reassigned.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public final class ValueHolder {
   public final ScopeUpdateScope type;
   public int index;
   public Object value;

   public ValueHolder(ScopeUpdateScope type, int index, Object value) {
      this.type = type;
      this.index = index;
      this.value = value;
   }
}
