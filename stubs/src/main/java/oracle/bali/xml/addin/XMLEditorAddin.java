// Stand-in for the host's XML editor addin: gives the shared syntax check controller.
package oracle.bali.xml.addin;

public final class XMLEditorAddin
{
  private XMLEditorAddin()
  {
  }

  public static CheckSyntaxController getCheckSyntaxController()
  {
    return sCheckSyntaxController;
  }

  private static final CheckSyntaxController sCheckSyntaxController = new CheckSyntaxController();
}
