package selvafen.adts.objects;

/**
 * A customer. No kind of customer exists in this game; the rules and triggers only test for it.
 */
public abstract class Customer extends SSObject {

  private String overheadText = "";

  public Customer(String name) {
    super(name);
  }

  public void setOverheadText(String overheadText) {
    this.overheadText = overheadText;
  }

} // End of Customer class
