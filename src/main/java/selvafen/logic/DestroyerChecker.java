package selvafen.logic;

import java.util.Vector;

import javax.swing.JFrame;

import selvafen.adts.actions.Action;
import selvafen.adts.actions.DiscussAction;
import selvafen.adts.actions.LookForBugAction;
import selvafen.adts.objects.Artifact;
import selvafen.adts.objects.Code;
import selvafen.adts.objects.Customer;
import selvafen.adts.objects.Employee;
import selvafen.adts.objects.Project;
import selvafen.adts.objects.SSObject;
import selvafen.adts.objects.ScootieSoftwareProject;
import selvafen.state.State;

/**
 * Class that checks (automatically) for the conditions required for an action to end.
 */
public class DestroyerChecker {

  /**
   * The <code>State</code> object holding this <code>DestroyerChecker</code>'s pointer to global state.
   */
  private State state;

  /**
   * The <code>RuleExecutor</code> object holding this <code>DestroyerChecker</code>'s pointer to the <code>RuleExecutor</code> object needed to execute rules.
   */
  private RuleExecutor ruleExec;

  /**
   * Creates a <code>DestroyerChecker</code> with a given state and <code>RuleExecutor</code>.
   *
   * @param stateRef the <code>State</code> to initialize this <code>DestroyerChecker</code> with.
   * @param ruleExecRef the <code>RuleExecutor</code> to initialize this <code>DestroyerChecker</code> with.
   */
  public DestroyerChecker(
      State stateRef,
      RuleExecutor ruleExecRef) {
    state = stateRef;
    ruleExec = ruleExecRef;
  } // End of DestroyerChecker constructor

  /**
   * Method to check to see if conditions are met to end an action. Each ending action's terminal
   * rules are fired while it is still stored and whole, then it is removed.
   *
   * @param gui the <code>JFrame</code> passed on to the rule executor.
   */
  public void update(JFrame gui) {

    // Has the current bug been found? (Inspection)
    Vector<LookForBugAction> lookforbugActs =
            state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions();
    for(int i=0; i<lookforbugActs.size(); i++) {
      LookForBugAction action = lookforbugActs.elementAt(i);
      boolean found = false;
      Vector<Artifact> codes = action.getAllCodes();
      for(int j=0; j<codes.size(); j++) {
        if(codes.elementAt(j) instanceof Code && ((Code) codes.elementAt(j)).getProgressOnFindingCurrentBug() == 1) {
          found = true;
        }
      }
      if(found) {
        setOverheadTexts(action, "We found a bug!");
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetLookingForBugsToFalse", action);
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetNumUnknownDefects", action);
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "IncreaseNumBugsFoundInCode", action);
        state.getActionStateRepository().getLookForBugActionStateRepository().remove(action);
      }
    }

    // Is the discussion of the current bug complete? (Inspection Meeting)
    Vector<DiscussAction> discussActs =
            state.getActionStateRepository().getDiscussActionStateRepository().getAllActions();
    for(int i=0; i<discussActs.size(); i++) {
      DiscussAction action = discussActs.elementAt(i);
      boolean complete = false;
      Vector<Project> projs = action.getAllProjs();
      for(int j=0; j<projs.size(); j++) {
        if(projs.elementAt(j) instanceof ScootieSoftwareProject && ((ScootieSoftwareProject) projs.elementAt(j)).getDiscussionPercentComplete() == 100) {
          complete = true;
        }
      }
      if(complete) {
        setOverheadTexts(action, "Okay, moving on...");
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetDiscussingToFalse", action);
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "ResetProgressCurrentBug", action);
        state.getActionStateRepository().getDiscussActionStateRepository().remove(action);
      }
    }

  } // End of update()

  /**
   * Sets the overhead text of the action's employee and customer participants.
   */
  private void setOverheadTexts(Action action, String text) {
    Vector<SSObject> allPart = action.getAllParticipants();
    for (int i = 0; i < allPart.size(); i++) {
      SSObject tempObj = allPart.elementAt(i);
      if (tempObj instanceof Employee) {
        ((Employee) tempObj).setOverheadText(text);
      } else if (tempObj instanceof Customer) {
        ((Customer) tempObj).setOverheadText(text);
      }
    }
  }

} // End of DestroyerChecker class
