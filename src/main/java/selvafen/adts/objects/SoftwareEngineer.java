/*
 * Holds one engineer's energy, productivity, two experience values and three activity flags. The
 * experience values have only getters, so they keep their constructor values; the rest can be
 * changed. Only energy is clamped, by its setter, which the constructor also calls.
 */
package selvafen.adts.objects;

/**
 * A software engineer who can inspect the code, look for bugs and discuss them.
 */
public class SoftwareEngineer extends Employee {

  /**
   * Kept within 0..1: the tiredness trigger tests for exactly 0.
   */
  private double energy;
  private double productivity;
  private double projectExperienceNumerical;
  private double inspectionExperienceNumerical;
  /**
   * The three activity flags are independent booleans; this class does not stop more than one
   * being true at once.
   */
  private boolean inspecting;
  private boolean lookingForBugs;
  private boolean discussing;

  public SoftwareEngineer(String name, double energy, double productivity,
      double projectExperienceNumerical, double inspectionExperienceNumerical,
      boolean inspecting, boolean lookingForBugs, boolean discussing) {
    super(name);
    // Goes through the setter, so a starting energy above 1 is stored as 1; Engine starts every
    // engineer at 1.0.
    setEnergy(energy);
    this.productivity = productivity;
    this.projectExperienceNumerical = projectExperienceNumerical;
    this.inspectionExperienceNumerical = inspectionExperienceNumerical;
    this.inspecting = inspecting;
    this.lookingForBugs = lookingForBugs;
    this.discussing = discussing;
  }

  public double getEnergy() {
    return energy;
  }

  public void setEnergy(double energy) {
    // Clamping makes a drained value land exactly on 0: 0.05 - 0.1 is stored as 0.0, so an
    // exact-zero test still fires after an overshoot.
    this.energy = Math.max(0.0, Math.min(1.0, energy));
  }

  public double getProductivity() {
    return productivity;
  }

  public void setProductivity(double productivity) {
    // Not clamped; Engine starts every engineer's productivity at 0.
    this.productivity = productivity;
  }

  public double getProjectExperienceNumerical() {
    return projectExperienceNumerical;
  }

  public double getInspectionExperienceNumerical() {
    return inspectionExperienceNumerical;
  }

  public boolean getInspecting() {
    return inspecting;
  }

  public void setInspecting(boolean inspecting) {
    this.inspecting = inspecting;
  }

  public boolean getLookingForBugs() {
    return lookingForBugs;
  }

  public void setLookingForBugs(boolean lookingForBugs) {
    this.lookingForBugs = lookingForBugs;
  }

  public boolean getDiscussing() {
    return discussing;
  }

  public void setDiscussing(boolean discussing) {
    this.discussing = discussing;
  }

} // End of SoftwareEngineer class
