// Stand-in for the host's issue severity: ordered from least to most severe, so compareTo ranks issues.
package oracle.javatools.status;

public enum Severity
{
  INFO,
  WARNING,
  ERROR
}
