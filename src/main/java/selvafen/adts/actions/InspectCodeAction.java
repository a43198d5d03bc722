package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Employee;
import selvafen.adts.objects.Tool;

/**
 * The engineers the player picked inspect the code with the checklist.
 */
public class InspectCodeAction extends CodeAction {

  private Vector<Employee> inspectorss = role();
  private Vector<Tool> checklists = role();

  public void addInspectors(Employee inspector) { inspectorss.add(inspector); }
  public Vector<Employee> getAllInspectorss() { return inspectorss; }
  public Vector<Employee> getAllActiveInspectorss() { return inspectorss; }

  public void addChecklist(Tool checklist) { checklists.add(checklist); }
  public Vector<Tool> getAllChecklists() { return checklists; }
  public Vector<Tool> getAllActiveChecklists() { return checklists; }

} // End of InspectCodeAction class
