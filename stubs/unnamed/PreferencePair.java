// Stand-in for DataStore's Preferences.Pair (a key with its value); the serializer only names it.
package unnamed;

public final class PreferencePair {
}
