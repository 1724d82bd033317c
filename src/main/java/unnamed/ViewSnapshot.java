/*
 * Holds the state of a query view: the query, the current and previous document groups, the change
 * list, the mutated keys and four flags. equals compares all nine fields. hashCode folds the same
 * fields, but hashes mutatedKeys through its entries. toString prints only the number of mutated
 * keys.
 */
package unnamed;

import java.util.ArrayList;

public final class ViewSnapshot {
    public final QuerySpec query;
    public final DocumentGroup documents;
    public final DocumentGroup oldDocuments;
    /**
     * Compared with ArrayList.equals, so two snapshots with the same changes in a different order
     * are not equal.
     */
    public final ArrayList changes;
    public final boolean isFromCache;
    public final KeySet mutatedKeys;
    public final boolean didSyncStateChange;
    public final boolean excludesMetadataChanges;
    public final boolean hasCachedResults;

    public ViewSnapshot(QuerySpec query, DocumentGroup documents, DocumentGroup oldDocuments, ArrayList changes, boolean isFromCache, KeySet mutatedKeys, boolean didSyncStateChange, boolean excludesMetadataChanges, boolean hasCachedResults) {
        this.query = query;
        this.documents = documents;
        this.oldDocuments = oldDocuments;
        this.changes = changes;
        this.isFromCache = isFromCache;
        this.mutatedKeys = mutatedKeys;
        this.didSyncStateChange = didSyncStateChange;
        this.excludesMetadataChanges = excludesMetadataChanges;
        this.hasCachedResults = hasCachedResults;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewSnapshot)) {
            return false;
        }
        ViewSnapshot viewSnapshot = (ViewSnapshot) obj;
        // The boolean comparisons run first, so mismatched flags return false before any object
        // equals is called.
        return this.isFromCache == viewSnapshot.isFromCache && this.didSyncStateChange == viewSnapshot.didSyncStateChange && this.excludesMetadataChanges == viewSnapshot.excludesMetadataChanges && this.query.equals(viewSnapshot.query) && this.mutatedKeys.equals(viewSnapshot.mutatedKeys) && this.documents.equals(viewSnapshot.documents) && this.oldDocuments.equals(viewSnapshot.oldDocuments) && this.hasCachedResults == viewSnapshot.hasCachedResults && this.changes.equals(viewSnapshot.changes);
    }

    @Override
    public final int hashCode() {
        // The fold order is query, documents, oldDocuments, changes and mutatedKeys.entries, then
        // the four flags as 1 or 0, in field order; each step multiplies by 31.
        return ((((((((this.mutatedKeys.entries.hashCode() + ((this.changes.hashCode() + ((this.oldDocuments.hashCode() + ((this.documents.hashCode() + (this.query.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + (this.isFromCache ? 1 : 0)) * 31) + (this.didSyncStateChange ? 1 : 0)) * 31) + (this.excludesMetadataChanges ? 1 : 0)) * 31) + (this.hasCachedResults ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ViewSnapshot(" + this.query + ", " + this.documents + ", " + this.oldDocuments + ", " + this.changes + ", isFromCache=" + this.isFromCache + ", mutatedKeys=" + this.mutatedKeys.entries.size() + ", didSyncStateChange=" + this.didSyncStateChange + ", excludesMetadataChanges=" + this.excludesMetadataChanges + ", hasCachedResults=" + this.hasCachedResults + ")";
    }
}
