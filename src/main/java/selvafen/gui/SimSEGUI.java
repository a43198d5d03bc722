/*
 * Shows the game in one Swing window: a clock bar with a tick spinner and an advance button, and
 * below it one bordered row per object. The advance button and the menu choices call into Engine,
 * and Engine calls update() after each call to redraw. update rebuilds every row from the current
 * state. Each engineer's Menu button opens a popup of the items the triggers put in that
 * engineer's menu. The chosen item goes through choose, which for "Inspect Code" first asks which
 * offering engineers take part.
 */
package selvafen.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import selvafen.adts.objects.Checklist;
import selvafen.adts.objects.Code;
import selvafen.adts.objects.Employee;
import selvafen.adts.objects.ScootieSoftwareProject;
import selvafen.adts.objects.SoftwareEngineer;
import selvafen.logic.Engine;
import selvafen.state.State;

/**
 * The game's one window: the clock, every object with its attributes, the engineers' menus.
 */
public class SimSEGUI extends JFrame {

  private Engine engine;
  private JLabel clockLabel = new JLabel();
  /**
   * Starts at 1 and allows 1 to 1000 ticks per click in steps of 1. The model's value is an
   * Integer, which the advance listener casts.
   */
  private JSpinner ticks = new JSpinner(new SpinnerNumberModel(1, 1, 1000, 1));
  private JButton advanceButton = new JButton("Advance clock");
  /**
   * Zero rows means any number of rows, all in a single column, with 4-pixel gaps.
   */
  private JPanel objectsPanel = new JPanel(new GridLayout(0, 1, 4, 4));

  public SimSEGUI(Engine engine) {
    super("SelvaFen: code inspection");
    this.engine = engine;
    JPanel clockPanel = new JPanel();
    clockPanel.add(clockLabel);
    clockPanel.add(new JLabel("   Ticks:"));
    clockPanel.add(ticks);
    clockPanel.add(advanceButton);
    // Engine.advance calls update() when it finishes, so the window redraws after the ticks run.
    advanceButton.addActionListener(e -> engine.advance((Integer) ticks.getValue()));
    add(clockPanel, BorderLayout.NORTH);
    add(new JScrollPane(objectsPanel), BorderLayout.CENTER);
    // Closing the window ends the whole program.
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(1000, 760);
  }

  /**
   * Refreshes the window from the state.
   */
  public void update() {
    State state = engine.getState();
    Vector<ScootieSoftwareProject> projects =
            state.getProjectStateRepository().getScootieSoftwareProjectStateRepository().getAll();
    // Reads the score from the first project, so the state must hold at least one project; Engine
    // creates exactly one.
    clockLabel.setText(engine.isOver()
            ? "Game over at tick " + engine.getClock() + ". Final score: " + projects.elementAt(0).getScore()
              + "% of the defects found."
            : "Tick " + engine.getClock());
    // Engine.advance also stops on over, so the disabled button and that check agree.
    advanceButton.setEnabled(!engine.isOver());
    // All rows are rebuilt on each call, so the old rows and their menu buttons are dropped along
    // with their listeners.
    objectsPanel.removeAll();
    Vector<SoftwareEngineer> engineers =
            state.getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
    for(int i=0; i<engineers.size(); i++) {
      SoftwareEngineer e = engineers.elementAt(i);
      JPanel row = row(String.format("Software engineer <b>%s</b> <i>%s</i><br>energy %.3f, productivity %.3f, "
              + "project experience %.2f, inspection experience %.2f,<br>inspecting %b, looking for bugs %b, "
              + "discussing %b", e.getName(), e.getOverheadText(), e.getEnergy(), e.getProductivity(),
              e.getProjectExperienceNumerical(), e.getInspectionExperienceNumerical(), e.getInspecting(),
              e.getLookingForBugs(), e.getDiscussing()));
      JButton menuButton = new JButton("Menu");
      // Enabled only while the game runs and the triggers have put at least one item in this
      // engineer's menu. Engine clears and refills the menus before it calls update.
      menuButton.setEnabled(!engine.isOver() && !e.getMenu().isEmpty());
      // e is a new local in each iteration, so each button's listener opens its own engineer's
      // menu.
      menuButton.addActionListener(ev -> showMenu(e, menuButton));
      // row() has already added the panel to objectsPanel; the button is then attached to the
      // panel's east side.
      row.add(menuButton, BorderLayout.EAST);
    }
    Vector<Code> codes = state.getArtifactStateRepository().getCodeStateRepository().getAll();
    for(int i=0; i<codes.size(); i++) {
      Code c = codes.elementAt(i);
      row(String.format("Code <b>%s</b><br>progress on finding current bug %.3f, being inspected %b, "
              + "discovered defects %d, undiscovered defects %d, productivity modifier %.2f", c.getName(),
              c.getProgressOnFindingCurrentBug(), c.getBeingInspected(), c.getNumberOfDiscoveredDefects(),
              c.getNumberOfUndiscoveredDefects(), c.getProductivityModifier()));
    }
    Vector<Checklist> checklists = state.getToolStateRepository().getChecklistStateRepository().getAll();
    for(int i=0; i<checklists.size(); i++) {
      Checklist c = checklists.elementAt(i);
      row(String.format("Checklist <b>%s</b><br>being used %b, productivity modifier %.2f", c.getName(),
              c.getBeingUsed(), c.getProductivityModifier()));
    }
    for(int i=0; i<projects.size(); i++) {
      ScootieSoftwareProject p = projects.elementAt(i);
      row(String.format("Project <b>%s</b><br>inspection started %b, inspectors %d, productivity modifier %.2f,<br>"
              + "discussion %.1f%% complete, meeting productivity %.1f, max productivity per tick %.2f, score %d",
              p.getName(), p.getInspectionStarted(), p.getNumInspectors(), p.getProductivityModifier(),
              p.getDiscussionPercentComplete(), p.getMeetingProductivity(),
              p.getMaxPossibleProductivityPerTick(), p.getScore()));
    }
    // Needed after removeAll and the new adds, so that Swing lays out and paints the rebuilt rows.
    objectsPanel.revalidate();
    objectsPanel.repaint();
  }

  /**
   * Adds a row that shows one object.
   */
  private JPanel row(String html) {
    JPanel row = new JPanel(new BorderLayout());
    row.setBorder(BorderFactory.createEtchedBorder());
    // Wrapping the text in html tags lets the b, i and br tags in the format strings render in the
    // label.
    row.add(new JLabel("<html>" + html + "</html>"), BorderLayout.CENTER);
    objectsPanel.add(row);
    return row;
  }

  private void showMenu(Employee chooser, JButton menuButton) {
    JPopupMenu popup = new JPopupMenu();
    Vector<String> menu = chooser.getMenu();
    for(int i=0; i<menu.size(); i++) {
      String menuItem = menu.elementAt(i);
      JMenuItem item = new JMenuItem(menuItem);
      item.addActionListener(e -> choose(chooser, menuItem));
      popup.add(item);
    }
    // Opens the popup just below the button, lined up with its left edge.
    popup.show(menuButton, 0, menuButton.getHeight());
  }

  /**
   * Acts on a chosen menu item; "Inspect Code" first asks which of the engineers offered it inspect.
   */
  private void choose(Employee chooser, String menuItem) {
    Vector<Employee> inspectors = new Vector<Employee>();
    // Only this item needs a choice of inspectors; any other item reaches the engine with the
    // empty vector.
    if(menuItem.equals("Inspect Code")) {
      Vector<SoftwareEngineer> engineers =
              engine.getState().getEmployeeStateRepository().getSoftwareEngineerStateRepository().getAll();
      Vector<SoftwareEngineer> offered = new Vector<SoftwareEngineer>();
      Vector<JCheckBox> boxes = new Vector<JCheckBox>();
      JPanel panel = new JPanel(new GridLayout(0, 1));
      panel.add(new JLabel("Which engineers inspect the code? (at least 3)"));
      for(int i=0; i<engineers.size(); i++) {
        // Lists only engineers whose current menu offers the same item, and starts with the
        // chooser's box ticked.
        if(engineers.elementAt(i).getMenu().contains(menuItem)) {
          JCheckBox box = new JCheckBox(engineers.elementAt(i).getName(), engineers.elementAt(i) == chooser);
          offered.add(engineers.elementAt(i));
          boxes.add(box);
          panel.add(box);
        }
      }
      // Cancel, or closing the dialog, returns without calling the engine, so no action is
      // started.
      if(JOptionPane.showConfirmDialog(this, panel, menuItem, JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
        return;
      }
      // boxes and offered were filled together, so box i belongs to engineer i.
      for(int i=0; i<boxes.size(); i++) {
        if(boxes.elementAt(i).isSelected()) {
          inspectors.add(offered.elementAt(i));
        }
      }
    }
    // Engine.chooseMenuItem refills the menus and calls update() to redraw this window.
    engine.chooseMenuItem(chooser, menuItem, inspectors);
  }

} // End of SimSEGUI class
