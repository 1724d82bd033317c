// Stands in for Firestore's ImmutableSortedSet of DocumentKeys: equal when the keys are.
package unnamed;

import java.util.Set;

public final class KeySet {
    public final Set entries;

    public KeySet(Set entries) {
        this.entries = entries;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeySet && entries.equals(((KeySet) other).entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }
}
