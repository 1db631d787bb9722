package mappers;

/** Maps an API status to an exception; the kind is fixed at construction. */
public final class ApiStatusMapper {
    public final int kind;

    public ApiStatusMapper(int kind) {
        this.kind = kind;
    }
}
