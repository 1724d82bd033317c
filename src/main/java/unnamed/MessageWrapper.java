/*
 * Builder that starts from an existing LiteMessage and adds nothing to LiteMessageBuilder.
 */
package unnamed;

public final class MessageWrapper extends LiteMessageBuilder {

    public MessageWrapper(LiteMessage message) {
        super(message);
    }
}
