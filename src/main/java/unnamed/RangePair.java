package unnamed;

/** Two values: a key and its value, or the start and end of a time range. */
public final class RangePair {
    public final Object first;
    public final Object second;

    public RangePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
