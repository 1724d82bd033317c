// Stand-in for protobuf-lite's ProtobufList: the list of a repeated string field.
package unnamed;

import java.util.ArrayList;

public class ProtoList extends ArrayList<String> {
}
