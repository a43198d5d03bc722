package selvafen.state;

import selvafen.adts.objects.Code;

/**
 * The artifacts of the state, by kind.
 */
public class ArtifactStateRepository {

  private ObjectStateRepository<Code> codes = new ObjectStateRepository<Code>();

  public ObjectStateRepository<Code> getCodeStateRepository() {
    return codes;
  }

} // End of ArtifactStateRepository class
