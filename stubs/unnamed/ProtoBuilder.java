// Stand-in for the generated builders of DataStore's preferences protos (protobuf-lite).
package unnamed;

public class ProtoBuilder extends LiteMessageBuilder {

    public ProtoBuilder(LiteMessage message) {
        super(message);
    }
}
