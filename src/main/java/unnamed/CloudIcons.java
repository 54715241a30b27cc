package unnamed;

public abstract class CloudIcons {

   public static final IconKey CLOUD = new IconKey("cloud", (byte)0);
}
