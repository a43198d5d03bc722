/*
 * Holds the code artifact's inspection figures as changeable fields. Only the bug-finding progress
 * is clamped, by its setter. The constructor also calls that setter, so a start value outside the
 * range is clamped too.
 */
package selvafen.adts.objects;

/**
 * The code under inspection, with its discovered and undiscovered defects.
 */
public class Code extends Artifact {

  /**
   * Kept within 0..1: the triggers test for exactly 0 (look for a bug) and exactly 1 (discuss it).
   */
  private double progressOnFindingCurrentBug;
  private boolean beingInspected;
  private int numberOfDiscoveredDefects;
  private int numberOfUndiscoveredDefects;
  private double productivityModifier;

  public Code(String name, double progressOnFindingCurrentBug, boolean beingInspected,
      int numberOfDiscoveredDefects, int numberOfUndiscoveredDefects, double productivityModifier) {
    super(name);
    // Goes through the setter rather than a plain assignment, so a start value of 1.5 is stored as
    // 1.0 and -0.2 as 0.0.
    setProgressOnFindingCurrentBug(progressOnFindingCurrentBug);
    this.beingInspected = beingInspected;
    this.numberOfDiscoveredDefects = numberOfDiscoveredDefects;
    this.numberOfUndiscoveredDefects = numberOfUndiscoveredDefects;
    this.productivityModifier = productivityModifier;
  }

  public double getProgressOnFindingCurrentBug() {
    return progressOnFindingCurrentBug;
  }

  public void setProgressOnFindingCurrentBug(double progressOnFindingCurrentBug) {
    // Clamping lets callers add increments freely: 0.95 + 0.1 is stored as exactly 1.0, which is
    // what DestroyerChecker's equality test needs to see the bug as found.
    this.progressOnFindingCurrentBug = Math.max(0.0, Math.min(1.0, progressOnFindingCurrentBug));
  }

  public boolean getBeingInspected() {
    return beingInspected;
  }

  public void setBeingInspected(boolean beingInspected) {
    this.beingInspected = beingInspected;
  }

  public int getNumberOfDiscoveredDefects() {
    return numberOfDiscoveredDefects;
  }

  public void setNumberOfDiscoveredDefects(int numberOfDiscoveredDefects) {
    this.numberOfDiscoveredDefects = numberOfDiscoveredDefects;
  }

  public int getNumberOfUndiscoveredDefects() {
    return numberOfUndiscoveredDefects;
  }

  /**
   * Stores the count as given, with no range check.
   */
  public void setNumberOfUndiscoveredDefects(int numberOfUndiscoveredDefects) {
    this.numberOfUndiscoveredDefects = numberOfUndiscoveredDefects;
  }

  /**
   * No setter, so the value stays as built; Engine starts the code at 1.0.
   */
  public double getProductivityModifier() {
    return productivityModifier;
  }

} // End of Code class
