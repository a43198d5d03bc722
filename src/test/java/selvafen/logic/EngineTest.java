package selvafen.logic;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import selvafen.adts.objects.SoftwareEngineer;

public class EngineTest {

  private Engine engine = new Engine();

  private Vector<SoftwareEngineer> engineers() {
    return engine.getState().getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
  }

  @Test
  public void startsWithInspectCodeOfferedAndAdvancesTheClock() {
    engine.advance(3);
    assertEquals(3, engine.getClock());
    assertEquals(5, engineers().size());
    for(SoftwareEngineer engineer : engineers()) {
      assertEquals(Arrays.asList("Inspect Code"), engineer.getMenu());
    }
  }

}
