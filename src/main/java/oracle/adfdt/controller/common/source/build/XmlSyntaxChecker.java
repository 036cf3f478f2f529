/*
 * Checks the XML syntax of source files as a build copies them, and posts the problems to the IDE
 * build log. handleCopy passes the source URL through the filter inherited from
 * SourceURLFilterCopyListener, looks up the matching node, and runs the XML editor's syntax check
 * on it. It logs the results only when the check found messages and the environment shows compile
 * progress. initialize and terminate do nothing, so no state carries between copies.
 */
package oracle.adfdt.controller.common.source.build;

import java.net.URL;
import java.util.List;

import oracle.bali.xml.addin.CheckSyntaxController;
import oracle.bali.xml.addin.CheckSyntaxLog;
import oracle.bali.xml.addin.CheckSyntaxMessage;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.compiler.CopyListener;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.compiler.IdeLog;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.compiler.UnifiedBuildSystem;

/**
 * CopyListener that checks the XML syntax of accepted source files when they
 * are copied during a build, and reports the problems found to the IDE build log
 * as warnings.
 */
public class XmlSyntaxChecker extends SourceURLFilterCopyListener implements CopyListener {

    public XmlSyntaxChecker(URLFilter sourceUrlFilter) {
        super(sourceUrlFilter);
    }

    @Override
    public void initialize(Project project) {
        /* empty */
    }

    @Override
    public void terminate() {
        /* empty */
    }

    @Override
    public boolean handleCopy(final URL sourceUrl, final URL[] outputUrls) {
    	// URLs the filter rejects, and URLs for which NodeFactory finds no node, are skipped
    	// without any logging.
    	if (acceptSourceUrl(sourceUrl)) {
    	    Node node = NodeFactory.find(sourceUrl);
    	    if (node != null) {
    	    	CheckSyntaxController controller = XMLEditorAddin.getCheckSyntaxController();
    	    	Context context = new Context(node);
    	    	CheckSyntaxLog log = controller.checkXmlSyntax(context, false);
    	    	// With compile progress display turned off, every message from the check is
    	    	// dropped.
    	    	if (log.hasMessages() && Ide.getEnvironOptions().getShowCompileProgress()) {
    	     	    IdeStorage storage = new IdeStorage(node);
    	    	    IdeLog ideLog = UnifiedBuildSystem.ideLog;

    	    	    // add any errors and warnings in log to IDE build log
    	    	    List errors = log.getErrors();
    	    	    for (Object err : errors) {
    	    	    	CheckSyntaxMessage message = (CheckSyntaxMessage)err;
    	    	    	// Errors go to the log through warning as well, so errors and warnings
    	    	    	// appear at the same level, each placed by its line and column.
    	    	    	ideLog.warning(storage, message.getLineNumber(), message.getColumnNumber(), 0, message.getShortDescription());
    	    	    }
    	    	    List warnings = log.getWarnings();
    	    	    for (Object warning : warnings) {
    	    	    	CheckSyntaxMessage message = (CheckSyntaxMessage)warning;
    	    	    	ideLog.warning(storage, message.getLineNumber(), message.getColumnNumber(), 0, message.getShortDescription());
    	    	    }
    	    	}
    	    }
    	}
    	// false is returned on every path, whether or not the file was checked or anything was
    	// logged.
    	return false;
    }
}
