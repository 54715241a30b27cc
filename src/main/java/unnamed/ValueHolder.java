package unnamed;

public final class ValueHolder {
   public final a74 type;
   public int index;
   public Object value;

   public ValueHolder(a74 type, int index, Object value) {
      this.type = type;
      this.index = index;
      this.value = value;
   }
}
