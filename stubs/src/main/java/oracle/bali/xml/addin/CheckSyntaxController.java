// Stand-in for the host's syntax check: parses the context node's file with the JDK SAX parser and logs each problem.
package oracle.bali.xml.addin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import oracle.ide.Context;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class CheckSyntaxController
{
  /**
   * Checks well-formedness, and the DTD too when validate is true. A file that cannot be read
   * is one error at line 0, column 0.
   */
  public CheckSyntaxLog checkXmlSyntax(Context context, boolean validate)
  {
    final CheckSyntaxLog log = new CheckSyntaxLog();
    URL url = context.getNode().getURL();
    SAXParserFactory factory = SAXParserFactory.newInstance();
    factory.setNamespaceAware(true);
    factory.setValidating(validate);
    try (InputStream in = url.openStream())
    {
      InputSource source = new InputSource(in);
      source.setSystemId(url.toString());
      factory.newSAXParser().parse(source, new DefaultHandler()
      {
        @Override
        public void warning(SAXParseException e)
        {
          log.addWarning(message(e));
        }

        @Override
        public void error(SAXParseException e)
        {
          log.addError(message(e));
        }

        @Override
        public void fatalError(SAXParseException e)
          throws SAXException
        {
          // Parsing cannot go on after a fatal error; it is logged and the parse ends.
          log.addError(message(e));
          throw e;
        }
      });
    }
    catch (SAXParseException e)
    {
      // already logged by fatalError
    }
    catch (SAXException | IOException | ParserConfigurationException e)
    {
      log.addError(new CheckSyntaxMessage(String.valueOf(e.getMessage()), 0, 0));
    }
    return log;
  }

  private static CheckSyntaxMessage message(SAXParseException e)
  {
    return new CheckSyntaxMessage(e.getMessage(), e.getLineNumber(), e.getColumnNumber());
  }
}
