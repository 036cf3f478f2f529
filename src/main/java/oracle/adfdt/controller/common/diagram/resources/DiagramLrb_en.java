package oracle.adfdt.controller.common.diagram.resources;

/** English bundle; uses the contents of DiagramLrb unchanged. */
public class DiagramLrb_en extends DiagramLrb {}
