package oracle.adfdt.controller.common.util;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bm.commonIde.data.project.ModelerProjectSettings;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;

/**
 * Maps a source document to its companion diagram file. Subclasses supply only the diagram
 * extension.
 */
public abstract class DiagramFileUtils
{
  protected abstract String getDiagramFileExtension();

  /**
   * context.getNode() must not be null, because its URL is read before the project check.
   */
  public URL deriveDiagramURL(Context context)
  {
    Project project = context.getProject();
    Node sourceNode = context.getNode();

    URL sourceURL = sourceNode.getURL();

    // If the project doesn't exist, the source isn't an XML file, then don't even
    // bother trying to derive the diagram URL.

    if ((project == null) || !(sourceNode instanceof XMLSourceNode))
    {
      // A diagram URL that's based simply on the name of the source document is the
      // last resort.

      return deriveLastResortDiagramURL(sourceURL);
    }

    // Proceed with deciding what URL to return for the diagram.

    return deriveDiagramURL(context, sourceURL);
  }

  /**
   * Lookup order is: an existing diagram under any model path, then the first model path, then the
   * project's default model URL. If no relative source name can be derived, the name-based last
   * resort is used instead.
   */
  public URL deriveDiagramURL(Context context, URL sourceURL)
  {
    // If the relative source file name can't be derived, then use the last resort.

    String relativeSourceFileName = null;

    try
    {
      relativeSourceFileName = deriveRelativeSourceFileName(context, sourceURL);
    }
    catch (IOException ioe)
    {
      // If it fails, relativeSourceFileName stays null and the last resort is used below.
    }

    if (relativeSourceFileName == null)
    {
      return deriveLastResortDiagramURL(sourceURL);
    }

    // Make a URL out of the relative source file name, and get the name of the file without
    // extension.

    URL relativeSourceURL = URLFactory.newFileURL(relativeSourceFileName);
    // If the path without extension is "/WEB-INF/flow" and the extension is "diagram", the
    // relative diagram name is "/WEB-INF/flow.diagram".
    String relativeSourceFileNameNoExt = URLFileSystem.getPathNoExt(relativeSourceURL);

    // Append the diagram file extension to the relative source file name to derive the
    // relative diagram file name.

    StringBuilder relativeDiagramFileNameBuilder = new StringBuilder(relativeSourceFileNameNoExt);
    relativeDiagramFileNameBuilder.append('.');
    relativeDiagramFileNameBuilder.append(getDiagramFileExtension());
    String relativeDiagramFileName = relativeDiagramFileNameBuilder.toString();

    // Now check the project's available Model Paths to determine which one matches, if any.

    Project project = context.getProject();
    ModelerProjectSettings modelerProjectSettings = ModelerProjectSettings.getSettings(project);
    URLPath modelPath = modelerProjectSettings.getModelersPath();

    List<URL> modelPathUrls = modelPath.asList();

    // The first model path that already holds the file wins, so list order decides between
    // duplicates.
    for (URL modelPathUrl : modelPathUrls)
    {
      // The relative name normally starts with '/', but File(parent, child) still places it under
      // the parent directory.
      File diagramFile = new File(modelPathUrl.getFile(), relativeDiagramFileName);
      URL diagramURL = URLFactory.newFileURL(diagramFile);

      if (URLFileSystem.exists(diagramURL))
      {
        // The diagram file exists, so return it.

        return diagramURL;
      }
    }

    if (modelPathUrls.size() > 0)
    {
      // If there is at least one model path for the project, the diagram does not exist under
      // any of them, so return the URL under the first model path.

      File diagramFile = new File(modelPathUrls.get(0).getFile(), relativeDiagramFileName);
      URL diagramURL = URLFactory.newFileURL(diagramFile);

      return diagramURL;
    }

    // Else return the default URL.

    URL defaultModelURL = ModelerProjectSettings.getDefaultModelURL(project);
    File diagramFile = new File(defaultModelURL.getFile(), relativeDiagramFileName);
    URL diagramUrl = URLFactory.newFileURL(diagramFile);

    return diagramUrl;
  }

  /**
   * Subclasses may override this to change the base directory. Throwing IOException or returning
   * null sends deriveDiagramURL to the last resort.
   */
  protected String deriveRelativeSourceFileName(Context context, URL sourceURL) throws IOException
  {
    return SourceFileUtils.getHtmlRootRelativeSourceFileName(context.getProject(), sourceURL);
  }

  /**
   * Uses the source path without its extension plus the diagram extension, so the diagram sits
   * beside the source.
   */
  private URL deriveLastResortDiagramURL(URL sourceURL)
  {
    String sourceFileNameNoExt = URLFileSystem.getPathNoExt(sourceURL);
    StringBuilder diagramFileNameBuilder = new StringBuilder(sourceFileNameNoExt);
    diagramFileNameBuilder.append('.');
    diagramFileNameBuilder.append(getDiagramFileExtension());
    String diagramFileName = diagramFileNameBuilder.toString();

    return URLFactory.newFileURL(diagramFileName);
  }

}
