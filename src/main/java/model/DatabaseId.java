/*
 * Names a database by its project and database name, and compares by value.
 */
package model;

public final class DatabaseId {
    public final String projectId;
    public final String databaseName;

    public DatabaseId(String projectId, String databaseName) {
        this.projectId = projectId;
        this.databaseName = databaseName;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields must be non-null, because equals and hashCode call methods on them.
        return o instanceof DatabaseId && projectId.equals(((DatabaseId) o).projectId)
                && databaseName.equals(((DatabaseId) o).databaseName);
    }

    @Override
    public int hashCode() {
        return projectId.hashCode() * 31 + databaseName.hashCode();
    }
}
