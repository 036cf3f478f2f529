package oracle.adfdt.controller.common.extension;

/**
 * English resources; uses the contents of ExtensionLrb unchanged.
 */
public
class ExtensionLrb_en extends
  ExtensionLrb
{}
