/*
 * Scans the simulation's global state on each call and starts inspection-related actions whose
 * conditions are met. Each section builds candidate vectors by filtering engineers, code
 * artifacts, projects and checklists, leaving out any participant already held by an action of
 * that section's type. If the counts are high enough, the automatic sections build an action,
 * register it in the action repository and may run named rules on it through the rule executor.
 * The Inspect Code and End Inspection Meeting sections instead add a menu item to each candidate
 * engineer, and they run even when only user triggers are requested.
 */
package selvafen.logic;

import java.util.Random;
import java.util.Vector;

import javax.swing.JFrame;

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
import selvafen.state.State;

/**
 * Class that checks (automatically) for the conditions required for an action to be triggered.
 */
public class TriggerChecker {

  /**
   * The <code>State</code> object holding this <code>TriggerChecker</code>'s pointer to global state.
   */
  private State state;

  /**
   * The <code>RuleExecutor</code> object holding this <code>TriggerChecker</code>'s pointer to the <code>RuleExecutor</code> object needed to execute rules.
   */
  private RuleExecutor ruleExec;

  /**
   * The <code>Random</code> object holding this <code>TriggerChecker</code>'s source of randomness.
   */
  private Random ranNumGen;

  /**
   * Creates a <code>TriggerChecker</code> with a given state and <code>RuleExecutor</code>.
   *
   * @param stateRef the <code>State</code> to initialize this <code>TriggerChecker</code> with.
   * @param ruleExecRef the <code>RuleExecutor</code> to initialize this <code>TriggerChecker</code> with.
   */
  public TriggerChecker(
      State stateRef,
      RuleExecutor ruleExecRef) {

    // Set the reference to the global state.
    state = stateRef;

    // Set the reference to the rule executor.
    ruleExec = ruleExecRef;

    // Set up the random number generator.
    ranNumGen = new Random();

  } // End of TriggerChecker constructor

  /**
   * Method to check to see if conditions are met to trigger an action.
   *
   * @param updateUserTrigsOnly true if updating only triggers that are only allowed through user input, and false otherwise.
   * @param gui the <code>JFrame</code> passed on to the rule executor.
   */
  public void update(
      boolean updateUserTrigsOnly,
      JFrame gui) {

    // Should the inspecting Software Engineers start looking for a bug? (Inspection)
    if(!updateUserTrigsOnly) {
       // Candidate bug lookers are engineers who are inspecting, are not already looking for bugs,
       // and are not bug lookers in any existing LookForBugAction.
       Vector<Employee> buglookers0 =
               new Vector<Employee>();
       Vector<SoftwareEngineer> softwareengineers =
               state.getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
       for(int i=0; i<softwareengineers.size(); i++) {
         SoftwareEngineer engineer = softwareengineers.elementAt(i);
         // The repository is asked for this engineer's actions, but the engineer only counts as
         // busy if they appear among that action's bug lookers.
         Vector<LookForBugAction> allActions =
                 state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions(engineer);
         boolean alreadyInAction = false;
         for(int j=0; j<allActions.size(); j++) {
           LookForBugAction existing = allActions.elementAt(j);
           if(existing.getAllBugLookers().contains(engineer)) {
             alreadyInAction = true;
             break;
           }
         }
         if(!alreadyInAction && engineer.getInspecting() && !engineer.getLookingForBugs()) {
           buglookers0.add(engineer);
         }
       }
       // Candidate codes are artifacts under inspection whose bug-finding progress is exactly 0
       // and that no existing LookForBugAction already holds.
       Vector<Artifact> codes0 =
               new Vector<Artifact>();
       Vector<Code> codes =
               state.getArtifactStateRepository().getCodeStateRepository().getAll();
       for(int i=0; i<codes.size(); i++) {
         Code code = codes.elementAt(i);
         Vector<LookForBugAction> allActions =
                 state.getActionStateRepository().getLookForBugActionStateRepository().getAllActions(code);
         boolean alreadyInAction = false;
         for(int j=0; j<allActions.size(); j++) {
           LookForBugAction existing = allActions.elementAt(j);
           if(existing.getAllCodes().contains(code)) {
             alreadyInAction = true;
             break;
           }
         }
         if(!alreadyInAction && code.getProgressOnFindingCurrentBug() == 0 && code.getBeingInspected()) {
           codes0.add(code);
         }
       }
       // Projects qualify only after their inspection has started; they are not checked against
       // existing actions, so one project can appear in several.
       Vector<Project> projs0 =
               new Vector<Project>();
       Vector<ScootieSoftwareProject> scootiesoftwareprojects =
               state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().getAll();
       for(int i=0; i<scootiesoftwareprojects.size(); i++) {
         ScootieSoftwareProject project = scootiesoftwareprojects.elementAt(i);
         if(project.getInspectionStarted()) {
           projs0.add(project);
         }
       }
       // Only checklists flagged as being used are eligible here, with no check against existing
       // actions.
       Vector<Tool> checklists0 =
               new Vector<Tool>();
       Vector<Checklist> checklists =
               state.getToolStateRepository().getChecklistStateRepository().getAll();
       for(int i=0; i<checklists.size(); i++) {
         Checklist checklist = checklists.elementAt(i);
         if(checklist.getBeingUsed()) {
           checklists0.add(checklist);
         }
       }
       // The action needs at least three engineers and one each of code, project and checklist.
       // Because the inner loop moves every candidate engineer into the action, buglookers0 is
       // empty after the first pass, so this loop builds at most one action per call. For example,
       // 5 eligible engineers and 2 codes give one action with all 5 engineers and only the first
       // code.
       while(buglookers0.size()>=3 &&
               codes0.size()>=1 &&
               projs0.size()>=1 &&
               checklists0.size()>=1) {
         LookForBugAction action = new LookForBugAction();
         // Every remaining candidate joins this one action, not just three, so a group of any size
         // of three or more is taken whole.
         while(buglookers0.size()>0) {
           Employee looker = buglookers0.remove(0);
           action.addBugLooker(looker);
         }
         // The guarded loop takes at most one code and removes it from the candidates, so it
         // cannot be picked up again in this call.
         for(int i=0; i<1 && codes0.size()>0; i++) {
           Artifact artifact = codes0.remove(0);
           action.addCode(artifact);
         }
         // The project and the checklist below are read with elementAt rather than removed, so
         // they remain at the head of their candidate lists.
         for(int i=0; i<1 && projs0.size()>0; i++) {
           Project project = projs0.elementAt(0);
           action.addProj(project);
         }
         for(int i=0; i<1 && checklists0.size()>0; i++) {
           Tool tool = checklists0.elementAt(0);
           action.addChecklist(tool);
         }
         // Only Customer participants have their overhead text cleared; employees keep whatever
         // text they already show.
         Vector<SSObject> allPart = action.getAllParticipants();
         for (int i = 0; i < allPart.size(); i++) {
           SSObject tempObj = allPart.elementAt(i);
           if (!(tempObj instanceof Employee)) {
             if (tempObj instanceof Customer) {
               ((Customer) tempObj).setOverheadText("");
             }
           }
         }
         // Registering the action before running the rule means later calls find these engineers
         // and this code through getAllActions and leave them out.
         state.getActionStateRepository().getLookForBugActionStateRepository().add(action);
         ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetLookingForBugsToTrue", action);
       }
    }

    // Has the current bug been found, so the inspectors should discuss it? (Inspection Meeting)
    if(!updateUserTrigsOnly) {
      // The engineer filter matches the bug-looking one (inspecting and not looking for bugs), but
      // busy status is judged against existing DiscussActions instead.
      Vector<Employee> discussorss1 =
              new Vector<Employee>();
      Vector<SoftwareEngineer> softwareengineers =
              state.getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
      for(int i=0; i<softwareengineers.size(); i++) {
        SoftwareEngineer engineer = softwareengineers.elementAt(i);
        Vector<DiscussAction> allActions =
                state.getActionStateRepository().getDiscussActionStateRepository().getAllActions(engineer);
        boolean alreadyInAction = false;
        for(int j=0; j<allActions.size(); j++) {
          DiscussAction existing = allActions.elementAt(j);
          if(existing.getAllDiscussorss().contains(engineer)) {
            alreadyInAction = true;
            break;
          }
        }
        if(!alreadyInAction && engineer.getInspecting() && !engineer.getLookingForBugs()) {
          discussorss1.add(engineer);
        }
      }
      Vector<Artifact> codes1 =
              new Vector<Artifact>();
      Vector<Code> codes =
              state.getArtifactStateRepository().getCodeStateRepository().getAll();
      for(int i=0; i<codes.size(); i++) {
        Code code = codes.elementAt(i);
        Vector<DiscussAction> allActions =
                state.getActionStateRepository().getDiscussActionStateRepository().getAllActions(code);
        boolean alreadyInAction = false;
        for(int j=0; j<allActions.size(); j++) {
          DiscussAction existing = allActions.elementAt(j);
          if(existing.getAllCodes().contains(code)) {
            alreadyInAction = true;
            break;
          }
        }
        // Codes qualify for discussion when their bug-finding progress is exactly 1, whereas the
        // bug-looking section takes progress 0, so a single code is picked by at most one of these
        // two sections in the same call.
        if(!alreadyInAction && code.getProgressOnFindingCurrentBug() == 1 && code.getBeingInspected()) {
          codes1.add(code);
        }
      }
      Vector<Project> projs1 =
              new Vector<Project>();
      Vector<ScootieSoftwareProject> scootiesoftwareprojects =
              state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().getAll();
      for(int i=0; i<scootiesoftwareprojects.size(); i++) {
        ScootieSoftwareProject project = scootiesoftwareprojects.elementAt(i);
        if(project.getInspectionStarted()) {
          projs1.add(project);
        }
      }
      // No checklist is needed here. As above, all candidate discussers go into the first action,
      // so at most one DiscussAction is created per call.
      while(discussorss1.size()>=3 &&
              codes1.size()>=1 &&
              projs1.size()>=1) {
        DiscussAction action = new DiscussAction();
        while(discussorss1.size()>0) {
          Employee discussor = discussorss1.remove(0);
          action.addDiscussors(discussor);
        }
        for(int i=0; i<1 && codes1.size()>0; i++) {
          Artifact artifact = codes1.remove(0);
          action.addCode(artifact);
        }
        for(int i=0; i<1 && projs1.size()>0; i++) {
          Project project = projs1.elementAt(0);
          action.addProj(project);
        }
        // Both employees and customers among the participants get the same discussion prompt as
        // overhead text.
        Vector<SSObject> allPart = action.getAllParticipants();
        for (int i = 0; i < allPart.size(); i++) {
          SSObject tempObj = allPart.elementAt(i);
          if (tempObj instanceof Employee) {
            ((Employee) tempObj).setOverheadText("Let's discuss this....");
          } else if (tempObj instanceof Customer) {
            ((Customer) tempObj).setOverheadText("Let's discuss this....");
          }
        }
        state.getActionStateRepository().getDiscussActionStateRepository().add(action);
        // The two rules run in this order on the same action after it has been added to the
        // repository.
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetDiscussingToTrue", action);
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "ResetDiscussionPercentComplete", action);
      }
    }

    // Is the Inspector ready to start the Inspection activity?
    Vector<Employee> inspectorss2 =
            new Vector<Employee>();
    // These engineer, code and project lists are declared outside any flag check, and the later
    // sections reuse them, so they must stay at this scope and ahead of those sections.
    Vector<SoftwareEngineer> softwareengineers =
            state.getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
    for(int i=0; i<softwareengineers.size(); i++) {
      SoftwareEngineer engineer = softwareengineers.elementAt(i);
      Vector<InspectCodeAction> allActions =
              state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions(engineer);
      boolean alreadyInAction = false;
      for(int j=0; j<allActions.size(); j++) {
        InspectCodeAction existing = allActions.elementAt(j);
        if(existing.getAllInspectorss().contains(engineer)) {
          alreadyInAction = true;
          break;
        }
      }
      // The only condition for an inspector is not already being an inspector in an
      // InspectCodeAction; inspecting or bug-looking flags play no part here.
      if(!alreadyInAction) {
        inspectorss2.add(engineer);
      }
    }
    // Codes are eligible when no InspectCodeAction holds them, regardless of whether they are
    // being inspected.
    Vector<Artifact> codes2 =
            new Vector<Artifact>();
    Vector<Code> codes =
            state.getArtifactStateRepository().getCodeStateRepository().getAll();
    for(int i=0; i<codes.size(); i++) {
      Code code = codes.elementAt(i);
      Vector<InspectCodeAction> allActions =
              state.getActionStateRepository().getInspectCodeActionStateRepository().getAllActions(code);
      boolean alreadyInAction = false;
      for(int j=0; j<allActions.size(); j++) {
        InspectCodeAction existing = allActions.elementAt(j);
        if(existing.getAllCodes().contains(code)) {
          alreadyInAction = true;
          break;
        }
      }
      if(!alreadyInAction) {
        codes2.add(code);
      }
    }
    // Every checklist counts here, used or not, so the checklist condition below only requires
    // that at least one checklist exists.
    Vector<Tool> checklists2 =
            new Vector<Tool>();
    Vector<Checklist> checklists =
            state.getToolStateRepository().getChecklistStateRepository().getAll();
    for(int i=0; i<checklists.size(); i++) {
      Checklist checklist = checklists.elementAt(i);
      checklists2.add(checklist);
    }
    // Only projects whose inspection has not yet started are eligible to begin one.
    Vector<Project> projs2 =
            new Vector<Project>();
    Vector<ScootieSoftwareProject> scootiesoftwareprojects =
            state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().getAll();
    for(int i=0; i<scootiesoftwareprojects.size(); i++) {
      ScootieSoftwareProject project = scootiesoftwareprojects.elementAt(i);
      if(!project.getInspectionStarted()) {
        projs2.add(project);
      }
    }
    // No action is created here. When there are at least three free engineers and at least one
    // code, checklist and unstarted project, each free engineer is offered the menu item.
    if(inspectorss2.size()>=3 &&
            codes2.size()>=1 &&
            checklists2.size()>=1 &&
            projs2.size()>=1) {
      // Every candidate gets the item, not just three, and this block runs even when
      // updateUserTrigsOnly is true.
      for(int j=0; j<inspectorss2.size(); j++) {
        Employee employee = inspectorss2.elementAt(j);
        employee.addMenuItem("Inspect Code");
      }
    }

    // Is the Project ready to have its Inspection Productivity doubled?
    if(!updateUserTrigsOnly) {
      // Reuses the project list fetched in the Inspect Code section rather than reading the
      // repository again.
      Vector<Project> projs3 =
              new Vector<Project>();
      for(int i=0; i<scootiesoftwareprojects.size(); i++) {
        ScootieSoftwareProject project = scootiesoftwareprojects.elementAt(i);
        // Only a count of exactly 4 qualifies; 3 or 5 inspectors does not trigger the doubling.
        if(project.getNumInspectors() == 4) {
          projs3.add(project);
        }
      }
      // Every engineer not already attached to a DoubleProductivityAction is a candidate, whatever
      // their activity.
      Vector<Employee> dummyemps3 =
              new Vector<Employee>();
      for(int i=0; i<softwareengineers.size(); i++) {
        SoftwareEngineer engineer = softwareengineers.elementAt(i);
        Vector<DoubleProductivityAction> allActions =
                state.getActionStateRepository().getDoubleProductivityActionStateRepository().getAllActions(engineer);
        boolean alreadyInAction = false;
        for(int j=0; j<allActions.size(); j++) {
          DoubleProductivityAction existing = allActions.elementAt(j);
          if(existing.getAllDummyEmps().contains(engineer)) {
            alreadyInAction = true;
            break;
          }
        }
        if(!alreadyInAction) {
          dummyemps3.add(engineer);
        }
      }
      // The project is read rather than removed, and the inner loop drains all candidate
      // engineers, so at most one action is built per call, always for the first qualifying
      // project. With two projects at 4 inspectors, only the first is used in a given call.
      while(projs3.size()>=1 &&
              dummyemps3.size()>=1) {
        DoubleProductivityAction action = new DoubleProductivityAction();
        for(int i=0; i<1 && projs3.size()>0; i++) {
          Project project = projs3.elementAt(0);
          action.addProj(project);
        }
        // All free engineers are attached at once, so after one such action exists, later calls
        // find no free engineers and create none until they are released.
        while(dummyemps3.size()>0) {
          Employee dummyEmp = dummyemps3.remove(0);
          action.addDummyEmp(dummyEmp);
        }
        Vector<SSObject> allPart = action.getAllParticipants();
        for (int i = 0; i < allPart.size(); i++) {
          SSObject tempObj = allPart.elementAt(i);
          if (!(tempObj instanceof Employee)) {
            if (tempObj instanceof Customer) {
              ((Customer) tempObj).setOverheadText("");
            }
          }
        }
        // The action is stored before the modifier rule runs on it.
        state.getActionStateRepository().getDoubleProductivityActionStateRepository().add(action);
        ruleExec.update(gui, RuleExecutor.UPDATE_ONE, "SetProjectProductivityModifierToTwo", action);
      }
    }

    // Has a Software Engineer become tired? (Inspection)
    if(!updateUserTrigsOnly) {
      // Engineers become tired candidates only when their energy is exactly 0 and no
      // GetTiredAction already lists them.
      Vector<Employee> emps4 =
              new Vector<Employee>();
      for(int i=0; i<softwareengineers.size(); i++) {
        SoftwareEngineer engineer = softwareengineers.elementAt(i);
        Vector<GetTiredAction> allActions =
                state.getActionStateRepository().getGetTiredActionStateRepository().getAllActions(engineer);
        boolean alreadyInAction = false;
        for(int j=0; j<allActions.size(); j++) {
          GetTiredAction existing = allActions.elementAt(j);
          if(existing.getAllEmps().contains(engineer)) {
            alreadyInAction = true;
            break;
          }
        }
        if(!alreadyInAction && engineer.getEnergy() == 0) {
          emps4.add(engineer);
        }
      }
      // All tired engineers are grouped into one action, and emptying emps4 ends the loop after a
      // single pass.
      while(emps4.size()>=1) {
        GetTiredAction action = new GetTiredAction();
        while(emps4.size()>0) {
          Employee employee = emps4.remove(0);
          action.addEmp(employee);
        }
        // Each participant that is an employee or a customer is given the tired message as
        // overhead text.
        Vector<SSObject> allPart = action.getAllParticipants();
        for (int i = 0; i < allPart.size(); i++) {
          SSObject tempObj = allPart.elementAt(i);
          if (tempObj instanceof Employee) {
            ((Employee) tempObj).setOverheadText("I'm so tired...");
          } else if (tempObj instanceof Customer) {
            ((Customer) tempObj).setOverheadText("I'm so tired...");
          }
        }
        // This action is only stored; unlike the other automatic triggers, no rule is run on it
        // here.
        state.getActionStateRepository().getGetTiredActionStateRepository().add(action);
      }
    }

    // Are the Inspectors ready to perform the End Inspection Meeting activity?
    Vector<Employee> emps5 =
            new Vector<Employee>();
    // Like the Inspect Code check, this section runs on every call and offers a menu item instead
    // of creating an action.
    for(int i=0; i<softwareengineers.size(); i++) {
      SoftwareEngineer engineer = softwareengineers.elementAt(i);
      Vector<EndInspectionMeetingAction> allActions =
              state.getActionStateRepository().getEndInspectionMeetingActionStateRepository().getAllActions(engineer);
      boolean alreadyInAction = false;
      for(int j=0; j<allActions.size(); j++) {
        EndInspectionMeetingAction existing = allActions.elementAt(j);
        if(existing.getAllEmps().contains(engineer)) {
          alreadyInAction = true;
          break;
        }
      }
      if(!alreadyInAction) {
        emps5.add(engineer);
      }
    }
    // Every project is accepted with no condition, so this requirement only fails when there are
    // no projects at all.
    Vector<Project> projs5 =
            new Vector<Project>();
    for(int i=0; i<scootiesoftwareprojects.size(); i++) {
      ScootieSoftwareProject project = scootiesoftwareprojects.elementAt(i);
      projs5.add(project);
    }
    Vector<Artifact> codes5 =
            new Vector<Artifact>();
    for(int i=0; i<codes.size(); i++) {
      Code code = codes.elementAt(i);
      Vector<EndInspectionMeetingAction> allActions =
              state.getActionStateRepository().getEndInspectionMeetingActionStateRepository().getAllActions(code);
      boolean alreadyInAction = false;
      for(int j=0; j<allActions.size(); j++) {
        EndInspectionMeetingAction existing = allActions.elementAt(j);
        if(existing.getAllCodes().contains(code)) {
          alreadyInAction = true;
          break;
        }
      }
      // Codes must be under inspection and not already held by an EndInspectionMeetingAction.
      if(!alreadyInAction && code.getBeingInspected()) {
        codes5.add(code);
      }
    }
    // One free engineer, one project and one code being inspected are enough, a lower bar than the
    // three engineers that Inspect Code needs.
    if(emps5.size()>=1 &&
            projs5.size()>=1 &&
            codes5.size()>=1) {
      // Each engineer not already in an EndInspectionMeetingAction gets the item, including
      // engineers who are not inspecting.
      for(int j=0; j<emps5.size(); j++) {
        Employee employee = emps5.elementAt(j);
        employee.addMenuItem("End Inspection Meeting");
      }
    }

  } // End of update()

} // End of TriggerChecker class
