/*
 * Loads an image resource by path, printing any IOException and returning null in that case.
 */
package de.lanvalix.global.gfx;

import de.belrovo.polish.android.lcdui.Image;

import java.io.IOException;

public class SimpleImageLoader
{

	public static Image load(String imagePath)
	{
		Image image = null;
		try
		{
			image = Image.createImage(imagePath);
		} catch (IOException exception)
		{
			exception.printStackTrace();
		}
		return image;
	}
}
