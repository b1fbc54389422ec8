/*
 * Fills an area with a solid colour and overlays a row of copies of one image along its top edge,
 * cutting the last copy to fit the width. As in the capped variant, the image is fetched once on
 * the first paint or handed in through setImage, and initImageValues records its size before
 * anything is drawn. read and write store all fields in one fixed order.
 */
package de.lanvalix.global.polishextensions.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.io.Serializer;
import de.belrovo.polish.ui.Background;
import de.belrovo.polish.ui.ImageConsumer;
import de.belrovo.polish.ui.StyleSheet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class HorizontalRepeatedTopBackground extends Background implements ImageConsumer
{
	private Image				image;
	private int					imageHight, imageWidth;
	private boolean				imageRequested;
	private boolean				initialized;
	private int					anchor;
	private int					trans;
	private int					sero;
	private int					one;
	private int					two;
	private String				imageUrl;

	/**
	 * Fill colour for the whole area, passed to setColor as given.
	 */
	private int					color;
	
	public HorizontalRepeatedTopBackground(String p_ImageUrl, int p_FillColor)
	{
		this.imageRequested = false;
		this.initialized = false;
		this.anchor = Graphics.TOP | Graphics.LEFT;
		this.trans = 0;
		this.sero = 0;
		this.one = 1;
		this.two = 2;
		this.imageUrl = p_ImageUrl;
		this.color = p_FillColor;
	}

	@Override
	public void paint(int x, int y, int width, int height, Graphics g)
	{
		//requests the image once
		if (!imageRequested)
		{
			requestImage();
		}
		
		// The colour fill is skipped too while no image is available, so nothing is painted until
		// one arrives.
		if ((image != null) & (initialized))
		{
			g.setColor(color);
			g.fillRect(x, y, width, height);
			
			// Copies needed, rounded up: an image 16 wide and a width of 40 give 3.
			int patternAmount = width / imageWidth;
			if ((width % imageWidth) > 0)
			{
				patternAmount += 1;
			}
			// All copies but the last are drawn whole, here at x and x + 16.
			for (int i = 0; i < patternAmount - 1; i++)
			{
				g.drawRegion(image, 0, 0, imageWidth, imageHight, trans, (x + (imageWidth * i)), y,
						Graphics.TOP | Graphics.LEFT);
			}
			//drawing the last part of the background
			if ((imageWidth * patternAmount) > width)
			{
				// The last copy, at x + 32, is cut to 40 % 16 = 8 pixels; for width 32 the product
				// equals the width, and the else branch draws a full copy at x + 16.
				g.drawRegion(image, 0, 0, width % imageWidth, imageHight, trans, (x + (imageWidth * (patternAmount - 1))),
						y, Graphics.TOP | Graphics.LEFT);
			} else
			{
				g.drawRegion(image, 0, 0, imageWidth, imageHight, trans, (x + (imageWidth * (patternAmount - 1))), y,
						Graphics.TOP | Graphics.LEFT);
			}
		}
	}

	@Override
	public void setImage(String name, Image image)
	{
		this.image = image;
		initImageValues();
	}

	private void requestImage()
	{
		//load and/or cache image
		try
		{
			image = StyleSheet.getImage(imageUrl, this, false);
		} catch (IOException e)
		{
		}
		if (image != null)
		{
			initImageValues();
		}
		// Set whatever the result, so a failed or null lookup is not retried until
		// releaseResources clears it.
		imageRequested = true;
	}

	@Override
	public void releaseResources()
	{
		// Clearing the flags and the image makes the next paint request the image again.
		initialized = false;
		imageRequested = false;
		image = null;
	}

	/**
	 * Definition of the draw variables
	 */
	private void initImageValues()
	{
		this.imageWidth = image.getWidth();
		this.imageHight = image.getHeight();
		this.initialized = true;
	}

	public HorizontalRepeatedTopBackground()
	{
	}

	@Override
	public void read(DataInputStream stream) throws IOException
	{
		// The order must match write field for field, with color read right after anchor.
		super.read(stream);
		anchor = stream.readInt();
		color = stream.readInt();
		image = (Image) Serializer.deserialize(stream);
		imageHight = stream.readInt();
		imageRequested = stream.readBoolean();
		imageUrl = (String) Serializer.deserialize(stream);
		imageWidth = stream.readInt();
		initialized = stream.readBoolean();
		one = stream.readInt();
		sero = stream.readInt();
		trans = stream.readInt();
		two = stream.readInt();
	}

	@Override
	public void write(DataOutputStream stream) throws IOException
	{
		super.write(stream);
		stream.writeInt(anchor);
		stream.writeInt(color);
		Serializer.serialize(image, stream);
		stream.writeInt(imageHight);
		stream.writeBoolean(imageRequested);
		Serializer.serialize(imageUrl, stream);
		stream.writeInt(imageWidth);
		stream.writeBoolean(initialized);
		stream.writeInt(one);
		stream.writeInt(sero);
		stream.writeInt(trans);
		stream.writeInt(two);
	}
}
