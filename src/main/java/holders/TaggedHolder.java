package holders;

// Keeps three values under a tag: 15 for input content (Uri, description, link Uri) below API 25,
// 6 for a context with its option and parameter.
public final class TaggedHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int tag;

    public TaggedHolder(Object first, Object second, Object third, int tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }
}
