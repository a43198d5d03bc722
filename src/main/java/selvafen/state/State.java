/*
 * Holds the whole game state as five repositories, for actions, employees, artifacts, projects and
 * tools, each created once here. The getters return those same instances, so every caller that
 * reads or changes state through them works on shared data.
 */
package selvafen.state;

/**
 * The game's global state: every object and every stored action.
 */
public class State {

  private ActionStateRepository actions = new ActionStateRepository();
  private EmployeeStateRepository employees = new EmployeeStateRepository();
  private ArtifactStateRepository artifacts = new ArtifactStateRepository();
  private ProjectStateRepository projects = new ProjectStateRepository();
  private ToolStateRepository tools = new ToolStateRepository();

  public ActionStateRepository getActionStateRepository() {
    return actions;
  }

  public EmployeeStateRepository getEmployeeStateRepository() {
    return employees;
  }

  public ArtifactStateRepository getArtifactStateRepository() {
    return artifacts;
  }

  public ProjectStateRepository getProjectStateRepository() {
    return projects;
  }

  public ToolStateRepository getToolStateRepository() {
    return tools;
  }

} // End of State class
