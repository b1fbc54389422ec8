package de.lanvalix.global.polishextensions.backgrounds;

import de.belrovo.polish.android.lcdui.Graphics;
import de.belrovo.polish.android.lcdui.Image;
import de.belrovo.polish.io.Serializer;
import de.belrovo.polish.ui.Background;
import de.lanvalix.global.gfx.Size;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Resizable background built from a single image holding a 3x3 grid of sprites.
 */

public class SkinnableBackground extends Background {
    
/**
 * Field definitions
 * _Image contains the real skin
 * _ImageSize is the actual size of _Image
 * _SpriteSize is the size of one sprite
 * _AllSpritesSize is the size of all sprites
 * _Sprites points to the sprites (only set while the skin is being built,
 *            afterwards null)
 * _SpritePosX and -Y hold the position of the sprites inside the master file
 */
    int[] _Image;
    /**
     * These sizes are transient and are set only by createIfNewSize.
     */
    transient Size _ImageSize;
    transient Size _SpriteSize;
    transient Size _AllSpritesSize;
    int[] _Sprites;
    int[] _SpritePosX;
    int[] _SpritePosY;
    String _ImageFileName;
    
    int originalWidth;
    int originalHeight;

    /**
    * Constructor.
    * Remembers the name of the image holding the sprites.
    * 
    * @param p_ImageFileName the name of the sprite image
    */
    public SkinnableBackground(String p_ImageFileName) {
    	super();
    	_AllSpritesSize = null;
    	_Sprites = null;
    	_SpritePosX = new int[9];
    	_SpritePosY = new int[9];
    	this._ImageFileName = p_ImageFileName;
    	
        }
    
	/**
	 * Builds _Image as a nine-part skin. Corners are copied once, edge sprites repeat along the
	 * sides and the centre sprite is tiled. Partial sprites fill the remainder.
	 */
	public void createIfNewSize(Size p_Size) {
    // only rebuild when there is no skin yet or the size changed
    if ((_Image == null) || !p_Size.equals(_ImageSize)) {
    try {
    	    Image t_Image = Image.createImage(_ImageFileName);
    	    _AllSpritesSize = new Size(t_Image.getWidth(), t_Image.getHeight());
    	    _Sprites = new int[_AllSpritesSize.Width * _AllSpritesSize.Height];
    	    t_Image.getRGB(_Sprites, 0, _AllSpritesSize.Width, 0, 0, _AllSpritesSize.Width, _AllSpritesSize.Height);
    } catch (IOException e) {
		e.printStackTrace();
	}
    // If loading failed, _Sprites is normally still null from the constructor or the last cleanup,
    // so nothing is built and the previous _Image is kept.
    if (_Sprites != null) {
	
	// Clamping to the sheet size keeps at least three sprites per direction, so iXLoops and
	// iYLoops are at least 2.
	_ImageSize = new Size(
		p_Size.Width < _AllSpritesSize.Width ? _AllSpritesSize.Width
			: p_Size.Width,
		p_Size.Height < _AllSpritesSize.Height ? _AllSpritesSize.Height
			: p_Size.Height);
	
	_Image = new int[_ImageSize.Width * _ImageSize.Height];
	// Integer division drops leftover pixels: a 31-pixel-wide sheet gives 10-pixel sprites.
	_SpriteSize = new Size(_AllSpritesSize.Width / 3,
		_AllSpritesSize.Height / 3);

	// Index is row * 3 + column: 0-2 is the top row, 3-5 the middle row and 6-8 the bottom row.
	_SpritePosX[0] = _SpriteSize.Width * 0;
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
	int iX, iY;
	// the 3x3 grid layout
	/*
	 * How many whole sprites fit into the width and height of the
	 * image we want to create (not counting the first one).
	 */

	int iXLoops = (_ImageSize.Width - _SpriteSize.Width) / _SpriteSize.Width;
	// Example with 10-pixel sprites and target width 45: iXLoops is 3, so full sprites go to x 10
	// and 20. The partial piece at x 30 is 45 - 40 = 5 wide, and the right corner starts at 35 and
	// ends exactly at 45. The partial size is always below one sprite.
	int iYLoops = (_ImageSize.Height - _SpriteSize.Height) / _SpriteSize.Height;

	// Just simply loop through x,y coordinates from left border to right
	// border

	// The uppper left corner
	copySprite(0, 0, 0);

	// the whole upper row array
	for (iX = 1; iX < iXLoops; iX++) {
	    copySprite(1, _SpriteSize.Width * iX, 0);
	}

	// and the rest of the upper row by a partial sprite
	copySprite(1, iXLoops * _SpriteSize.Width, 0, _ImageSize.Width
		- (iXLoops + 1)
		* _SpriteSize.Width, _SpriteSize.Height);

	// the upper right corner
	copySprite(2, _SpriteSize.Width * iXLoops
		+ _ImageSize.Width - (iXLoops + 1) * _SpriteSize.Width, 0);

	

	// the middle rows
	for (iY = 1; iY < iYLoops; iY++) {
	    int posY = iY * _SpriteSize.Height;

	    // left edge
	    copySprite(3, 0, posY);

	    // middle parts
	    for (iX = 1; iX < iXLoops; iX++) {
		copySprite(4, _SpriteSize.Width * iX, posY);
	    }

	    // partial middle part
	    copySprite(4, iXLoops * _SpriteSize.Width, posY, _ImageSize.Width
		    - (iXLoops + 1) * _SpriteSize.Width, _SpriteSize.Height);

	    // right edge
	    copySprite(5, _SpriteSize.Width * iXLoops + _ImageSize.Width
		    - (iXLoops + 1) * _SpriteSize.Width
		    + 0, posY);

	}

	// left partial copy
	copySprite(3, 0, iYLoops * _SpriteSize.Height, _SpriteSize.Width,
		_ImageSize.Height - (iYLoops + 1) * _SpriteSize.Height);

	// The bottom partial band fills the strip left above the lower corners, ImageHeight - (iYLoops
	// + 1) * sprite height pixels tall.
	for (iX = 1; iX < iXLoops; iX++) {
	    // middle partial copies
	    copySprite(4, iX * _SpriteSize.Width, iYLoops * _SpriteSize.Height,
		    _SpriteSize.Width, _ImageSize.Height - (iYLoops + 1)
			    * _SpriteSize.Height);
	}

	// last middle partial copy
	copySprite(4, iXLoops * _SpriteSize.Width, iYLoops * _SpriteSize.Height,
		_ImageSize.Width - (iXLoops + 1) * _SpriteSize.Width,
		_ImageSize.Height - (iYLoops + 1) * _SpriteSize.Height);

	// right partial copy
	copySprite(5, _SpriteSize.Width * iXLoops
		+ _ImageSize.Width - (iXLoops + 1) * _SpriteSize.Width, iYLoops
		* _SpriteSize.Height, _SpriteSize.Width,
		_ImageSize.Height - (iYLoops + 1) * _SpriteSize.Height);

	// the lower left corner
	copySprite(6, 0, _SpriteSize.Height * iYLoops + _ImageSize.Height
		- (iYLoops + 1) * _SpriteSize.Height);

	// the lower row
	for (iX = 1; iX < iXLoops; iX++) {
	    copySprite(7, _SpriteSize.Width * iX, _SpriteSize.Height * iYLoops
		    + _ImageSize.Height - (iYLoops + 1) * _SpriteSize.Height);
	}

	// partial part of the lower row
	copySprite(7, iXLoops * _SpriteSize.Width, _SpriteSize.Height * iYLoops
		+ _ImageSize.Height - (iYLoops + 1) * _SpriteSize.Height,
		_ImageSize.Width - (iXLoops + 1) * _SpriteSize.Width,
		_SpriteSize.Height);

	// the lower right corner
	copySprite(8, _SpriteSize.Width * iXLoops + _ImageSize.Width
		- (iXLoops + 1) * _SpriteSize.Width, _SpriteSize.Height * iYLoops
		+ _ImageSize.Height - (iYLoops + 1) * _SpriteSize.Height);
    }
    // Cleanup!
    _Sprites = null;
    }
    }
	
	private void copySprite(int SpriteNr, int zpX, int zpY) {
	copySprite(SpriteNr, zpX, zpY, _SpriteSize.Width, _SpriteSize.Height);
}

/**
 * Copies a width x height block of sprite SpriteNr to (zpX, zpY) in _Image. Both arrays are
 * row-major. Bounds are not checked, so the block must fit inside both the sprite cell and _Image.
 */
private void copySprite(int SpriteNr, int zpX, int zpY, int width, int height) {
	int iY, iX; 
	for (iY = 0; iY < height; iY++) {
	    int offset = _ImageSize.Width * iY + _ImageSize.Width * zpY + zpX;
	    // spriteimage is already in rgb, just use row by row and offset each
	    int sprite = _AllSpritesSize.Width * iY + _AllSpritesSize.Width
		    * _SpritePosY[SpriteNr] + _SpritePosX[SpriteNr];
			for (iX = 0; iX < width; iX++) {
			    _Image[offset + iX] = _Sprites[sprite + iX];
			}
		    }
		}


	/**
	 * Only the built pixels are dropped, and createIfNewSize treats a null _Image as needing a
	 * rebuild.
	 */
	public void releaseResources() {
    	super.releaseResources();
    	_Image = null;
    }
    
    public void paint(int x, int y, int width, int height, Graphics g) {
		// A rebuild is triggered when the size differs from the last painted size, or the skin was
		// released or read without its transient size.
		if (originalWidth != width || originalHeight != height || _Image == null || _ImageSize == null) {
			originalWidth = width;
			originalHeight = height;
			createIfNewSize(new Size(width, height));
		}
		if (_Image != null) {
			try {
			// The last argument true keeps the alpha channel of the skin pixels.
			g.drawRGB(_Image, 0, _ImageSize.Width, x, y, _ImageSize.Width,
					_ImageSize.Height, true);
			} catch (Exception e) {
				
			}
		}
	}
  

	public SkinnableBackground() {
	}
	
	// Stuff for J2ME Polish serialization
	@Override
	public void read(DataInputStream in) throws IOException {
	    super.read(in);
	    
	    // Each array is stored as a presence flag, then its length and elements. read() must
	    // follow write()'s field order exactly.
	    if(in.readBoolean()){
	    int size = in.readInt();
	    this._Image = new int[size];
	    for  (int i=0; i<size;i++){
		    this._Image[i] = in.readInt(); 
		}
	    } 
	   this._ImageFileName = (String) Serializer.deserialize(in);
	    if(in.readBoolean()){
	    int size = in.readInt();  
	    this._SpritePosX = new int[size];
	    for  (int i=0; i<size;i++){
		    this._SpritePosX[i] = in.readInt(); 
		}
	    } 
	    if(in.readBoolean()){
	    int size = in.readInt();  
	    this._SpritePosY = new int[size];
	    for  (int i=0; i<size;i++){
		    this._SpritePosY[i] = in.readInt(); 
		}
	    } 
	    if(in.readBoolean()){
	    int size = in.readInt();
	    this._Sprites = new int[size];
	    for  (int i=0; i<size;i++){
		    this._Sprites[i] = in.readInt(); 
		}
    	} 
    this.originalHeight = in.readInt();
	this.originalWidth = in.readInt();
    }
	
	public void write(DataOutputStream out) throws IOException {
	    super.write(out);
	    
	    // A null array is written as false with no length, so read() leaves that field unchanged.
	    if (this._Image == null) {
	    out.writeBoolean(false);
	    } else {
	    out.writeBoolean(true);
	    int size = this._Image.length;
	    out.writeInt(size);
	    for  (int i=0; i<size;i++){
		    out.writeInt(this._Image[i]); 
		}
	    }
	    
	    Serializer.serialize(this._ImageFileName , out);
	    
	    if (this._SpritePosX == null) {
	    out.writeBoolean(false);
	    } else {
	    out.writeBoolean(true);
	    int size = this._SpritePosX.length;
	    out.writeInt(size);
	    for  (int i=0; i<size;i++){
		    out.writeInt(this._SpritePosX[i]); 
		}
	    }
	    
	    if (this._SpritePosY == null) {
	    out.writeBoolean(false);
	    } else {
	    out.writeBoolean(true);
	    int size = this._SpritePosY.length;
	    out.writeInt(size);
	    for  (int i=0; i<size;i++){
		    out.writeInt(this._SpritePosY[i]); 
		}
	    }
	    
	    if (this._Sprites == null) {
		    out.writeBoolean(false);
		    } else {
		    out.writeBoolean(true);
		    int size = this._Sprites.length;
		    out.writeInt(size);
		    for  (int i=0; i<size;i++){
			    out.writeInt(this._Sprites[i]); 
			}
		    }
	    
	    out.writeInt(this.originalHeight);
	    out.writeInt(this.originalWidth);
	    
	}
    // End of stuff for J2ME Polish serialization

}
