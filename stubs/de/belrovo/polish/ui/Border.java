// Stand-in for the framework class: the base of borders with their four widths.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.io.Externalizable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class Border implements Externalizable {
	protected int borderWidthTop;
	protected int borderWidthRight;
	protected int borderWidthBottom;
	protected int borderWidthLeft;

	public Border() {
	}

	public Border(int top, int right, int bottom, int left) {
		borderWidthTop = top;
		borderWidthRight = right;
		borderWidthBottom = bottom;
		borderWidthLeft = left;
	}

	public abstract void paint(int x, int y, int width, int height, Graphics g);

	public void releaseResources() {
	}

	public void write(DataOutputStream out) throws IOException {
		out.writeInt(borderWidthTop);
		out.writeInt(borderWidthRight);
		out.writeInt(borderWidthBottom);
		out.writeInt(borderWidthLeft);
	}

	public void read(DataInputStream in) throws IOException {
		borderWidthTop = in.readInt();
		borderWidthRight = in.readInt();
		borderWidthBottom = in.readInt();
		borderWidthLeft = in.readInt();
	}
}
