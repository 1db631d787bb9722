package taskdata;

/** The result a finished task hands to its continuation. */
public interface TaskOutcome {
}
