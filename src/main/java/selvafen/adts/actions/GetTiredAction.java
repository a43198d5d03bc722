package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Employee;

/**
 * Engineers whose energy has run out are tired.
 */
public class GetTiredAction extends Action {

  private Vector<Employee> emps = role();

  public void addEmp(Employee emp) { emps.add(emp); }
  public Vector<Employee> getAllEmps() { return emps; }

} // End of GetTiredAction class
