/*
 * Paints a horizontal bar from an image split into three equal-width columns: a left cap, a
 * repeatable middle and a right cap. The image is requested on the first paint or handed in
 * through setImage, and initImageValues derives the column width; paint then fills the given width
 * by repeating the middle column between the caps, centred vertically. read and write store all
 * fields in one fixed order.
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

public class HorizontalRepeatedCappedBackground extends Background implements ImageConsumer
{

	private Image			image;
	/**
	 * tileWith is one third of the image width, rounded down, and must be positive, so an image
	 * under 3 pixels wide makes paint divide by zero.
	 */
	private int				imageHight, imageWidth, tileWith;
	private boolean			imageRequested;
	private boolean			initialized;
	private int				anchor;
	private int				trans;
	private int				sero;
	private int				one;
	private int				two;
	private String			imageUrl;

	public HorizontalRepeatedCappedBackground(String p_ImageUrl)
	{
		this.imageRequested = false;
		this.initialized = false;
		this.anchor = Graphics.TOP | Graphics.LEFT;
		this.trans = 0;
		this.sero = 0;
		this.one = 1;
		this.two = 2;
		this.imageUrl = p_ImageUrl;
	}

	@Override
	public void paint(int x, int y, int width, int height, Graphics g)
	{
		//requests the image once
		if (!this.imageRequested)
		{
			requestImage();
		}

		// Nothing is drawn until an image is set; centring can start above y, so an image 30 high
		// in a height of 20 starts 5 pixels above it.
		if ((image != null) & (initialized))
		{
			//draw image in the middel
			int newY = y + (height - imageHight) / 2;

			// Width divided by tileWith, rounded up: tileWith 10 and width 35 give 4.
			int patternAmount = width / tileWith;
			if ((width % tileWith) > 0)
			{
				patternAmount += 1;
			}
			// Without room for a middle, each cap gets half the width, the odd pixel going to the
			// right part, which is cut from the start of the right cap's column.
			if (patternAmount <= 2)
			{
				int tile1Width = width >>> 1;
				int tile2Width = width - tile1Width;
				g.drawRegion(image, 0, 0, tile1Width, imageHight, trans, x, newY, Graphics.TOP | Graphics.LEFT);
				g.drawRegion(image, imageWidth - tileWith, 0, tile2Width, imageHight, trans, x + tile1Width, newY,
						Graphics.TOP | Graphics.LEFT);
			} else
			{
				// With tileWith 10 and width 35 the caps go to 0 and 25, the loop fills 10 to 20,
				// and the last middle piece, 5 wide, fills 20 to 25.
				g.drawRegion(image, 0, 0, tileWith, imageHight, trans, x, newY, Graphics.TOP | Graphics.LEFT);
				// The source x keeps the right cap flush with the image edge: for an image 31 wide
				// the cap starts at 21, and column 20 is never drawn.
				g.drawRegion(image, imageWidth - tileWith, 0, tileWith, imageHight, trans, x + width - tileWith, newY,
						Graphics.TOP | Graphics.LEFT);
	
				for (int i = 1; i < (patternAmount - 2); i++)
				{
					g.drawRegion(image, tileWith, 0, tileWith, imageHight, trans, x + (tileWith * i), newY,
							Graphics.TOP | Graphics.LEFT);
				}
	
				// For an exact multiple such as width 40, the else branch draws a full middle
				// column from 20 to 30.
				if ((tileWith * patternAmount) > width)
				{
					g.drawRegion(image, tileWith, 0, width % tileWith, imageHight, trans, x + (tileWith
							* (patternAmount - 2)), newY, Graphics.TOP | Graphics.LEFT);
				} else
				{
					g.drawRegion(image, tileWith, 0, tileWith, imageHight, trans, x + (tileWith * (patternAmount - 2)),
							newY, Graphics.TOP | Graphics.LEFT);
				}
			}
		}
	}

	@Override
	public void setImage(String name, Image image)
	{
		this.image = image;
		initImageValues();
	}

	/**
	 * Retrieves the image from cache or loads it from the specified URL.
	 */
	private void requestImage()
	{
		//load and/or cache image
		try
		{
			this.image = StyleSheet.getImage(this.imageUrl, this, false);
		} catch (IOException e)
		{
		}
		if (this.image != null)
		{
			initImageValues();
		}
		// Set even when no image came back, so the lookup is not repeated on later paints.
		this.imageRequested = true;
	}

	@Override
	public void releaseResources()
	{
		// Clearing imageRequested makes the next paint request the image again.
		this.initialized = false;
		this.imageRequested = false;
		this.image = null;
	}

	/**
	 * Definition of the drafting variables
	 */
	private void initImageValues()
	{
		this.imageWidth = this.image.getWidth();
		this.imageHight = this.image.getHeight();
		this.tileWith = imageWidth / 3;
		this.initialized = true;
	}

	public HorizontalRepeatedCappedBackground()
	{
	}

	@Override
	public void read(DataInputStream stream) throws IOException
	{
		// Fields are read in the same order write stores them, so both methods must change
		// together.
		super.read(stream);
		anchor = stream.readInt();
		image = (Image) Serializer.deserialize(stream);
		imageHight = stream.readInt();
		imageRequested = stream.readBoolean();
		imageUrl = (String) Serializer.deserialize(stream);
		imageWidth = stream.readInt();
		initialized = stream.readBoolean();
		one = stream.readInt();
		sero = stream.readInt();
		tileWith = stream.readInt();
		trans = stream.readInt();
		two = stream.readInt();
	}

	@Override
	public void write(DataOutputStream stream) throws IOException
	{
		super.write(stream);
		stream.writeInt(anchor);
		Serializer.serialize(image, stream);
		stream.writeInt(imageHight);
		stream.writeBoolean(imageRequested);
		Serializer.serialize(imageUrl, stream);
		stream.writeInt(imageWidth);
		stream.writeBoolean(initialized);
		stream.writeInt(one);
		stream.writeInt(sero);
		stream.writeInt(tileWith);
		stream.writeInt(trans);
		stream.writeInt(two);
	}
}
