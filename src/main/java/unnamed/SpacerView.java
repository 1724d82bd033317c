/*
 * Subclass of SizedBase that passes its single int argument to the base constructor.
 */
package unnamed;

public final class SpacerView extends SizedBase {
    public SpacerView(int i) {
        super(i);
    }
}
