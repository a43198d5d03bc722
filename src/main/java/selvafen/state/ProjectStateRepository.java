package selvafen.state;

import selvafen.adts.objects.ScootieSoftwareProject;

/**
 * The projects of the state, by kind.
 */
public class ProjectStateRepository {

  private ObjectStateRepository<ScootieSoftwareProject> scootieSoftwareProjects = new ObjectStateRepository<ScootieSoftwareProject>();

  public ObjectStateRepository<ScootieSoftwareProject> getScootieSoftwareProjectStateRepository() {
    return scootieSoftwareProjects;
  }

} // End of ProjectStateRepository class
