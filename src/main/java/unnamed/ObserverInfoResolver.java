/*
 * Decides for each lifecycle observer class whether its events go through generated adapter
 * classes (kind 2) or through reflection over annotated methods (kind 1). getObserverKind caches
 * the kind per class in kindCache and, for kind 2, the adapter constructors in adaptersCache.
 * Superclasses and interfaces are resolved recursively first, so their adapter lists are cached
 * before a subclass copies them.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoResolver {
  public static final HashMap kindCache = new HashMap<>();
  public static final HashMap adaptersCache = new HashMap<>();

  // Always ends in an exception.
  public static void createGeneratedAdapter(Constructor constructor, LifecycleObserver observer) {
    try {
      constructor.newInstance(observer);
      throw new ClassCastException();
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    } catch (InstantiationException e) {
      throw new RuntimeException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  // Returns 2 when generated adapters exist for the class or its supertypes, otherwise 1.
  public static int getObserverKind(Class observerClass) {
    HashMap kinds = kindCache;
    Integer cached = (Integer) kinds.get(observerClass);
    if (cached != null) {
      return cached;
    }

    // getCanonicalName is null for anonymous and local classes, which therefore skip the lookup
    // and are cached as kind 1.
    String canonicalName = observerClass.getCanonicalName();
    int kind = 1;
    if (canonicalName != null) {
      List adapters = null;
      AccessibleObject adapterConstructor;
      try {
        Package pkg = observerClass.getPackage();
        String adapterName = observerClass.getCanonicalName();
        String packageName;
        if (pkg != null) {
          packageName = pkg.getName();
        } else {
          packageName = "";
        }

        if (packageName.length() != 0) {
          // Strips the package and its dot, so for com.a.Outer.Inner the adapter is looked up as
          // com.a.Outer_Inner_LifecycleAdapter.
          adapterName = adapterName.substring(packageName.length() + 1);
        }

        String adapterSimpleName = StringExtensions.replace(adapterName, ".", "_").concat("_LifecycleAdapter");
        adapterConstructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterSimpleName : adapterSimpleName)
            .getDeclaredConstructor(observerClass);
        // The adapter constructor may not be public, so it is opened for reflective calls.
        if (!adapterConstructor.isAccessible()) {
          adapterConstructor.setAccessible(true);
        }
      } catch (ClassNotFoundException e) {
        adapterConstructor = null;
      } catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      }

      HashMap adapterLists = adaptersCache;
      if (adapterConstructor != null) {
        adapterLists.put(observerClass, ListUtils.listOf(adapterConstructor));
        kind = 2;
      } else {
        ObserverClassInfoCache infoCache = ObserverClassInfoCache.instance;
        HashMap hasLifecycleMethods = infoCache.hasLifecycleMethods;
        Boolean known = (Boolean) hasLifecycleMethods.get(observerClass);
        boolean hasAnnotatedMethods;
        if (known == null) {
          Method[] declaredMethods;
          try {
            declaredMethods = observerClass.getDeclaredMethods();
          } catch (NoClassDefFoundError e) {
            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                e);
          }

          // The scan stops at the first @OnLifecycleEvent method; only when none is found is FALSE
          // stored here.
          int index = 0;
          while (true) {
            if (index >= declaredMethods.length) {
              hasLifecycleMethods.put(observerClass, Boolean.FALSE);
              hasAnnotatedMethods = false;
              break;
            }

            if (declaredMethods[index].getAnnotation(OnLifecycleEvent.class) != null) {
              infoCache.createInfo(observerClass, declaredMethods);
              hasAnnotatedMethods = true;
              break;
            }

            index++;
          }
        } else {
          hasAnnotatedMethods = known;
        }

        // Annotated methods keep the class at kind 1; otherwise its adapters are gathered from
        // lifecycle supertypes.
        if (!hasAnnotatedMethods) {
          Class superclass = observerClass.getSuperclass();
          if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
            // If any lifecycle supertype needs reflection, the whole class is cached as kind 1.
            if (getObserverKind(superclass) == 1) {
              kinds.put(observerClass, kind);
              return kind;
            }

            Collection superAdapters = (Collection) adapterLists.get(superclass);
            // The superclass's list is copied so adding interface adapters never alters its cached
            // entry.
            adapters = new ArrayList<>(superAdapters);
          }

          Class[] interfaces = observerClass.getInterfaces();
          for (Class observerInterface : interfaces) {
            if (observerInterface != null && LifecycleObserver.class.isAssignableFrom(observerInterface)) {
              if (getObserverKind(observerInterface) == 1) {
                kinds.put(observerClass, kind);
                return kind;
              }

              if (adapters == null) {
                adapters = new ArrayList<>();
              }

              adapters.addAll((Collection) adapterLists.get(observerInterface));
            }
          }

          // A null list means no lifecycle supertype was found, so the kind stays 1.
          if (adapters != null) {
            adapterLists.put(observerClass, adapters);
            kind = 2;
          }
        }
      }
    }

    kinds.put(observerClass, kind);
    return kind;
  }
}
