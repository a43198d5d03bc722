package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.SSObject;

/**
 * An action of the game: a list of participants for each of its roles. Nothing in this game makes
 * a participant inactive, so the active participants of a role are all of its participants.
 */
public abstract class Action {

  private Vector<Vector<? extends SSObject>> roles = new Vector<Vector<? extends SSObject>>();

  /**
   * Creates the participant list of one more role of this action.
   */
  protected <T extends SSObject> Vector<T> role() {
    Vector<T> participants = new Vector<T>();
    roles.add(participants);
    return participants;
  }

  public Vector<SSObject> getAllParticipants() {
    Vector<SSObject> all = new Vector<SSObject>();
    for(int i=0; i<roles.size(); i++) {
      all.addAll(roles.elementAt(i));
    }
    return all;
  }

} // End of Action class
