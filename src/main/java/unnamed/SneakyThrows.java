/*
 * Helpers that always throw. Some throw declared checked exceptions, and others pass checked
 * exceptions out through sneakyThrow without a throws clause.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class SneakyThrows {
   public static void throwClassCastException() {
      throw new ClassCastException();
   }

   public static void throwFileNotFound(Object value, String message) {
      try {
         // The message is the given text followed by value, so "missing: " and 42 give "missing:
         // 42"; the FileNotFoundException is rethrown unchanged.
         throw new FileNotFoundException(new StringBuilder(message).append(value).toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwChecked(String message) throws CheckedException {
      throw new CheckedException(message);
   }

   public static void throwCheckedNoArgs() throws CheckedNoArgException {
      throw new CheckedNoArgException();
   }

   public static void throwUnchecked(String message) {
      try {
         throw new UncheckedException(message);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable propagates as it is; the
      // RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
