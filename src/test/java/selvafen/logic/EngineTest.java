/*
 * Drives a fresh Engine the way the game window would, picking menu items with chooseMenuItem and
 * moving time with advance, then checks the objects in the engine's State. The tests cover
 * starting an inspection with too few, three or four engineers, finding and discussing a bug, an
 * inspector tiring, ending the meeting with a score, and ending hand-built actions in one tick.
 * The helpers are used in one order: inspect first, then tickUntil to wait for a condition.
 */
package selvafen.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import selvafen.adts.actions.DiscussAction;
import selvafen.adts.actions.DoubleProductivityAction;
import selvafen.adts.actions.InspectCodeAction;
import selvafen.adts.actions.LookForBugAction;
import selvafen.adts.objects.Code;
import selvafen.adts.objects.Employee;
import selvafen.adts.objects.ScootieSoftwareProject;
import selvafen.adts.objects.SoftwareEngineer;
import selvafen.state.ActionStateRepository;
import selvafen.state.State;

public class EngineTest {

  /**
   * JUnit builds a new instance for each test, so each test gets its own Engine. The fields below
   * rely on that engine having seeded the engineers, at least one code and at least one project.
   */
  private Engine engine = new Engine();
  private State state = engine.getState();
  /**
   * getAll returns the stored vector itself, so this is the engine's live list of engineers.
   */
  private Vector<SoftwareEngineer> engineers =
          state.getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
  private Code code = state.getArtifactStateRepository().getCodeStateRepository().getAll().elementAt(0);
  private ScootieSoftwareProject project =
          state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().getAll().elementAt(0);

  /**
   * The first engineer chooses "Inspect Code" and picks the first n engineers, as the window's
   * dialog would hand them in.
   */
  private List<SoftwareEngineer> inspect(int n) {
    // Engineer 0 is the chooser, and the picked engineers are copied into a Vector of Employee for
    // the call. The returned subList is a view over the live list.
    engine.chooseMenuItem(engineers.elementAt(0), "Inspect Code", new Vector<Employee>(engineers.subList(0, n)));
    return engineers.subList(0, n);
  }

  private void tickUntil(BooleanSupplier condition) {
    // Caps the wait at 200 one-unit ticks. If the condition still fails, the assertion below ends
    // the test instead of looping forever.
    for(int i=0; i<200 && !condition.getAsBoolean(); i++) {
      engine.advance(1);
    }
    assertTrue(condition.getAsBoolean());
  }

  private void assertMenus(String... items) {
    for(SoftwareEngineer engineer : engineers) {
      assertEquals(Arrays.asList(items), engineer.getMenu());
    }
  }

  @Test
  public void startsWithInspectCodeOfferedAndAdvancesTheClock() {
    engine.advance(3);
    // Reading 3 after a single advance(3) means a fresh engine's clock starts at zero.
    assertEquals(3, engine.getClock());
    assertEquals(5, engineers.size());
    assertMenus("Inspect Code");
  }

  @Test
  public void inspectCodeWithThreeEngineersStartsTheInspection() {
    inspect(3);
    for(SoftwareEngineer engineer : engineers) {
      // An index below 3 picks out the three chosen engineers; engineers 3 and 4 must stay idle.
      assertEquals(engineers.indexOf(engineer) < 3, engineer.getInspecting());
    }
    assertTrue(code.getBeingInspected());
    assertTrue(state.getToolStateRepository().getChecklistStateRepository().getAll().elementAt(0).getBeingUsed());
    assertTrue(project.getInspectionStarted());
    assertMenus("End Inspection Meeting");
  }

  @Test
  public void fewerThanThreeEngineersStartNothing() {
    inspect(2);
    assertFalse(engineers.elementAt(0).getInspecting());
    assertFalse(code.getBeingInspected());
    assertFalse(project.getInspectionStarted());
    engine.advance(1);
    assertTrue(state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions().isEmpty());
    assertMenus("Inspect Code");
  }

  @Test
  public void bugHuntFindsABug() {
    List<SoftwareEngineer> inspectors = inspect(3);
    // The hunt is not active right after inspect; it starts on the next tick.
    engine.advance(1);
    assertTrue(inspectors.get(0).getLookingForBugs());
    tickUntil(() -> code.getNumberOfDiscoveredDefects() == 1);
    // One discovered and 19 undiscovered means the code starts with 20 defects, the divisor in the
    // scoring test.
    assertEquals(19, code.getNumberOfUndiscoveredDefects());
    for(SoftwareEngineer inspector : inspectors) {
      assertFalse(inspector.getLookingForBugs());
      assertEquals("We found a bug!", inspector.getOverheadText());
    }
    // Three inspectors leave the modifier at 1.0, while the four-inspector test expects 2.0.
    assertEquals(1.0, project.getProductivityModifier(), 0);
  }

  @Test
  public void foundBugIsDiscussedThenTheHuntGoesOn() {
    List<SoftwareEngineer> inspectors = inspect(3);
    tickUntil(() -> code.getNumberOfDiscoveredDefects() == 1);
    engine.advance(1);
    assertTrue(inspectors.get(0).getDiscussing());
    assertEquals("Let's discuss this....", inspectors.get(0).getOverheadText());
    tickUntil(() -> !inspectors.get(0).getDiscussing());
    assertEquals(100, project.getDiscussionPercentComplete(), 0);
    // A finished discussion resets the current bug's progress to zero, so the next hunt starts
    // over.
    assertEquals(0, code.getProgressOnFindingCurrentBug(), 0);
    for(SoftwareEngineer inspector : inspectors) {
      assertFalse(inspector.getDiscussing());
      assertEquals("Okay, moving on...", inspector.getOverheadText());
    }
    engine.advance(1);
    assertTrue(inspectors.get(0).getLookingForBugs());
  }

  @Test
  public void exactlyFourInspectorsDoubleProductivity() {
    inspect(4);
    engine.advance(1);
    assertEquals(2.0, project.getProductivityModifier(), 0);
  }

  @Test
  public void inspectorRunsOutOfEnergyAndTires() {
    SoftwareEngineer inspector = inspect(3).get(0);
    tickUntil(() -> inspector.getEnergy() == 0);
    assertEquals("I'm so tired...", inspector.getOverheadText());
    assertEquals(0, inspector.getProductivity(), 0);
  }

  @Test
  public void endInspectionMeetingScoresAndStopsTheClock() {
    inspect(3);
    tickUntil(() -> code.getNumberOfDiscoveredDefects() == 1);
    // Engineer 4 never joined the inspection, yet the meeting is still ended from their menu, and
    // no selection list is passed.
    engine.chooseMenuItem(engineers.elementAt(4), "End Inspection Meeting", null);
    // The score is discovered defects times 100 over the total: 1 * 100 / 20 = 5.
    assertEquals(1 * 100 / 20, project.getScore());
    int clock = engine.getClock();
    engine.advance(3);
    // Once the meeting has ended, advance no longer moves the clock.
    assertEquals(clock, engine.getClock());
  }

  @Test
  public void actionsBelowTheirMinimumsEndWithTheirTerminalRules() {
    // Builds a hunt by two engineers, a discussion by two others, an inspection by one, and a
    // doubling with the modifier already at 2.0. All four go straight into the repositories
    // without the menu, and one tick must end them and undo their effects.
    ActionStateRepository actions = state.getActionStateRepository();
    LookForBugAction hunt = new LookForBugAction();
    DiscussAction discussion = new DiscussAction();
    InspectCodeAction inspection = new InspectCodeAction();
    for(int i=0; i<2; i++) {
      engineers.elementAt(i).setLookingForBugs(true);
      hunt.addBugLooker(engineers.elementAt(i));
      engineers.elementAt(i+2).setDiscussing(true);
      discussion.addDiscussors(engineers.elementAt(i+2));
    }
    engineers.elementAt(4).setInspecting(true);
    inspection.addInspectors(engineers.elementAt(4));
    hunt.addCode(code);
    hunt.addProj(project);
    hunt.addChecklist(state.getToolStateRepository().getChecklistStateRepository().getAll().elementAt(0));
    discussion.addCode(code);
    discussion.addProj(project);
    // With progress set to 1, the ending hunt is expected to record one defect (1 discovered, 19
    // left), and the ending discussion is expected to put progress back to 0.
    code.setProgressOnFindingCurrentBug(1);
    DoubleProductivityAction doubling = new DoubleProductivityAction();
    doubling.addProj(project);
    project.setProductivityModifier(2.0);
    actions.getLookForBugActionStateRepository().add(hunt);
    actions.getDiscussActionStateRepository().add(discussion);
    actions.getInspectCodeActionStateRepository().add(inspection);
    actions.getDoubleProductivityActionStateRepository().add(doubling);
    engine.advance(1);
    assertTrue(actions.getAllActions().isEmpty());
    assertFalse(engineers.elementAt(0).getLookingForBugs());
    assertEquals(1, code.getNumberOfDiscoveredDefects());
    assertEquals(19, code.getNumberOfUndiscoveredDefects());
    assertFalse(engineers.elementAt(2).getDiscussing());
    assertEquals(0, code.getProgressOnFindingCurrentBug(), 0);
    assertFalse(engineers.elementAt(4).getInspecting());
    assertEquals(1.0, project.getProductivityModifier(), 0);
  }

}
