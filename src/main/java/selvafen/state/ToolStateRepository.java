package selvafen.state;

import selvafen.adts.objects.Checklist;

/**
 * The tools of the state, by kind.
 */
public class ToolStateRepository {

  private ObjectStateRepository<Checklist> checklists = new ObjectStateRepository<Checklist>();

  public ObjectStateRepository<Checklist> getChecklistStateRepository() {
    return checklists;
  }

} // End of ToolStateRepository class
