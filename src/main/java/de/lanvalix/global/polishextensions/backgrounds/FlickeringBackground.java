/*
 * Paints a background that normally shows hg1 and at random moments flashes to hg2. Each call to
 * animate waits until the scheduled time has passed, then advances one step through FLASHSEQUENZ,
 * which decides the image paint draws, and schedules the next flash once the sequence is done.
 * read and write store the whole state in one fixed field order.
 */
package de.lanvalix.global.polishextensions.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.io.Serializer;
import de.belrovo.polish.ui.Background;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

public class FlickeringBackground extends Background
{
	// Sequenz is played once per flash, then the next flash time is chosen
	private static final int MAXFLASHINTERVAL = 5000;
	/**
	 * True shows hg2, so a flash shows hg2, hg1, hg2, hg1, and the last false entry leaves hg1
	 * showing afterwards.
	 */
	private static final boolean[] FLASHSEQUENZ =
	{ true, false, true, false };
	
	/**
	 * Starts at 0, so the first flash begins on the first animate call after construction.
	 */
	private long _nextFlashTime;
	private boolean _paintFlash;
	/**
	 * -1 means no step has been shown yet; animate increments before indexing, so the first step
	 * uses index 0.
	 */
	private int _flashstatus;
	private boolean _FlashIsActive;
	
	private Random _Random;
	public Image hg1, hg2;

	public FlickeringBackground(String fileNameHg1, String fileNameHg2)
	{
		_paintFlash = false;
		_flashstatus = -1;
		_FlashIsActive = false;
		_Random = new Random();
		try
		{
			// If hg1 fails to load, the exception also skips hg2, so both stay null.
			hg1 = Image.createImage(fileNameHg1);
			hg2 = Image.createImage(fileNameHg2);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void paint(int x, int y, int width, int height, Graphics g)
	{
		
		if (_paintFlash)
		{
			// A null image means nothing is drawn for that step.
			if(hg2 != null)
			{
				// Drawn at the origin of g whatever x and y are passed in.
				g.drawImage(hg2, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
		}else
		{
			if(hg1 != null)
			{
				g.drawImage(hg1, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
		}
	}
	
	@Override
	public boolean animate()
	{
		// True on every call during a flash, including the one that ends it; false while waiting,
		// including the call that starts a flash.
		boolean _changed = false;
		if (_FlashIsActive)
		{
			// The fifth call after a start reaches index 4, ends the flash and keeps the last
			// value of _paintFlash.
			_flashstatus++;
			if (_flashstatus >= FLASHSEQUENZ.length)
			{
				_FlashIsActive = false;
				_flashstatus = -1;
				GenerateNextFlashTime();
			} else
			{
				_paintFlash = FLASHSEQUENZ[_flashstatus];
			}
			_changed = true;
		} else
		{
			if (_nextFlashTime < System.currentTimeMillis())
			{
				_FlashIsActive = true;
			}
		}
		return _changed;
	}
	
	private void GenerateNextFlashTime()
	{
		// The absolute remainder gives a delay of 0 to 4999 ms: nextInt() = -12345 leaves a
		// remainder of -2345, so the delay is 2345.
		_nextFlashTime = System.currentTimeMillis() + Math.abs(_Random.nextInt() % MAXFLASHINTERVAL);
	}

	public boolean animated()
	{
		return true;
	}

	/**
	 * Leaves every field at its default until read fills them.
	 */
	public FlickeringBackground()
	{
	}

	@Override
	public void read(DataInputStream stream) throws IOException
	{
		// Fields are read in exactly the order write stores them, so both methods must change
		// together.
		super.read(stream);
		_FlashIsActive = stream.readBoolean();
		_Random = (Random) Serializer.deserialize(stream);
		_flashstatus = stream.readInt();
		_nextFlashTime = stream.readLong();
		_paintFlash = stream.readBoolean();
		hg1 = (Image) Serializer.deserialize(stream);
		hg2 = (Image) Serializer.deserialize(stream);
	}

	@Override
	public void write(DataOutputStream stream) throws IOException
	{
		super.write(stream);
		stream.writeBoolean(_FlashIsActive);
		Serializer.serialize(_Random, stream);
		stream.writeInt(_flashstatus);
		stream.writeLong(_nextFlashTime);
		stream.writeBoolean(_paintFlash);
		Serializer.serialize(hg1, stream);
		Serializer.serialize(hg2, stream);
	}
}
