package d.k.a.a;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holder of moshi's internal Util under the older version's (A's) obfuscated names: b_2 = a
 * parameterized type (owner, raw type, arguments), handing on to moshi's Types.
 */
public final class a_2 {

  private a_2() {
  }

  public static final class b_2 implements ParameterizedType {
    private final ParameterizedType type;

    public b_2(Type ownerType, Type rawType, Type... typeArguments) {
      type = ownerType == null ? Types.newParameterizedType(rawType, typeArguments)
          : Types.newParameterizedTypeWithOwner(ownerType, rawType, typeArguments);
    }

    @Override
    public Type[] getActualTypeArguments() {
      return type.getActualTypeArguments();
    }

    @Override
    public Type getRawType() {
      return type.getRawType();
    }

    @Override
    public Type getOwnerType() {
      return type.getOwnerType();
    }

    @Override
    public boolean equals(Object other) {
      return type.equals(other);
    }

    @Override
    public int hashCode() {
      return type.hashCode();
    }

    @Override
    public String toString() {
      return type.toString();
    }
  }
}
