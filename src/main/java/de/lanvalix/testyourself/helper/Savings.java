/*
 * Settings saved between runs. read must take fields in exactly the order write puts them:
 * appLanguage, isFirstStart, name, sex, soundEnabled. soundEnabled is declared first but stored
 * last, so adding a field means changing both methods together.
 */
package de.lanvalix.testyourself.helper;

import de.belrovo.polish.io.Externalizable;
import de.belrovo.polish.io.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Savings implements Externalizable {
	public boolean soundEnabled = true;
	public String appLanguage = null;
	public boolean isFirstStart = true;
	public String name = "";
	public int sex = 1;
	
	@Override
	public void read(DataInputStream dis) throws IOException {
		// The order mirrors write; any mismatch would read values into the wrong fields.
		appLanguage = (String)Serializer.deserialize(dis);
		isFirstStart = dis.readBoolean();
		name = (String)Serializer.deserialize(dis);
		sex = dis.readInt();
		soundEnabled = dis.readBoolean();
	}

	@Override
	public void write(DataOutputStream dos) throws IOException {
		Serializer.serialize(appLanguage, dos);
		dos.writeBoolean(isFirstStart);
		Serializer.serialize(name, dos);
		dos.writeInt(sex);
		dos.writeBoolean(soundEnabled);
	}

}
