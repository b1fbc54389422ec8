package de.lanvalix.global.gfx;

import de.belrovo.polish.android.lcdui.Image;

import java.io.IOException;

public class ImageLoader
{
	private final int					_TilesInRow;
	private final int					_TilesInCollumn;
	private Image						_Image;

	/**
	 * If loading fails, the trace is printed and the image stays null, so every getTile call then
	 * returns null.
	 */
	public ImageLoader(String fileName, int p_TilesInRow, int p_TilesInCollumn)
	{
		_TilesInRow = p_TilesInRow;
		_TilesInCollumn = p_TilesInCollumn;
		// Load image from disk to memory
		try
		{
			_Image = Image.createImage(fileName);
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public Image getImage()
	{
		return _Image;
	}

	public Image getTile(int p_TileNumber, boolean p_ProcessAlpha)
	{
		int[] t_TileNumbers = new int[1];
		t_TileNumbers[0] = p_TileNumber;
		return getTile(t_TileNumbers, p_ProcessAlpha);
	}

	/**
	 * get Tiles from Source Image and compose them one Image
	 * 
	 * @param p_TileNumbers
	 *            The Tiles to load, First Tile Number Is 1 not 0
	 * @param p_ProcessAlpha
	 *            specify if Alpha should be processed on load
	 * @return null if error or nothing to do else an Image with the wanted
	 *         tiles over another
	 */
	public Image getTile(int[] p_TileNumbers, boolean p_ProcessAlpha)
	{
		Image image = null;
		if ((_Image != null) && (p_TileNumbers.length >= 1))
		{
			Size t_TileSizes;
			// Integer division drops leftover pixels at the right and bottom edges of the sheet.
			t_TileSizes = new Size(_Image.getWidth() / _TilesInRow, _Image.getHeight() / _TilesInCollumn);
			Point t_Position = new Point(0, 0);
			int[] t_TempImageData = new int[t_TileSizes.Width * t_TileSizes.Height];
			int[] t_OutImage = new int[t_TileSizes.Width * t_TileSizes.Height];

			// Tiles are composed in array order, so later tiles are drawn over earlier ones.
			// Numbers of zero or below are skipped; if all are skipped the result is all zero
			// pixels.
			for (int i = 0; i < p_TileNumbers.length; i++)
			{
				if (p_TileNumbers[i] > 0)
				{
					// Tiles are numbered row by row from 1, e.g. with 4 per row tile 5 is column
					// 0, row 1.
					t_Position.x = ((p_TileNumbers[i] - 1) % _TilesInRow) * t_TileSizes.Width;
					t_Position.y = ((p_TileNumbers[i] - 1) / _TilesInRow) * t_TileSizes.Height;
					_Image.getRGB(t_TempImageData, 0, t_TileSizes.Width, t_Position.x, t_Position.y, t_TileSizes.Width, t_TileSizes.Height);
					merge_Arrays(t_OutImage, t_TempImageData, p_ProcessAlpha);
				}
			}
			image = Image.createRGBImage(t_OutImage, t_TileSizes.Width, t_TileSizes.Height, p_ProcessAlpha);
		}
		return image;
	}
	
	/**
	 * With alpha, the tile's top-left pixel is the key colour, and pixels matching it leave the
	 * target unchanged. Without alpha, each tile overwrites the whole target.
	 */
	private void merge_Arrays(int[] target, int[] source, boolean p_ProcessAlpha)
	{
		if (p_ProcessAlpha)
		{
			int t_TransparencyColor = source[0];
			for (int i = 0; i < source.length; i++)
			{
				if (source[i] != t_TransparencyColor)
				{
					target[i] = source[i];
				}
			}
		} else
		{
			for (int i = 0; i < source.length; i++)
			{
				target[i] = source[i];
			}
		}
	}
}
