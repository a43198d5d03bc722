package selvafen.adts.actions;

import java.util.Vector;

import selvafen.adts.objects.Artifact;
import selvafen.adts.objects.Project;

/**
 * An action on the code and its project: its Code and Proj roles.
 */
public abstract class CodeAction extends Action {

  private Vector<Artifact> codes = role();
  private Vector<Project> projs = role();

  public void addCode(Artifact code) { codes.add(code); }
  public Vector<Artifact> getAllCodes() { return codes; }
  public Vector<Artifact> getAllActiveCodes() { return codes; }

  public void addProj(Project proj) { projs.add(proj); }
  public Vector<Project> getAllProjs() { return projs; }
  public Vector<Project> getAllActiveProjs() { return projs; }

} // End of CodeAction class
