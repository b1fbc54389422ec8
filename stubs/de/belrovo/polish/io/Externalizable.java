// Stand-in for the framework interface: an object that writes and reads its own state.
package de.belrovo.polish.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface Externalizable {
	void write(DataOutputStream out) throws IOException;

	void read(DataInputStream in) throws IOException;
}
