package unnamed;

/**
 * One row of the achievements screen: the achievement's id and icon, its title and description,
 * its status line (unlocked on / updated on a date, or locked), whether it is unlocked, and its
 * progress in percent (null when unlocked or without a target).
 */
public final class AchievementItem {
    public final int id;
    public final int iconRes;
    public final String title;
    public final String description;
    public final String status;
    public final boolean unlocked;
    public final Integer percent;

    public AchievementItem(int id, int iconRes, String title, String description, String status, boolean unlocked, Integer percent) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.status = status;
        this.unlocked = unlocked;
        this.percent = percent;
    }
}
