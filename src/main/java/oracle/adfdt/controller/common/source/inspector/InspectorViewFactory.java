package oracle.adfdt.controller.common.source.inspector;

import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;
import oracle.bali.xml.model.XmlViewFactory;
import oracle.bali.xml.model.view.IdentityView;

/**
 * XmlViewFactory that creates IdentityViews for the property        
 * inspector and code property inspector. This means that the property    
 * and code property inspectors don't do any filtering of what is        
 * displayed.<p>
 *
 */
public final class InspectorViewFactory
  extends XmlViewFactory
{
  /**
   * The private constructor leaves _INSTANCE as the only instance.
   */
  private InspectorViewFactory()
  {
  }

  /** 
   * Return the singleton instance of this class.
   */
  public static XmlViewFactory getInstance()
  {
    return _INSTANCE;
  }

  /** 
   * Check the usage passed in for one of the property inspector usages. If
   * one of those is found, create an IdentityView. Otherwise invoke our
   * super class to determine what view to return.
   * @inheritDoc
   */
  @Override
  public XmlView createView(final XmlModel xmlModel, final XmlUsage xmlUsage)
  {
    // Only these two inspector usages get an unfiltered view. Every other usage, including null,
    // goes to the superclass. Each call builds a new IdentityView.
    if ( 
        XmlUsage.PROPERTY_INSPECTOR.equals(xmlUsage) ||
          XmlUsage.XML_CODE_PROPERTY_INSPECTOR.equals(xmlUsage)
     )
      return new IdentityView(false, false);
      
    return super.createView(xmlModel, xmlUsage);
  }

  private static final XmlViewFactory _INSTANCE = new InspectorViewFactory();
}
