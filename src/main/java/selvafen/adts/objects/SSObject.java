package selvafen.adts.objects;

/**
 * Every object of the game: an employee, a customer, an artifact, a tool or a project.
 */
public abstract class SSObject {

  /**
   * The name that the window shows for this object.
   */
  private String name;

  public SSObject(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

} // End of SSObject class
