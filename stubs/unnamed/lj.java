package unnamed;

/** STAND-IN: the column scope the drill results' details link is composed in (MultiCaseComposable case 2); it asks nothing of it. */
public interface lj {
}
