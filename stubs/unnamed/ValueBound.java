// Stands in for a bound handed to MultiFactory's kind-9 constructor, which reads nothing from it.
package unnamed;

public class ValueBound {
}
