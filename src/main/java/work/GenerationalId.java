/*
 * Key pairing a work spec id with a generation; two keys are equal only when both parts match, so
 * hash maps treat equal pairs as one key.
 */
package work;

public final class GenerationalId {
    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GenerationalId && ((GenerationalId) o).workSpecId.equals(workSpecId)
                && ((GenerationalId) o).generation == generation;
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }
}
