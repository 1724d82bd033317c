// Stands in for Firestore's DocumentSet: the documents of a view, in order.
package unnamed;

import java.util.List;

public record DocumentGroup(List documents) {
}
