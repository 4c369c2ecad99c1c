// Stand-in for AndEngine's TextureRegion: one image loaded from the assets into an atlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final String mAssetName;
	private final float mWidth, mHeight;

	public TextureRegion(final BitmapTextureAtlas pTexture, final String pAssetName, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mAssetName = pAssetName;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }

	public float getHeight() { return mHeight; }

	/**
	 * AndEngine's regions do not keep an asset name; this stub adds it.
	 */
	public String getAssetName() { return mAssetName; }

	public BitmapTextureAtlas getTexture() { return mTexture; }

	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mAssetName, mWidth, mHeight);
	}
}
