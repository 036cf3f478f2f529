/*
 * Checks that the diagram's navigation plugin refuses graphics whose objects refuse selection. It
 * opens the example flow and adds a page that refuses selection. It then checks that this page
 * alone is unselectable among the model's shaped objects. It also checks that a plain graphic with
 * no model object stays selectable until it is hidden.
 */
package oracle.adfdt.controller.common.diagram.accessibility;

import static org.junit.jupiter.api.Assertions.*;

import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.sdm.IlvSDMEngine;
import ilog.views.sdm.IlvSDMModel;
import ilog.views.sdm.graphic.IlvGeneralNode;

import java.io.File;
import java.util.Collections;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.accessibility.NavigableGraphicPlugin;
import oracle.diagram.sdm.context.SDMDiagramContextUtil;

import org.junit.jupiter.api.Test;

import pageflow.example.PageFlowMain;
import pageflow.example.PageNode;

class DiagramNavigableGraphicPluginTest
{
  @Test
  void navigationSkipsNodesThatRefuseSelection()
  {
    DiagramContext dc = PageFlowMain.openEditor(new File("example/pageflow.xml")).getDiagram().getDiagramContext();
    IlvSDMEngine engine = SDMDiagramContextUtil.getSDMEngine(dc);
    IlvSDMModel model = engine.getModel();
    NavigableGraphicPlugin navigation = dc.getPlugin(NavigableGraphicPlugin.class);
    // A page whose only difference is that it refuses selection.
    PageNode hidden = new PageNode()
    {
      public boolean isSelectionAllowed()
      {
        return false;
      }
    };
    model.addObject(hidden, null, null);
    assertFalse(navigation.isSelectable(engine.getGraphic(hidden, false)));
    for (Object o : Collections.list(model.getObjects()))
    {
      IlvGraphic g = engine.getGraphic(o, false);
      // Objects with no graphic are skipped, such as the overall properties node, for which the
      // engine's renderer makes none. The message names the failing object.
      assertTrue(o == hidden || g == null || navigation.isSelectable(g), String.valueOf(o));
    }

    // A bare graphic with no model object behind it. It is checked before and after it joins the
    // grapher, and then once it is hidden.
    IlvGraphic plain = new IlvGeneralNode(new IlvRect(400, 200, 10, 10), null);
    assertTrue(navigation.isSelectable(plain));
    engine.getGrapher().addObject(plain, false);
    assertTrue(navigation.isSelectable(plain));
    plain.setVisible(false);
    assertFalse(navigation.isSelectable(plain));
  }
}
