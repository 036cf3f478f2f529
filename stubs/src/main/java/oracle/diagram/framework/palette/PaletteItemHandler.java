// Stand-in for the host's palette item handler contract: carries out a palette task on the diagram.
package oracle.diagram.framework.palette;

public interface PaletteItemHandler
{
  // Starts placing the task's item, typically by pushing an interactor on the task's view.
  void handlePaletteTask(PaletteTask paletteTask);
}
