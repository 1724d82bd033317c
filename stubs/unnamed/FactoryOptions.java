// Stands in for the options handed to MultiFactory's kind-14 constructor, which reads nothing from them.
package unnamed;

public class FactoryOptions {
}
