package selvafen.adts.objects;

public abstract class Project extends SSObject {

  public Project(String name) {
    super(name);
  }

} // End of Project class
