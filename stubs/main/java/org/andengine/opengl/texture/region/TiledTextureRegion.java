// Stand-in for AndEngine's TiledTextureRegion: an image cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * getWidth gives the whole image here; AndEngine's gives the current tile's width.
 */
public class TiledTextureRegion extends TextureRegion {
	private final int mColumns, mRows;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final String pAssetName, final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		super(pTexture, pAssetName, pWidth, pHeight);
		mColumns = pColumns;
		mRows = pRows;
	}

	public int getTileCount() { return mColumns * mRows; }

	public float getTileWidth() { return getWidth() / mColumns; }

	public float getTileHeight() { return getHeight() / mRows; }
}
