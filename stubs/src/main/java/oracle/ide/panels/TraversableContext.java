// Stand-in for the host's settings-panel context: carries the IDE context a panel or migrator
// works in.
package oracle.ide.panels;

public class TraversableContext
{
}
