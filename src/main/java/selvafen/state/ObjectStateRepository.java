package selvafen.state;

import java.util.Vector;

import selvafen.adts.objects.SSObject;

/**
 * The objects of one kind in the state.
 */
public class ObjectStateRepository<T extends SSObject> {

  private Vector<T> objects = new Vector<T>();

  public Vector<T> getAll() {
    return objects;
  }

  public void add(T object) {
    objects.add(object);
  }

} // End of ObjectStateRepository class
