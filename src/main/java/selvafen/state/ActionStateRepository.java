/*
 * Keeps the stored actions in six typed repositories, one per action kind, each created with this
 * object and never replaced. The getters hand out those same repositories, so whatever is added or
 * removed through them is what getAllActions sees later. getAllActions merges copies of all six
 * into one list for code that needs every action whatever its kind.
 */
package selvafen.state;

import java.util.Vector;

import selvafen.adts.actions.Action;
import selvafen.adts.actions.DiscussAction;
import selvafen.adts.actions.DoubleProductivityAction;
import selvafen.adts.actions.EndInspectionMeetingAction;
import selvafen.adts.actions.GetTiredAction;
import selvafen.adts.actions.InspectCodeAction;
import selvafen.adts.actions.LookForBugAction;

/**
 * Every stored action, by kind.
 */
public class ActionStateRepository {

  /**
   * No setter exists, so the engine and the tests share one repository per kind for the whole life
   * of this object.
   */
  private ActionTypeStateRepository<LookForBugAction> lookForBugActions = new ActionTypeStateRepository<LookForBugAction>();
  private ActionTypeStateRepository<DiscussAction> discussActions = new ActionTypeStateRepository<DiscussAction>();
  private ActionTypeStateRepository<InspectCodeAction> inspectCodeActions = new ActionTypeStateRepository<InspectCodeAction>();
  private ActionTypeStateRepository<DoubleProductivityAction> doubleProductivityActions = new ActionTypeStateRepository<DoubleProductivityAction>();
  private ActionTypeStateRepository<GetTiredAction> getTiredActions = new ActionTypeStateRepository<GetTiredAction>();
  private ActionTypeStateRepository<EndInspectionMeetingAction> endInspectionMeetingActions = new ActionTypeStateRepository<EndInspectionMeetingAction>();

  public ActionTypeStateRepository<LookForBugAction> getLookForBugActionStateRepository() {
    return lookForBugActions;
  }

  public ActionTypeStateRepository<DiscussAction> getDiscussActionStateRepository() {
    return discussActions;
  }

  public ActionTypeStateRepository<InspectCodeAction> getInspectCodeActionStateRepository() {
    return inspectCodeActions;
  }

  public ActionTypeStateRepository<DoubleProductivityAction> getDoubleProductivityActionStateRepository() {
    return doubleProductivityActions;
  }

  public ActionTypeStateRepository<GetTiredAction> getGetTiredActionStateRepository() {
    return getTiredActions;
  }

  public ActionTypeStateRepository<EndInspectionMeetingAction> getEndInspectionMeetingActionStateRepository() {
    return endInspectionMeetingActions;
  }

  /**
   * Returns a new list of every stored action.
   */
  public Vector<Action> getAllActions() {
    // A fresh list built from per-kind copies, so removing from it leaves the stored actions
    // untouched. With nothing stored it comes back empty, which the engine tests use to check that
    // every action has ended.
    Vector<Action> all = new Vector<Action>();
    // Order is fixed by kind: bug hunts first, then discussions, inspections, doublings, tiredness
    // and meeting ends, each kind in the order it was added.
    all.addAll(lookForBugActions.getAllActions());
    all.addAll(discussActions.getAllActions());
    all.addAll(inspectCodeActions.getAllActions());
    all.addAll(doubleProductivityActions.getAllActions());
    all.addAll(getTiredActions.getAllActions());
    all.addAll(endInspectionMeetingActions.getAllActions());
    return all;
  }

} // End of ActionStateRepository class
