package unnamed;

public interface SpecProvider {
    PrimarySpec getPrimarySpec();

    SecondarySpec getSecondarySpec();
}
