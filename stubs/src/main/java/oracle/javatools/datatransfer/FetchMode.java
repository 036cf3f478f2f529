// Stand-in for the host's fetch mode: says whether fetching transfer data may have side effects.
package oracle.javatools.datatransfer;

public enum FetchMode
{
  // A real fetch, for a drop or paste.
  NORMAL,
  // Only looking at the data, e.g. to decide what to offer; nothing may be created or changed.
  NO_SIDE_EFFECTS
}
