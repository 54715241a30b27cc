package unnamed;

public interface Toggleable extends StateHolder {
    boolean isActive();
}
