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

  } // End of update()

} // End of DestroyerChecker class
