/*
 * A named tool with a changeable in-use flag and a productivity modifier that has no setter, so it
 * keeps its constructor value.
 */
package selvafen.adts.objects;

/**
 * The checklist the inspectors use.
 */
public class Checklist extends Tool {

  private boolean beingUsed;
  private double productivityModifier;

  public Checklist(String name, boolean beingUsed, double productivityModifier) {
    super(name);
    this.beingUsed = beingUsed;
    this.productivityModifier = productivityModifier;
  }

  public boolean getBeingUsed() {
    return beingUsed;
  }

  public void setBeingUsed(boolean beingUsed) {
    this.beingUsed = beingUsed;
  }

  /**
   * Engine's starting state builds the one checklist with 1.2 here.
   */
  public double getProductivityModifier() {
    return productivityModifier;
  }

} // End of Checklist class
