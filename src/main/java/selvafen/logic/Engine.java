package selvafen.logic;

import java.util.Vector;

import javax.swing.SwingUtilities;

import selvafen.adts.actions.EndInspectionMeetingAction;
import selvafen.adts.actions.InspectCodeAction;
import selvafen.adts.objects.Checklist;
import selvafen.adts.objects.Code;
import selvafen.adts.objects.Employee;
import selvafen.adts.objects.ScootieSoftwareProject;
import selvafen.adts.objects.SoftwareEngineer;
import selvafen.gui.SimSEGUI;
import selvafen.state.ObjectStateRepository;
import selvafen.state.State;

/**
 * The start of the game: builds the starting state, the rule executor and both checkers, runs the
 * clock and acts on the player's menu choices.
 */
public class Engine {

  private State state;
  private RuleExecutor ruleExec;
  private TriggerChecker trigChecker;
  private DestroyerChecker destChecker;
  private SimSEGUI gui;

  /**
   * The number of clock ticks so far.
   */
  private int clock;

  /**
   * True once the inspection meeting has ended: the clock no longer advances.
   */
  private boolean over;

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> new Engine().gui.setVisible(true));
  }

  public Engine() {
    state = new State();
    ObjectStateRepository<SoftwareEngineer> engineers =
            state.getEmployeeStateRepository().getSoftwareEngineerStateRepository();
    engineers.add(new SoftwareEngineer("Ada", 1.0, 0, 0.9, 0.8, false, false, false));
    engineers.add(new SoftwareEngineer("Boris", 1.0, 0, 0.7, 0.6, false, false, false));
    engineers.add(new SoftwareEngineer("Chen", 1.0, 0, 0.5, 0.9, false, false, false));
    engineers.add(new SoftwareEngineer("Dalia", 1.0, 0, 0.8, 0.4, false, false, false));
    engineers.add(new SoftwareEngineer("Emeka", 1.0, 0, 0.6, 0.7, false, false, false));
    state.getArtifactStateRepository().getCodeStateRepository().add(
            new Code("Code", 0, false, 0, 20, 1.0));
    state.getToolStateRepository().getChecklistStateRepository().add(
            new Checklist("Checklist", false, 1.2));
    // 1.2 is 5 engineers at productivity 1 x 1.0 x 1.2 x 0.1 x 2.0, so the meeting productivity
    // reads as a percentage.
    state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().add(
            new ScootieSoftwareProject("Scootie Software Project", false, 0, 1.0, 0, 0, 1.2, 0));

    ruleExec = new RuleExecutor(state);
    trigChecker = new TriggerChecker(state, ruleExec);
    destChecker = new DestroyerChecker(state, ruleExec);
    ruleExec.setTriggerChecker(trigChecker);
    ruleExec.setDestroyerChecker(destChecker);
    gui = new SimSEGUI(this);
    offerMenus(true);
    gui.update();
  }

  public State getState() {
    return state;
  }

  public int getClock() {
    return clock;
  }

  public boolean isOver() {
    return over;
  }

  /**
   * Advances the clock by the given number of ticks, unless the game is over. Each tick runs the
   * continuous rules, then offers the menus and starts the actions whose triggers hold, then ends
   * the actions whose destroyers hold, so that each overhead text stays for at least one tick.
   */
  public void advance(int ticks) {
    for(int i=0; i<ticks && !over; i++) {
      clock++;
      ruleExec.update(gui, RuleExecutor.UPDATE_ALL_CONTINUOUS, null, null);
      offerMenus(false);
      destChecker.update(gui);
    }
    gui.update();
  }

  /**
   * Acts on the menu item that the player chose for an employee.
   *
   * @param chooser the employee whose menu item was chosen.
   * @param menuItem the menu item.
   * @param inspectors for "Inspect Code", the engineers the player picked to inspect.
   */
  public void chooseMenuItem(Employee chooser, String menuItem, Vector<Employee> inspectors) {
    Code code = state.getArtifactStateRepository().getCodeStateRepository().getAll().elementAt(0);
    ScootieSoftwareProject project =
            state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().getAll().elementAt(0);
    if(menuItem.equals("Inspect Code")) {
      InspectCodeAction action = new InspectCodeAction();
      for(int i=0; i<inspectors.size(); i++) {
        action.addInspectors(inspectors.elementAt(i));
      }
      action.addCode(code);
      action.addChecklist(state.getToolStateRepository().getChecklistStateRepository().getAll().elementAt(0));
      action.addProj(project);
      state.getActionStateRepository().getInspectCodeActionStateRepository().add(action);
      ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetInspectionAlreadyStarted", action);
      ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetEmployeesInspectingToTrue", action);
      ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetCodeBeingInspected", action);
      ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetChecklistBeingUsedToTrue", action);
    } else if(menuItem.equals("End Inspection Meeting")) {
      EndInspectionMeetingAction action = new EndInspectionMeetingAction();
      action.addEmp(chooser);
      action.addProj(project);
      action.addCode(code);
      state.getActionStateRepository().getEndInspectionMeetingActionStateRepository().add(action);
      ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "CalculateScore", action);
      over = true;
    }
    offerMenus(true);
    gui.update();
  }

  /**
   * Clears every employee's menu, then lets the triggers offer the menu items again (and, unless
   * only user triggers are updated, start the actions whose conditions hold).
   */
  private void offerMenus(boolean updateUserTrigsOnly) {
    Vector<SoftwareEngineer> engineers =
            state.getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
    for(int i=0; i<engineers.size(); i++) {
      engineers.elementAt(i).clearMenu();
    }
    if(!over) {
      trigChecker.update(updateUserTrigsOnly, gui);
    }
  }

} // End of Engine class
