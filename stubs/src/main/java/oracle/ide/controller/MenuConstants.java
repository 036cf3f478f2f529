// Stand-in for the host's menu section numbers: items are ordered by section, then weight.
package oracle.ide.controller;

public final class MenuConstants
{
  private MenuConstants()
  {
  }

  public static final float SECTION_VIEW_CTXT_MENU = 1.0f;
  public static final float SECTION_ADDITIONAL_CTXT_MENU = 9.0f;
}
