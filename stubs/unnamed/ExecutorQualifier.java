// Stands in for Firebase's executor qualifier annotations (@Background and the like).
package unnamed;

public @interface ExecutorQualifier {
}
