/*
 * Adds bug-looker and checklist roles after the Code and Proj roles that CodeAction creates.
 * Superclass field initializers run first, so getAllParticipants lists codes, projects, bug
 * lookers, then checklists.
 */
package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Employee;
import selvafen.adts.objects.Tool;

/**
 * The inspecting engineers look for the code's current bug.
 */
public class LookForBugAction extends CodeAction {

  private Vector<Employee> bugLookers = role();
  private Vector<Tool> checklists = role();

  public void addBugLooker(Employee bugLooker) { bugLookers.add(bugLooker); }
  public Vector<Employee> getAllBugLookers() { return bugLookers; }
  /**
   * Returns the same vector as getAllBugLookers, so both see the same additions.
   */
  public Vector<Employee> getAllActiveBugLookers() { return bugLookers; }

  public void addChecklist(Tool checklist) { checklists.add(checklist); }
  public Vector<Tool> getAllChecklists() { return checklists; }
  public Vector<Tool> getAllActiveChecklists() { return checklists; }

} // End of LookForBugAction class
