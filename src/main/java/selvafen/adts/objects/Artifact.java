package selvafen.adts.objects;

public abstract class Artifact extends SSObject {

  public Artifact(String name) {
    super(name);
  }

} // End of Artifact class
