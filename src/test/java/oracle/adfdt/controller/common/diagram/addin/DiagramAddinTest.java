/*
 * Starts the host and checks that the diagram actions read from the manifests have the expected
 * labels, category, mnemonic and accelerator. It first runs under English, counting every
 * IdeAction field of DiagramActions. It then restarts under Japanese and checks that the same
 * fields give the translated texts. The default locale is restored and the host restarted at the
 * end, even on failure, so later tests see the usual labels.
 */
package oracle.adfdt.controller.common.diagram.addin;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.KeyStroke;

import oracle.adfdt.controller.common.diagram.controller.DiagramActions;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;

import org.junit.jupiter.api.Test;

class DiagramAddinTest
{
  @Test
  void startReadsManifestLabelsAndAccelerators() throws Exception
  {
    Locale old = Locale.getDefault();
    try
    {
      // The labels read depend on the default locale at startup, so the locale is set before
      // Ide.startup.
      Locale.setDefault(Locale.ENGLISH);
      Ide.startup();
      int actions = 0;
      // getFields lists the public fields. Only those typed IdeAction are counted, and each must
      // already have an instance with a name.
      for (Field f : DiagramActions.class.getFields())
      {
        if (f.getType() == IdeAction.class)
        {
          IdeAction a = (IdeAction)f.get(null);
          assertNotNull(a, f.getName());
          assertNotNull(a.getValue(Action.NAME), f.getName());
          assertEquals("Page Flow Diagram", a.getValue(IdeAction.CATEGORY));
          actions++;
        }
      }
      // This count must change whenever an IdeAction field is added to or removed from
      // DiagramActions.
      assertEquals(18, actions);
      assertEquals("Show", DiagramActions.ACTION_SHOW.getValue(Action.NAME));
      assertEquals("Description", DiagramActions.ACTION_SHOW_DESCRIPTION.getValue(Action.NAME));
      assertEquals(KeyEvent.VK_N, DiagramActions.ACTION_SHOW_DESCRIPTION.getValue(Action.MNEMONIC_KEY));
      assertEquals("Show Thumbnail...", DiagramActions.ACTION_SHOW_THUMBNAIL_PEEK.getValue(Action.NAME));
      assertEquals("Help", DiagramActions.ACTION_HELP.getValue(Action.NAME));
      KeyStroke f1 = KeyStroke.getKeyStroke("F1");
      assertEquals(f1, DiagramActions.ACTION_HELP.getValue(Action.ACCELERATOR_KEY));
      // The F1 accelerator must also be registered for the Help command's id in the keystroke
      // registry, not only set on the action.
      assertEquals(f1, Ide.getKeyStrokeContextRegistry().getAccelerator("oracle.adfdt.controller.common.diagram.controller.Help"));
      assertFalse(DataTransferPluginRegistry.getGlobalInstance().getFactories().isEmpty());

      Locale.setDefault(Locale.JAPANESE);
      // After the second startup, the same static fields must give the Japanese texts.
      Ide.startup();
      assertEquals("表示(S)", DiagramActions.ACTION_SHOW.getValue(Action.NAME));
      assertEquals("ヘルプ", DiagramActions.ACTION_HELP.getValue(Action.NAME));
      assertEquals("ページ・フロー・ダイアグラム", DiagramActions.ACTION_HELP.getValue(IdeAction.CATEGORY));
    }
    finally
    {
      Locale.setDefault(old);
      // Restarts under the saved locale so that later tests in the same run see labels in it.
      Ide.startup();
    }
  }
}
