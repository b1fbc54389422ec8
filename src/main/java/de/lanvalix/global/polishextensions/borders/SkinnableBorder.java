/*
 * Builds a resizable frame from one skin image. The constructor reads the image's pixels into a
 * sheet buffer. createIfNewSize cuts that sheet into a 3 by 3 grid of cells and assembles them
 * into an ARGB buffer of the requested size, placing the corners once and repeating the edge cells
 * along the sides. paint rebuilds that buffer when the size changes and draws it with drawRGB.
 * write and read store the buffers, cell positions and border widths in one fixed order, and read
 * recovers the sheet size from the image file.
 */
package de.lanvalix.global.polishextensions.borders;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.io.Serializer;
import de.belrovo.polish.ui.Border;
import de.lanvalix.global.gfx.Size;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * ein Rahmen, welcher aus einzelnen in einem grossen Bild liegenden 9 Bild
 * Sprites zusammengesetzt wird
 */
public class SkinnableBorder extends Border
{

	/**
	 * Composed border pixels with a row stride of _ImageSize.Width; null until the first build or
	 * after releaseResources, and a null buffer makes the next paint rebuild it.
	 */
	int[]					_Image;
	transient Size			_ImageSize;
	transient Size			_SpriteSize;
	transient Size			_AllSpritesSize;
	/**
	 * Pixels of the whole skin image with a row stride of _AllSpritesSize.Width; it stays null if
	 * loading failed, and then createIfNewSize builds nothing and paint draws nothing.
	 */
	int[]					_Sprites;
	/**
	 * Top-left corner of each of the nine cells in the sheet, indexed row by row: 0 to 2 top, 3 to
	 * 5 middle, 6 to 8 bottom.
	 */
	int[]					_SpritePosX;
	int[]					_SpritePosY;

	/**
	 * Copies of the constructor's widths, kept so that write can store them.
	 */
	int						widthtop;
	int						widthright;
	int						widthbottom;
	int						widthleft;
	String					_ImageFileName;

	public SkinnableBorder(String skinimage, int widthtop, int widthright,
			int widthbottom, int widthleft)
	{

		super(widthtop, widthright, widthbottom, widthleft);

		_AllSpritesSize = null;
		_Sprites = null;
		_SpritePosX = new int[9];
		_SpritePosY = new int[9];

		// Daten sichern
		this.widthtop = widthtop;
		this.widthright = widthright;
		this.widthbottom = widthbottom;
		this.widthleft = widthleft;
		_ImageFileName = skinimage;

		// TODO: Lade das fertige Bild von besser eine Bilderverwaltung?
		try
		{

			// An IOException here is only printed, which leaves _Sprites and _AllSpritesSize null.
			Image t_Image = Image.createImage(_ImageFileName);

			// Beschreibungsgrößenangabe des Bildes holen
			_AllSpritesSize = new Size(t_Image.getWidth(), t_Image.getHeight());

			// Bildspeicher reservieren
			_Sprites = new int[_AllSpritesSize.Width * _AllSpritesSize.Height];

			// The scan length equals the image width, so row r of the sheet starts at index r *
			// width.
			t_Image.getRGB(_Sprites, 0, _AllSpritesSize.Width, 0, 0,
					_AllSpritesSize.Width, _AllSpritesSize.Height);

		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void createIfNewSize(Size p_Size)
	{

		// Reuses the existing buffer when the requested Size equals the last one built.
		if (_Image != null && p_Size.equals(_ImageSize))
			return;

		// Without sheet pixels nothing can be built. After this check, each dimension is raised to
		// at least the sheet's so every corner cell fits: asking for 45x25 from a 30x30 sheet
		// gives a 45x30 buffer.
		if (_Sprites == null)
			return;

		// Bildgröße wird in korrekter Reihenfolge final angelegt
		_ImageSize = new Size((p_Size.Width < _AllSpritesSize.Width ? _AllSpritesSize.Width
				: p_Size.Width), (p_Size.Height < _AllSpritesSize.Height ? _AllSpritesSize.Height
				: p_Size.Height));

		// Bildspeicher reservieren
		_Image = new int[_ImageSize.Width * _ImageSize.Height];

		// alle SpritesGroe bestimmen
		_SpriteSize = new Size(_AllSpritesSize.Width / 3,
				_AllSpritesSize.Height / 3);

		// Sprite Positionen berechnen
		_SpritePosX[0] = _SpriteSize.Width * 0;
		// Each cell is a third of the sheet, rounded down, so cell i sits at column i % 3 and row
		// i / 3 of that grid.
		_SpritePosY[0] = _SpriteSize.Height * 0;
		_SpritePosX[1] = _SpriteSize.Width * 1;
		_SpritePosY[1] = _SpriteSize.Height * 0;
		_SpritePosX[2] = _SpriteSize.Width * 2;
		_SpritePosY[2] = _SpriteSize.Height * 0;

		_SpritePosX[3] = _SpriteSize.Width * 0;
		_SpritePosY[3] = _SpriteSize.Height * 1;
		_SpritePosX[4] = _SpriteSize.Width * 1;
		_SpritePosY[4] = _SpriteSize.Height * 1;
		_SpritePosX[5] = _SpriteSize.Width * 2;
		_SpritePosY[5] = _SpriteSize.Height * 1;

		_SpritePosX[6] = _SpriteSize.Width * 0;
		_SpritePosY[6] = _SpriteSize.Height * 2;
		_SpritePosX[7] = _SpriteSize.Width * 1;
		_SpritePosY[7] = _SpriteSize.Height * 2;
		_SpritePosX[8] = _SpriteSize.Width * 2;
		_SpritePosY[8] = _SpriteSize.Height * 2;

		//Dimensionen berechnen
		int iXLoops = (_ImageSize.Width-_SpriteSize.Width) / _SpriteSize.Width;
		// These count the whole cells that fit before the far corner. With a 30x30 sheet the cells
		// are 10x10, and a 45x30 buffer gives iXLoops = (45-10)/10 = 3 and iYLoops = (30-10)/10 =
		// 2.
		int iYLoops = (_ImageSize.Height-_SpriteSize.Height) / _SpriteSize.Height;

		// Borders werden nacheinander kopiert
		copySprite(0, 0, 0);

		// Top edge: in the example, cell 1 is tiled at x = 10 and 20, then a partial cell at x =
		// 30 with width 45 - 40 = 5 fills the gap before the corner.
		for(int iX=1;iX<iXLoops;iX++){
			copySprite(1, _SpriteSize.Width * iX, 0);
		}
		copySprite(1, iXLoops * _SpriteSize.Width, 0, _ImageSize.Width - ((iXLoops+1) * _SpriteSize.Width), _SpriteSize.Height);
		
		// This x expression reduces to the buffer width minus one cell width, 35 in the example,
		// so the right corner is flush with the right edge.
		copySprite(2, (_SpriteSize.Width*iXLoops)+_ImageSize.Width-((iXLoops+1) * _SpriteSize.Width), 0);

		// Left and right edges get cells 3 and 5 for each whole row, then a partial row of height
		// H - (iYLoops+1) * cellHeight; that height is 0 in the example, so nothing more is copied
		// there.
		for(int iY=1;iY<iYLoops;iY++){
			int posY = _SpriteSize.Height * iY;
			copySprite(3, 0, posY);
			copySprite(5, (_SpriteSize.Width*iXLoops)+_ImageSize.Width-((iXLoops+1) * _SpriteSize.Width), posY);
		}
		copySprite(3, 0, iYLoops * _SpriteSize.Height, _SpriteSize.Width, _ImageSize.Height - ((iYLoops+1) * _SpriteSize.Height));
		copySprite(5, (_SpriteSize.Width*iXLoops)+_ImageSize.Width-((iXLoops+1) * _SpriteSize.Width), iYLoops * _SpriteSize.Height, _SpriteSize.Width, _ImageSize.Height - ((iYLoops+1) * _SpriteSize.Height));

		// The bottom row starts one cell height above the bottom (y = 20 in the example) and
		// repeats the top row's pattern with cells 6, 7 and 8. No cell is copied into the
		// interior, so those pixels stay 0, which is fully transparent in ARGB.
		copySprite(6, 0, (_SpriteSize.Height*iYLoops)+_ImageSize.Height-((iYLoops+1) * _SpriteSize.Height));
		for(int iX=1;iX<iXLoops;iX++){
			copySprite(7, _SpriteSize.Width * iX, (_SpriteSize.Height*iYLoops)+_ImageSize.Height-((iYLoops+1) * _SpriteSize.Height));
		}
		copySprite(7, iXLoops * _SpriteSize.Width, (_SpriteSize.Height*iYLoops)+_ImageSize.Height-((iYLoops+1) * _SpriteSize.Height), _ImageSize.Width - ((iXLoops+1) * _SpriteSize.Width), _SpriteSize.Height);

		copySprite(8, (_SpriteSize.Width*iXLoops)+_ImageSize.Width-((iXLoops+1) * _SpriteSize.Width), (_SpriteSize.Height*iYLoops)+_ImageSize.Height-((iYLoops+1) * _SpriteSize.Height));

	}
	
	private void copySprite(int SpriteNr, int zpX, int zpY)
	{
		copySprite(SpriteNr, zpX, zpY, _SpriteSize.Width, _SpriteSize.Height);
	}

	/**
	 * Copies a width by height block of cell SpriteNr so its top-left lands at (zpX, zpY). Each
	 * offset advances by its own buffer's row stride per row. There are no bounds checks, so
	 * callers must keep blocks inside both buffers.
	 */
	private void copySprite(int SpriteNr, int zpX, int zpY, int width, int height)
	{
		int offset1,offset2;
		for (int iY = 0; iY < height; iY++)
		{
			offset1 = _ImageSize.Width * iY + (_ImageSize.Width*zpY) + zpX;
			offset2 = (_AllSpritesSize.Width * iY) + (_AllSpritesSize.Width * _SpritePosY[SpriteNr]) + _SpritePosX[SpriteNr];
			for (int iX = 0; iX < width; iX++)
			{
				_Image[offset1+iX] = _Sprites[offset2+iX];
			}
		}
	}

	/**
	 * The next paint rebuilds the buffer because _Image is null.
	 */
	public void releaseResources()
	{
		_Image = null;
	}

	/**
	 * Draws the whole buffer with alpha processing, so the drawing can exceed width and height
	 * when those are smaller than the sheet.
	 */
	public void paint(int x, int y, int width, int height, Graphics g)
	{
		this.createIfNewSize(new Size(width,height));
		if(_Image!=null){
			g.drawRGB(_Image, 0, _ImageSize.Width, x, y, _ImageSize.Width,
					_ImageSize.Height, true);
		}
	}

	/**
	 * Leaves every field at its default value; read fills them in.
	 */
	public SkinnableBorder()
	{}

	/**
	 * Reads in exactly the order write produces; changing one method means changing the other.
	 * _ImageSize and _SpriteSize are not restored here.
	 */
	public void read(DataInputStream stream) throws IOException
	{
		int size;

		super.read(stream);
		
		if (stream.readBoolean())
		{
			size = stream.readInt();
			this._Image = new int[size];
			for (int i = 0; i < size; i++)
			{
				this._Image[i] = stream.readInt();
			}
		}
		this._ImageFileName = (String) Serializer.deserialize(stream);
		if (stream.readBoolean())
		{
			size = stream.readInt();
			this._SpritePosX = new int[size];
			for (int i = 0; i < size; i++)
			{
				this._SpritePosX[i] = stream.readInt();
			}
		}
		if (stream.readBoolean())
		{
			size = stream.readInt();
			this._SpritePosY = new int[size];
			for (int i = 0; i < size; i++)
			{
				this._SpritePosY[i] = stream.readInt();
			}
		}
		if (stream.readBoolean())
		{
			size = stream.readInt();
			this._Sprites = new int[size];
			for (int i = 0; i < size; i++)
			{
				this._Sprites[i] = stream.readInt();
			}
			// The sheet size is transient, so it is taken from the sheet image again.
			Image t_Image = Image.createImage(this._ImageFileName);
			this._AllSpritesSize = new Size(t_Image.getWidth(), t_Image.getHeight());
		}
		// The widths arrive in the order bottom, left, right, top, matching write.
		this.widthbottom = stream.readInt();
		this.widthleft = stream.readInt();
		this.widthright = stream.readInt();
		this.widthtop = stream.readInt();
	}

	/**
	 * Stores the superclass data, then each array as a presence flag, a length and its ints (a
	 * null array is just a false flag). The file name goes through Serializer between _Image and
	 * the positions, and the four widths come last.
	 */
	public void write(DataOutputStream stream) throws IOException
	{
		int size;

		super.write(stream);

		if (this._Image == null)
		{
			stream.writeBoolean(false);
		} else
		{
			stream.writeBoolean(true);
			size = this._Image.length;
			stream.writeInt(size);
			for (int i = 0; i < size; i++)
			{
				stream.writeInt(this._Image[i]);
			}
		}

		Serializer.serialize(this._ImageFileName, stream);

		if (this._SpritePosX == null)
		{
			stream.writeBoolean(false);
		} else
		{
			stream.writeBoolean(true);
			size = this._SpritePosX.length;
			stream.writeInt(size);
			for (int i = 0; i < size; i++)
			{
				stream.writeInt(this._SpritePosX[i]);
			}
		}

		if (this._SpritePosY == null)
		{
			stream.writeBoolean(false);
		} else
		{
			stream.writeBoolean(true);
			size = this._SpritePosY.length;
			stream.writeInt(size);
			for (int i = 0; i < size; i++)
			{
				stream.writeInt(this._SpritePosY[i]);
			}
		}

		if (this._Sprites == null)
		{
			stream.writeBoolean(false);
		} else
		{
			stream.writeBoolean(true);
			size = this._Sprites.length;
			stream.writeInt(size);
			for (int i = 0; i < size; i++)
			{
				stream.writeInt(this._Sprites[i]);
			}
		}
		stream.writeInt(this.widthbottom);
		stream.writeInt(this.widthleft);
		stream.writeInt(this.widthright);
		stream.writeInt(this.widthtop);
	}
}
