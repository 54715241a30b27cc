/*
 * Looks up three hidden list-view and adapter-view methods by reflection once, at class load,
 * makes them accessible, and publishes them with a flag that tells whether all three were found.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
   public static final Method positionSelectorMethod;
   public static final Method setSelectedPositionIntMethod;
   public static final Method setNextSelectedPositionIntMethod;
   public static final boolean hasReflectionAccess;

   static {
      Method positionSelector = null;
      Method setSelectedPositionInt = null;
      Method setNextSelectedPositionInt = null;
      boolean available = false;
      try {
         positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
         positionSelector.setAccessible(true);
         setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
         setSelectedPositionInt.setAccessible(true);
         setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
         setNextSelectedPositionInt.setAccessible(true);
         // Set only after the third lookup succeeds; if the second is missing,
         // positionSelectorMethod is still non-null while hasReflectionAccess stays false, so
         // callers test the flag rather than the fields.
         available = true;
      } catch (NoSuchMethodException e) {
         // The failure is only printed, and the class still loads with the remaining fields null.
         e.printStackTrace();
      }

      positionSelectorMethod = positionSelector;
      setSelectedPositionIntMethod = setSelectedPositionInt;
      setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
      hasReflectionAccess = available;
   }

}
