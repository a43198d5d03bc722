package selvafen.state;

import selvafen.adts.objects.SoftwareEngineer;

/**
 * The employees of the state, by kind.
 */
public class EmployeeStateRepository {

  private ObjectStateRepository<SoftwareEngineer> softwareEngineers = new ObjectStateRepository<SoftwareEngineer>();

  public ObjectStateRepository<SoftwareEngineer> getSoftwareEngineerStateRepository() {
    return softwareEngineers;
  }

} // End of EmployeeStateRepository class
