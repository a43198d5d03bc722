package selvafen.adts.objects;

public abstract class Tool extends SSObject {

  public Tool(String name) {
    super(name);
  }

} // End of Tool class
