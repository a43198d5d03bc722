package selvafen.adts.objects;

import java.util.Vector;

/**
 * An employee: says what it is doing in its overhead text, and offers the player its menu items.
 */
public abstract class Employee extends SSObject {

  private String overheadText = "";

  /**
   * The menu items the triggers offer the player for this employee.
   */
  private Vector<String> menu = new Vector<String>();

  public Employee(String name) {
    super(name);
  }

  public String getOverheadText() {
    return overheadText;
  }

  public void setOverheadText(String overheadText) {
    this.overheadText = overheadText;
  }

  public void addMenuItem(String menuItem) {
    menu.add(menuItem);
  }

  public Vector<String> getMenu() {
    return menu;
  }

  public void clearMenu() {
    menu.clear();
  }

} // End of Employee class
