package unnamed;

import java.util.ArrayList;

public final class ViewSnapshot {
    public final QuerySpec a;
    public final DocumentGroup b;
    public final DocumentGroup c;
    public final ArrayList d;
    public final boolean isFromCache;
    public final KeySet mutatedKeys;
    public final boolean didSyncStateChange;
    public final boolean excludesMetadataChanges;
    public final boolean hasCachedResults;

    public ViewSnapshot(QuerySpec querySpec, DocumentGroup documents, DocumentGroup oldDocuments, ArrayList changes, boolean isFromCache, KeySet mutatedKeys, boolean didSyncStateChange, boolean excludesMetadataChanges, boolean hasCachedResults) {
        this.a = querySpec;
        this.b = documents;
        this.c = oldDocuments;
        this.d = changes;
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
        return this.isFromCache == viewSnapshot.isFromCache && this.didSyncStateChange == viewSnapshot.didSyncStateChange && this.excludesMetadataChanges == viewSnapshot.excludesMetadataChanges && this.a.equals(viewSnapshot.a) && this.mutatedKeys.equals(viewSnapshot.mutatedKeys) && this.b.equals(viewSnapshot.b) && this.c.equals(viewSnapshot.c) && this.hasCachedResults == viewSnapshot.hasCachedResults && this.d.equals(viewSnapshot.d);
    }

    @Override
    public final int hashCode() {
        return ((((((((this.mutatedKeys.entries.hashCode() + ((this.d.hashCode() + ((this.c.hashCode() + ((this.b.hashCode() + (this.a.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + (this.isFromCache ? 1 : 0)) * 31) + (this.didSyncStateChange ? 1 : 0)) * 31) + (this.excludesMetadataChanges ? 1 : 0)) * 31) + (this.hasCachedResults ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ViewSnapshot(" + this.a + ", " + this.b + ", " + this.c + ", " + this.d + ", isFromCache=" + this.isFromCache + ", mutatedKeys=" + this.mutatedKeys.entries.size() + ", didSyncStateChange=" + this.didSyncStateChange + ", excludesMetadataChanges=" + this.excludesMetadataChanges + ", hasCachedResults=" + this.hasCachedResults + ")";
    }
}
