/*
 * Holds the project's inspection-meeting figures as changeable fields, each with a getter and
 * setter. maxPossibleProductivityPerTick is the exception: it has only a getter and keeps its
 * constructor value. Only discussionPercentComplete is range-limited, by its setter, which the
 * constructor also calls.
 */
package selvafen.adts.objects;

/**
 * The project whose code is inspected; it keeps the meeting's figures and the final score.
 */
public class ScootieSoftwareProject extends Project {

  private boolean inspectionStarted;
  /**
   * Stored as given; this class does not derive it from any action's inspector list.
   */
  private int numInspectors;
  private double productivityModifier;
  /**
   * Kept within 0..100: a discussion ends when it reaches exactly 100.
   */
  private double discussionPercentComplete;
  private double meetingProductivity;
  private double maxPossibleProductivityPerTick;
  /**
   * An int that SimSEGUI shows, once the game is over, as the percentage of defects found.
   */
  private int score;

  public ScootieSoftwareProject(String name, boolean inspectionStarted, int numInspectors,
      double productivityModifier, double discussionPercentComplete, double meetingProductivity,
      double maxPossibleProductivityPerTick, int score) {
    super(name);
    this.inspectionStarted = inspectionStarted;
    this.numInspectors = numInspectors;
    this.productivityModifier = productivityModifier;
    // Goes through the setter, so a start value outside 0..100 is clamped: 120 becomes 100 and -5
    // becomes 0.
    setDiscussionPercentComplete(discussionPercentComplete);
    this.meetingProductivity = meetingProductivity;
    this.maxPossibleProductivityPerTick = maxPossibleProductivityPerTick;
    this.score = score;
  }

  public boolean getInspectionStarted() {
    return inspectionStarted;
  }

  public void setInspectionStarted(boolean inspectionStarted) {
    this.inspectionStarted = inspectionStarted;
  }

  public int getNumInspectors() {
    return numInspectors;
  }

  public void setNumInspectors(int numInspectors) {
    this.numInspectors = numInspectors;
  }

  public double getProductivityModifier() {
    return productivityModifier;
  }

  public void setProductivityModifier(double productivityModifier) {
    this.productivityModifier = productivityModifier;
  }

  public double getDiscussionPercentComplete() {
    return discussionPercentComplete;
  }

  public void setDiscussionPercentComplete(double discussionPercentComplete) {
    // Clamping makes an overshoot land exactly on 100: 95 + 10 is stored as 100, which matches the
    // == 100 test in DestroyerChecker that ends the discussion. A result below zero is stored as
    // 0.
    this.discussionPercentComplete = Math.max(0.0, Math.min(100.0, discussionPercentComplete));
  }

  public double getMeetingProductivity() {
    return meetingProductivity;
  }

  public void setMeetingProductivity(double meetingProductivity) {
    this.meetingProductivity = meetingProductivity;
  }

  public double getMaxPossibleProductivityPerTick() {
    return maxPossibleProductivityPerTick;
  }

  public int getScore() {
    return score;
  }

  public void setScore(int score) {
    this.score = score;
  }

} // End of ScootieSoftwareProject class
