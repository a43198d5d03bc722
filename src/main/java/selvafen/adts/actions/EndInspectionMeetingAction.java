package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Employee;

/**
 * An engineer ends the inspection meeting, and the project's score is worked out.
 */
public class EndInspectionMeetingAction extends CodeAction {

  private Vector<Employee> emps = role();

  public void addEmp(Employee emp) { emps.add(emp); }
  public Vector<Employee> getAllEmps() { return emps; }
  public Vector<Employee> getAllActiveEmps() { return emps; }

} // End of EndInspectionMeetingAction class
