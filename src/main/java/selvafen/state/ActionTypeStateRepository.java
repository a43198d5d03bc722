package selvafen.state;

import java.util.Vector;

import selvafen.adts.actions.Action;
import selvafen.adts.objects.SSObject;

/**
 * The stored actions of one kind. The lists it returns are new, so a caller may remove actions
 * while it walks one.
 */
public class ActionTypeStateRepository<A extends Action> {

  private Vector<A> actions = new Vector<A>();

  public Vector<A> getAllActions() {
    return new Vector<A>(actions);
  }

  /**
   * Returns the actions that the given object takes part in.
   */
  public Vector<A> getAllActions(SSObject participant) {
    Vector<A> all = new Vector<A>();
    for(int i=0; i<actions.size(); i++) {
      if(actions.elementAt(i).getAllParticipants().contains(participant)) {
        all.add(actions.elementAt(i));
      }
    }
    return all;
  }

  public void add(A action) {
    actions.add(action);
  }

  public void remove(A action) {
    actions.remove(action);
  }

} // End of ActionTypeStateRepository class
