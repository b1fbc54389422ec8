// Stand-in for the framework class: writes and reads null, String, Externalizable (class name, then
// its data), Image (size and pixels) and other java.io.Serializable values.
package de.belrovo.polish.io;

import de.belrovo.polish.android.lcdui.Image;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Serializer {
	private static final byte NULL = 0;
	private static final byte STRING = 1;
	private static final byte EXTERNALIZABLE = 2;
	private static final byte IMAGE = 3;
	private static final byte SERIALIZABLE = 4;

	public static void serialize(Object object, DataOutputStream out) throws IOException {
		if (object == null) {
			out.writeByte(NULL);
		} else if (object instanceof String) {
			out.writeByte(STRING);
			out.writeUTF((String) object);
		} else if (object instanceof Externalizable) {
			out.writeByte(EXTERNALIZABLE);
			out.writeUTF(object.getClass().getName());
			((Externalizable) object).write(out);
		} else if (object instanceof Image) {
			Image image = (Image) object;
			int width = image.getWidth();
			int height = image.getHeight();
			int[] pixels = new int[width * height];
			image.getRGB(pixels, 0, width, 0, 0, width, height);
			out.writeByte(IMAGE);
			out.writeInt(width);
			out.writeInt(height);
			for (int pixel : pixels) {
				out.writeInt(pixel);
			}
		} else if (object instanceof Serializable) {
			// Values of other types go through Java object serialization here, so their bytes
			// differ from the framework class's own format.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream objects = new ObjectOutputStream(bytes)) {
				objects.writeObject(object);
			}
			out.writeByte(SERIALIZABLE);
			out.writeInt(bytes.size());
			bytes.writeTo(out);
		} else {
			throw new IOException("cannot serialize " + object.getClass().getName());
		}
	}

	public static Object deserialize(DataInputStream in) throws IOException {
		byte type = in.readByte();
		try {
			switch (type) {
			case NULL:
				return null;
			case STRING:
				return in.readUTF();
			case EXTERNALIZABLE:
				Externalizable object = (Externalizable) Class.forName(in.readUTF()).getDeclaredConstructor()
						.newInstance();
				object.read(in);
				return object;
			case IMAGE:
				int width = in.readInt();
				int height = in.readInt();
				int[] pixels = new int[width * height];
				for (int i = 0; i < pixels.length; i++) {
					pixels[i] = in.readInt();
				}
				return Image.createRGBImage(pixels, width, height, true);
			case SERIALIZABLE:
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				try (ObjectInputStream objects = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
					return objects.readObject();
				}
			default:
				throw new IOException("unknown type " + type);
			}
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
	}
}
