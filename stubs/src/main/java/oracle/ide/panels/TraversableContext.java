// Stand-in for the host's settings-panel context: what the host hands a migrator; the project's
// migrator reads nothing from it.
package oracle.ide.panels;

public class TraversableContext
{
}
