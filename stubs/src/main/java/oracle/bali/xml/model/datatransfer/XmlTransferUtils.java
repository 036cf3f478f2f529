// Stand-in for the host's XML transfer utilities: the data flavor that carries an XmlKey within the VM.
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;

import oracle.bali.xml.metadata.XmlKey;

public final class XmlTransferUtils
{
  private XmlTransferUtils()
  {
  }

  public static final DataFlavor FLAVOR_XMLKEY =
    new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + XmlKey.class.getName(), "XML Key");
}
