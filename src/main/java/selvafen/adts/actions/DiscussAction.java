package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Employee;

/**
 * The inspectors discuss the bug they have just found.
 */
public class DiscussAction extends CodeAction {

  private Vector<Employee> discussorss = role();

  public void addDiscussors(Employee discussor) { discussorss.add(discussor); }
  public Vector<Employee> getAllDiscussorss() { return discussorss; }
  public Vector<Employee> getAllActiveDiscussorss() { return discussorss; }

} // End of DiscussAction class
