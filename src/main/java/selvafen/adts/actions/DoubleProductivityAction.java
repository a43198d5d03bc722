/*
 * Holds the two participant roles of this action, a project list and an employee list. Each is
 * registered through role() in declaration order, so getAllParticipants lists the projects first.
 */
package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Employee;
import selvafen.adts.objects.Project;

/**
 * The project's productivity is doubled while exactly 4 engineers inspect.
 */
public class DoubleProductivityAction extends Action {

  private Vector<Project> projs = role();
  private Vector<Employee> dummyEmps = role();

  public void addProj(Project proj) { projs.add(proj); }
  public Vector<Project> getAllProjs() { return projs; }
  public Vector<Project> getAllActiveProjs() { return projs; }

  public void addDummyEmp(Employee dummyEmp) { dummyEmps.add(dummyEmp); }
  public Vector<Employee> getAllDummyEmps() { return dummyEmps; }
  /**
   * Returns the stored vector itself, the same one as getAllDummyEmps, so changes made through
   * either change the action.
   */
  public Vector<Employee> getAllActiveDummyEmps() { return dummyEmps; }

} // End of DoubleProductivityAction class
