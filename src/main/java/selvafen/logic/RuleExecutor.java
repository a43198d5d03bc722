/*
 * Applies the simulation's rules to the actions held in the State's action repositories, then
 * refreshes the GUI. update is the entry point. In continuous mode it first ends and removes each
 * action that is below its minimum participants, through checkAllMins, and then lets the seven
 * continuous rules advance every qualifying action. In single mode only the rule whose name
 * matches acts, and only on the one action passed in. checkAllMins fires each ending rule by
 * calling update again in single mode, and that inner call never reaches checkAllMins. Rules pass
 * data to each other through engineers, codes, checklists and projects, so the fixed call order in
 * update decides what each rule reads.
 */
package selvafen.logic;

import java.util.Random;
import java.util.Vector;

import javax.swing.JFrame;

import selvafen.adts.actions.Action;
import selvafen.adts.actions.DiscussAction;
import selvafen.adts.actions.DoubleProductivityAction;
import selvafen.adts.actions.EndInspectionMeetingAction;
import selvafen.adts.actions.GetTiredAction;
import selvafen.adts.actions.InspectCodeAction;
import selvafen.adts.actions.LookForBugAction;
import selvafen.adts.objects.Artifact;
import selvafen.adts.objects.Checklist;
import selvafen.adts.objects.Code;
import selvafen.adts.objects.Customer;
import selvafen.adts.objects.Employee;
import selvafen.adts.objects.Project;
import selvafen.adts.objects.SSObject;
import selvafen.adts.objects.ScootieSoftwareProject;
import selvafen.adts.objects.SoftwareEngineer;
import selvafen.adts.objects.Tool;
import selvafen.gui.SimSEGUI;
import selvafen.state.State;

/**
 * <p>
 * This class contains the methods to execute all rules in SelvaFen.
 * 
 * @pre none
 * @post none
 * 
 * @invariant state != null
 */

public class RuleExecutor {
    
    /**
     * This value selects the continuous rules, which run on every active action of their type.
     */
    final public static int UPDATE_ALL_CONTINUOUS = 0;
    /**
     * This value fires the single rule named by ruleName for one given action.
     */
    final public static int UPDATE_ONE = 1;
    
    /**
     * <p>
     * The <tt>State</tt> as a data repository with state information.
     * 
     * @pre none
     * @post none
     */
    private State state;
    
    private Random ranNumGen;
    
    /**
     * Stays null until setTriggerChecker is called, because the constructor does not assign it.
     */
    private TriggerChecker triggerChecker;
    /**
     * Stays null until setDestroyerChecker is called, because the constructor does not assign it.
     */
    private DestroyerChecker destroyerChecker;
    
    /**
     * <p>
     * Constructor.
     * 
     * @param	s		the <tt>State</tt> that sets the state.
     * 
     * @pre s != null
     */
    public RuleExecutor(State s)
    {
        // The executor keeps this one reference for its whole life. Every rule method and
        // checkAllMins fetch their action lists from it again on each call, so changes made
        // elsewhere to the same State are seen on the next update.
        this.state = s;
        // A Random created with the no-argument constructor picks its own seed, so two executors
        // produce different sequences.
        this.ranNumGen = new Random();
    }
    
    /**
     * Replaces any checker stored earlier. Nothing here ties this call to the order of update
     * calls.
     */
    public void setTriggerChecker(TriggerChecker t) {
        this.triggerChecker = t;
    }
    
    /**
     * Replaces any checker stored earlier, in the same way as setTriggerChecker.
     */
    public void setDestroyerChecker(DestroyerChecker d) {
        this.destroyerChecker = d;
    }
    
    
    /**
     * <p>
     * Executes all rules in the rule base. 
     *
     * @param	gui the GUI frame.
     * @param   updateInstructions an int that tells the RuleExecutor to update all rules or just one rule.
     * @param   ruleName the rule to update if updateInstructions tells the RuleExecutor to update just one rule.
     * @param   action the Action to update if updateInstructions tells the RuleExecutor to update just one rule.
     * 
     * @pre gui != null
     * @pre updateInstructions == UPDATE_ALL_CONTINUOUS or updateInstructions == UPDATE_ONE
     * @pre ruleName != null if updateInstructions == UPDATE_ONE
     * @pre action != null if updateInstructions == UPDATE_ONE
     * 
     */
    public void update(JFrame gui, int updateInstructions, String ruleName, Action action)
    {
        /*
         * Call each of the individual rule methods
         */
        
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) { checkAllMins(gui); }
        // All 23 rule methods are called on every update, whatever the mode, and each decides for
        // itself whether to act. The continuous ones act only when updateInstructions is
        // UPDATE_ALL_CONTINUOUS. The others act only when it is UPDATE_ONE and ruleName equals
        // their exact, case-sensitive name, so at most one of them acts per call. A mode-1 call
        // with an unknown name, or any other mode value, changes nothing but still refreshes the
        // GUI. After the last rule, gui is cast to SimSEGUI, so any other JFrame throws
        // ClassCastException after the rules have already run.
        setLookingForBugsToFalse(gui, updateInstructions, ruleName, action);
        setNumInspectors(gui, updateInstructions, ruleName, action);
        // setNumInspectors and this rule do not read energy or productivity, so moving them among
        // the continuous rules would not change any result.
        continuouslySetInspectingToTrue(gui, updateInstructions, ruleName, action);
        setNumUnknownDefects(gui, updateInstructions, ruleName, action);
        // decreaseEnergy runs before updateEmployeeProductivity, so productivity in a tick already
        // uses that tick's lowered energy. Moving it after would make productivity trail energy by
        // one tick.
        decreaseEnergy(gui, updateInstructions, ruleName, action);
        increaseNumBugsFoundInCode(gui, updateInstructions, ruleName, action);
        // Productivity is recomputed here before increaseProgressCurrentBug and
        // updateMeetingProductivity read it, so both use the value for the current tick.
        updateEmployeeProductivity(gui, updateInstructions, ruleName, action);
        increaseProgressCurrentBug(gui, updateInstructions, ruleName, action);
        increaseDiscussionPercentComplete(gui, updateInstructions, ruleName, action);
        setInspectionAlreadyStarted(gui, updateInstructions, ruleName, action);
        setEmployeesInspectingToTrue(gui, updateInstructions, ruleName, action);
        setCodeBeingInspected(gui, updateInstructions, ruleName, action);
        setChecklistBeingUsedToTrue(gui, updateInstructions, ruleName, action);
        // updateMeetingProductivity sums the inspectors' productivity, so it has to stay after
        // updateEmployeeProductivity to see the current tick's value.
        updateMeetingProductivity(gui, updateInstructions, ruleName, action);
        setEmployeesInspectingToFalse(gui, updateInstructions, ruleName, action);
        setLookingForBugsToTrue(gui, updateInstructions, ruleName, action);
        setDiscussingToTrue(gui, updateInstructions, ruleName, action);
        resetDiscussionPercentComplete(gui, updateInstructions, ruleName, action);
        setDiscussingToFalse(gui, updateInstructions, ruleName, action);
        resetProgressCurrentBug(gui, updateInstructions, ruleName, action);
        calculateScore(gui, updateInstructions, ruleName, action);
        setProjectProductivityModifierToTwo(gui, updateInstructions, ruleName, action);
        setProjectProductivityModifierToOne(gui, updateInstructions, ruleName, action);
                ((SimSEGUI)gui).update();
    }
    
    /**
     * Terminal rule for a LookForBugAction and the counterpart of setLookingForBugsToTrue.
     * checkAllMins fires it first of the three LookForBug end rules, before the defect counts
     * move.
     */
    private void setLookingForBugsToFalse(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<LookForBugAction> lookforbugActs = state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions();
        // updateInstructions is tested before ruleName.equals, so a null ruleName is only reached
        // in mode 1. This rule fires only for the LookForBugAction that is the same object as
        // action, also when that action has fallen below its minimums, as checkAllMins fires it
        // then.
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetLookingForBugsToFalse")) {
            // The action is found by scanning the repository's list for the same object, so it
            // must still be in the LookForBug repository when this runs. checkAllMins removes it
            // only after the end rules.
            for (int i = 0; i < lookforbugActs.size(); i++) {
                LookForBugAction lookforbugAct = lookforbugActs.elementAt(i);
                // Only active SoftwareEngineer bug lookers have their flag cleared. Other Employee
                // kinds are skipped.
                if (lookforbugAct == action) {
                    Vector<Employee> buglookers = lookforbugAct.getAllActiveBugLookers();
                    for (int j = 0; j < buglookers.size(); j++) {
                        Employee bugLooker = buglookers.elementAt(j);
                        if (bugLooker instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)bugLooker;
                            softwareengineer.setLookingForBugs(false);
                        }
                    }
                    
                    Vector<Artifact> codes = lookforbugAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Project> projs = lookforbugAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                    
                    Vector<Tool> checklists = lookforbugAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: for every InspectCodeAction that meets its minimums, writes the action's
     * total number of inspectors into each of its active ScootieSoftwareProjects on every tick.
     */
    private void setNumInspectors(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                // The minimums are counted over all inspectors, codes, checklists and projects of
                // the action, while the loops below touch only the active ones. An action whose
                // list holds three inspectors, some of them not active, still qualifies.
                if (inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)inspector;
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            // The count comes from getAllInspectorss, not the active list, and
                            // includes entries of any Employee kind. With 4 listed inspectors, 3
                            // of them active, the project still gets 4. The value is rewritten
                            // each tick while the minimums hold. If several qualifying inspections
                            // share one project, the last one in the repository's order sets it.
                            scootiesoftwareproject.setNumInspectors(inspectcodeAct.getAllInspectorss().size());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: sets the inspecting flag on each active SoftwareEngineer inspector on every
     * tick. An engineer who joins a running inspection therefore gets the flag without
     * setEmployeesInspectingToTrue firing again.
     */
    private void continuouslySetInspectingToTrue(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)inspector;
                            softwareengineer.setInspecting(true);
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Terminal rule that takes one undiscovered defect off each active Code of the given
     * LookForBugAction. It is paired with increaseNumBugsFoundInCode, which adds one discovered
     * defect, so the sum of the two counts on each code stays the same.
     */
    private void setNumUnknownDefects(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<LookForBugAction> lookforbugActs = state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetNumUnknownDefects")) {
            for (int i = 0; i < lookforbugActs.size(); i++) {
                LookForBugAction lookforbugAct = lookforbugActs.elementAt(i);
                // Identity is the only test. When checkAllMins calls this, the action has already
                // failed its minimums, so a minimum check here would block the rule every time.
                if (lookforbugAct == action) {
                    Vector<Employee> buglookers = lookforbugAct.getAllActiveBugLookers();
                    for (int j = 0; j < buglookers.size(); j++) {
                        Employee bugLooker = buglookers.elementAt(j);
                        if (bugLooker instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)bugLooker;
                        }
                    }
                    
                    Vector<Artifact> codes = lookforbugAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                            // This rule does not stop the count at zero.
                            code.setNumberOfUndiscoveredDefects(code.getNumberOfUndiscoveredDefects() - 1);
                        }
                    }
                    
                    Vector<Project> projs = lookforbugAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                    
                    Vector<Tool> checklists = lookforbugAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: lowers the energy of each active SoftwareEngineer inspector by a fixed
     * amount per tick, for as long as the inspection meets its minimums.
     */
    private void decreaseEnergy(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)inspector;
                            // Worked example: energy 1.0 becomes 0.99167 after one tick, and 120
                            // ticks take off 0.9996 in all. This method applies no lower bound
                            // itself, so any floor depends on setEnergy.
                            softwareengineer.setEnergy(softwareengineer.getEnergy() - 0.00833);
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Terminal rule that adds one discovered defect to each active Code of the given
     * LookForBugAction. checkAllMins fires it right after setNumUnknownDefects, so together they
     * move one defect per code for each search that ends.
     */
    private void increaseNumBugsFoundInCode(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<LookForBugAction> lookforbugActs = state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("IncreaseNumBugsFoundInCode")) {
            for (int i = 0; i < lookforbugActs.size(); i++) {
                LookForBugAction lookforbugAct = lookforbugActs.elementAt(i);
                if (lookforbugAct == action) {
                    Vector<Employee> buglookers = lookforbugAct.getAllActiveBugLookers();
                    for (int j = 0; j < buglookers.size(); j++) {
                        Employee bugLooker = buglookers.elementAt(j);
                        if (bugLooker instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)bugLooker;
                        }
                    }
                    
                    Vector<Artifact> codes = lookforbugAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                            // Worked example: 5 undiscovered and 0 discovered become 4 and 1 after
                            // both rules. The sum that calculateScore uses as its denominator,
                            // discovered plus undiscovered, therefore does not change.
                            code.setNumberOfDiscoveredDefects(code.getNumberOfDiscoveredDefects() + 1);
                        }
                    }
                    
                    Vector<Project> projs = lookforbugAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                    
                    Vector<Tool> checklists = lookforbugAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: recomputes the productivity of each active SoftwareEngineer inspector from
     * experience and current energy on every tick, replacing the old value instead of adjusting
     * it. Engineers who are only bug lookers are not updated by this rule.
     */
    private void updateEmployeeProductivity(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)inspector;
                            // Productivity is the mean of project and inspection experience, times
                            // energy, and the 2.0 keeps the division in floating point. Worked
                            // example: experiences of 0.8 and 0.6 average 0.7, and at energy 0.5
                            // the result is 0.35. As decreaseEnergy lowers energy each tick,
                            // productivity falls in proportion.
                            softwareengineer.setProductivity(((softwareengineer.getProjectExperienceNumerical() + softwareengineer.getInspectionExperienceNumerical()) / 2.0) * softwareengineer.getEnergy());
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: for each LookForBugAction that meets its minimums, raises the bug-finding
     * progress of each of its active Code objects by a product of the action's productivity and
     * modifier sums.
     */
    private void increaseProgressCurrentBug(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<LookForBugAction> lookforbugActs = state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < lookforbugActs.size(); i++) {
                LookForBugAction lookforbugAct = lookforbugActs.elementAt(i);
                // The same four minimums guard setLookingForBugsToTrue and the check in
                // checkAllMins. If any one fails, no code of this action advances on that tick.
                if (lookforbugAct.getAllBugLookers().size() >= 3 && lookforbugAct.getAllCodes().size() >= 1 && lookforbugAct.getAllProjs().size() >= 1 && lookforbugAct.getAllChecklists().size() >= 1) {
                    Vector<Employee> buglookers = lookforbugAct.getAllActiveBugLookers();
                    for (int j = 0; j < buglookers.size(); j++) {
                        Employee bugLooker = buglookers.elementAt(j);
                        if (bugLooker instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)bugLooker;
                        }
                    }
                    
                    Vector<Artifact> codes = lookforbugAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                            // The four sums are rebuilt for each active code, so every active code
                            // of one action gets the same increment. Only active bug lookers count
                            // toward the productivity sum. The code, checklist and project sums
                            // include every entry of the action, active or not, and entries of
                            // other types add nothing.
                            double allActiveBugLookerSoftwareEngineerProductivity = 0.0;
                            Vector allActiveBugLookers = lookforbugAct.getAllActiveBugLookers();
                            for (int k = 0; k < allActiveBugLookers.size(); k++) {
                                Object bugLookerItem = allActiveBugLookers.elementAt(k);
                                if (bugLookerItem instanceof SoftwareEngineer) {
                                    allActiveBugLookerSoftwareEngineerProductivity += ((SoftwareEngineer)bugLookerItem).getProductivity();
                                }
                            }
                            double allCodeCodeProductivityModifier = 0.0;
                            Vector allCodes = lookforbugAct.getAllCodes();
                            for (int k = 0; k < allCodes.size(); k++) {
                                Object codeItem = allCodes.elementAt(k);
                                if (codeItem instanceof Code) {
                                    allCodeCodeProductivityModifier += ((Code)codeItem).getProductivityModifier();
                                }
                            }
                            double allChecklistChecklistProductivityModifier = 0.0;
                            Vector allChecklists = lookforbugAct.getAllChecklists();
                            for (int k = 0; k < allChecklists.size(); k++) {
                                Object checklistItem = allChecklists.elementAt(k);
                                if (checklistItem instanceof Checklist) {
                                    allChecklistChecklistProductivityModifier += ((Checklist)checklistItem).getProductivityModifier();
                                }
                            }
                            double allProjScootieSoftwareProjectProductivityModifier = 0.0;
                            Vector allProjs = lookforbugAct.getAllProjs();
                            for (int k = 0; k < allProjs.size(); k++) {
                                Object projItem = allProjs.elementAt(k);
                                if (projItem instanceof ScootieSoftwareProject) {
                                    allProjScootieSoftwareProjectProductivityModifier += ((ScootieSoftwareProject)projItem).getProductivityModifier();
                                }
                            }
                            // The increment is productivity sum × code modifier sum × checklist
                            // modifier sum × 0.1 × project modifier sum. Worked example: three
                            // lookers at 0.35 give 1.05. With code and checklist sums of 1.0 and a
                            // project modifier of 2.0 from setProjectProductivityModifierToTwo,
                            // the code gains 1.05 × 1 × 1 × 0.1 × 2 = 0.21 per tick. A zero sum,
                            // such as no Code entries, makes the increment 0. Only
                            // resetProgressCurrentBug sets progress back to 0.0.
                            code.setProgressOnFindingCurrentBug(code.getProgressOnFindingCurrentBug() + allActiveBugLookerSoftwareEngineerProductivity * allCodeCodeProductivityModifier * allChecklistChecklistProductivityModifier * 0.1 * allProjScootieSoftwareProjectProductivityModifier);
                        }
                    }
                    
                    Vector<Project> projs = lookforbugAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                    
                    Vector<Tool> checklists = lookforbugAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: advances discussion-percent-complete on each active ScootieSoftwareProject
     * of every DiscussAction that has at least 3 discussors, 1 code and 1 project. Unlike the
     * inspection and bug-search rules, it needs no checklist.
     */
    private void increaseDiscussionPercentComplete(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DiscussAction> discussActs = state.getActionStateRepository().getDiscussActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < discussActs.size(); i++) {
                DiscussAction discussAct = discussActs.elementAt(i);
                if (discussAct.getAllDiscussorss().size() >= 3 && discussAct.getAllCodes().size() >= 1 && discussAct.getAllProjs().size() >= 1) {
                    Vector<Employee> discussorss = discussAct.getAllActiveDiscussorss();
                    for (int j = 0; j < discussorss.size(); j++) {
                        Employee discussor = discussorss.elementAt(j);
                        if (discussor instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)discussor;
                        }
                    }
                    
                    Vector<Artifact> codes = discussAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Project> projs = discussAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            // The count is taken from all discussors, not only active ones.
                            // Holding it as a double keeps the pair count below in floating point.
                            double numDiscussors = discussAct.getAllDiscussorss().size();
                            // Each tick adds 100 divided by the number of discussor pairs,
                            // n(n-1)/2. With 3 discussors there are 3 pairs, so each tick adds
                            // about 33.33 and three ticks reach about 100. With 4 there are 6
                            // pairs, so each tick adds about 16.67. The minimum of 3 keeps the
                            // divisor at 3 or more. This method sets no cap at 100, and
                            // resetDiscussionPercentComplete sets the value back to 0.0.
                            scootiesoftwareproject.setDiscussionPercentComplete(scootiesoftwareproject.getDiscussionPercentComplete() + (100.0 / (numDiscussors * (numDiscussors-1.0) / 2.0)));
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule for an InspectCodeAction: marks each active ScootieSoftwareProject of the given
     * action as having its inspection started. Unlike the terminal rules it repeats the minimum
     * check, so firing it for an action that is short of participants does nothing.
     */
    private void setInspectionAlreadyStarted(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetInspectionAlreadyStarted")) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct == action && inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)inspector;
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            // This executor only ever sets this flag to true.
                            scootiesoftwareproject.setInspectionStarted(true);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule that sets the inspecting flag once on each active SoftwareEngineer inspector of
     * the given action. continuouslySetInspectingToTrue then sets it again every tick, and
     * setEmployeesInspectingToFalse clears it when the action ends.
     */
    private void setEmployeesInspectingToTrue(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetEmployeesInspectingToTrue")) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct == action && inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)inspector;
                            softwareengineer.setInspecting(true);
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule that marks each active Code of the given InspectCodeAction as being inspected,
     * provided the action meets its minimums.
     */
    private void setCodeBeingInspected(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetCodeBeingInspected")) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct == action && inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)inspector;
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                            // This executor only ever sets the being-inspected flag to true.
                            code.setBeingInspected(true);
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule that marks each active Checklist of the given InspectCodeAction as in use,
     * provided the action meets its minimums. As with the code flag, this executor only sets it to
     * true.
     */
    private void setChecklistBeingUsedToTrue(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetChecklistBeingUsedToTrue")) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct == action && inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)inspector;
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                            checklist.setBeingUsed(true);
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Continuous rule: for every InspectCodeAction meeting its minimums, sets each active
     * ScootieSoftwareProject's meeting productivity as a percentage of that project's maximum
     * possible productivity per tick.
     */
    private void updateMeetingProductivity(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ALL_CONTINUOUS) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct.getAllInspectorss().size() >= 3 && inspectcodeAct.getAllCodes().size() >= 1 && inspectcodeAct.getAllChecklists().size() >= 1 && inspectcodeAct.getAllProjs().size() >= 1) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)inspector;
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            // Only active SoftwareEngineer inspectors add to the productivity sum.
                            // The code and checklist sums below take every entry of the action,
                            // and entries of other types add nothing.
                            double allActiveInspectorsSoftwareEngineerProductivity = 0.0;
                            Vector allActiveInspectorss = inspectcodeAct.getAllActiveInspectorss();
                            for (int k = 0; k < allActiveInspectorss.size(); k++) {
                                Object inspectorItem = allActiveInspectorss.elementAt(k);
                                if (inspectorItem instanceof SoftwareEngineer) {
                                    allActiveInspectorsSoftwareEngineerProductivity += ((SoftwareEngineer)inspectorItem).getProductivity();
                                }
                            }
                            double allCodeCodeProductivityModifier = 0.0;
                            Vector allCodes = inspectcodeAct.getAllCodes();
                            for (int k = 0; k < allCodes.size(); k++) {
                                Object codeItem = allCodes.elementAt(k);
                                if (codeItem instanceof Code) {
                                    allCodeCodeProductivityModifier += ((Code)codeItem).getProductivityModifier();
                                }
                            }
                            double allChecklistChecklistProductivityModifier = 0.0;
                            Vector allChecklists = inspectcodeAct.getAllChecklists();
                            for (int k = 0; k < allChecklists.size(); k++) {
                                Object checklistItem = allChecklists.elementAt(k);
                                if (checklistItem instanceof Checklist) {
                                    allChecklistChecklistProductivityModifier += ((Checklist)checklistItem).getProductivityModifier();
                                }
                            }
                            // Meeting productivity = inspector productivity sum × code modifier
                            // sum × checklist modifier sum × 0.1 × this project's modifier ÷ its
                            // maximum per tick × 100, evaluated left to right. Worked example: a
                            // sum of 1.05, code and checklist sums of 1.0, a modifier of 1.0 and a
                            // maximum of 0.3 give 1.05 × 0.1 / 0.3 × 100 = 35. The product before
                            // the division has the same shape as the increment in
                            // increaseProgressCurrentBug. The differences are that inspectors
                            // replace bug lookers and this project's own modifier replaces a sum
                            // over projects.
                            scootiesoftwareproject.setMeetingProductivity(allActiveInspectorsSoftwareEngineerProductivity * allCodeCodeProductivityModifier * allChecklistChecklistProductivityModifier * 0.1 * scootiesoftwareproject.getProductivityModifier() / scootiesoftwareproject.getMaxPossibleProductivityPerTick() * 100);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * This is the terminal rule for InspectCodeAction. It requires the action to be the same
     * object as action, not to meet its minimums, since checkAllMins fires it when they fail.
     */
    private void setEmployeesInspectingToFalse(JFrame gui, int updateInstructions, String ruleName, Action action) {
        // Clears the inspecting flag of each active SoftwareEngineer inspector of the given
        // action. It is the only rule checkAllMins fires when an inspection falls short, just
        // before the action is removed from its repository.
        Vector<InspectCodeAction> inspectcodeActs = state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetEmployeesInspectingToFalse")) {
            for (int i = 0; i < inspectcodeActs.size(); i++) {
                InspectCodeAction inspectcodeAct = inspectcodeActs.elementAt(i);
                if (inspectcodeAct == action) {
                    Vector<Employee> inspectorss = inspectcodeAct.getAllActiveInspectorss();
                    for (int j = 0; j < inspectorss.size(); j++) {
                        Employee inspector = inspectorss.elementAt(j);
                        if (inspector instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)inspector;
                            softwareengineer.setInspecting(false);
                        }
                    }
                    
                    Vector<Artifact> codes = inspectcodeAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Tool> checklists = inspectcodeAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                    
                    Vector<Project> projs = inspectcodeAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule for a LookForBugAction: sets the looking-for-bugs flag on each active
     * SoftwareEngineer bug looker, provided the given action meets its minimums.
     * setLookingForBugsToFalse clears the same flag when the action ends.
     */
    private void setLookingForBugsToTrue(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<LookForBugAction> lookforbugActs = state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetLookingForBugsToTrue")) {
            for (int i = 0; i < lookforbugActs.size(); i++) {
                LookForBugAction lookforbugAct = lookforbugActs.elementAt(i);
                if (lookforbugAct == action && lookforbugAct.getAllBugLookers().size() >= 3 && lookforbugAct.getAllCodes().size() >= 1 && lookforbugAct.getAllProjs().size() >= 1 && lookforbugAct.getAllChecklists().size() >= 1) {
                    Vector<Employee> buglookers = lookforbugAct.getAllActiveBugLookers();
                    for (int j = 0; j < buglookers.size(); j++) {
                        Employee bugLooker = buglookers.elementAt(j);
                        if (bugLooker instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)bugLooker;
                            softwareengineer.setLookingForBugs(true);
                        }
                    }
                    
                    Vector<Artifact> codes = lookforbugAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Project> projs = lookforbugAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                    
                    Vector<Tool> checklists = lookforbugAct.getAllActiveChecklists();
                    for (int j = 0; j < checklists.size(); j++) {
                        Tool tool = checklists.elementAt(j);
                        if (tool instanceof Checklist) {
                            Checklist checklist = (Checklist)tool;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule for a DiscussAction: sets the discussing flag on each active SoftwareEngineer
     * discussor, provided the action has at least 3 discussors, 1 code and 1 project.
     */
    private void setDiscussingToTrue(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DiscussAction> discussActs = state.getActionStateRepository().getDiscussActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetDiscussingToTrue")) {
            for (int i = 0; i < discussActs.size(); i++) {
                DiscussAction discussAct = discussActs.elementAt(i);
                if (discussAct == action && discussAct.getAllDiscussorss().size() >= 3 && discussAct.getAllCodes().size() >= 1 && discussAct.getAllProjs().size() >= 1) {
                    Vector<Employee> discussorss = discussAct.getAllActiveDiscussorss();
                    for (int j = 0; j < discussorss.size(); j++) {
                        Employee discussor = discussorss.elementAt(j);
                        if (discussor instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)discussor;
                            softwareengineer.setDiscussing(true);
                        }
                    }
                    
                    Vector<Artifact> codes = discussAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Project> projs = discussAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule that sets discussion-percent-complete to 0.0 on each active
     * ScootieSoftwareProject of the given action, so increaseDiscussionPercentComplete counts up
     * from zero for the new discussion. It needs the same minimums as setDiscussingToTrue.
     */
    private void resetDiscussionPercentComplete(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DiscussAction> discussActs = state.getActionStateRepository().getDiscussActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("ResetDiscussionPercentComplete")) {
            for (int i = 0; i < discussActs.size(); i++) {
                DiscussAction discussAct = discussActs.elementAt(i);
                if (discussAct == action && discussAct.getAllDiscussorss().size() >= 3 && discussAct.getAllCodes().size() >= 1 && discussAct.getAllProjs().size() >= 1) {
                    Vector<Employee> discussorss = discussAct.getAllActiveDiscussorss();
                    for (int j = 0; j < discussorss.size(); j++) {
                        Employee discussor = discussorss.elementAt(j);
                        if (discussor instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)discussor;
                        }
                    }
                    
                    Vector<Artifact> codes = discussAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Project> projs = discussAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            scootiesoftwareproject.setDiscussionPercentComplete(0.0);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Terminal rule for a DiscussAction, matched by identity only: clears the discussing flag on
     * each active SoftwareEngineer discussor. checkAllMins fires it before
     * resetProgressCurrentBug.
     */
    private void setDiscussingToFalse(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DiscussAction> discussActs = state.getActionStateRepository().getDiscussActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetDiscussingToFalse")) {
            for (int i = 0; i < discussActs.size(); i++) {
                DiscussAction discussAct = discussActs.elementAt(i);
                if (discussAct == action) {
                    Vector<Employee> discussorss = discussAct.getAllActiveDiscussorss();
                    for (int j = 0; j < discussorss.size(); j++) {
                        Employee discussor = discussorss.elementAt(j);
                        if (discussor instanceof SoftwareEngineer) {
                            SoftwareEngineer softwareengineer = (SoftwareEngineer)discussor;
                            softwareengineer.setDiscussing(false);
                        }
                    }
                    
                    Vector<Artifact> codes = discussAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                    
                    Vector<Project> projs = discussAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Terminal rule for a DiscussAction, matched by identity only: sets the bug-finding progress
     * of each active Code in the discussion back to 0.0. It is the only place in this executor
     * that clears the progress built by increaseProgressCurrentBug, and it runs when a discussion
     * ends, not when a bug search ends.
     */
    private void resetProgressCurrentBug(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DiscussAction> discussActs = state.getActionStateRepository().getDiscussActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("ResetProgressCurrentBug")) {
            for (int i = 0; i < discussActs.size(); i++) {
                DiscussAction discussAct = discussActs.elementAt(i);
                if (discussAct == action) {
                    Vector<Employee> discussorss = discussAct.getAllActiveDiscussorss();
                    for (int j = 0; j < discussorss.size(); j++) {
                        Employee discussor = discussorss.elementAt(j);
                        if (discussor instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)discussor;
                        }
                    }
                    
                    Vector<Artifact> codes = discussAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                            code.setProgressOnFindingCurrentBug(0.0);
                        }
                    }
                    
                    Vector<Project> projs = discussAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject project = (ScootieSoftwareProject)proj;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule for an EndInspectionMeetingAction: if the action has at least one employee, one
     * project and one code, it writes a score to each active ScootieSoftwareProject, computed from
     * the defect counts of all the action's codes.
     */
    private void calculateScore(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<EndInspectionMeetingAction> endinspectionmeetingActs = state.getActionStateRepository().getEndInspectionMeetingActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("CalculateScore")) {
            for (int i = 0; i < endinspectionmeetingActs.size(); i++) {
                EndInspectionMeetingAction endinspectionmeetingAct = endinspectionmeetingActs.elementAt(i);
                if (endinspectionmeetingAct == action && endinspectionmeetingAct.getAllEmps().size() >= 1 && endinspectionmeetingAct.getAllProjs().size() >= 1 && endinspectionmeetingAct.getAllCodes().size() >= 1) {
                    Vector<Employee> emps = endinspectionmeetingAct.getAllActiveEmps();
                    for (int j = 0; j < emps.size(); j++) {
                        Employee emp = emps.elementAt(j);
                        if (emp instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)emp;
                        }
                    }
                    
                    Vector<Project> projs = endinspectionmeetingAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            // Both sums run over every Code of the action, active or not, and are
                            // recomputed for each project, so every project of the action receives
                            // the same score.
                            double allCodeCodeNumberOfDiscoveredDefects = 0.0;
                            Vector allCodes = endinspectionmeetingAct.getAllCodes();
                            for (int k = 0; k < allCodes.size(); k++) {
                                Object codeItem = allCodes.elementAt(k);
                                if (codeItem instanceof Code) {
                                    allCodeCodeNumberOfDiscoveredDefects += ((Code)codeItem).getNumberOfDiscoveredDefects();
                                }
                            }
                            double allCodeCodeNumberOfUndiscoveredDefects = 0.0;
                            for (int k = 0; k < allCodes.size(); k++) {
                                Object codeItem = allCodes.elementAt(k);
                                if (codeItem instanceof Code) {
                                    allCodeCodeNumberOfUndiscoveredDefects += ((Code)codeItem).getNumberOfUndiscoveredDefects();
                                }
                            }
                            // The score is the share of defects found, as a truncated percentage.
                            // Worked example: 6 discovered and 2 undiscovered give 6 / 8 × 100 =
                            // 75. 2 discovered and 1 undiscovered give 66.67, which the int cast
                            // truncates to 66. If both sums are 0, the division is 0.0 / 0.0,
                            // which is NaN, and casting NaN to int yields 0.
                            scootiesoftwareproject.setScore( (int)((allCodeCodeNumberOfDiscoveredDefects / (allCodeCodeNumberOfDiscoveredDefects + allCodeCodeNumberOfUndiscoveredDefects))*100.0) );
                        }
                    }
                    
                    Vector<Artifact> codes = endinspectionmeetingAct.getAllActiveCodes();
                    for (int j = 0; j < codes.size(); j++) {
                        Artifact artifact = codes.elementAt(j);
                        if (artifact instanceof Code) {
                            Code code = (Code)artifact;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Start rule for a DoubleProductivityAction: if the action has at least one project and one
     * dummy employee, sets the productivity modifier of each active ScootieSoftwareProject to 2.0.
     * That doubles the project's factor in increaseProgressCurrentBug and
     * updateMeetingProductivity.
     */
    private void setProjectProductivityModifierToTwo(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DoubleProductivityAction> doubleproductivityActs = state.getActionStateRepository().getDoubleProductivityActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetProjectProductivityModifierToTwo")) {
            for (int i = 0; i < doubleproductivityActs.size(); i++) {
                DoubleProductivityAction doubleproductivityAct = doubleproductivityActs.elementAt(i);
                if (doubleproductivityAct == action && doubleproductivityAct.getAllProjs().size() >= 1 && doubleproductivityAct.getAllDummyEmps().size() >= 1) {
                    Vector<Project> projs = doubleproductivityAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            // The modifier is assigned, not multiplied, so firing this twice still
                            // leaves 2.0.
                            scootiesoftwareproject.setProductivityModifier(2.0);
                        }
                    }
                    
                    Vector<Employee> dummyemps = doubleproductivityAct.getAllActiveDummyEmps();
                    for (int j = 0; j < dummyemps.size(); j++) {
                        Employee dummyEmp = dummyemps.elementAt(j);
                        if (dummyEmp instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)dummyEmp;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Terminal rule for a DoubleProductivityAction, matched by identity only: assigns 1.0 to the
     * productivity modifier of each active ScootieSoftwareProject, whatever value it held before.
     * checkAllMins fires it when the action falls below its minimums.
     */
    private void setProjectProductivityModifierToOne(JFrame gui, int updateInstructions, String ruleName, Action action) {
        Vector<DoubleProductivityAction> doubleproductivityActs = state.getActionStateRepository().getDoubleProductivityActionStateRepository().getAllActions();
        if (updateInstructions == UPDATE_ONE && ruleName.equals("SetProjectProductivityModifierToOne")) {
            for (int i = 0; i < doubleproductivityActs.size(); i++) {
                DoubleProductivityAction doubleproductivityAct = doubleproductivityActs.elementAt(i);
                if (doubleproductivityAct == action) {
                    Vector<Project> projs = doubleproductivityAct.getAllActiveProjs();
                    for (int j = 0; j < projs.size(); j++) {
                        Project proj = projs.elementAt(j);
                        if (proj instanceof ScootieSoftwareProject) {
                            ScootieSoftwareProject scootiesoftwareproject = (ScootieSoftwareProject)proj;
                            scootiesoftwareproject.setProductivityModifier(1.0);
                        }
                    }
                    
                    Vector<Employee> dummyemps = doubleproductivityAct.getAllActiveDummyEmps();
                    for (int j = 0; j < dummyemps.size(); j++) {
                        Employee dummyEmp = dummyemps.elementAt(j);
                        if (dummyEmp instanceof SoftwareEngineer) {
                            SoftwareEngineer engineer = (SoftwareEngineer)dummyEmp;
                        }
                    }
                }
            }
        }
    }
    
    
    /***
     * This method goes through all the actions and confirms whether the minimum conditions are met. If they are not,
     * the correct terminal rules are fired and the action removed from the repository.
     *
     */
    private void checkAllMins(JFrame parent) {
        // checkAllMins runs only from update in continuous mode, before any continuous rule, so an
        // action short of participants is ended and removed before it can be advanced in the same
        // tick. Each end rule is fired through update in single mode. That refreshes the GUI once
        // per fired rule and never calls back into this method.
        Vector<Action> actions = this.state.getActionStateRepository().getAllActions();
        for(int i = 0; i < actions.size(); i ++) {
            // Each action is tested against the minimums for its own type. An action of a type not
            // handled here is never removed by this method.
            Action act = actions.elementAt(i);
            if(act instanceof InspectCodeAction) {
                InspectCodeAction inspectAct = (InspectCodeAction) act;
                // The inspection check mirrors the guard in the InspectCodeAction rules that start
                // and run it: 3 inspectors, 1 code, 1 checklist and 1 project.
                if(inspectAct.getAllInspectorss().size() < 3 || inspectAct.getAllCodes().size() < 1 || inspectAct.getAllChecklists().size() < 1 || inspectAct.getAllProjs().size() < 1) {
                    // The end rule fires before the removal because setEmployeesInspectingToFalse
                    // finds its action by scanning this repository for the same object. Removing
                    // the action first would leave that rule nothing to match, and the inspectors
                    // would keep their flags.
                    update(parent, UPDATE_ONE, "SetEmployeesInspectingToFalse", inspectAct);
                    this.state.getActionStateRepository().getInspectCodeActionStateRepository().remove(inspectAct);
                }
            }
            else if(act instanceof LookForBugAction) {
                LookForBugAction lookForBugAct = (LookForBugAction) act;
                // The bug-looker check mirrors the guard used by the LookForBug rule methods that
                // start and run it: 3 lookers, 1 code, 1 project and 1 checklist.
                if(lookForBugAct.getAllBugLookers().size() < 3 || lookForBugAct.getAllCodes().size() < 1 || lookForBugAct.getAllProjs().size() < 1 || lookForBugAct.getAllChecklists().size() < 1) {
                    // Every participant that is an Employee or a Customer gets the same overhead
                    // text before the end rules run. Other SSObject kinds are left unchanged.
                    Vector<SSObject> participants = lookForBugAct.getAllParticipants();
                    for(int j = 0; j < participants.size(); j ++) {
                        SSObject participant = participants.elementAt(j);
                        if(participant instanceof Employee) {
                            ((Employee) participant).setOverheadText("We found a bug!");
                        }
                        else if(participant instanceof Customer) {
                            ((Customer) participant).setOverheadText("We found a bug!");
                        }
                    }
                    // The three end rules run in this order, each through its own update call, and
                    // all before the removal, since each looks the action up by identity in the
                    // LookForBug repository. Together they clear the flag and then move one defect
                    // per active code from undiscovered to discovered.
                    update(parent, UPDATE_ONE, "SetLookingForBugsToFalse", lookForBugAct);
                    update(parent, UPDATE_ONE, "SetNumUnknownDefects", lookForBugAct);
                    update(parent, UPDATE_ONE, "IncreaseNumBugsFoundInCode", lookForBugAct);
                    this.state.getActionStateRepository().getLookForBugActionStateRepository().remove(lookForBugAct);
                }
            }
            else if(act instanceof DiscussAction) {
                DiscussAction discussAct = (DiscussAction) act;
                // These minimums match the guards of setDiscussingToTrue and
                // increaseDiscussionPercentComplete: 3 discussors, 1 code and 1 project, with no
                // checklist.
                if(discussAct.getAllDiscussorss().size() < 3 || discussAct.getAllCodes().size() < 1 || discussAct.getAllProjs().size() < 1) {
                    Vector<SSObject> participants = discussAct.getAllParticipants();
                    for(int j = 0; j < participants.size(); j ++) {
                        SSObject participant = participants.elementAt(j);
                        if(participant instanceof Employee) {
                            ((Employee) participant).setOverheadText("Okay, moving on...");
                        }
                        else if(participant instanceof Customer) {
                            ((Customer) participant).setOverheadText("Okay, moving on...");
                        }
                    }
                    // Both end rules fire before the removal so each can still find the action in
                    // the Discuss repository. Afterwards, each active code of the discussion
                    // starts its next bug search from 0.0 progress.
                    update(parent, UPDATE_ONE, "SetDiscussingToFalse", discussAct);
                    update(parent, UPDATE_ONE, "ResetProgressCurrentBug", discussAct);
                    this.state.getActionStateRepository().getDiscussActionStateRepository().remove(discussAct);
                }
            }
            else if(act instanceof GetTiredAction) {
                GetTiredAction getTiredAct = (GetTiredAction) act;
                // A GetTiredAction needs one employee. When it has none it is removed without
                // firing any rule, and no rule in this executor acts on this action type.
                if(getTiredAct.getAllEmps().size() < 1) {
                    this.state.getActionStateRepository().getGetTiredActionStateRepository().remove(getTiredAct);
                }

            }
            else if(act instanceof EndInspectionMeetingAction) {
                EndInspectionMeetingAction endInspectionAct = (EndInspectionMeetingAction) act;
                // An EndInspectionMeetingAction that lacks an employee, a project or a code is
                // removed without firing any rule. The same three minimums guard calculateScore,
                // so no score is written for it.
                if(endInspectionAct.getAllEmps().size() < 1 || endInspectionAct.getAllProjs().size() < 1 || endInspectionAct.getAllCodes().size() < 1) {
                    this.state.getActionStateRepository().getEndInspectionMeetingActionStateRepository().remove(endInspectionAct);
                }

            }
            else if(act instanceof DoubleProductivityAction) {
                DoubleProductivityAction doubleAct = (DoubleProductivityAction) act;
                // The check uses the same minimums as the guard in
                // SetProjectProductivityModifierToTwo: one project and one dummy employee.
                if(doubleAct.getAllProjs().size() < 1 || doubleAct.getAllDummyEmps().size() < 1) {
                    // The modifier is reset before the removal because
                    // setProjectProductivityModifierToOne looks the action up by identity in the
                    // DoubleProductivity repository. As a result, its active projects do not keep
                    // the doubled value once the action is gone.
                    this.update(parent, UPDATE_ONE, "SetProjectProductivityModifierToOne", doubleAct);
                    this.state.getActionStateRepository().getDoubleProductivityActionStateRepository().remove(doubleAct);
                }
            }
        }
    }
}
