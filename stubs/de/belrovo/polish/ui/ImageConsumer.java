// Stand-in for the framework interface: receives an image that was asked for.
package de.belrovo.polish.ui;

import de.belrovo.polish.android.lcdui.Image;

public interface ImageConsumer {
	void setImage(String name, Image image);
}
